/*
 * Walks the launcher's Pdf_ rows and checks each PDF part. A part copies its bundled document into
 * the files folder and asks a viewer to open it by a FileProvider content URI. With no viewer it
 * first targets the reader's package, then shows a prompt whose Yes button opens the device
 * maker's store. Each test starts from a fresh MainActivity; pick() clicks a row, drains the main
 * looper so posted work runs, then takes the next started intent. install() adds fake apps to the
 * shadow package manager, so the branch a part takes depends on what the test installed and
 * whether activity checking is on.
 */
package com.ixlerel.dev15933.app612833;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PdfTest {

	/** Launcher positions of one Pdf_ class of each family. */
	static final int[] FAMILIES = { 1, 5 };

	MainActivity launcher;

	/**
	 * FileProvider keeps each authority's roots in a static cache, which would outlive the files
	 * folder that Robolectric makes anew for each test.
	 */
	static void forgetFileProviderRoots() {
		((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
	}

	@Before
	public void open() {
		// Must run before the launcher starts so content URIs are built against this test's files
		// folder.
		forgetFileProviderRoots();
		launcher = Robolectric.setupActivity(MainActivity.class);
	}

	private Intent pick(int position) {
		shadowOf(launcher.getListView()).performItemClick(position);
		// Idling runs work a part posts after the click, so the started intent and any dialog
		// exist before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(launcher).getNextStartedActivity();
	}

	/** Installs an app whose activity takes the action on that type or those schemes. */
	static void install(PackageManager packageManager, String name, String action, String type, String... schemes) {
		// Each fake app gets its own package, so several can be installed side by side.
		ComponentName component = new ComponentName("com.example." + name, "com.example." + name + ".Main");
		IntentFilter filter = new IntentFilter(action);
		// Implicit activity starts only match filters that carry CATEGORY_DEFAULT, so without it
		// the fake app would never resolve.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		try {
			if (type != null) filter.addDataType(type);
		} catch (IntentFilter.MalformedMimeTypeException e) {
			throw new AssertionError(e);
		}
		for (String scheme : schemes) filter.addDataScheme(scheme);
		// The activity has to be registered before a filter can be attached to it.
		shadowOf(packageManager).addActivityIfNotPresent(component);
		shadowOf(packageManager).addIntentFilterForActivity(component, filter);
	}

	private AlertDialog adobePrompt(int position) {
		// With activity checking on, the start aimed at the reader's package finds no app and
		// fails, which is what brings up the prompt.
		shadowOf(launcher.getApplication()).checkActivities(true);
		pick(position);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void eachPartCopiesItsPdfAndOpensItInAViewer() throws Exception {
		install(launcher.getPackageManager(), "viewer", Intent.ACTION_VIEW, "application/pdf", "content");
		String[] classes = launcher.getResources().getStringArray(R.array.activity_000_classes);
		// Position 0 is the Website part, so the loop starts at 1.
		for (int position = 1; position < classes.length; position++) {
			Intent view = pick(position);
			String asset = classes[position] + "/document.pdf";
			File copy = new File(launcher.getFilesDir(), asset);
			try (InputStream in = launcher.getAssets().open(asset)) {
				assertArrayEquals(in.readAllBytes(), Files.readAllBytes(copy.toPath()));
			}
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			// The authority equals the package name and the files path follows it, so the copy has
			// to sit at <files>/<class>/document.pdf.
			assertEquals("content://com.ixlerel.dev15933.app612833/files/" + asset, view.getDataString());
			assertEquals("application/pdf", view.getType());
			// The flags must equal the read grant exactly: no other flag is set on the view
			// intent.
			assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags());
		}
	}

	@Test
	public void withNoViewerAdobeReaderIsAskedFor() {
		for (int position : FAMILIES) {
			// No viewer is installed and activity checking is off, so the start aimed at the
			// reader's package is recorded even though no app would take it.
			Intent adobe = pick(position);
			assertEquals("com.adobe.reader", adobe.getPackage());
			assertEquals("application/pdf", adobe.getType());
		}
	}

	@Test
	public void withNoAdobeReaderThePromptOffersItAndNoCancels() {
		for (int position : FAMILIES) {
			AlertDialog dialog = adobePrompt(position);
			assertTrue(dialog.isShowing());
			assertEquals("Adobe Reader", shadowOf(dialog).getTitle().toString());
			// The negative button only dismisses; the looper is idled so the dismissal lands
			// before isShowing is read.
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void yesGoesToTheDevicesStoreOrItsWebPage() {
		String[][] stores = {
				{ "Google", "market://details?id=com.adobe.reader", "https://play.google.com/store/apps/details?id=com.adobe.reader" },
				{ "Amazon", "amzn://apps/android?p=com.adobe.reader", "http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader" },
				{ "samsung", "samsungapps://ProductDetail/com.adobe.reader", "http://www.samsungapps.com/topApps/search.as?q=PDF" } };
		// A browser for http and https makes the web-page fallback resolvable while no store app
		// is installed.
		install(launcher.getPackageManager(), "browser", Intent.ACTION_VIEW, null, "http", "https");
		for (String[] store : stores) {
			// Each row sets Build.MANUFACTURER, which IntentLauncher.isAmazonDevice and
			// isSamsungDevice compare case-insensitively; the first row's maker matches neither
			// check.
			ShadowBuild.setManufacturer(store[0]);
			for (int position : FAMILIES) {
				// With only the browser installed, the store link finds no app, so openStoreUri
				// falls back to the web page.
				assertEquals(store[2], yes(position));
			}
			// Installing an app for the store link's scheme lets the first openUrl succeed; the
			// app stays installed for later rows, which use other schemes.
			install(launcher.getPackageManager(), store[0], Intent.ACTION_VIEW, null, Uri.parse(store[1]).getScheme());
			for (int position : FAMILIES) {
				assertEquals(store[1], yes(position));
			}
		}
	}

	private String yes(int position) {
		// Each call opens a fresh prompt with activity checking on, presses Yes, idles the looper
		// so the click's work runs, and returns the data of the intent that was started.
		adobePrompt(position).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(launcher).getNextStartedActivity().getDataString();
	}
}
