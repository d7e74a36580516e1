/*
 * Shares a webpage link to WeChat through the shared App.mWxApi, sent either to a chat or to
 * Moments depending on the session flag. shareWebpageWithThumb adds a thumbnail compressed by
 * bmpToByteArray. When no bitmap is given, it falls back to the launcher icon decoded from the
 * current activity's resources.
 */
package com.bralatro.platform.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralnoren.library.utlis.AppManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.bralatro.platform.App;
import com.bralatro.platform.R;

import java.io.ByteArrayOutputStream;

public class Share {

    //微信分享
    //分享网页类型  不包含缩略图
    public static void shareWebpage(boolean session, String inputText, String title, String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = inputText;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        if (session) {//会话
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {//朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // Every share request carries this same transaction value.
        req.transaction = "share";
        App.mWxApi.sendReq(req);
    }

    //微信分享
    //分享网页类型   包含缩略图
    //如果thumb为空使用默认logo
    public static void shareWebpageWithThumb(boolean session, String inputText, String title, String url, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = inputText;
        if (thumb != null) {
            // maxSize is 60 bytes, so in practice the compression loop usually runs down to its
            // quality floor.
            msg.thumbData = bmpToByteArray(thumb, 60);
        } else {
            Bitmap b = BitmapFactory.decodeResource(AppManager.getAppManager().currentActivity().getResources(), R.mipmap.ic_launcher);
            msg.thumbData = bmpToByteArray(b, 60);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        if (session) {//会话
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {//朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        req.transaction = "share";
        App.mWxApi.sendReq(req);
    }


    /**
     * 将bitmap压缩成byte数组，直到长度不超过maxSize字节或JPEG质量降到10
     *
     * @param bmp     待压缩的图片
     * @param maxSize 最大字节数
     * @return byte[]
     */
    public static byte[] bmpToByteArray(Bitmap bmp, int maxSize) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Tries lossless PNG first; if that already fits, those bytes are returned unchanged.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;
        while (output.toByteArray().length > maxSize && options != 10) {
            // Reset so each attempt replaces the previous bytes instead of adding to them.
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, output);
            options -= 10;
        }
        byte[] result = output.toByteArray();
        return result;
    }

}
