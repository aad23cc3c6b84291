package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of PopMultiKlineIndBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PopMultiKlineIndBinding extends ViewDataBinding {

    @NonNull
    public final com.cpiz.android.bubbleview.BubbleFrameLayout bubbleContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * This is the same RecyclerView as recyclerView. Both names refer to one view, so changing one
     * changes the other.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView indicatorList;

    @Bindable
    protected cn.galvizo.acg.act.multistock.kline.PeriodState mKline;

    /**
     * Only two views are taken; indicatorList is filled from recyclerView.
     */
    protected PopMultiKlineIndBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cpiz.android.bubbleview.BubbleFrameLayout bubbleContainer
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleContainer = bubbleContainer;
        this.recyclerView = recyclerView;
        this.indicatorList = recyclerView;
    }

    public abstract void setKline(@Nullable cn.galvizo.acg.act.multistock.kline.PeriodState Kline);

    @Nullable
    public cn.galvizo.acg.act.multistock.kline.PeriodState getKline() {
        return mKline;
    }

    @NonNull
    public static PopMultiKlineIndBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component, no parent and without attaching. The caller adds
        // getRoot() to a container.
        return ViewDataBinding.<PopMultiKlineIndBinding>inflateInternal(inflater, cn.galvizo.emstock.R.layout.pop_multi_kline_ind, null, false, DataBindingUtil.getDefaultComponent());
    }
}
