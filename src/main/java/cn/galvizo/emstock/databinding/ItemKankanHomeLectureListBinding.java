package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_kankan_home_lecture_list, with the views its callers read.
 */
public abstract class ItemKankanHomeLectureListBinding extends ViewDataBinding {

    protected ItemKankanHomeLectureListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
