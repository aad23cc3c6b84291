/*
 * Wraps the OCR SDK singleton: initOcr releases any earlier instance, deletes a leftover temp
 * image and asks for an access token, and the token callback sets the shared ocrReady flag.
 * openCamera checks that flag and then starts the SDK camera screen, which writes its photo to the
 * fixed temp file; recognizeTempFile later runs basic recognition on that file and deletes it.
 * recognizeUri turns a picked image into a file path, runs recognition with word locations, and
 * converts the raw JSON through OcrParser. Results reach callers through OcrCallback.
 */
package cn.galvizo.acg.helper.ocr;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.dialog.DialogHelper;

import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.UriUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.log.Logger;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;

import java.io.File;

public class OcrHelper {

    /**
     * For recognizeUri, onSuccess receives OcrParser output, which may be null; for
     * recognizeTempFile it receives the raw recognition JSON.
     */
    public interface OcrCallback {
        void onSuccess(String result);

        void onFail(String msg);
    }

    /**
     * Only the access-token callbacks in initOcr change this flag, and that request is
     * asynchronous, so openCamera refuses to start until it has succeeded.
     */
    private static boolean ocrReady = false;

    /**
     * Shows the toast itself when OCR is not ready, so callers only need to return on false.
     */
    private static boolean isInitialized() {
        if (!ocrReady) {
            DialogHelper.showToast("Ocr模块初始化未成功");
        }
        return ocrReady;
    }

    /**
     * The same path is the camera's output target and the input that recognizeTempFile reads and
     * then deletes.
     */
    private static File getTempFile() {
        return new File(EMFileUtils.getEMAPPFilePath(), "ocrTemp.jpg");
    }

    public static void initOcr() {
        // Releasing first lets initOcr be called again, and removing the old image keeps
        // recognizeTempFile from reading a photo left by an earlier session.
        release();

        File file = getTempFile();
        if (file.exists()) {
            file.delete();
        }

        OCR.getInstance(Util.getApplicationContext()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
                // This success path is the only place that enables openCamera.
                ocrReady = true;
            }

            @Override
            public void onError(OCRError error) {
                // handle error
                ocrReady = false;
                // Clearing the flag here means that a failed re-initialisation disables the camera
                // again.
                error.printStackTrace();

                Logger.log("sky ocr: err-> fail to register ocr licence", error.getMessage());
            }
        }, Util.getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    public static void recognizeTempFile(OcrCallback callback) {
        File file = getTempFile();
        if (file.exists()) {
            // The file is deleted after the callback, whatever the outcome, so a single capture is
            // not recognised twice.
            OcrRecognizer.recognizeBasic(file, (state, msg) -> {
                if (state == 0) {
                    callback.onSuccess(msg);
                } else {
                    callback.onFail(msg);
                }

                //识别结束后删除本地图片
                try {
                    file.delete();
                } catch (Exception e) {
                    //Do nothing
                }
            });

        } else {
            Logger.log("sky Err: ocr temp file not exist!!!");
            // Reports a missing file through onFail, so the caller still gets a callback.
            callback.onFail("ocr temp file is not exist");
        }
    }

    public static void recognizeUri(Uri uri, OcrCallback callback) {
        String realPath = null;
        File file = null;
        try {
            // Resolution errors are printed and swallowed, and a null path leaves file null.
            realPath = UriUtils.getRealPathFromUri(Util.getApplicationContext(), uri);
            file = realPath == null ? null : new File(realPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the Uri does not resolve or the file is missing, no callback is invoked at all.
        if (file != null && file.exists()) {
            OcrRecognizer.recognizeGeneral2(file, (state, msg) -> {
                if (state == 0) {
                    // parseResult returns null when no holdings table is found, and that null is
                    // passed to onSuccess.
                    callback.onSuccess(OcrParser.parseResult(msg));
                } else {
                    callback.onFail(msg);
                }
            });
        }
    }

    public static void release() {
        // Exceptions from the SDK release are printed and swallowed, so initOcr always goes on to
        // request a token.
        OCR ocr = OCR.getInstance(Util.getApplicationContext());
        if (ocr != null) {
            try {
                ocr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void openCamera(Activity activity) {
        if (!isInitialized()) {
            return;
        }

        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath", getTempFile().getAbsolutePath());
        intent.putExtra("contentType", "general_no_crop");
        // The result comes back to this activity's onActivityResult under request code 106.
        activity.startActivityForResult(intent, 106);
    }
}
