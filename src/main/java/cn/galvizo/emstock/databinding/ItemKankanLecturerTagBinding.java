package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_kankan_lecturer_tag, with the views its callers read.
 */
public abstract class ItemKankanLecturerTagBinding extends ViewDataBinding {

    @Bindable
    protected Object mTagText;

    protected ItemKankanLecturerTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTagText(@Nullable Object tagText);
}
