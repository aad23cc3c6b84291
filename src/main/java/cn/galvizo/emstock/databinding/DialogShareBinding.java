package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of DialogShareBindingImpl: the views it maps and the variables it binds.
 */
public abstract class DialogShareBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.view.View dividerView;

    @NonNull
    public final android.widget.TextView actionText;

    @NonNull
    public final android.widget.TextView fifthText;

    @NonNull
    public final android.widget.TextView fourthText;

    @NonNull
    public final android.widget.TextView secondText;

    @NonNull
    public final android.widget.TextView thirdText;

    /**
     * Five TextViews arrive back to back in this order, and the Impl's casts must follow it
     * exactly. A swap still compiles but puts text in the wrong view. Each field is final and
     * assigned once.
     */
    protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.view.View dividerView
        , android.widget.TextView actionText
        , android.widget.TextView fifthText
        , android.widget.TextView fourthText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.actionText = actionText;
        this.fifthText = fifthText;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
