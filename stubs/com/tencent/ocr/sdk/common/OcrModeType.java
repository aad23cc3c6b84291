// Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk, a vendor recognition service that can not be had): OcrModeType, whether the shot is taken by hand or automatically.
package com.tencent.ocr.sdk.common;

public enum OcrModeType {
    OCR_DETECT_MANUAL, OCR_DETECT_AUTO_MANUAL
}
