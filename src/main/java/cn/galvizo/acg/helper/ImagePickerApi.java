package cn.galvizo.acg.helper;

import android.content.Context;

import com.qingmei2.rximagepicker.entity.sources.Gallery;
import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;
import com.qingmei2.rximagepicker_extension_zhihu.ui.ZhihuImagePickerActivity;

import rxpicker.core.entity.model.PickResult;

import io.reactivex.Observable;

public interface ImagePickerApi {

    @Gallery(componentClazz = ZhihuImagePickerActivity.class, openAsFragment = false)
    Observable<PickResult> pickImages(Context context, ICustomPickerConfiguration config);

}
