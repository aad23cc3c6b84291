package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_kankan_home, with the views its callers read.
 */
public abstract class PageKankanHomeBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View avatar;

    @NonNull
    public final android.widget.Button btnPublish;

    @NonNull
    public final android.view.View tabAttention;

    @NonNull
    public final android.view.View tabHot;

    @NonNull
    public final android.view.View tabJinghua;

    /**
     * Typed Object here, but the Impl casts it to KankanStatusViewModel on every status rebind, so
     * only that type or null binds without a ClassCastException.
     */
    @Bindable
    protected Object mViewModel;

    /**
     * Views arrive in mapped slot order 1–5: avatar, publish button, then the attention, hot and
     * 精华 tabs.
     */
    protected PageKankanHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View avatar
        , android.widget.Button btnPublish
        , android.view.View tabAttention
        , android.view.View tabHot
        , android.view.View tabJinghua) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.btnPublish = btnPublish;
        this.tabAttention = tabAttention;
        this.tabHot = tabHot;
        this.tabJinghua = tabJinghua;
    }

    /**
     * Implementations store the model and mark the status views dirty, so the tabs and publish
     * button are recomputed on the next pass.
     */
    public abstract void setViewModel(@Nullable Object viewModel);
}
