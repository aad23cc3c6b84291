/*
 * Declares the binding for a row showing one SecuShare record: it holds the bindable record,
 * exposes the content layout and leaves the setter to the generated subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nano.SecuShareResponse;

public abstract class ItemSimulateLoanBinding extends ViewDataBinding {
    @Bindable
    protected SecuShareResponse.SecuShare_Response.SecuShare mSecuShare;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    protected ItemSimulateLoanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

    /**
     * Implementations store the record, which may be null, and schedule a rebind.
     */
    public abstract void setSecuShare(@Nullable SecuShareResponse.SecuShare_Response.SecuShare SecuShare);
}
