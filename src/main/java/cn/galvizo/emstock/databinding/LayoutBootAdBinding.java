/*
 * Holds the four views of the boot ad layout as public final fields, which a subclass sets once
 * through the protected constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBootAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView adImageView;
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final ImageView skipImageView;
    @NonNull
    public final TextView skipTextView;

    /**
     * The parameters come as ad image, skip image, container, skip text, which is not field order,
     * so callers must follow this signature.
     */
    protected LayoutBootAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView adImageView, ImageView skipImageView, LinearLayout adContainer, TextView skipTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adImageView = adImageView;
        this.skipImageView = skipImageView;
        this.adContainer = adContainer;
        this.skipTextView = skipTextView;
    }
}
