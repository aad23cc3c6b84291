package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_option_group_selected_pop: one group name, marked selected while the
 * shared selected id equals the group's id.
 */
public abstract class ItemOptionGroupSelectedPopBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;

    /**
     * Meant to be one ObservableLong shared by every row, so a single set() can move the
     * selection; mGroupId is the plain value each row compares against it.
     */
    @Bindable
    protected ObservableLong mSelectedId;
    @Bindable
    protected long mGroupId;
    @Bindable
    protected String mGroupName;

    protected ItemOptionGroupSelectedPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    public abstract void setSelectedId(@Nullable ObservableLong selectedId);

    public abstract void setGroupId(long groupId);

    public abstract void setGroupName(@Nullable String groupName);
}
