package cn.galvizo.emstock.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.emstock.R;

/**
 * Binding for layout/include_listmore_heaer_oneitem: one column header cell of a list, inflated once per column.
 * Its callers read the cell's text view under the names below; they are the same view.
 */
public abstract class IncludeListmoreHeaerOneitemBinding extends ViewDataBinding {

    /**
     * This is the one real view. The four TextView fields below hold the same reference under a
     * wider type, so AutoShrinkTextView methods need a cast when reached through them.
     */
    @NonNull
    public final AutoShrinkTextView autoShrinkTextView;

    /** The same header text view, as the fund lists (tvHeaderSlidetab), FundMyPage (tvItem), the strategy stock pool (tvHeader) and LandTabListPage (headerText) read it. */
    @NonNull
    public final TextView tvHeaderSlidetab;
    @NonNull
    public final TextView tvItem;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView headerText;

    /**
     * All five fields are assigned from the single parameter, so they always refer to one view.
     */
    protected IncludeListmoreHeaerOneitemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutoShrinkTextView autoShrinkTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoShrinkTextView = autoShrinkTextView;
        this.tvHeaderSlidetab = autoShrinkTextView;
        this.tvItem = autoShrinkTextView;
        this.tvHeader = autoShrinkTextView;
        this.headerText = autoShrinkTextView;
    }

    @NonNull
    public static IncludeListmoreHeaerOneitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeListmoreHeaerOneitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeListmoreHeaerOneitemBinding>inflateInternal(inflater, R.layout.include_listmore_heaer_oneitem, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeListmoreHeaerOneitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeListmoreHeaerOneitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params on the XML root element are not applied.
        return ViewDataBinding.<IncludeListmoreHeaerOneitemBinding>inflateInternal(inflater, R.layout.include_listmore_heaer_oneitem, null, false, component);
    }
}
