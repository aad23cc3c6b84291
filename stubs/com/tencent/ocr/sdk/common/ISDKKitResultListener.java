// Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk, a vendor recognition service that can not be had): ISDKKitResultListener, hears a recognition's result or failure (code, message, request id).
package com.tencent.ocr.sdk.common;

public interface ISDKKitResultListener {
    void onProcessSucceed(String response, String srcBase64Image, String requestId);

    void onProcessFailed(String errorCode, String message, String requestId);
}
