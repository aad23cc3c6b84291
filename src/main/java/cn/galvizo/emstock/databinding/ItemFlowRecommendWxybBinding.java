package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_flow_recommend_wxyb, with the views its callers read.
 */
public abstract class ItemFlowRecommendWxybBinding extends ViewDataBinding {

    /**
     * Taken from binding slot 1 by the implementation; final, so it is the same view for the life
     * of this binding.
     */
    @NonNull
    public final cn.galvizo.acg.act.flowrecommend.view.FlowRecommendWxybView wxybView;

    protected ItemFlowRecommendWxybBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.act.flowrecommend.view.FlowRecommendWxybView wxybView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wxybView = wxybView;
    }
}
