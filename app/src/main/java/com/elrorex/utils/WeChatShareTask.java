/*
 * Loads a share thumbnail off the main thread, then hands it to WeChatHelper.sendWebpage:
 * doInBackground downloads the image at imageUrl, or decodes the app logo when the URL is null or
 * empty, and onPostExecute passes the result on. A failed download yields null, so sendWebpage
 * falls back to the logo.
 */
package com.elrorex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;

import com.ohs.cfqqbuy.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.elrorex.base.BaseActivity;

import java.io.InputStream;
import java.net.URL;

public class WeChatShareTask extends AsyncTask {
	String imageUrl;
	String webpageUrl;
	String description;
	String title;
	BaseActivity activity;
	Bundle extras;
	boolean toTimeline;
	IWXAPI api;
			
	public WeChatShareTask(BaseActivity activity, boolean toTimeline, String imageUrl, IWXAPI api, String webpageUrl, String description, String title, Bundle extras) {
		this.extras = extras;
		this.toTimeline = toTimeline;
		this.imageUrl = imageUrl;
		this.api = api;
		this.webpageUrl = webpageUrl;
		this.description = description;
		this.title = title;
		this.activity = activity;
	}
	
	protected Bitmap loadThumbnail(Void... params) {
		Bitmap image = null;
		if (imageUrl != null && imageUrl.length() != 0) {
			try {
				InputStream is = new URL(imageUrl).openStream();
				image = BitmapFactory.decodeStream(is);
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		    ViewUtils.logText(imageUrl);
		} else {
			image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.app_logo);
		}
	    return image;
	}
	
	protected void deliver(Bitmap thumb) {
		super.onPostExecute(thumb);
		WeChatHelper.sendWebpage(activity, toTimeline, thumb, api, webpageUrl, description, title, extras);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// The array comes from execute(new Void[0]) in WeChatHelper.share, so this cast holds;
		// loadThumbnail ignores it anyway.
		return loadThumbnail((Void[]) params);
	}
	
	@Override
	protected void onPostExecute( Object future ) {
		deliver((Bitmap)future);
	}

}
