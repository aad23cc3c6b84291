/*
 * Base for one row of the optional-field editor. It exposes the select and drag icons and holds
 * the OptionalFieldItem that setEditModel stores; ItemOptionalFiledEditBindingImpl marks that
 * model dirty and rebinds from it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.option.fieldedit.OptionalFieldItem;

public abstract class ItemOptionalFiledEditBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView selectIcon;
    @NonNull
    public final android.widget.ImageView dragIcon;
    @Bindable
    protected OptionalFieldItem mEditModel;

    protected ItemOptionalFiledEditBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView selectIcon
        , android.widget.ImageView dragIcon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.selectIcon = selectIcon;
        this.dragIcon = dragIcon;
    }

    /**
     * getEditModel returns whatever was last stored, which may be null.
     */
    public abstract void setEditModel(@Nullable OptionalFieldItem editModel);
    @Nullable public OptionalFieldItem getEditModel() { return mEditModel; }
}
