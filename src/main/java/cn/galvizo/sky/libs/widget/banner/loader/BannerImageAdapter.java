/*
 * Creates an image view of type T for a context and loads an arbitrary model into it;
 * implementations inherit Serializable.
 */
package cn.galvizo.sky.libs.widget.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface BannerImageAdapter<T extends View> extends Serializable {

    T createImageView(Context surface);

    void loadImage(Context context, Object model, T target);

}
