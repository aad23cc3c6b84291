package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_guide_data2: a course or tool the guide recommends (its adapter sets the row by the variable id item).
 */
public abstract class ItemGuideData2Binding extends ViewDataBinding {

    @Bindable
    protected cn.galvizo.acg.data.protocol.guide.GuideInfo mItem;

    protected ItemGuideData2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable cn.galvizo.acg.data.protocol.guide.GuideInfo item);
}
