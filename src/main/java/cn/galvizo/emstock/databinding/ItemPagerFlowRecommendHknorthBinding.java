/*
 * Declares the bindable state for a pager page of HkNorthBuyViewModel items: the item list plus a
 * primary and a secondary ValueCallback2 of the same type. The implementing class writes all three
 * protected fields through the abstract setters, and only the list is read back here, through
 * getItems.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.flowrecommend.viewmodel.HkNorthBuyViewModel;
import cn.galvizo.acg.share.ValueCallback2;

import java.util.List;

public abstract class ItemPagerFlowRecommendHknorthBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ValueCallback2<HkNorthBuyViewModel> mPrimaryListener;
    @Bindable
    protected List<HkNorthBuyViewModel> mItems;
    @Bindable
    protected ValueCallback2<HkNorthBuyViewModel> mSecondaryListener;
    /**
     * No view arguments are taken; the count of observable local fields is passed straight to
     * ViewDataBinding.
     */
    protected ItemPagerFlowRecommendHknorthBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setPrimaryListener(@Nullable ValueCallback2<HkNorthBuyViewModel> PrimaryListener);

    public abstract void setItems(@Nullable List<HkNorthBuyViewModel> Items);

    public abstract void setSecondaryListener(@Nullable ValueCallback2<HkNorthBuyViewModel> SecondaryListener);

    public List<HkNorthBuyViewModel> getItems() {
        return mItems;
    }
}
