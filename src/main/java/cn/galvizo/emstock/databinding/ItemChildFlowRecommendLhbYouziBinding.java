/*
 * Declares the views and bindable variables of a list item that shows one LonghuYouzi entry at a
 * list position, split into rootLayout, leftLayout and rightLayout. mYouzi and mPosition hold the
 * current values. A concrete binding implements both setters, and the getters return the last
 * stored values.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.flowrecommend.LonghuYouzi;

public abstract class ItemChildFlowRecommendLhbYouziBinding extends ViewDataBinding {

    // bind fields
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;

    // variables
    @Bindable
    protected LonghuYouzi mYouzi;
    @Bindable
    protected int mPosition;

    /**
     * Passes the observable slot count to ViewDataBinding and keeps the three layouts supplied by
     * the subclass.
     */
    protected ItemChildFlowRecommendLhbYouziBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, LinearLayout leftLayout, LinearLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
    public abstract void setYouzi(@Nullable LonghuYouzi Youzi);
    public abstract void setPosition(int Position);

    public LonghuYouzi getYouzi() {
        return mYouzi;
    }

    public int getPosition() {
        return mPosition;
    }
}
