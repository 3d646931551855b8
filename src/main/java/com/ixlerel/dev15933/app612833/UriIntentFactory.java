package com.ixlerel.dev15933.app612833;

import android.net.Uri;

/**
 * Gives the Uri that a launched intent carries. The int argument of each member is kept as the
 * callers pass it and has no meaning here.
 */
public final class UriIntentFactory {

	private UriIntentFactory() {
	}

	public static Uri fromString(String uriString, int code) {
		return Uri.parse(uriString);
	}

	public static Uri rewriteUri(Uri uri, int code) {
		return uri;
	}

	public static Uri toExternalUri(Uri uri) {
		return uri;
	}
}
