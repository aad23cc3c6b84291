/*
 * Declares a tag chip binding with a bindable selected flag and tag text. It exposes no views and
 * leaves both setters to a subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFundStrategyHomeTagBinding extends ViewDataBinding {

    @Bindable
    protected boolean selected;
    @Bindable
    protected String tagText;

    /**
     * Only forwards the observable-slot count to ViewDataBinding.
     */
    protected ItemFundStrategyHomeTagBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSelected(boolean Selected);

    public abstract void setTagText(@Nullable String tagText);

}
