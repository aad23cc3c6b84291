package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/pop_fund_set_option, with the views its callers read.
 */
public abstract class PopFundSetOptionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button cancelButton;

    @NonNull
    public final android.widget.EditText editButton;

    @NonNull
    public final android.widget.TextView editLabel;

    @NonNull
    public final android.widget.Button removeButton;

    /**
     * Arguments follow the Impl's bindings indices 1 to 4, and editButton is an EditText.
     */
    protected PopFundSetOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button cancelButton
        , android.widget.EditText editButton
        , android.widget.TextView editLabel
        , android.widget.Button removeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.editButton = editButton;
        this.editLabel = editLabel;
        this.removeButton = removeButton;
    }
}
