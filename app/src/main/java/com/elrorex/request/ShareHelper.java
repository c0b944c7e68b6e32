/*
 * Sends picture uploads and QR-code share submissions through the calling activity's requestData.
 * Both upload methods read the image at the given path and encode it with PictureUtils, using the
 * file's extension as the picture type. They differ only in endpoint and an extra token field. Any
 * exception while building an upload request shows an oversized-image toast, and nothing is sent.
 */
package com.elrorex.request;

import com.ohs.cfqqbuy.R;
import com.elrorex.constant.ApiConstants;
import com.elrorex.base.BaseActivity;
import com.elrorex.utils.PictureUtils;
import com.elrorex.utils.ToastHelper;

import java.util.HashMap;

/**
 * 分享
 */
public abstract class ShareHelper extends BaseRequests {
    /**
     * 上传图片
     */
    public static void uploadPicture(BaseActivity activity, String tag, String pictureSrc) {
        try {

            HashMap<String, String> params = new HashMap<>();
            // 文件扩展名作为图片类型
            String pictureTypeSuffix = pictureSrc.substring(pictureSrc.lastIndexOf(".") + 1, pictureSrc.length());

            // For a.jpg the type is jpg; with no dot in the path, lastIndexOf gives -1, so the
            // whole path becomes the type.
            params.put("pictureType", pictureTypeSuffix);
            String value = PictureUtils.encodePicture(pictureSrc, pictureTypeSuffix);
            params.put("pictureSrc", value);

            activity.requestData(ApiConstants.UPLOAD_PICTURE, params, tag);
        } catch (Exception e) {
            // Every exception lands here, including a failed encode, so the toast names image size
            // whatever the cause.
            e.printStackTrace();
            ToastHelper.show(activity, activity.getString(R.string.messge_image_large));
        }
    }

    /**
     * 上传图片(带token)
     */
    public static void uploadPictureWithToken(BaseActivity activity, String tag, String pictureSrc, String token) {
        try {

            HashMap<String, String> params = new HashMap<>();
            // 文件扩展名作为图片类型
            String pictureTypeSuffix = pictureSrc.substring(pictureSrc.lastIndexOf(".") + 1, pictureSrc.length());

            params.put("pictureType", pictureTypeSuffix);
            String value = PictureUtils.encodePicture(pictureSrc, pictureTypeSuffix);
            params.put("pictureSrc", value);

            params.put("token", token);

            activity.requestData(ApiConstants.UPLOAD_PICTURE_WITH_TOKEN, params, tag);
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.show(activity, activity.getString(R.string.messge_image_large));
        }
    }

    /**
     * 提交二维码信息
     */
    public static void shareQrCode(String accessToken, String qrCodeUrl, BaseActivity activity, String baseUrl) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("qrCodeUrl", qrCodeUrl);

        // The combined string, for example b?q for baseUrl b and qrCodeUrl q, is passed where the
        // other methods pass a tag.
        String url = baseUrl + "?" + qrCodeUrl;

        activity.requestData(ApiConstants.SHARE_QR_CODE, params, url);
    }
}
