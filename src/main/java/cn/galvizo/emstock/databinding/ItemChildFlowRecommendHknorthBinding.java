/*
 * Base type for a child row that binds an HkNorthBuyViewModel into a container LinearLayout,
 * together with two ValueCallback2 values named leftList and rightList. Subclasses must implement
 * the three abstract setters for these protected bindable fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.flowrecommend.viewmodel.HkNorthBuyViewModel;
import cn.galvizo.acg.share.ValueCallback2;

public abstract class ItemChildFlowRecommendHknorthBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @Bindable
    protected HkNorthBuyViewModel item;
    @Bindable
    protected ValueCallback2<HkNorthBuyViewModel> leftList;
    @Bindable
    protected ValueCallback2<HkNorthBuyViewModel> rightList;

    protected ItemChildFlowRecommendHknorthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    /**
     * Being abstract, the setter lets callers set the item through this base type while the
     * subclass decides how the change reaches the views.
     */
    public abstract void setItem(@Nullable HkNorthBuyViewModel Item);

    public abstract void setLeftList(@Nullable ValueCallback2<HkNorthBuyViewModel> LeftList);

    public abstract void setRightList(@Nullable ValueCallback2<HkNorthBuyViewModel> RightList);
}
