/*
 * Declares one bindable description string for a layout; concrete subclasses must implement
 * setDesc and can read mDesc.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeFundTopDescBinding extends ViewDataBinding {

    @Bindable
    protected String mDesc;

    protected IncludeFundTopDescBinding(Object localObject, View view, int viewId) {
        super(localObject, view, viewId);
    }

    public abstract void setDesc(@Nullable String Desc);

}
