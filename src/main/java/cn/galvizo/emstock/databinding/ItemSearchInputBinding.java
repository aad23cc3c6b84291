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
    public final android.widget.ImageView clearButton;

    @NonNull
    public final android.widget.TextView hintText;

    @NonNull
    public final android.widget.EditText inputEdit;

    @NonNull
    public final android.widget.ImageView voiceButton;

    /**
     * The subclass passes the views in this order. Two ImageViews sit at the ends, so swapping
     * them would still compile but give clearButton and voiceButton each other's view.
     */
    protected ItemSearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView clearButton
        , android.widget.TextView hintText
        , android.widget.EditText inputEdit
        , android.widget.ImageView voiceButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.hintText = hintText;
        this.inputEdit = inputEdit;
        this.voiceButton = voiceButton;
    }
}
