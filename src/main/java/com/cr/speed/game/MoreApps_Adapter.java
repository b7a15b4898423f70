/*
 * Backs MoreApps' grid: the count and items come from the id list, while getView fills one
 * ImageView per position and starts a LogoTask that downloads the logo found at the same index of
 * the URL list. The two lists are read by position, so each id's logo must sit at the same index
 * as the id. The cell's tag links it to its latest request, and the task checks that tag before
 * drawing.
 */
package com.cr.speed.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * MoreApps' grid: one ImageView per app id, showing the logo fetched from the URL at the same
 * position, off the UI thread.
 */
public class MoreApps_Adapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> ids, logoUrls;

	public MoreApps_Adapter(Context context, ArrayList<String> ids, ArrayList<String> logoUrls) {
		this.context = context;
		this.ids = ids;
		this.logoUrls = logoUrls;
	}

	@Override
	public int getCount() {
		return ids.size();
	}

	@Override
	public Object getItem(int position) {
		return ids.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
		String logo = logoUrls.get(position);
		// A recycled cell keeps only the logo it was last asked for.
		imageView.setTag(logo);
		// A new task starts on every getView call, including redraws of a cell already shown; the
		// tag check in onPostExecute drops answers for any other logo.
		new LogoTask(imageView, logo).execute();
		return imageView;
	}

	private static class LogoTask extends AsyncTask<Void, Void, Bitmap> {
		private final ImageView imageView;
		private final String logo;

		LogoTask(ImageView imageView, String logo) {
			this.imageView = imageView;
			this.logo = logo;
		}

		@Override
		protected Bitmap doInBackground(Void... arg0) {
			// A failed connection or read gives null, which onPostExecute ignores, so the cell
			// keeps whatever it showed before.
			try (InputStream in = new URL(logo).openStream()) {
				return BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// Runs on the UI thread; for example a cell that asked for position 0's logo and was
			// then reused for position 5 carries position 5's URL as its tag, so the late position
			// 0 bitmap is not drawn.
			if (bitmap != null && logo.equals(imageView.getTag())) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
