// Stand-in for RxImagePicker (com.qingmei2.rximagepicker): SystemImagePicker, picks images with the system's own picker.
package com.qingmei2.rximagepicker.ui;

import android.content.Context;

import com.qingmei2.rximagepicker.entity.Result;

import io.reactivex.Observable;

public interface SystemImagePicker {
    Observable<Result> openGallery(Context context);
}
