package com.ixlerel.dev15933.app612833;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

/**
 * The base of the app's screens: it sets the subclass's content view and action bar, offers Up
 * back to the launcher's list when the screen is reachable from it, and calls the analytics and
 * ad hooks.
 */
public abstract class AndromoActivity extends Activity {

	private static final String TAG = "AndromoActivity";

	private boolean adLoadScheduled = false;

	/**
	 * A screen is reachable when its own class is listed in its getParentClassNamesArray(),
	 * matched as package plus list entry.
	 */
	public static class ParentChecker {

		public boolean isReachable(AndromoActivity activity, String ignored) {
			String className = activity.getClass().getName();
			for (String entry : activity.getParentClassNamesArray()) {
				if (className.equals(activity.getPackageName() + "." + entry)) {
					return true;
				}
			}
			return false;
		}
	}

	protected abstract String getActivityTitleForAnalytics();

	protected abstract String getActivityTypeForAnalytics();

	protected abstract boolean getHandleCustomWindowColor();

	public abstract String[] getParentClassNamesArray();

	protected abstract boolean isDetailActivity();

	protected abstract boolean isParentReachable();

	protected abstract boolean isToolbarEnabled();

	protected abstract void setContentView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView();
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			if (isToolbarEnabled()) {
				actionBar.show();
				actionBar.setDisplayHomeAsUpEnabled(isParentReachable());
			} else {
				actionBar.hide();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Stand-in for the analytics service, which is not part of this build: the screen view
		// is only logged.
		Log.i(TAG, "Screen view: " + getActivityTypeForAnalytics() + " - " + getActivityTitleForAnalytics());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!adLoadScheduled) {
			adLoadScheduled = true;
			getWindow().getDecorView().post(new Runnable() {
				@Override
				public void run() {
					onDelayedAdLoad();
				}
			});
		}
	}

	/**
	 * Called once after the screen shows. The ad service is not part of this build, so no ad is
	 * loaded here.
	 */
	public void onDelayedAdLoad() {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home && isParentReachable()) {
			// Up returns to the launcher's list.
			startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	protected void setToolbarTitle(int titleId) {
		// The window passes the title on to the action bar.
		setTitle(titleId);
	}
}
