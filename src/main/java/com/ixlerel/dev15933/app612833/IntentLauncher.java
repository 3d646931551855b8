package com.ixlerel.dev15933.app612833;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.Arrays;

/**
 * Starts the intents of links, store pages and the app's own parts.
 */
public final class IntentLauncher {

	private IntentLauncher() {
	}

	/** The intent for sms and smsto links. */
	public static Intent createIntent(Uri uri, String scheme) {
		return new Intent(Intent.ACTION_SENDTO, uri);
	}

	/** Throws ActivityNotFoundException when no app opens the URL. */
	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** Opens the part named by an andromo://<ClassName> link; false when it names no part. */
	public static boolean openEmbeddedUri(Context context, Uri uri) {
		return openPart(context, uri.getHost());
	}

	/**
	 * Opens one part of the app, a class name as R.array.activity_000_classes lists it: an
	 * activity is started, any other part is created and its runIntent(Context) runs. Answers
	 * false when the name is not listed or the part cannot be opened.
	 */
	public static boolean openPart(Context context, String className) {
		if (!Arrays.asList(context.getResources().getStringArray(R.array.activity_000_classes)).contains(className)) {
			return false;
		}
		try {
			Class<?> part = Class.forName(context.getPackageName() + "." + className);
			if (Activity.class.isAssignableFrom(part)) {
				context.startActivity(new Intent(context, part));
			} else {
				part.getMethod("runIntent", Context.class).invoke(part.getDeclaredConstructor().newInstance(), context);
			}
			return true;
		} catch (ReflectiveOperationException e) {
			return false;
		}
	}

	public static boolean isAmazonDevice() {
		return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
	}

	public static boolean isSamsungDevice() {
		return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
	}

	public static String getSamsungStoreUri(String packageName) {
		return "samsungapps://ProductDetail/" + packageName;
	}

	/** Opens the store app's link, or the web page when no store app handles it. */
	public static void openStoreUri(Context context, String storeUri, String webUri) {
		try {
			openUrl(context, storeUri);
		} catch (ActivityNotFoundException e) {
			openUrl(context, webUri);
		}
	}
}
