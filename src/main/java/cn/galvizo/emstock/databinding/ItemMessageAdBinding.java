/*
 * Base binding type for a message ad row. It holds one bindable String and declares setMessage,
 * which the subclass implements to store the string and schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMessageAdBinding extends ViewDataBinding {

    @Bindable
    protected String message;

    protected ItemMessageAdBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setMessage(@Nullable String message);
}
