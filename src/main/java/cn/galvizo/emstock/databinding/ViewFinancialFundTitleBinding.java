package cn.galvizo.emstock.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

/**
 * Binding for layout/view_financial_fund_title, with the views its callers read.
 */
public abstract class ViewFinancialFundTitleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;

    /**
     * Both arrows share one alpha, which is set from mHighlighted.
     */
    @NonNull
    public final android.widget.ImageView prevIcon;

    /**
     * Only Boolean.TRUE counts as highlighted in the implementation. Any other value, null
     * included, dims the arrows.
     */
    @Bindable
    protected Object mHighlighted;

    /**
     * Title and value are shown through toString, and null clears the text.
     */
    @Bindable
    protected Object mTitle;

    @Bindable
    protected Object mValue;

    protected ViewFinancialFundTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.ImageView prevIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.prevIcon = prevIcon;
    }

    public abstract void setHighlighted(@Nullable Object highlighted);

    @Nullable
    public Object getHighlighted() {
        return mHighlighted;
    }

    public abstract void setTitle(@Nullable Object title);

    @Nullable
    public Object getTitle() {
        return mTitle;
    }

    public abstract void setValue(@Nullable Object value);

    @Nullable
    public Object getValue() {
        return mValue;
    }

    @NonNull
    public static ViewFinancialFundTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFinancialFundTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewFinancialFundTitleBinding>inflateInternal(inflater, R.layout.view_financial_fund_title, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFinancialFundTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFinancialFundTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the layout detached, with no parent to supply layout parameters.
        return ViewDataBinding.<ViewFinancialFundTitleBinding>inflateInternal(inflater, R.layout.view_financial_fund_title, null, false, component);
    }
}
