// Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk, a vendor recognition service that can not be had): OcrType, what kind of card to read.
package com.tencent.ocr.sdk.common;

public enum OcrType {
    IDCardOCR_FRONT, IDCardOCR_BACK, BankCardOCR
}
