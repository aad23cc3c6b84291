/*
 * Base binding for a row with a CheckBox. It holds two @Bindable inputs, a selectable group and a
 * title string, each set through an abstract setter implemented by a subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.option.OptionGroupPop;

public abstract class ItemOptionGroupPopBinding extends ViewDataBinding {
    @Bindable
    protected OptionGroupPop.SelectableGroup groupItem;

    @Bindable
    protected String title;
    @NonNull
    public final CheckBox checkBox;

    /**
     * _localFieldCount is the number of observable slots the subclass may register; the CheckBox
     * comes from the layout mapping.
     */
    protected ItemOptionGroupPopBinding(Object _bindingComponent, View root, int _localFieldCount, CheckBox checkBox) {
        super(_bindingComponent, root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setGroupItem(@Nullable OptionGroupPop.SelectableGroup groupItem);
    /**
     * The title is a plain String kept separate from groupItem, so it can be set without touching
     * the group.
     */
    public abstract void setTitle(@Nullable String title);
}
