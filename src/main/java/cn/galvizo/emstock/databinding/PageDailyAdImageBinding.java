/*
 * Holds a SimpleDraweeView and a bindable imageUrl string, and leaves setImageUrl to the subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PageDailyAdImageBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView imageView;
    @Bindable
    protected String imageUrl;

    protected PageDailyAdImageBinding(Object bindingComponent, View root, int localFieldCount
        , SimpleDraweeView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
    /**
     * Implemented by the subclass; imageUrl may be null.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);

}
