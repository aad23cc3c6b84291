/*
 * Declares the base for a filter list row built around a check box, with a bindable
 * FiveStarTagModel item and an int position index; the subclass maps the check box and turns these
 * values into view state.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarTagModel;

public abstract class ItemWxybFilterListBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    /**
     * index is a plain int, so it has no unset state and reads 0 until setIndex is called.
     */
    public abstract void setIndex(int index);

    public abstract void setItem(@Nullable cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarTagModel item);

        @Bindable
        protected FiveStarTagModel mItem;
        @Bindable
        protected int mIndex;

    protected ItemWxybFilterListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox    ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.checkBox = checkBox;
    }
}
