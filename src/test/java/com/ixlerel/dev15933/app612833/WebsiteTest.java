/*
 * Exercises the Website_1582893918_1efd0255e3 screen through its WebView, WebViewClient,
 * WebChromeClient and download listener as the Robolectric shadows expose them. open() builds and
 * sets up a fresh activity through a kept controller, so tests can later drive pause, resume and
 * state saving. The tests pin the start page, the navigation-page extra, error handling with
 * retry, the refresh item's loading state, back and Up, the geolocation and quota answers,
 * download hand-off and the screen's behaviour after its renderer is gone.
 */
package com.ixlerel.dev15933.app612833;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

	static final String START = "file:///android_asset/Website_1582893918_1efd0255e3/index.html";

	ActivityController<Website_1582893918_1efd0255e3> controller;
	Website_1582893918_1efd0255e3 activity;
	WebView webView;
	WebViewClient client;

	@Before
	public void open() {
		controller = Robolectric.buildActivity(Website_1582893918_1efd0255e3.class).setup();
		activity = controller.get();
		webView = activity.findViewById(R.id.webView1);
		client = shadowOf(webView).getWebViewClient();
	}

	@Test
	public void showsTitleAndLoadsTheStartPage() {
		assertEquals("Website", activity.getActionBar().getTitle());
		assertEquals(START, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void navigationPageExtraLoadsThatBundledPage() {
		// The extra's value is appended after the part's asset folder, so /index.html#extra
		// becomes START followed by #extra.
		Intent intent = new Intent().putExtra("com.ixlerel.dev15933.app612833.NAVIGATION_PAGE", "/index.html#extra");
		Website_1582893918_1efd0255e3 other = Robolectric.buildActivity(Website_1582893918_1efd0255e3.class, intent).setup().get();
		assertEquals(START + "#extra", shadowOf((WebView) other.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void mainPageErrorBlanksThePageAndRetryReloadsIt() {
		client.onPageStarted(webView, START, null);
		// An error for another URL, here an image, is ignored: no dialog appears and START stays
		// the last loaded page.
		client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", "https://example.com/a.png");
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(START, shadowOf(webView).getLastLoadedUrl());

		// An error for START itself loads about:blank in place of the broken page and shows a
		// dialog whose positive button reloads START.
		client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", START);
		assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idled so the click's posted work runs before the loaded URL is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(START, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void refreshShowsLoadingAndReloadsTheCurrentPage() {
		MenuItem refresh = shadowOf(activity).getOptionsMenu().findItem(R.id.refresh);
		client.onPageStarted(webView, "https://example.com/", null);
		// While a page loads, the refresh item's action view is expanded as a loading indicator;
		// onPageFinished collapses it.
		assertTrue(refresh.isActionViewExpanded());
		client.onPageFinished(webView, "https://example.com/");
		assertFalse(refresh.isActionViewExpanded());

		assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
		// Refresh reloads the URL the client last saw start, here example.com, not START.
		assertEquals("https://example.com/", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void backWalksTheWebViewHistoryFirst() {
		shadowOf(webView).setCanGoBack(true);
		// With history available, back calls goBack once and the activity stays open.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void upReturnsToTheLauncherList() {
		// This screen reports its parent as reachable, so onCreate turned on Up, and
		// AndromoActivity.onOptionsItemSelected starts MainActivity and finishes.
		assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void geolocationIsRefusedAndQuotaIsTwiceTheEstimate() {
		final Object[] answer = new Object[3];
		shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
				(origin, allow, retain) -> { answer[0] = origin; answer[1] = allow; answer[2] = retain; });
		assertEquals("https://example.com", answer[0]);
		// Geolocation is refused for the asking origin.
		assertEquals(false, answer[1]);

		final long[] quota = new long[1];
		shadowOf(webView).getWebChromeClient().onExceededDatabaseQuota("u", "db", 0, 5_000_000L, 0, q -> quota[0] = q);
		// For an estimated size of 5,000,000 bytes the quota granted is twice that, 10,000,000.
		assertEquals(10_000_000L, quota[0]);
	}

	@Test
	public void downloadIsHandedToAViewerForItsType() {
		// The download's MIME type goes on the view intent, so an app that views that type can
		// take it.
		shadowOf(webView).getDownloadListener().onDownloadStart("https://example.com/f.pdf", "ua", "", "application/pdf", 10);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://example.com/f.pdf", started.getDataString());
		assertEquals("application/pdf", started.getType());
	}

	@Test
	public void downloadWithNoViewerIsOpenedAsAUrl() {
		// Activity checking makes the typed intent for application/zip fail, and the only app is a
		// browser for https, so the screen retries with the plain URL and no type.
		shadowOf(activity.getApplication()).checkActivities(true);
		PdfTest.install(activity.getPackageManager(), "browser", Intent.ACTION_VIEW, null, "https");
		shadowOf(webView).getDownloadListener().onDownloadStart("https://example.com/f.zip", "ua", "", "application/zip", 10);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("https://example.com/f.zip", started.getDataString());
		assertNull(started.getType());
	}

	@Test
	public void screenKeepsWorkingAfterTheRendererIsGone() {
		// The callback must return true, marking the loss as handled; the test then checks that
		// the WebView was destroyed.
		assertTrue(client.onRenderProcessGone(webView, new RenderProcessGoneDetail() {
			@Override
			public boolean didCrash() {
				return true;
			}

			@Override
			public int rendererPriorityAtExit() {
				return 0;
			}
		}));
		assertTrue(shadowOf(webView).wasDestroyCalled());
		// After the loss, pause, resume, refresh, state saving and back all have to run without
		// throwing, and back still reports the key as handled.
		controller.pause().resume();
		assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
		controller.saveInstanceState(new android.os.Bundle());
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}
}
