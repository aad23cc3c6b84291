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
    public final android.view.View youziView;

    protected ItemFlowRecommendLhbYouziBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View youziView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.youziView = youziView;
    }
}
