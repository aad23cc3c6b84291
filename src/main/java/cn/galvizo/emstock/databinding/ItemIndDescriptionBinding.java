/*
 * Declares the bindable highlighted flag and description text for a description row, leaving their
 * setters to the generated implementation that maps them onto a padded container and a text view.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIndDescriptionBinding extends ViewDataBinding {

    @Bindable
    protected boolean highlighted;
    @Bindable
    protected String description;

    protected ItemIndDescriptionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHighlighted(boolean highlighted);

    public abstract void setDescription(@Nullable String description);


}
