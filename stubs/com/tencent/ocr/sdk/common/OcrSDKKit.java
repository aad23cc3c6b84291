// Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk, a vendor recognition service that can not be had): OcrSDKKit, runs a recognition. The recognition service can't be reached, so every run reports that nothing was
// recognised.
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class OcrSDKKit {

    public static final String ERROR_NOT_RECOGNISED = "OcrSdk.RecognitionFailed";
    private static final OcrSDKKit INSTANCE = new OcrSDKKit();
    private OcrSDKConfig config;

    private OcrSDKKit() {
    }

    public static OcrSDKKit getInstance() {
        return INSTANCE;
    }

    public void initWithConfig(Context context, OcrSDKConfig config) {
        this.config = config;
    }

    public void startProcessOcr(Activity activity, OcrType type, CustomConfigUi configUi,
                                final ISDKKitResultListener listener) {
        // No capture screen opens here, unlike the Tencent SDK's.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onProcessFailed(ERROR_NOT_RECOGNISED, "nothing recognised", "");
            }
        });
    }
}
