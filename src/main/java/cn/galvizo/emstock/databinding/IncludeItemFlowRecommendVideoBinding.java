package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/include_item_flow_recommend_video, with the views its callers read.
 */
public abstract class IncludeItemFlowRecommendVideoBinding extends ViewDataBinding {

    @Bindable
    protected long mDuration;

    @Bindable
    protected String mImageUrl;

    /**
     * The subclass passes 0, because neither variable is observable.
     */
    protected IncludeItemFlowRecommendVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** Video length in seconds, shown over the cover. */
    public abstract void setDuration(long duration);

    /**
     * This is the cover image address. It is handed to the image loader unchanged, even when null.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);
}
