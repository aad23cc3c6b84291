package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_guide_pic, with the views its callers read.
 */
public abstract class ItemGuidePicBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View frame;

    protected ItemGuidePicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }
}
