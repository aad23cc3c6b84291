package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_guide_expe: a trial function on the guide's last page (its adapter sets the row by the variable id item).
 */
public abstract class ItemGuideExpeBinding extends ViewDataBinding {

    @Bindable
    protected cn.galvizo.acg.data.protocol.guide.GuideExpeInfo mItem;

    protected ItemGuideExpeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable cn.galvizo.acg.data.protocol.guide.GuideExpeInfo item);
}
