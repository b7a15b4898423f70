package com.cr.speed.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Grid of other apps read from a JSON feed; tapping one opens its store page. The back key does
 * nothing here, so the screen closes only through the two image buttons.
 */
public class MoreApps extends Activity implements View.OnClickListener {

	/**
	 * Requested through ServiceHandler with method 1. Logo paths in the response are relative to
	 * the same folder.
	 */
	private static String url = "http://moreapps.example/SpecialMoreapps/json.php?categoryName=com.appstore";

	// JSON Node names

	private static final String TAG_APPS = "frontlink";
	private static final String ID = "link_path";
	private static final String IMG_URL = "logo";
	// apps JSONArray
	static ArrayList<String> moreId;
	JSONArray apps = null;

	GridView gridView;
	ProgressBar googleProgress;
	MoreApps_Adapter mAdapter;
	ImageView iv_no, iv_yes;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.moreapps);


		iv_no = findViewById(R.id.iv_no);
		iv_yes = findViewById(R.id.iv_yes);


		iv_no.setOnClickListener(this);
		iv_yes.setOnClickListener(this);
		googleProgress = findViewById(R.id.ss_progress);
		gridView = findViewById(R.id.ss_gridview);
		// The flag is cleared before the fetch starts, so later visits reuse the lists instead of
		// fetching again. When the device is offline on the first visit, nothing is fetched and
		// the flag stays set; a fetch that brings no entries sets it again.
		if (CC.testflag) {
			if (isOnline()) {
				CC.testflag = false;
				new GetApps().execute();
			}
		} else {

			googleProgress.setVisibility(View.INVISIBLE);

			// Offline but with an earlier result: show the saved list. The list is still null while
			// the first fetch waits for its answer.
			if (!isOnline() && moreId != null && moreId.size() != 0) {
				mAdapter = new MoreApps_Adapter(MoreApps.this, moreId,
						CC.moreIMG);
				gridView.setAdapter(mAdapter);
			} else {
				if (CC.testflag) {
					try {
						CC.testflag = false;
						new GetApps().execute();
					} catch (Exception e) {
					}

				} else {

					try {
						if (moreId.size() != 0) {
							mAdapter = new MoreApps_Adapter(MoreApps.this,
									moreId, CC.moreIMG);
							gridView.setAdapter(mAdapter);
						}
					} catch (Exception e) {
					}
				}
			}

		}


		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes moreId, which the adapter received in the same order.
				Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + moreId.get(position)));
				startActivity(rateIntent);

			}
		});
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A connection that is still being set up also counts as online.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	public void setGridData() {
		try {
			// An empty result leaves the grid without an adapter.
			if (moreId.size() > 0) {
				mAdapter = new MoreApps_Adapter(MoreApps.this, moreId,
						CC.moreIMG);
				gridView.setAdapter(mAdapter);
			}
		} catch (Exception e) {

		}

	}

	


	/**
	 * Async task class to get json by making HTTP call
	 * */
	private class GetApps extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			googleProgress.setVisibility(View.VISIBLE);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();
			// Making a request to url and getting response
			String jsonStr = sh.makeServiceCall(url, 1);
			Log.d("Response: ", "> " + jsonStr);

			// Both lists are replaced before parsing. A null response leaves them empty, and a
			// JSON error keeps the entries read before it.
			moreId = new ArrayList<String>();
			CC.moreIMG = new ArrayList<String>();

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Getting JSON Array node
					apps = jsonObj.getJSONArray(TAG_APPS);
					// looping through all apps
					for (int i = 0; i < apps.length(); i++) {
						JSONObject c = apps.getJSONObject(i);
						String id = c.getString(ID);
						String logo = c.getString(IMG_URL);

						Log.e("hello", id + "name=" + logo);
						// Entries whose logo names comappstore.png are left out of both lists
						// together, so the lists stay the same length.
						if (logo.indexOf("comappstore.png") == -1) {
							moreId.add(id);

							CC.moreIMG
									.add("http://moreapps.example/SpecialMoreapps/"
											+ logo);
						} else {
							Log.e("ellssss", "esllllllllll");
						}

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// This runs on the UI thread, so the grid can be updated here.
			googleProgress.setVisibility(View.GONE);
			if (moreId.size() == 0) {
				CC.testflag = true;
			}
			setGridData();
		}

	}

	@Override
	public void onClick(View v) {

		// iv_no opens AndroidLauncher before closing; iv_yes only closes.
		if (v.getId() == R.id.iv_no) {
			Intent i = new Intent(getApplicationContext(), AndroidLauncher.class);
			startActivity(i);
			finish();
		}

		if (v.getId() == R.id.iv_yes) {
			finish();
		}
	}
		@Override
	public void onBackPressed() {
		
	}
}
