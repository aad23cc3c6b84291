package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/act_kankan_lecture_group, with the views its callers read.
 */
public abstract class ActKankanLectureGroupBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.sky.libs.widget.PageSwitcher pager;

    /**
     * pager comes from the subclass after lookup; it is final and marked non-null.
     */
    protected ActKankanLectureGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.widget.PageSwitcher pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }
}
