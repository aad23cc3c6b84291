package cn.galvizo.emstock.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

/**
 * Binding for layout/include_listmore_heaer_oneitem_t3: one column header cell of a list, inflated once per column.
 * Its caller (the sales-department income list) reads the text view.
 */
public abstract class IncludeListmoreHeaerOneitemT3Binding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    /**
     * textView is handed in by the Impl from bindings[1]. There is no bindable variable, so
     * callers set its text directly.
     */
    protected IncludeListmoreHeaerOneitemT3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static IncludeListmoreHeaerOneitemT3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default DataBindingComponent from DataBindingUtil. Pass the header row as
        // root so the cell's layout_ attributes are resolved against it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeListmoreHeaerOneitemT3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object. The layout id is fixed, so the result is always this
        // layout's binding.
        return ViewDataBinding.<IncludeListmoreHeaerOneitemT3Binding>inflateInternal(inflater, R.layout.include_listmore_heaer_oneitem_t3, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeListmoreHeaerOneitemT3Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater does not apply the root's layout_ attributes from the
        // XML. A cell added to a row this way loses its width and weight settings.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeListmoreHeaerOneitemT3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the two-argument inflate above, but with an explicit component. The root is null
        // and attachToRoot is false.
        return ViewDataBinding.<IncludeListmoreHeaerOneitemT3Binding>inflateInternal(inflater, R.layout.include_listmore_heaer_oneitem_t3, null, false, component);
    }
}
