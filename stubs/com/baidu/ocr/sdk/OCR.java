// Stand-in for the Baidu OCR SDK (com.baidu.ocr, a vendor recognition service that can not be had): OCR, the SDK's entry. The licence check against the vendor's server always refuses, and a recognition
// recognises nothing (an empty result), since the service can't be reached.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;

public final class OCR {

    private static OCR instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context, String ak,
                                        String sk) {
        handler.post(() -> listener.onError(new OCRError(OCRError.SERVICE_UNAVAILABLE, "licence refused")));
    }

    public void recognizeGeneralBasic(GeneralParams params, final OnResultListener<GeneralResult> listener) {
        // The params, including the image file, are never read here.
        handler.post(() -> listener.onResult(new GeneralResult()));
    }

    public void recognizeGeneral(GeneralParams params, final OnResultListener<GeneralResult> listener) {
        handler.post(() -> listener.onResult(new GeneralResult()));
    }

    public void release() {
    }
}
