/*
 * Builds Weibo share messages and sends them through the handle in WeiboApiHolder. Image shares
 * combine an image path with a text object. Web-page shares add a thumbnail, falling back to the
 * default icon, plus a random identifier and the app name as default text.
 */
package cn.galvizo.acg.helper.social;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.Util;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.util.UUID;

public class WeiboShare
{
	/**
	 * The image goes by file path and msgText becomes the accompanying text; both go into one
	 * multi-message.
	 */
	public static void shareImageAndText(Activity activity, String imagePath, String msgText)
	{
		// 初始化一个 ImageObject 对象
		ImageObject imageObject = new ImageObject();
		// 设置图片路径
		imageObject.imagePath = imagePath;

		// 设置文本对象
		TextObject textObject = new TextObject();
		textObject.text = msgText;

		// 初始化一个 WeiboMultiMessage 对象
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.imageObject = imageObject;
		weiboMessage.textObject = textObject;

		// 3. 发送请求消息到微博，唤起微博分享界面
		WeiboApiHolder.getInstance().getApi().shareMessage(activity, weiboMessage, false);
	}

	/**
	 * 分享网页
	 * @param activity
	 * @param url
	 * @param title
	 * @param description
	 * @param qzoneBitmap
	 */
	public static void shareWebpage(Activity activity, String url, String title, String description, @Nullable Bitmap qzoneBitmap)
	{
		WebpageObject mediaObject = new WebpageObject();
		mediaObject.title = title;
		// A null bitmap is replaced with the default share icon, and the thumbnail is compressed
		// as PNG.
		mediaObject.thumbData = BitmapUtils.bmpToByteArray(qzoneBitmap == null ? ShareManager.getDefaultIcon() : qzoneBitmap, true, Bitmap.CompressFormat.PNG);
		mediaObject.description = description;
		mediaObject.actionUrl = url;
		// A random UUID gives each web-page object a new identifier on every call.
		mediaObject.identify = UUID.randomUUID().toString();
		mediaObject.defaultText = Util.getAppName();

		//文字
		TextObject textObject = new TextObject();
		// The title is used both as the web-page title and as the message text.
		textObject.text = title;

		// 初始化 WeiboMultiMessage 对象
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.mediaObject = mediaObject;
		weiboMessage.textObject = textObject;

		// 3. 发送请求消息到微博，唤起微博分享界面
		WeiboApiHolder.getInstance().getApi().shareMessage(activity, weiboMessage, false);
	}

}
