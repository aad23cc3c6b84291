package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_search_input, with the views its callers read.
 */
public abstract class ItemSearchInputBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button clearButton;

    @NonNull
    public final android.widget.TextView hintText;

    @NonNull
    public final android.widget.EditText inputEdit;

    @NonNull
    public final android.widget.Button voiceButton;

    protected ItemSearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button clearButton
        , android.widget.TextView hintText
        , android.widget.EditText inputEdit
        , android.widget.Button voiceButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.hintText = hintText;
        this.inputEdit = inputEdit;
        this.voiceButton = voiceButton;
    }
}
