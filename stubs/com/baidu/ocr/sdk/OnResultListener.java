// Stand-in for the Baidu OCR SDK (com.baidu.ocr, a vendor recognition service that can not be had): OnResultListener, hears a result or an error.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
