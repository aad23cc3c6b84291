/*
 * Builds WeChat SDK messages for images, text, web pages and mini programs and sends them through
 * the shared handle in WeChatApi. Image shares pick either a file-provider URI or the raw file
 * path, depending on the Android version and a WeChat API level check. Every message gets a
 * thumbnail, using the default share icon from ShareManager when none is given.
 */
package cn.galvizo.acg.helper.social;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.Util;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;

/**
 * Des: 微信分享
 * <p>
 */
public class WeChatShare
{
	/**
	 * 是否是android7.0以上系统
	 * @return
	 */
	public static boolean isNougatOrLater()
	{
		// Android 7.0 以上版本
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public static boolean isWxApiSupported(Context context)
	{
		// Compares the installed WeChat API level with a fixed minimum, going through getApi,
		// which creates the handle if needed.
		return WeChatApi.getInstance().getApi().getWXAppSupportAPI() >= 0x27000D00;
	}

	/**
	 * 将文件转换为 a {@link android.content.ContentProvider} uri 地址.
	 * @param context
	 * @param file
	 * @return
	 */
	public static String getFileUri(Context context, File file)
	{
		if ((file != null) && (file.exists()))
		{
			// The authority is the app's package name plus ".emprovider", which must match a file
			// provider declared by the app.
			Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".emprovider", file);

			// Read access is granted to WeChat's package so it can open the content URI; a missing
			// or null file skips this and returns null.
			context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
			return fileUri.toString();
		}
		return null;
	}

	/**
	 * 分享图片到微信
	 */
	public static void shareImageToWx(String imagePath, int scene)
	{
		try
		{
			// On Android 7.0 or later with a supported WeChat, a content URI replaces the raw
			// path; if building the URI returns null, the raw path is used instead.
			WXImageObject imgObj = new WXImageObject();
			//适配Android7.0
			if (isWxApiSupported(Util.getApplicationContext()) && isNougatOrLater())
			{
				File file = new File(imagePath);
				String fileUri = getFileUri(Util.getApplicationContext(), file);
				if (fileUri != null)
				{
					imgObj.setImagePath(fileUri);
				}
				else
				{
					imgObj.setImagePath(imagePath);
				}
			}
			else
			{
				imgObj.setImagePath(imagePath);
			}

			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;

			// 设置缩略图
			Bitmap originBitmap = BitmapFactory.decodeFile(imagePath);
			// The thumbnail is always scaled to 150 by 150; if the file cannot be decoded, this
			// throws and the catch below means nothing is sent.
			Bitmap thumbBmp = Bitmap.createScaledBitmap(originBitmap, 150, 150, true);
			// The full-size bitmap is recycled right after scaling, since only the thumbnail bytes
			// are kept.
			originBitmap.recycle();
			msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true);

			// 构造一个req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The transaction id is a type prefix plus the current time in milliseconds.
			req.transaction = "img" + System.currentTimeMillis(); // transaction字段用于唯一标识一个请求
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneSession;
			// Only scene 1 selects the timeline; any other value sends to a chat.
			if (scene == 1)
			{
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
			}

			// 调用api接口发送数据到微信
			WeChatApi.getInstance().getApi().sendReq(req);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 分享文本至微信
	 * @param scene 0=session;1=timeline;
	 * @param msgText
	 */
	public static void shareTextToWx(int scene, String msgText)
	{
		// 初始化一个WXTextObject对象
		WXTextObject textObj = new WXTextObject();
		textObj.text = msgText;

		// 用WXTextObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = msgText;

		// 构造一个req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "text" + System.currentTimeMillis(); // transaction字段用于唯一标识一个请求
		req.message = msg;
		// Only scene 0 selects a chat; any other value sends to the timeline.
		req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

		// 调用api接口发送数据到微信
		WeChatApi.getInstance().getApi().sendReq(req);

	}

	/**
	 * 分享网页至微信
	 * @param scene 0=session;1=timeline;
	 * @param url
	 * @param title
	 * @param description
	 * @param qzoneBitmap
	 */
	public static void shareWebpageToWx(int scene, String url, String title, String description, @Nullable Bitmap qzoneBitmap)
	{
		try
		{
			// 初始化一个WXWebpageObject对象
			WXWebpageObject webpageObject = new WXWebpageObject();
			webpageObject.webpageUrl = url;

			// 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
			WXMediaMessage msg = new WXMediaMessage(webpageObject);
			msg.title = title;
			msg.description = description;

			// A null bitmap falls back to the default share icon, which is compressed as PNG here.
			Bitmap thumb = qzoneBitmap == null ? ShareManager.getDefaultIcon() : qzoneBitmap;
			msg.thumbData = BitmapUtils.bmpToByteArray(thumb, true, Bitmap.CompressFormat.PNG);

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = "webpage" + System.currentTimeMillis();
			req.message = msg;
			req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

			// 调用api接口发送数据到微信
			WeChatApi.getInstance().getApi().sendReq(req);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 分享小程序
	 * @param userName
	 * @param path
	 * @param title
	 * @param description
	 * @param thumbBuffer
	 * @param withShareTicket
	 * @param url
	 * @param miniprogramType
	 */
	public static void shareMiniProgramToWx(String userName, String path, String title, String description, byte[] thumbBuffer, boolean withShareTicket, String url, int miniprogramType)
	{
		// 初始化一个 WXMiniProgramObject 对象
		WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
		// 兼容低版本的网页链接
		miniProgramObject.webpageUrl = url;
		// 正式版:0，测试版:1，体验版:2
		miniProgramObject.miniprogramType = miniprogramType;
		// 小程序原始id
		miniProgramObject.userName = userName;
		// 小程序页面路径
		miniProgramObject.path = path;
		//是否使用带 shareTicket 的分享
		miniProgramObject.withShareTicket = withShareTicket;

		// 用 WXMiniProgramObject 对象初始化一个 WXMediaMessage 对象
		WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
		msg.title = title;
		msg.description = description;
		// A null buffer is replaced with the default icon's bytes, so the message always carries a
		// thumbnail.
		msg.thumbData = (thumbBuffer == null) ? BitmapUtils.bmpToByteArray(ShareManager.getDefaultIcon(), true) : thumbBuffer;

		//构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "miniProgram" + System.currentTimeMillis();
		req.message = msg;

		// Mini programs are always sent to a chat; there is no scene parameter.
		req.scene = SendMessageToWX.Req.WXSceneSession;
		// 调用api接口发送数据到微信
		WeChatApi.getInstance().getApi().sendReq(req);
	}

}
