package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of PopQuoteSetOptionBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PopQuoteSetOptionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.view.View mArrow;

    @NonNull
    public final android.widget.TextView mp1;

    @NonNull
    public final android.widget.TextView mp2;

    @NonNull
    public final android.widget.TextView mp3;

    @NonNull
    public final android.widget.TextView mp4;

    @NonNull
    public final android.view.View qliang;

    @NonNull
    public final android.view.View alertDivider;

    @NonNull
    public final android.widget.LinearLayout alertLayout;

    @NonNull
    public final android.view.View holdLayout;

    @NonNull
    public final android.widget.TextView holdText;

    @NonNull
    public final android.widget.TextView closeButton;

    /**
     * Typed as TextView because it holds the same object as mp3.
     */
    @NonNull
    public final android.widget.TextView shareLayout;

    /**
     * Only eight views come in. The last six fields are second names for some of them, and mp4 and
     * qliang have none.
     */
    protected PopQuoteSetOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentLayout
        , android.view.View divider
        , android.view.View mArrow
        , android.widget.TextView mp1
        , android.widget.TextView mp2
        , android.widget.TextView mp3
        , android.widget.TextView mp4
        , android.view.View qliang) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.mArrow = mArrow;
        this.mp1 = mp1;
        this.mp2 = mp2;
        this.mp3 = mp3;
        this.mp4 = mp4;
        this.qliang = qliang;
        // alertDivider, alertLayout, holdLayout, holdText, closeButton and shareLayout hold the
        // same objects as divider, contentLayout, mArrow, mp1, mp2 and mp3. Anything done through
        // either name acts on one view.
        this.alertDivider = divider;
        this.alertLayout = contentLayout;
        this.holdLayout = mArrow;
        this.holdText = mp1;
        this.closeButton = mp2;
        this.shareLayout = mp3;
    }
}
