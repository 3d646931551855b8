package com.ixlerel.dev15933.app612833;

import android.net.Uri;

/**
 * Reads the links that the Website screen handles.
 */
public final class UriUtils {

	private static final String LOCAL_PREFIX = "file:///android_asset/";

	private UriUtils() {
	}

	/** The app's own in-app links, andromo://<ClassName>. */
	public static boolean isEmbeddedUri(Uri uri) {
		return "andromo".equals(uri.getScheme());
	}

	/** A page inside the app, which the WebView loads itself. */
	public static boolean isLocalUri(Uri uri) {
		return "file".equals(uri.getScheme());
	}

	/** The number of a tel: link, as the tel: URI string that the dialer takes. */
	public static String getPhoneNumber(Uri uri) {
		return "tel:" + uri.getSchemeSpecificPart();
	}

	public static String toDisplayString(Uri uri) {
		return Uri.decode(uri.toString());
	}

	/** A page inside the app is shown by its path within the bundled assets. */
	public static String formatDisplayString(String displayString) {
		return displayString.startsWith(LOCAL_PREFIX) ? displayString.substring(LOCAL_PREFIX.length()) : displayString;
	}
}
