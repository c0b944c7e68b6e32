/*
 * Wraps WeChat sharing and payment: pay and share both create and register an API object when none
 * is given and return it for reuse. Payment copies server-signed fields into a PayReq and parks
 * the order in static fields before sending. Sharing starts a WeChatShareTask that fetches a
 * thumbnail and calls back into sendWebpage, which shrinks the thumbnail and sends a webpage
 * message to a chat or the timeline.
 */
package com.elrorex.utils;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;

import com.ohs.cfqqbuy.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elrorex.api.model.EcommerceOrderModel;
import com.elrorex.api.model.OrderConfirmInfo;
import com.elrorex.base.BaseActivity;
import com.elrorex.base.KPMApplication;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatHelper {
	/**
	 * Written by pay just before the request is sent; nothing here clears them.
	 */
	public static EcommerceOrderModel pendingOrder;
	public static OrderConfirmInfo pendingPayment;
	
	/**
	 * Encodes at quality 100 only to measure size; the bitmap returned is never the JPEG bytes.
	 */
	private static Bitmap compressThumb(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(CompressFormat.JPEG, 100, baos); 

		// 如果压缩后图片大于32kb,按比例缩小一次    
		double kb = baos.toByteArray().length / 1024.0;
		if (kb > 32) {
			// Dividing each side by the square root of the size ratio divides the area by the full
			// ratio: a 128 KB encoding gives ratio 4, root 2, so 800x600 becomes 400x300. It runs
			// once, so the result is not checked again.
			double multiplier = kb / 32;
			double sqrtValue = Math.sqrt(multiplier);
			double desWidth = image.getWidth() / sqrtValue;
			double desHeight = image.getHeight() / sqrtValue;
			image = WeChatHelper.scaleBitmap(image, desWidth, desHeight);
		}
		return image;
	}
	
	/**
	 * 缩放到指定宽高
	 */
	public static Bitmap scaleBitmap(Bitmap bm, double desWidth, double desHeight) {  
		float width = bm.getWidth();  
		float height = bm.getHeight();  
		Matrix matrix = new Matrix();  
		// Factors are target over current size, e.g. 400 / 800 = 0.5; createBitmap then applies
		// them to the whole source with filtering.
		float scaleWidth = ((float)desWidth)/width;  
		float scaleHeight = ((float)desHeight)/height;  
		matrix.postScale(scaleWidth, scaleHeight);  
		return Bitmap.createBitmap(bm, 0, 0, (int)width, (int)height, matrix, true);  
	}
	
	protected static IWXAPI createApi(BaseActivity activity) {
		IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, KPMApplication.wxId, true);
		wxApi.registerApp(KPMApplication.wxId);
		return wxApi;
	}

	/**
	 * Any missing key makes getString throw JSONException before the static fields are set or
	 * anything is sent.
	 */
	public static IWXAPI pay(BaseActivity activity, IWXAPI wxApi, JSONObject dic, EcommerceOrderModel orderModel, OrderConfirmInfo myOrder) throws JSONException {
		if (wxApi == null) {
			wxApi = WeChatHelper.createApi(activity);
		}
		if (wxApi.isWXAppInstalled()) {
			PayReq req = new PayReq();
			req.appId = dic.getString("appId");
			req.partnerId = dic.getString("partnerId");
			req.prepayId = dic.getString("prepayId");
			req.nonceStr = dic.getString("nonceStr");
			req.timeStamp = dic.getString("timeStamp");
			req.packageValue = dic.getString("package");
			req.sign = dic.getString("sign");
			// Carries the calling screen's simple class name through the payment request.
			req.extData = activity.getClass().getSimpleName();
			WeChatHelper.pendingOrder = orderModel;
			WeChatHelper.pendingPayment = myOrder;
			wxApi.sendReq(req);
		} else {
			// Without WeChat installed nothing is sent and the statics stay unchanged; the API
			// object is still returned.
			ToastHelper.show(activity, activity.getString(R.string.share_noweixin_can_not_pay));
		}
		
		return wxApi;
	}
	
	public static IWXAPI share(BaseActivity activity, String imgUrl, IWXAPI wxApi, final String webpageUrl, final String description, final String title, final Boolean timeline, final Bundle extras) {
		if (wxApi == null) {
			wxApi = WeChatHelper.createApi(activity);
		}
		if (wxApi.isWXAppInstalled()) {
			// Thumbnail loading needs the network, so it runs in the task; sending happens in its
			// completion callback.
			new WeChatShareTask(activity, timeline, imgUrl, wxApi, webpageUrl, description, title, extras).execute(new Void[0]);
		} else {
			ToastHelper.show(activity, activity.getString(R.string.share_noweixin));
		}
		return wxApi;
	}
	
	static void sendWebpage(BaseActivity activity, boolean timeline, Bitmap tb, IWXAPI wxApi, String webpageUrl, String description, String title, final Bundle extras) {
		Bitmap thumb = null;
		try {
			// Falls back to the bundled logo when no thumbnail arrived; if decoding throws, the
			// share is dropped without notice.
			thumb = tb != null ? tb : BitmapFactory.decodeResource(activity.getResources(), R.drawable.app_logo);
		} catch (Exception e) {
			return;
		}

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = webpageUrl;
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = webpage;
		msg.description = description;
		msg.title = title;
		thumb = compressThumb(thumb);
		msg.setThumbImage(thumb);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		if (extras != null) {
			String goodsId = extras.getString("IK_GOODS_ID");
			// Bundle.getString returns null for a missing key, so the id becomes the text
			// "IK_GOODS_IDnull".
			req.transaction = "IK_GOODS_ID" + goodsId;
		} else {
			// Without extras the id is unique per millisecond.
			req.transaction = "img" + System.currentTimeMillis();
		}
		req.message = msg;
		// True sends to the timeline, false to a single chat.
		req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
		wxApi.sendReq(req);
	}

}
