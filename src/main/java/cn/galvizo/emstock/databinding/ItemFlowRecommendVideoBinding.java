package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_flow_recommend_video, with the views its callers read.
 */
public abstract class ItemFlowRecommendVideoBinding extends ViewDataBinding {

    /**
     * Typed as Object; the implementation binds it only when it is a DailyCourseInfo and treats
     * anything else as null.
     */
    @Bindable
    protected Object mDailyCourseInfo;

    protected ItemFlowRecommendVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDailyCourseInfo(@Nullable Object dailyCourseInfo);
}
