/*
 * Declares the views and bindable variables of a list item that shows one LonghuJigou entry at a
 * list position. It exposes rootLayout and contentLayout and keeps the current entry and position
 * in mJigou and mPosition. The setters are left abstract for a concrete binding, and the getters
 * return whatever was last stored.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.flowrecommend.LonghuJigou;

public abstract class ItemChildFlowRecommendLhbJigouBinding extends ViewDataBinding {

    // bind fields
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;

    // variables
    @Bindable
    protected LonghuJigou mJigou;
    @Bindable
    protected int mPosition;

    /**
     * Passes the observable slot count to ViewDataBinding and keeps the two views supplied by the
     * subclass.
     */
    protected ItemChildFlowRecommendLhbJigouBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }
    public abstract void setJigou(@Nullable LonghuJigou Jigou);
    public abstract void setPosition(int Position);

    public LonghuJigou getJigou() {
        return mJigou;
    }

    public int getPosition() {
        return mPosition;
    }
}
