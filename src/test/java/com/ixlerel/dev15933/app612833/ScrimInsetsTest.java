/*
 * Checks that both scrim-insets layouts paint their insetForeground colour over the strips that
 * fitSystemWindows reserves while leaving the middle to their child, and that each one passes the
 * insets to its callback. Each layout is drawn at 100x200 over a blue child, and single pixels of
 * the bitmap are read.
 */
package com.ixlerel.dev15933.app612833;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrimInsetsTest {

	/**
	 * Left, top, right and bottom insets of 10, 20, 30 and 40; on a 100x200 view this leaves x 10
	 * to 69 and y 20 to 159 clear.
	 */
	static final Rect INSETS = new Rect(10, 20, 30, 40);

	private static AttributeSet scrim(boolean set) {
		// An opaque colour, so scrim pixels compare equal to Color.RED with no blending over the
		// blue child.
		return set ? Robolectric.buildAttributeSet().addAttribute(R.attr.insetForeground, "#ffff0000").build()
				: Robolectric.buildAttributeSet().build();
	}

	/** Lays out a 100x200 view over a blue child and draws it. */
	private static Bitmap draw(ViewGroup layout) {
		View child = new View(layout.getContext());
		child.setBackgroundColor(Color.BLUE);
		// The child fills the whole view, so any pixel the scrim leaves uncovered reads as blue.
		layout.addView(child, new FrameLayout.LayoutParams(100, 200));
		layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		layout.layout(0, 0, 100, 200);
		Bitmap bitmap = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
		layout.draw(new Canvas(bitmap));
		return bitmap;
	}

	private static void assertScrimOverTheFourStrips(Bitmap bitmap) {
		// The scrim points lie one pixel outside each edge of the clear area (y 19 and 160, x 9
		// and 70) plus two corners; the clear points are the first pixels inside each edge.
		int[][] scrim = { { 50, 19 }, { 50, 160 }, { 9, 100 }, { 70, 100 }, { 0, 0 }, { 99, 199 } };
		int[][] clear = { { 50, 20 }, { 50, 159 }, { 10, 100 }, { 69, 100 } };
		for (int[] p : scrim) assertEquals(Color.RED, bitmap.getPixel(p[0], p[1]));
		for (int[] p : clear) assertEquals(Color.BLUE, bitmap.getPixel(p[0], p[1]));
	}

	@Test
	public void frameLayoutPaintsTheScrimOverTheInsetEdges() {
		Activity activity = Robolectric.setupActivity(MainActivity.class);
		ScrimInsetsFrameLayout frame = new ScrimInsetsFrameLayout(activity, scrim(true));
		// Called directly with the insets, in place of the window dispatching them.
		frame.fitSystemWindows(INSETS);
		assertScrimOverTheFourStrips(draw(frame));
		ScrimInsetsFrameLayout none = new ScrimInsetsFrameLayout(activity, scrim(false));
		none.fitSystemWindows(INSETS);
		// With no insetForeground attribute nothing is painted over the top strip, so its pixel
		// stays blue.
		assertEquals(Color.BLUE, draw(none).getPixel(50, 0));
	}

	@Test
	public void linearLayoutPaintsTheScrimOverTheInsetEdges() {
		Activity activity = Robolectric.setupActivity(MainActivity.class);
		ScrimInsetsLinearLayout linear = new ScrimInsetsLinearLayout(activity, scrim(true));
		linear.fitSystemWindows(INSETS);
		assertScrimOverTheFourStrips(draw(linear));
	}

	@Test
	public void callbackReceivesTheInsets() {
		Activity activity = Robolectric.setupActivity(MainActivity.class);
		final Rect[] received = new Rect[2];
		ScrimInsetsFrameLayout frame = new ScrimInsetsFrameLayout(activity, scrim(true));
		// The lambdas write into an array so their results can be read afterwards; both must equal
		// INSETS.
		frame.setOnInsetsCallback(insets -> received[0] = insets);
		frame.fitSystemWindows(INSETS);
		ScrimInsetsLinearLayout linear = new ScrimInsetsLinearLayout(activity, scrim(true));
		linear.setOnInsetsCallback(insets -> received[1] = insets);
		linear.fitSystemWindows(INSETS);
		assertEquals(INSETS, received[0]);
		assertEquals(INSETS, received[1]);
	}
}
