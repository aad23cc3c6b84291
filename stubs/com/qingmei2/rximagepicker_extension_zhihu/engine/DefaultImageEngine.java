// Stand-in for RxImagePicker Zhihu extension (com.qingmei2.rximagepicker_extension_zhihu): DefaultImageEngine, shows a thumbnail by handing its Uri to the ImageView.
package com.qingmei2.rximagepicker_extension_zhihu.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.qingmei2.rximagepicker_extension.engine.ImageEngine;

public class DefaultImageEngine implements ImageEngine {
    @Override
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        imageView.setImageURI(uri);
    }
}
