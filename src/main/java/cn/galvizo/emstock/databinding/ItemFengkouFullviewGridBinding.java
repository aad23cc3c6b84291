/*
 * Declares the bindable hot-spot block model for a grid item; no views are declared, so the
 * constructor only forwards to ViewDataBinding. The setter is left to a subclass, and
 * getHotSpotBlock returns whatever was last stored in mHotSpotBlock.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.godeye.FengkouHotSpotBlockModel;

public abstract class ItemFengkouFullviewGridBinding extends ViewDataBinding {
    @Bindable
    protected FengkouHotSpotBlockModel mHotSpotBlock;

    protected ItemFengkouFullviewGridBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHotSpotBlock(@Nullable FengkouHotSpotBlockModel HotSpotBlock);

    public FengkouHotSpotBlockModel getHotSpotBlock() {
        return mHotSpotBlock;
    }
}
