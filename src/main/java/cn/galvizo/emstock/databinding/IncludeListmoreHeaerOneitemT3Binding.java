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
 * Binding for layout/include_listmore_heaer_oneitem_t3, with the views its callers read.
 */
public abstract class IncludeListmoreHeaerOneitemT3Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView emptyText;

    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final android.widget.EditText listView;

    @NonNull
    public final android.widget.TextView textView;

    @Bindable
    protected Object mPresenter;

    @Bindable
    protected Object mViewModel;

    protected IncludeListmoreHeaerOneitemT3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyText
        , android.widget.LinearLayout headerLayout
        , android.widget.EditText listView
        , android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.textView = textView;
    }

    public abstract void setPresenter(@Nullable Object presenter);

    public abstract void setViewModel(@Nullable Object viewModel);

    @NonNull
    public static IncludeListmoreHeaerOneitemT3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeListmoreHeaerOneitemT3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeListmoreHeaerOneitemT3Binding>inflateInternal(inflater, R.layout.include_listmore_heaer_oneitem_t3, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeListmoreHeaerOneitemT3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeListmoreHeaerOneitemT3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludeListmoreHeaerOneitemT3Binding>inflateInternal(inflater, R.layout.include_listmore_heaer_oneitem_t3, null, false, component);
    }
}
