package com.ixlerel.dev15933.app612833;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The app's start: lists the parts in R.array.activity_000_classes under their titles and opens
 * the one picked.
 */
public class MainActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.activity_000_titles)));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		IntentLauncher.openPart(this, getResources().getStringArray(R.array.activity_000_classes)[position]);
	}
}
