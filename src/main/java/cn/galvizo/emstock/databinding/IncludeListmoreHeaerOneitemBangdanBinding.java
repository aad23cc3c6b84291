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
 * Binding for layout/include_listmore_heaer_oneitem_bangdan: one column header cell of a list, inflated once per column.
 * The fund lists read its text view as tvHeaderSlidetab, the 沪深 rankings as headerText; they are the same view.
 */
public abstract class IncludeListmoreHeaerOneitemBangdanBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvHeaderSlidetab;
    /**
     * headerText has no constructor parameter of its own. It holds the same reference as
     * tvHeaderSlidetab, so a change made through either name changes the one view.
     */
    @NonNull
    public final TextView headerText;

    /**
     * Only one view is passed in, and it fills both fields.
     */
    protected IncludeListmoreHeaerOneitemBangdanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvHeaderSlidetab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHeaderSlidetab = tvHeaderSlidetab;
        this.headerText = tvHeaderSlidetab;
    }

    @NonNull
    public static IncludeListmoreHeaerOneitemBangdanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeListmoreHeaerOneitemBangdanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeListmoreHeaerOneitemBangdanBinding>inflateInternal(inflater, R.layout.include_listmore_heaer_oneitem_bangdan, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeListmoreHeaerOneitemBangdanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeListmoreHeaerOneitemBangdanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params on the XML root element are not applied.
        return ViewDataBinding.<IncludeListmoreHeaerOneitemBangdanBinding>inflateInternal(inflater, R.layout.include_listmore_heaer_oneitem_bangdan, null, false, component);
    }
}
