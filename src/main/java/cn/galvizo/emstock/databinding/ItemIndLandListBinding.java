/*
 * Declares the bindable title, dividerVisible and selected values of a list row and exposes its
 * root RelativeLayout, which the implementation takes from the layout's view array. The setters
 * are abstract; the generated implementation stores each value and schedules a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIndLandListBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @Bindable
    protected String title;
    @Bindable
    protected boolean dividerVisible;
    @Bindable
    protected boolean selected;

    protected ItemIndLandListBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setDividerVisible(boolean dividerVisible);

    public abstract void setSelected(boolean selected);
}
