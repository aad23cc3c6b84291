// Stand-in for the Baidu OCR SDK (com.baidu.ocr, a vendor recognition service that can not be had): OCRError, why a request failed.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public static final int SERVICE_UNAVAILABLE = 283502;
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
