// Stand-in for RxImagePicker extension (com.qingmei2.rximagepicker_extension): CaptureStrategy, where a photo taken in the picker is stored (public or not, and its FileProvider).
package com.qingmei2.rximagepicker_extension.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
