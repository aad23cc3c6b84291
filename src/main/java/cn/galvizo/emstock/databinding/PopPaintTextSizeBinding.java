package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/pop_paint_text_size, with the views its callers read.
 */
public abstract class PopPaintTextSizeBinding extends ViewDataBinding {

    /**
     * Not read by the executeBindings shown for this layout; setting it only marks the binding
     * dirty and schedules a rebind.
     */
    @Bindable
    protected Object mChecked;

    /**
     * Treated as the selected option's index when it is an Integer. Anything else, including null,
     * leaves every option unselected.
     */
    @Bindable
    protected Object mLineWidth;

    /**
     * Receives the index of the tapped size option.
     */
    @Bindable
    protected cn.galvizo.acg.act.quote.kanalysis.PaintTextSizePop.TextSizeListener mListener;

    protected PopPaintTextSizeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setChecked(@Nullable Object checked);

    public abstract void setLineWidth(@Nullable Object lineWidth);

    public abstract void setListener(@Nullable cn.galvizo.acg.act.quote.kanalysis.PaintTextSizePop.TextSizeListener listener);
}
