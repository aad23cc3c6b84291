package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.roll.RollNewsItem;

/**
 * Binding for layout/item_info_roll_date_header: the day header of the rolling news list (RollAdapter sets the row
 * by its variable id, rollModel).
 */
public abstract class ItemInfoRollDateHeaderBinding extends ViewDataBinding {

    /**
     * Only setRollModel writes this, and executeBindings reads it on the next pass.
     */
    @Bindable
    protected RollNewsItem mRollModel;

    /**
     * _localFieldCount is the number of observables the subclass watches; the Impl passes 1 for
     * the theme holder.
     */
    protected ItemInfoRollDateHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRollModel(@Nullable RollNewsItem rollModel);
}
