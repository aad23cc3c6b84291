/*
 * Routes share requests for screenshots, image files, plain text, web pages and WeChat mini
 * programs to the WeChat, Weibo and QQ helpers, keyed by a platform string such as "WECHAT" or
 * "SINAWEIBO". Every public share entry first checks the static inited flag, which only markInited
 * sets, and then checks through isInstalled that the target app is present, showing a toast when
 * it is missing. Web-page shares to Weibo and WeChat keep their callback in the static
 * pendingCallback so another component can fetch it with getPendingCallback and release it with
 * clearPendingCallback. Mini-program shares may first download and cache a thumbnail on the
 * main-thread scheduler before sending.
 */
package cn.galvizo.acg.helper.social;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.dialog.DialogHelper;
import app.dialog.ShareDialog;
import app.dialog.WebAdDialog;

import cn.galvizo.acg.helper.ad.BootAdManager;
import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ScreenCapUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.device.HashUtils;
import cn.galvizo.sky.libs.device.IntentUtil;
import cn.galvizo.sky.libs.http.DownloadInfo;
import cn.galvizo.sky.libs.http.HttpClient;
import cn.galvizo.sky.libs.log.Logger;

import cn.galvizo.emstock.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.File;

/**
 * Des: 分享工具类
 * <p>
 */
public class ShareManager
{
	/**
	 * Receives the outcome of a share; onSuccess gets the platform string that was dispatched,
	 * onFail gets a short reason text.
	 */
	public interface ShareCallback
	{
		void onSuccess(String platform);

		void onFail(String msg);

	}

	/**
	 * Carries a title and description together with the callback methods; this is the type kept in
	 * pendingCallback and handed directly to QQ web-page shares.
	 */
	public static abstract class ShareContent implements ShareCallback
	{
		public String title;
		public String description;

		public ShareContent(String title, String description)
		{
			this.title = title;
			this.description = description;
		}

	}

	/**
	 * Stays false until markInited runs; before that screenshot and image shares report onFail,
	 * while text, web-page and mini-program shares return without any callback.
	 */
	private static boolean inited = false;
	/**
	 * Holds only the latest Weibo or WeChat web-page callback, so a second web-page share replaces
	 * the first one's callback before it is read.
	 */
	private static ShareContent pendingCallback;

	/**
	 * 判断分享平台是否安装,未安装则弹出相应提示
	 * @param activity
	 * @param platform
	 * @return
	 */
	private static boolean ensureInstalled(Activity activity, String platform)
	{
		if (TextUtils.isEmpty(platform))
		{
			return false;
		}
		if (isInstalled(activity, platform))
		{
			return true;
		}
		else
		{
			// Toasts exist only for the QQ, Weibo and WeChat families; any other non-empty name
			// never reaches this branch because isInstalled returns true for it.
			if ("QQFriend".equals(platform))
			{
				DialogHelper.showToast(ResUtil.getRString(R.string.share_qq_uninstalled));
			}
			else if ("SINAWEIBO".equals(platform))
			{
				DialogHelper.showToast(ResUtil.getRString(R.string.share_weibo_uninstalled));
			}
			else if ("WECHAT".equals(platform) || "WECHAT_TIMELINE".equals(platform) || "WECHAT_MINI_PROGRAM".equals(platform))
			{
				DialogHelper.showToast(ResUtil.getRString(R.string.share_wechat_uninstalled));
			}

			return false;
		}
	}

	public static String getDefaultIconPath()
	{
		// Copies the bundled asset into the temp directory on every call and returns that target
		// path, so callers always get a freshly copied file.
		String path = EMFileUtils.getTempSaveDirPath() + "default_social_share_icon.png";
		FileUtils2.copyFilesFromAssets(Util.getApplicationContext(), "img_share_default_icon.png", path);
		return path;
	}

	public static Bitmap getDefaultIcon()
	{
		return BitmapUtils.getImageFromAssetsFile("img_share_default_icon.png");
	}

	public static ShareContent getPendingCallback()
	{
		return pendingCallback;
	}

	/**
	 * 标记分享管理器已初始化
	 */
	public static void markInited()
	{
		inited = true;
	}

	/**
	 * 判断分享平台是否安装
	 * @param platform
	 * @return
	 */
	public static boolean isInstalled(Context context, String platform)
	{
		if (TextUtils.isEmpty(platform))
		{
			return false;
		}

		// QQ,TIM
		if ("QQFriend".equals(platform))
		{
			// QQ counts as installed when either of the two checked packages is present, and
			// reports false only when both are absent.
			if (!IntentUtil.isAppInstalled(context, "com.tencent.mobileqq") && !IntentUtil.isAppInstalled(context, "com.tencent.tim"))
			{
				return false;
			}
		}

		//SINAWEIBO:
		if ("SINAWEIBO".equals(platform))
		{
			if (!IntentUtil.isAppInstalled(context, "com.sina.weibo"))
			{
				return false;
			}
		}

		//WECHAT, WECHAT_TIMELINE, WECHAT_MINI_PROGRAM
		if ("WECHAT".equals(platform) || "WECHAT_TIMELINE".equals(platform) || "WECHAT_MINI_PROGRAM".equals(platform))
		{
			// This depends on WeChatApi already holding an api object, since isWxAppInstalled
			// returns false while it is null, so WeChat shares fail this check until initApi or
			// getApi has run.
			if (!WeChatApi.getInstance().isWxAppInstalled())
			{
				return false;
			}
		}

		// Any non-empty platform outside the three checked families counts as installed; for
		// example "FOO" returns true here.
		return true;
	}

	/**
	 * 分享屏幕截图
	 * @param activity
	 * @param title
	 * @param callback
	 */
	public static void shareScreenshot(Activity activity, String title, ShareCallback callback)
	{
		if (!inited)
		{
			callback.onFail("share manager not inited");
			return;
		}

		DialogHelper.showShareDialog(activity, new ShareDialog.OnShareListener()
		{
			@Override
			public void onShareSelected(String platform)
			{
				if (!ensureInstalled(activity, platform))
				{
					callback.onFail("not installed plateform:" + platform);
					return;
				}

				// The watermark text is built from the app name, and the Weibo branch below clears
				// it so Weibo screenshots carry no watermark.
				String watermarkText = String.format("扫描二维码下载%s", ResUtil.getRString(R.string.app_name));
				if ("SINAWEIBO".equals(platform))
				{
					watermarkText = null;
				}

				// The screenshot is taken only after a platform is picked in the dialog, so the
				// dialog itself is not captured; an empty path ends the flow with onFail.
				String saveFilePath = ScreenCapUtil.saveScreenShot(activity, "screenshot.png", watermarkText);
				if (TextUtils.isEmpty(saveFilePath))
				{
					callback.onFail("screenshot.png not found");
					return;
				}

				dispatchShare(activity, platform, saveFilePath, title, callback);

				// These two flags are set only after dispatchShare returns, and shareImage sets
				// the same pair before dispatching.
				BootAdManager.getInstance().isNonePopAd = true;
				WebAdDialog.enabled = true;
			}

		});
	}

	/**
	 * 清空待处理回调
	 */
	public static void clearPendingCallback()
	{
		ShareManager.pendingCallback = null;
	}

	/**
	 * 根据分享平台分发分享
	 * @param activity
	 * @param platform
	 * @param photoPath
	 * @param title
	 * @param callback
	 */
	private static void dispatchShare(Activity activity, String platform, String photoPath, String title, ShareCallback callback)
	{
		if (!inited)
		{
			callback.onFail("share manager not inited");
			return;
		}

		// On this path neither onSuccess nor onFail reaches the callback; the only feedback is the
		// toast from ensureInstalled.
		if (!ensureInstalled(activity, platform))
		{
			return;
		}

		//分享到新浪微博
		if ("SINAWEIBO".equals(platform))
		{
			// The title reaches only this Weibo branch; the WeChat and QQ image calls below take
			// only the path and never see it.
			WeiboShare.shareImageAndText(activity, photoPath, title);
		}
		//分享到微信
		else if ("WECHAT".equals(platform))
		{
			// The second argument selects the scene: 0 sends to a WeChat chat and 1 to the
			// timeline.
			WeChatShare.shareImageToWx(photoPath, 0);
		}
		//分享到朋友圈
		else if ("WECHAT_TIMELINE".equals(platform))
		{
			WeChatShare.shareImageToWx(photoPath, 1);
		}
		//分享到QQ
		else if ("QQFriend".equals(platform))
		{
			QQShare.shareImageToQQ(activity, photoPath);
		}

		// onSuccess fires as soon as the branch call returns, so it means the request was handed
		// to the platform helper, not that the user finished sharing.
		callback.onSuccess(platform);
	}

	/**
	 * 分享图片
	 * @param activity
	 * @param platform
	 * @param callback
	 * @param photoPath
	 */
	public static void shareImage(Activity activity, String platform, ShareCallback callback, String photoPath)
	{
		if (!inited)
		{
			callback.onFail("share manager not inited");
			return;
		}

		File photoFile = new File(photoPath);
		if (!photoFile.exists())
		{
			// A missing file is reported with a fixed failure message before any ad flag is
			// touched or any share is dispatched.
			callback.onFail("截图失败");
			return;
		}

		BootAdManager.getInstance().isNonePopAd = true;
		WebAdDialog.enabled = true;

		// The fixed title passed here is used only when the platform is Weibo.
		dispatchShare(activity, platform, photoPath, "智盈分享", callback);
	}

	/**
	 * 分享文本
	 * @param activity
	 * @param platForm
	 * @param title
	 */
	public static void shareText(Activity activity, String platForm, String title)
	{
		if (!inited)
		{
			return;
		}

		if (!ensureInstalled(activity, platForm))
		{
			return;
		}

		// Only the WeChat chat, WeChat timeline and QQ branches send anything; any other installed
		// platform ends with no action and no callback.
		if ("WECHAT".equals(platForm))
		{
			WeChatShare.shareTextToWx(0, title);
		}
		else if ("WECHAT_TIMELINE".equals(platForm))
		{
			WeChatShare.shareTextToWx(1, title);
		}
		else if ("QQFriend".equals(platForm))
		{
			QQShare.shareTextToQQ(activity, title);
		}
	}

	/**
	 * 分享网页
	 * @param activity
	 * @param platForm
	 * @param webUrl
	 * @param title
	 * @param description
	 */
	public static void shareWebpage(Activity activity, String platForm, String webUrl, String title, String description, @Nullable Bitmap icon, @Nullable String mqqImageUrl, ShareContent callback)
	{
		if (!inited)
		{
			return;
		}

		if (!ensureInstalled(activity, platForm))
		{
			return;
		}

		if ("SINAWEIBO".equals(platForm))
		{
			// For Weibo and WeChat the callback is parked in pendingCallback rather than invoked
			// here, so no result is reported from this method.
			pendingCallback = callback;
			WeiboShare.shareWebpage(activity, webUrl, title, description, icon);
		}
		//分享到微信
		else if ("WECHAT".equals(platForm))
		{
			pendingCallback = callback;
			WeChatShare.shareWebpageToWx(0, webUrl, title, description, icon);
		}
		else if ("WECHAT_TIMELINE".equals(platForm))
		{
			//分享到朋友圈
			pendingCallback = callback;
			WeChatShare.shareWebpageToWx(1, webUrl, title, description, icon);
		}
		else if ("QQFriend".equals(platForm))
		{
			// QQ receives the callback as a parameter, so pendingCallback is left unchanged on
			// this branch.
			QQShare.shareWebPageToQQ(activity, webUrl, title, description, mqqImageUrl, callback);
		}
	}

	/**
	 * 分享小程序
	 * @param activity
	 * @param userName
	 * @param path
	 * @param title
	 * @param description
	 * @param iconUrl
	 * @param withShareTicket
	 * @param webUrl
	 * @param miniprogramType
	 */
	public static void shareMiniProgram(final Activity activity, String userName, String path, String title, String description, String iconUrl, boolean withShareTicket, String webUrl, int miniprogramType, ShareContent callback)
	{
		if (!inited)
		{
			return;
		}

		// The check uses the fixed "WECHAT_MINI_PROGRAM" name, so it passes or fails on the same
		// WeChat check as other WeChat shares.
		if (!ensureInstalled(activity, "WECHAT_MINI_PROGRAM"))
		{
			return;
		}

		// With no icon URL the share goes out at once with a null thumbnail, which
		// shareMiniProgramToWx replaces with the default icon.
		if (Util.isEmpty(iconUrl))
		{
			WeChatShare.shareMiniProgramToWx(userName, path, title, description, null, withShareTicket, webUrl, miniprogramType);
			return;
		}

		final String iconDir = EMFileUtils.getTempSaveDirPath();

		if (iconDir == null)
		{
			Logger.log("手机存储暂不可用，请检查手机状态");
			WeChatShare.shareMiniProgramToWx(userName, path, title, description, null, withShareTicket, webUrl, miniprogramType);
			return;
		}

		// The cache file name is the hash of the icon URL, so a repeated share of the same URL
		// finds the cached file in the temp directory.
		final String iconFileName = HashUtils.hash(iconUrl);
		// 检查缓存图片是否存在
		final File iconFileCache = new File(iconDir + iconFileName);
		if (iconFileCache.exists())
		{
			// Only a non-empty cached file is reused; a zero-length file is deleted so the
			// download below writes a fresh copy.
			if (iconFileCache.length() > 0)
			{
				WeChatShare.shareMiniProgramToWx(userName, path, title, description, FileUtils2.fileToByteArray(iconFileCache.getAbsolutePath()), withShareTicket, webUrl, miniprogramType);
				return;
			}
			else
			{
				iconFileCache.delete();
			}
		}

		// 下载图标图片
		HttpClient.download(iconUrl, iconDir, iconFileName)//
				.observeOn(AndroidSchedulers.mainThread())//
				.subscribe(new ResourceSubscriber<DownloadInfo>()
				{
					/** 标识任务过程是否取消 */
					boolean cancelled = false;
					/** 标识任务是否完成 */
					boolean complete = false;

					private void cancelLoading()
					{
						// Cancelling only sets the flag; the download keeps running, and
						// onComplete then skips the share but still dismisses the loading dialog.
						cancelled = true;
					}

					@Override
					protected void onStart()
					{
						// The loading dialog's cancel action is wired to cancelLoading, which is
						// the only place the cancelled flag becomes true.
						super.onStart();

						// 显示 loading
						DialogHelper.showLoadingWithMessage(activity, "正在加载文件", () -> cancelLoading());
					}

					@Override
					public void onComplete()
					{
						if (!cancelled)
						{
							//任务成功完成，非取消
							byte[] iconBuffer = null;
							// If the stream finishes without a final onNext that had all bytes,
							// complete stays false and the share is sent with a null thumbnail, so
							// the default icon is used.
							if (complete)
							{
								iconBuffer = FileUtils2.fileToByteArray(iconFileCache.getAbsolutePath());
							}

							WeChatShare.shareMiniProgramToWx(userName, path, title, description, iconBuffer, withShareTicket, webUrl, miniprogramType);
						}

						// 关闭 loading
						DialogHelper.dismissLoading();
					}

					@Override
					public void onError(Throwable throwable)
					{
						Logger.log("下载文件出错。");
						// The possibly partial file is removed so a later share does not reuse it
						// from the cache check above.
						iconFileCache.delete();
						throwable.printStackTrace();

						// 关闭 loading
						DialogHelper.dismissLoading();

						// The share is still sent with a null thumbnail, and this path does not
						// check the cancelled flag.
						WeChatShare.shareMiniProgramToWx(userName, path, title, description, null, withShareTicket, webUrl, miniprogramType);
					}

					@Override
					public void onNext(DownloadInfo downloadInfo)
					{
						// Progress is a whole-number percentage; for example 512 of 2048 bytes
						// gives 512 * 100 / 2048 = 25.
						long progress = downloadInfo.getDownloadedBytes() * 100L / downloadInfo.getTotalBytes();
						// complete is recomputed on every event, so only the last event decides
						// whether onComplete reads the file.
						complete = downloadInfo.isComplete() && downloadInfo.getDownloadedBytes() == downloadInfo.getTotalBytes();
						Logger.log("下载 " + iconUrl + ": " + "进度" + progress + "%");
					}
				});
	}

}
