package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemFlowRecommendAskDongmiBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemFlowRecommendAskDongmiBinding extends ViewDataBinding {

    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.flowrecommend.AskDongmi mAskDongmi;

    /**
     * Exposes no views. Only the root and the local field count are passed up.
     */
    protected ItemFlowRecommendAskDongmiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the subclass. getAskDongmi returns mAskDongmi, which is null until set.
     */
    public abstract void setAskDongmi(@Nullable cn.galvizo.acg.data.protocol.webapi.flowrecommend.AskDongmi AskDongmi);

    @Nullable
    public cn.galvizo.acg.data.protocol.webapi.flowrecommend.AskDongmi getAskDongmi() {
        return mAskDongmi;
    }
}
