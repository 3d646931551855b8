/*
 * Checks that the launcher lists eight parts with Website first, and that a click on row 0 starts
 * that part's activity through IntentLauncher.openPart.
 */
package com.ixlerel.dev15933.app612833;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void listsTheEightPartsAndOpensThePickedOne() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ListView list = activity.getListView();
		assertEquals(8, list.getAdapter().getCount());
		assertEquals("Website", list.getAdapter().getItem(0));

		// The click reaches onListItemClick, which looks up position 0 in
		// R.array.activity_000_classes.
		shadowOf(list).performItemClick(0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Website_1582893918_1efd0255e3.class.getName(), started.getComponent().getClassName());
	}
}
