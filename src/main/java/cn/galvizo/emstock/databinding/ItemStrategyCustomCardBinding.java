/*
 * Declares the binding for a strategy card item: it holds the card's views, including three nested
 * stock-row bindings, plus two bindable values, a stock-pick model and a selected flag. A concrete
 * subclass applies those values in its setters. The views are passed into the constructor once,
 * and setItem forwards to setStockModel, so code that sets a generic item reaches the same setter.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;

import com.github.mmin18.widget.RealtimeBlurView;

public abstract class ItemStrategyCustomCardBinding extends ViewDataBinding {

    @NonNull
    public final RealtimeBlurView blurBackground;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final FrameLayout chartFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ItemStrategyCustomStockBinding stockTop;
    @NonNull
    public final ItemStrategyCustomStockBinding stockMiddle;
    @NonNull
    public final ItemStrategyCustomStockBinding stockBottom;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View divider;

    @Bindable
    protected PickStockModel mStockModel;
    @Bindable
    protected boolean mSelected;

    /**
     * These six fields hold no views of their own. The constructor points each at an
     * already-assigned field: btnMore is nameText, footer is divider, layoutFooter is
     * contentLayout, layoutNoPermission is headerLayout, more is blurBackground and openPermission
     * is valueText. A change made through either name affects the one view.
     */
    public final TextView btnMore;
    public final View footer;
    public final LinearLayout layoutFooter;
    public final LinearLayout layoutNoPermission;
    public final RealtimeBlurView more;
    public final TextView openPermission;
    protected ItemStrategyCustomCardBinding(
        Object _bindingComponent, View _root, int _localFieldCount, RealtimeBlurView blurBackground,
        TextView nameText, LinearLayout contentLayout, LinearLayout leftLayout, FrameLayout chartFrame,
        FrameLayout rightFrame, LinearLayout headerLayout, ItemStrategyCustomStockBinding stockTop,
        ItemStrategyCustomStockBinding stockMiddle, ItemStrategyCustomStockBinding stockBottom,
        TextView valueText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurBackground = blurBackground;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.leftLayout = leftLayout;
        this.chartFrame = chartFrame;
        this.rightFrame = rightFrame;
        this.headerLayout = headerLayout;
        this.stockTop = stockTop;
        this.stockMiddle = stockMiddle;
        this.stockBottom = stockBottom;
        this.valueText = valueText;
        this.divider = divider;
        // These alias assignments must follow the ones above, since Java rejects reading a final
        // field before it is definitely assigned.
        this.btnMore = this.nameText;
        this.footer = this.divider;
        this.layoutFooter = this.contentLayout;
        this.layoutNoPermission = this.headerLayout;
        this.more = this.blurBackground;
        this.openPermission = this.valueText;
    }

    public abstract void setStockModel(@Nullable PickStockModel stockModel);

    public abstract void setSelected(boolean selected);

    /**
     * Passes the value straight to setStockModel, so both entry points share the subclass's
     * handling, including of null.
     */
    public void setItem(PickStockModel value) {
        setStockModel(value);
    }
}
