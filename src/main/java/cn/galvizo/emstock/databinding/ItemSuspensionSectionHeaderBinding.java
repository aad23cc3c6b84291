/*
 * Declares the binding holder for a section header row: three LinearLayout sections exposed as
 * final fields and a bindable GoodsRankItem. A subclass passes the views in through the
 * constructor, which hands the component, root view and observed-field count to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.suspensionAnalyze.item.GoodsRankItem;

public abstract class ItemSuspensionSectionHeaderBinding extends ViewDataBinding {
    /**
     * The item is left for subclasses to set and bind.
     */
    @Bindable
    protected GoodsRankItem mItem;

    @NonNull
    public final LinearLayout sectionLayout1;

    @NonNull
    public final LinearLayout sectionLayout2;

    @NonNull
    public final LinearLayout sectionLayout3;

    protected ItemSuspensionSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout sectionLayout1, LinearLayout sectionLayout2, LinearLayout sectionLayout3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionLayout1 = sectionLayout1;
        this.sectionLayout2 = sectionLayout2;
        this.sectionLayout3 = sectionLayout3;
    }
}
