/*
 * Declares what a TipTomorrow page binding exposes: a FrameLayout container, a ListView and a
 * bindable TipTomorrowModel. The subclass passes the views in from its mapped array.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.handicap.tiptomorrow.TipTomorrowModel;

public abstract class PageTipTomorrowBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ListView listView;

    /**
     * Holds the last model given to setTipTomorrowViewModel; it is null until then.
     */
    @Bindable
    protected TipTomorrowModel mTipTomorrowViewModel;

    protected PageTipTomorrowBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.listView = listView;
    }

    public abstract void setTipTomorrowViewModel(@Nullable TipTomorrowModel viewModel);

}
