/*
 * Holds two bindable inputs, a StarManager and a loading flag, for a fund manager tab layout;
 * concrete subclasses must implement both setters and can read the protected fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.StarManager;

public abstract class IncludeFundHomeManagerTabBinding extends ViewDataBinding {

    @Bindable
    protected StarManager mStarManager;
    @Bindable
    protected boolean mLoading;

    protected IncludeFundHomeManagerTabBinding(Object localObject, View view, int viewId) {
        super(localObject, view, viewId);
    }

    public abstract void setStarManager(@Nullable StarManager StarManager);
    public abstract void setLoading(boolean loading);

}
