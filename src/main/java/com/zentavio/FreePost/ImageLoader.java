/*
 * DisplayImage picks, on the calling thread, between a blank URL, a cached bitmap and a download.
 * Only the download leaves that thread, and both the cache write and the view update happen back
 * on the activity's UI thread.
 */
package com.zentavio.FreePost;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.zentavio.localsewa.R;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows a web image in an ImageView: the download runs off the UI thread, the bitmap is set on the
 * UI thread and kept in a memory cache; a blank URL or a failed download shows no_image.
 */
public class ImageLoader {

	/**
	 * Static, so every ImageLoader and every screen share one cache keyed by the exact URL string.
	 * Entries are only ever added here.
	 */
	private static final Map<String, Bitmap> memoryCache = Collections
			.synchronizedMap(new HashMap<String, Bitmap>());

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final Activity activity,
			final ImageView imageView) {
		if (url == null || url.trim().equals("")) {
			imageView.setImageResource(R.drawable.no_image);
			return;
		}
		Bitmap cached = memoryCache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		// The placeholder goes in first, so a recycled view does not keep showing an earlier
		// bitmap while this one downloads.
		imageView.setImageResource(R.drawable.no_image);
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = download(url);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// A null bitmap, from a failed download or data BitmapFactory cannot
						// decode, caches nothing and leaves the placeholder, so the next call for
						// that URL tries again.
						if (bitmap != null) {
							memoryCache.put(url, bitmap);
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private static Bitmap download(String url) {
		try {
			InputStream is = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
