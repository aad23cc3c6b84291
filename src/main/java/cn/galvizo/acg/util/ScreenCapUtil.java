/*
 * Captures an Activity's window below the status bar as a bitmap and shrinks it to 0.7 scale. It
 * then draws it on a white canvas above a centred logo and an optional notice line, and writes the
 * result as a PNG into a temp directory. saveScreenShot runs these steps in order and returns the
 * file path, or null at the first step that fails.
 */
package cn.galvizo.acg.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.galvizo.emstock.R;

/**
 * 功 能 :截屏工具类
 */
public class ScreenCapUtil {

	/**
	 * Blank band between the screenshot and the bottom edge; the logo is drawn starting half-way
	 * into it.
	 */
	private static final int EMPTY_HEIGHT = 120;

	private static final int NOTICE_HEIGHT = 30;

	/**
	 * Filled on first use by getScreenShotDir and reused for later saves.
	 */
	private static String DIR_SCREENSHOT = "";

	/***
	 * 创建分享的图片底层图片，如果说明信息为空，则去掉
	 */
	private static Bitmap createShareBitmap(Bitmap screenShot, Context context, String notice) {
		int srcWidth = screenShot.getWidth(), srcHeight = screenShot.getHeight();
		Bitmap watermark = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_app_share);
		watermark = zoomImage(watermark, 0.8f);
		int watermarkWidth = watermark.getWidth(), watermarkHeight = watermark.getHeight();
		// Height example: a 1344px screenshot and a 100px logo give 1344+100+120 = 1564, or 1594
		// with a notice line.
		int totalHeight = srcHeight + watermarkHeight + EMPTY_HEIGHT;

		if (!TextUtils.isEmpty(notice)) {
			totalHeight += NOTICE_HEIGHT;
		}

		Bitmap bmp = Bitmap.createBitmap(srcWidth, totalHeight, Bitmap.Config.RGB_565);

		// Canvas作为一个画布
		Canvas canvas = new Canvas(bmp);
		canvas.drawColor(Color.WHITE);

		// 开始加载组合图片到这个画布上面
		// 截图部分
		canvas.drawBitmap(screenShot, 0, 0, null);

		// logo部分
		canvas.drawBitmap(watermark, (srcWidth - watermarkWidth) / 2, srcHeight + EMPTY_HEIGHT / 2, null);

		if (!TextUtils.isEmpty(notice)) {
			TextPaint textPaint = new TextPaint();
			textPaint.setColor(Color.BLACK);
			textPaint.setTextSize(26);
			int x = (int) ((srcWidth - textPaint.measureText(notice)) / 2);
			// The text is centred horizontally by its measured width, and its baseline sits 60px
			// above the bottom edge.
			canvas.drawText(notice, x, totalHeight - EMPTY_HEIGHT / 2, textPaint);/** 文本部分 */
		}

		// 释放原图
		screenShot.recycle();
		watermark.recycle();

		// Both source bitmaps were recycled above, so the caller must not use screenShot after
		// this call.
		return bmp;
	}

	/***
	 * 获取Activity 位图
	 */
	public static Bitmap getScreenBitmap(Activity activity) {
		if (activity == null || activity.isFinishing()) {
			return null;
		}

		synchronized (activity) {
			Bitmap bitmap;

			View decorView = activity.getWindow().getDecorView();

			// The drawing cache is enabled only for this capture and is torn down before
			// returning, so the crop below must copy the pixels out first.
			decorView.setDrawingCacheEnabled(true);
			decorView.buildDrawingCache(true);
			Bitmap bmp = decorView.getDrawingCache();

			Rect frame = new Rect();
			decorView.getWindowVisibleDisplayFrame(frame);
			// The visible frame's top is taken as the status bar height and is cut from the top of
			// the capture.
			int statusBarHeight = frame.top;

			int width = activity.getWindowManager().getDefaultDisplay().getWidth();
			int height = activity.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight;

			try {
				bitmap = Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height);
			} catch (IllegalArgumentException e) {
				if (bmp != null && !bmp.isRecycled()) {
					bitmap = Bitmap.createBitmap(bmp);
				} else {
					bitmap = null;
				}
			}

			decorView.setDrawingCacheEnabled(false);
			decorView.destroyDrawingCache();
			return bitmap;
		}

	}

	private static String getScreenShotDir() {
		if (TextUtils.isEmpty(DIR_SCREENSHOT)) {
			DIR_SCREENSHOT = EMFileUtils.getTempSaveDirPath();
		}

		return DIR_SCREENSHOT;
	}

	/**
	 * 将Bitmap转换为文件
	 *
	 * @param bm       源图片
	 * @param fileName 文件名
	 */
	private static String saveFile(Bitmap bm, String fileName) {
		if (bm == null || TextUtils.isEmpty(fileName)) {
			return null;
		}

		String dir = getScreenShotDir();

		if (TextUtils.isEmpty(dir)) {
			return null;
		}

		try {
			File dirFile = new File(dir);
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}

			// The file name is appended with no separator, so the directory path must already end
			// with one.
			String filePath = dir + fileName;

			FileOutputStream fos = new FileOutputStream(filePath);
			bm.compress(Bitmap.CompressFormat.PNG, 85, fos);
			fos.flush();
			fos.close();
			bm.recycle();

			return filePath;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {// 比如SecurityException
			e.printStackTrace();
		}

		return null;
	}

	/***
	 * 将Activity 位图制作成图片，如果说明文字为空，则不显示文字
	 */
	public static String saveScreenShot(Activity activity, String fileName, String notice) {
		Bitmap bitmap = getScreenBitmap(activity);
		if (bitmap == null) {
			return null;
		}

		// For example, a 1080x1920 capture becomes 756x1344.
		Bitmap screenShot = zoomImage(bitmap, 0.7f);// 缩小到原来的0.7倍
		if (screenShot == null) {
			return null;
		}

		Bitmap newBitmap = createShareBitmap(screenShot, activity, notice);
		if (newBitmap == null) {
			return null;
		}

		return saveFile(newBitmap, fileName);
	}

	/***
	 * 按比例缩放图片
	 */
	public static Bitmap zoomImage(Bitmap origin, float ratio) {
		// createBitmap maps the whole source through the scale matrix with filtering on, so the
		// output size is the source size times ratio.
		float width = origin.getWidth();
		float height = origin.getHeight();

		Matrix matrix = new Matrix();
		matrix.postScale(ratio, ratio);

		Bitmap newBitmap = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);

		return newBitmap;
	}
}
