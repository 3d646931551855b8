/*
 * Drives the Website_1582893918_1efd0255e3 screen's WebViewClient with one link at a time and
 * checks which intent the activity starts and which toast it shows. Each test gets a fresh
 * activity from open(). follow() asserts that the client claims the link and then takes the next
 * started intent, so a null from follow() means the link was claimed but nothing was started.
 */
package com.ixlerel.dev15933.app612833;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {

	Website_1582893918_1efd0255e3 activity;
	WebView webView;
	WebViewClient client;

	@Before
	public void open() {
		PdfTest.forgetFileProviderRoots();
		activity = Robolectric.setupActivity(Website_1582893918_1efd0255e3.class);
		webView = activity.findViewById(R.id.webView1);
		client = shadowOf(webView).getWebViewClient();
	}

	private Intent follow(String url) {
		// Every link passed to follow() must be claimed by the client; a plain page would fail
		// here, so plainPageIsLeftToTheWebView calls the client directly.
		assertTrue(client.shouldOverrideUrlLoading(webView, url));
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void telLinkDials() {
		Intent dial = follow("tel:+15551234");
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+15551234", dial.getDataString());
	}

	@Test
	public void smsLinksSendTo() {
		for (String url : new String[] { "sms:+15551234", "smsto:+15551234" }) {
			Intent send = follow(url);
			assertEquals(Intent.ACTION_SENDTO, send.getAction());
			assertEquals(url, send.getDataString());
		}
	}

	@Test
	public void mailGeoMarketAndYoutubeLinksAreViewed() {
		for (String url : new String[] { "mailto:a@example.com", "geo:0,0?q=x", "market://details?id=x", "vnd.youtube:abc" }) {
			Intent view = follow(url);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(url, view.getDataString());
		}
	}

	@Test
	public void linkWithNoAppShowsItsOwnToast() {
		// With activity checking on, a start that no installed app resolves fails, and the screen
		// then shows a toast chosen by scheme: the dialer message for tel, the general no-app
		// message for sms.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		follow("tel:+15551234");
		assertEquals(activity.getString(R.string.dialer_not_available), ShadowToast.getTextOfLatestToast());
		follow("sms:+15551234");
		assertEquals(activity.getString(R.string.no_app_found_to_open_url), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void inAppLinkOpensThatPart() {
		follow("andromo://Pdf_1582788565_3347f068a3");
		assertTrue(new File(activity.getFilesDir(), "Pdf_1582788565_3347f068a3/document.pdf").exists());
		Intent website = follow("andromo://Website_1582893918_1efd0255e3");
		assertEquals(Website_1582893918_1efd0255e3.class.getName(), website.getComponent().getClassName());
	}

	@Test
	public void inAppLinkToNoPartShowsFailedToOpen() {
		// A host not listed in R.array.activity_000_classes starts nothing, and the toast quotes
		// the whole link.
		assertNull(follow("andromo://NoSuchPart"));
		assertEquals(activity.getString(R.string.failed_to_open_url, "andromo://NoSuchPart"), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void plainPageIsLeftToTheWebView() {
		assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.com/"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aboutBlankReplaysTheLastSpecialLink() {
		follow("tel:+15551234");
		// about:blank is claimed as well and starts the same dial intent again, so the screen
		// keeps the last special link it handled.
		Intent replay = follow("about:blank");
		assertEquals(Intent.ACTION_DIAL, replay.getAction());
		assertEquals("tel:+15551234", replay.getDataString());
	}
}
