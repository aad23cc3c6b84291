package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.godeye_look.StrongBKInfo;
import androidx.databinding.Bindable;

/**
 * Base of ItemFengkouStrongBkBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemFengkouStrongBkBinding extends ViewDataBinding {

    @NonNull
    public final TextView goodsNameView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView firstSubView;

    @NonNull
    public final TextView secondSubView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView zdfView;

    @Bindable
    protected StrongBKInfo mStrongBkInfo;

    /**
     * The seven views must arrive in this exact parameter order. All of them are TextView, so
     * swapped arguments still compile but point fields at the wrong views.
     */
    protected ItemFengkouStrongBkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView goodsNameView
        , TextView dateView
        , TextView firstSubView
        , TextView secondSubView
        , TextView nameView
        , TextView subtitleView
        , TextView zdfView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsNameView = goodsNameView;
        this.dateView = dateView;
        this.firstSubView = firstSubView;
        this.secondSubView = secondSubView;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.zdfView = zdfView;
    }

    /**
     * Implemented by the subclass. getStrongBkInfo returns whatever mStrongBkInfo holds, which is
     * null until set.
     */
    public abstract void setStrongBkInfo(@Nullable StrongBKInfo StrongBkInfo);

    @Nullable
    public StrongBKInfo getStrongBkInfo() {
        return mStrongBkInfo;
    }

    /**
     * Alias that forwards to setStrongBkInfo, so both names take the same path through the
     * subclass override.
     */
    public void setItem(@Nullable StrongBKInfo value) {
        setStrongBkInfo(value);
    }
}
