/*
 * Runs the photo flow for a host activity, which must forward its onActivityResult here. takePhoto
 * or pickFromGallery first makes a fresh temp path, then launches the camera (code 100) or the
 * gallery (code 101). For type 2, the returned image is decoded, rotated, saved to the temp path
 * and reported at once. Other types open ClipImageActivity with the temp path as its output, and
 * its result under code 102 is reported through PhotoCallback. The temp file is .png for type 0
 * and .jpg otherwise.
 */
package cn.galvizo.acg.helper.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;

import app.dialog.DialogHelper;
import app.dialog.WebAdDialog;

import cn.galvizo.acg.R;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.helper.ad.BootAdManager;
import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.UriUtils;
import cn.galvizo.sky.libs.device.FileUtils2;

import java.io.File;

public class PhotoPicker {

	private Activity activity = null;
	private PhotoCallback callback = null;
	private String tempPath = null;

	private int type = 0;

	public PhotoPicker(Activity activity, PhotoCallback callback, int type) {
		this.activity = activity;
		this.callback = callback;
		this.type = type;
	}

	/**
	 * tag is the picker's type, and path is the source image file.
	 */
	private void handleImage(int tag, String path) {
		if (tag == 2) {
			int degree = BitmapUtils.readBitmapDegree(path);
			Bitmap bitmap = BitmapUtils.createBitmapOfSampleSize(path,
				DataModule.SCREEN_WIDTH, DataModule.SCREEN_HEIGHT);
			if (bitmap != null) {
				if (degree != 0) {
					bitmap = BitmapUtils.rotaingBitmap(degree, bitmap);
				}
				BitmapUtils.deleteAndSaveBitmap(tempPath, bitmap, false, 70);
				if (callback != null) {
					callback.onPhotoReady(tempPath);
				}
			}
		} else {
			ClipImageActivity.start(activity, tag, path,
				tempPath, 102);
		}

	}

	private void createTempPath() {
		// A millisecond timestamp names the file, so each pick or capture writes a new temp file.
		if (type == 0) {
			tempPath = EMFileUtils.getTempSaveDirPath()
				+ System.currentTimeMillis() + ".png";
		} else {
			tempPath = EMFileUtils.getTempSaveDirPath()
				+ System.currentTimeMillis() + ".jpg";
		}
	}

	public void onActivityResult(int requestCode, int resultCode,
		Intent data) {
		// Cancelled or failed results return here, so the callback is not called.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		// The camera wrote straight to tempPath through EXTRA_OUTPUT, so the temp file itself is
		// the source.
		case 100:
			handleImage(type, tempPath);
			break;
		case 101:
			// The gallery returns a content URI, which is resolved to a file path before handling.
			handleImage(type,
				UriUtils.getRealPathFromUri(activity, data.getData()));
			break;
		case 102:
			if (callback != null) {
				callback.onPhotoReady(data.getStringExtra("out_path"));
			}
			break;
		default:
			break;
		}
	}

	public void pickFromGallery() {
		createTempPath();
		try {
			Intent intent = null;
			// From KitKat on, ACTION_PICK queries external images; on earlier versions, a
			// GET_CONTENT intent asks for any image type.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			} else {
                intent = new Intent(Intent.ACTION_GET_CONTENT,
                        null);
                intent.setType("image/*");
			}
			activity.startActivityForResult(intent, 101);
			// These ad flags are set only after the launch succeeds, and are skipped if launching
			// throws.
			BootAdManager.getInstance().isNonePopAd = true;
			WebAdDialog.enabled = true;
		} catch (Exception e) {
			e.printStackTrace();
			DialogHelper.showToast(ResUtil.getRString(R.string.no_photo_app));
		}

	}

	public void takePhoto() {
		createTempPath();
		try {
			Intent intent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE, null);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
				FileUtils2.getUri(activity, intent, new File(tempPath)));
			activity.startActivityForResult(intent, 100);
			BootAdManager.getInstance().isNonePopAd = true;
			WebAdDialog.enabled = true;
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			DialogHelper.showToast(ResUtil.getRString(R.string.no_photo_app2));
		}
	}

	/**
	 * Receives the saved image path, either directly from handleImage or from ClipImageActivity's
	 * "out_path" extra.
	 */
	public interface PhotoCallback {
		void onPhotoReady(String path);
	}
}
