// Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk, a vendor recognition service that can not be had): CustomConfigUi, the capture screen's options.
package com.tencent.ocr.sdk.common;

public class CustomConfigUi {
    public boolean isRemoveAlbum;
    public boolean isLandscape;
}
