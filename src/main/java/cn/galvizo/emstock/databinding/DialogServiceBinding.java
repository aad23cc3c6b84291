package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of DialogServiceBindingImpl: the views it maps and the variables it binds.
 */
public abstract class DialogServiceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button confirmButton;

    @NonNull
    public final android.widget.ImageView layoutContent;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.RelativeLayout rlQrcode;

    @NonNull
    public final android.view.View dividerView;

    @NonNull
    public final android.widget.TextView topText;

    @NonNull
    public final android.widget.TextView bottomText;

    protected DialogServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button confirmButton
        , android.widget.ImageView layoutContent
        , android.widget.LinearLayout rootLayout
        , android.widget.RelativeLayout rlQrcode
        , android.view.View dividerView
        , android.widget.TextView topText
        , android.widget.TextView bottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.layoutContent = layoutContent;
        this.rootLayout = rootLayout;
        this.rlQrcode = rlQrcode;
        this.dividerView = dividerView;
        this.topText = topText;
        this.bottomText = bottomText;
    }
}
