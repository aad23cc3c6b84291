package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_flow_recommend_lhb_youzi, with the views its callers read.
 */
public abstract class ItemFlowRecommendLhbYouziBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.acg.act.flowrecommend.view.FlowRecommendLhbYouziView youziView;

    /**
     * The subclass passes in the single view, which is stored final. This class declares no
     * variables to bind, and youziView is exposed so callers can reach it.
     */
    protected ItemFlowRecommendLhbYouziBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.act.flowrecommend.view.FlowRecommendLhbYouziView youziView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.youziView = youziView;
    }
}
