// Stand-in for the Baidu OCR SDK (com.baidu.ocr, a vendor recognition service that can not be had): Word, a recognised line of text with its place.
package com.baidu.ocr.sdk.model;

public class Word extends WordSimple {
}
