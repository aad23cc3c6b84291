package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.widget.FixedHeaderItemView;

/**
 * Binding for layout/item_land_option: one landscape quote row, its cells from the goods' fields,
 * the first fixedCount of them held in place.
 */
public abstract class ItemLandOptionBinding extends ViewDataBinding {

    @NonNull
    public final FixedHeaderItemView rowView;

    @Bindable
    protected GoodsListItem mSectionData;

    /**
     * Nullable: the implementation unboxes null to 0 before binding it.
     */
    @Bindable
    protected Integer mFixedCount;

    /**
     * rowView is the layout's only mapped view, the root itself.
     */
    protected ItemLandOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, FixedHeaderItemView rowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowView = rowView;
    }

    public abstract void setSectionData(@Nullable GoodsListItem sectionData);

    public abstract void setFixedCount(@Nullable Integer fixedCount);

    @Nullable
    public GoodsListItem getSectionData() {
        return mSectionData;
    }

    @Nullable
    public Integer getFixedCount() {
        return mFixedCount;
    }
}
