package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/empty_loading_txt_view, with the views its callers read.
 */
public abstract class EmptyLoadingTxtViewBinding extends ViewDataBinding {

    /**
     * Shows the loading line when mLoadState is unset; otherwise shows the empty text.
     */
    @NonNull
    public final android.widget.TextView textView;

    /**
     * Shows the empty text when mLoadState is set; otherwise shows the loading line.
     */
    @NonNull
    public final android.widget.TextView tvEmpty;

    /**
     * Non-null here makes tvEmpty the empty view in the Impl's executeBindings.
     */
    @Bindable
    protected Object mLoadState;

    /**
     * Checked before mLoadState when deciding whether the list is loading.
     */
    @Bindable
    protected Object mLoadingState;

    /**
     * Subclasses pass the two TextViews already found in the inflated layout.
     */
    protected EmptyLoadingTxtViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        , android.widget.TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setLoadState(@Nullable Object loadState);

    public abstract void setLoadingState(@Nullable Object loadingState);
}
