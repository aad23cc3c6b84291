package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_fresco_image, with the views its callers read.
 */
public abstract class PageFrescoImageBinding extends ViewDataBinding {

    /**
     * Set through setImageUrl. It is cast to String when bound, so only a String or null may be
     * stored here.
     */
    @Bindable
    protected Object mImageUrl;

    protected PageFrescoImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Schedules a rebind. The image is not loaded during this call.
     */
    public abstract void setImageUrl(@Nullable Object imageUrl);
}
