/*
 * Stores images as PNG files in a per-app cache folder, either synchronously or on a background
 * pool. The folder is eStock/image_cache/ under the external files dir when storage is mounted,
 * otherwise under the internal cache dir, and it is created on each lookup.
 */
package com.galvizo.trade.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class ImageCache {

	/**
	 * Two worker threads, so at most two async saves run at once and the rest wait in the queue.
	 */
	private static ThreadPoolExecutor EXECUTOR = (ThreadPoolExecutor) Executors
			.newFixedThreadPool(2);
	protected static String getImageCacheDir(Context context) {
        String imageCacheDir = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                // If this throws, the dir stays empty, the folder step is skipped and
                // getImageCachePath returns the bare name.
                imageCacheDir = context.getExternalFilesDir(null).getAbsolutePath();
            } catch (Exception e) {
            }
        } else {
            imageCacheDir = context.getCacheDir().getAbsolutePath();
        }
        if (!TextUtils.isEmpty(imageCacheDir)) {
            imageCacheDir = imageCacheDir + "/eStock/image_cache/";
            File f = new File(imageCacheDir);
            f.mkdirs();
        }

        return imageCacheDir;
    }
	
	/**
     * 返回缓存文件的文件路径
     */
    public static String getImageCachePath(String name, Context context) {
        return getImageCacheDir(context) + name;
    }

	public static void saveBitmap(String path, Bitmap bitmap) {
		OutputStream fout = null;
		try {
			// The file is opened before the bitmap check, so a null bitmap still leaves an empty
			// file; PNG is lossless, so the quality value 100 has no effect.
			fout = new FileOutputStream(path);
			if (bitmap != null)
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout); // 保存Bitmap

		} catch (FileNotFoundException e) {
		} finally {
			try {
				if (fout != null)
					fout.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	
    public static void saveImageAsync(final String path,
			final byte[] bytes) {
		EXECUTOR.submit(new Runnable() {

			@Override
			public void run() {
				if (path == null) {
					return;
				}

				// Bytes that do not decode to a bitmap are dropped without writing any file.
				if (bytes != null && !TextUtils.isEmpty(path)) {
					Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0,
							bytes.length);
					if (bitmap == null) {
						return;
					}
					ImageCache.saveBitmap(path, bitmap);
				}
			}
		});
	}

}
