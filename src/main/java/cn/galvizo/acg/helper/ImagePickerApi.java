/*
 * Declares a gallery pick for the rximagepicker library: the annotation routes it to
 * ZhihuImagePickerActivity opened as an activity, and results arrive as an Observable of Result.
 */
package cn.galvizo.acg.helper;

import android.content.Context;

import com.qingmei2.rximagepicker.entity.sources.Gallery;
import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;
import com.qingmei2.rximagepicker_extension_zhihu.ui.ZhihuImagePickerActivity;

import com.qingmei2.rximagepicker.entity.Result;

import io.reactivex.Observable;

public interface ImagePickerApi {

    @Gallery(componentClazz = ZhihuImagePickerActivity.class, openAsFragment = false)
    Observable<Result> pickImages(Context context, ICustomPickerConfiguration config);

}
