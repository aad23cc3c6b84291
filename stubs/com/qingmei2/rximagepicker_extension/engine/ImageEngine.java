// Stand-in for RxImagePicker extension (com.qingmei2.rximagepicker_extension): ImageEngine, loads thumbnails for the picking screen.
package com.qingmei2.rximagepicker_extension.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
