package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.widget.FixedHeaderItemView;

/**
 * Binding for layout/item_column_2: one quote row beside a fixed side view, its cells from the
 * goods' fields. LandTabAdapter hands the side view in as fixedCount.
 */
public abstract class ItemColumn2Binding extends ViewDataBinding {

    @NonNull
    public final FixedHeaderItemView rowView;

    @Bindable
    protected GoodsListItem mSectionData;

    @Bindable
    protected View mFixedCount;

    /**
     * rowView is the root of the layout; the Impl passes bindings[0] here.
     */
    protected ItemColumn2Binding(Object _bindingComponent, View _root, int _localFieldCount, FixedHeaderItemView rowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowView = rowView;
    }

    public abstract void setSectionData(@Nullable GoodsListItem sectionData);

    /**
     * Null is allowed; the Impl only stores the value and does not rebind.
     */
    public abstract void setFixedCount(@Nullable View fixedCount);

    @Nullable
    public GoodsListItem getSectionData() {
        return mSectionData;
    }

    @Nullable
    public View getFixedCount() {
        return mFixedCount;
    }
}
