/*
 * Declares the binding contract for a topic subject header row, which holds one bindable title
 * string that subclasses apply through setTitle.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoTopicSubjectHeaderBinding extends ViewDataBinding {
    @Bindable
    protected String mTitle;
    protected ItemInfoTopicSubjectHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setTitle(@Nullable String Title);

}
