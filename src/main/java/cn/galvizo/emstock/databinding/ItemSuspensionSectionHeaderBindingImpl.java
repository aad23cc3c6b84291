package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;

/**
 * Binds layout/item_suspension_section_header: the root and 3 views, found by their binding tags.
 */
public class ItemSuspensionSectionHeaderBindingImpl extends ItemSuspensionSectionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // each sector's name and change, in its section
    private final android.widget.TextView[] names = new android.widget.TextView[3];
    private final android.widget.TextView[] zdfs = new android.widget.TextView[3];

    public ItemSuspensionSectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, the three section layouts at 1 to 3, and name/change pairs at 4
        // to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSuspensionSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so nothing rebinds unless setVariable or invalidateAll requests it.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionLayout1.setTag(null);
        this.sectionLayout2.setTag(null);
        this.sectionLayout3.setTag(null);
        for (int i = 0; i < 3; i++) {
            // Section i's name sits at 4+2i and its change at 5+2i. For example, i=0 gives 4 and
            // 5, and i=2 gives 8 and 9.
            names[i] = (android.widget.TextView) bindings[4 + 2 * i];
            names[i].setTag(null);
            zdfs[i] = (android.widget.TextView) bindings[5 + 2 * i];
            zdfs[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 155: the adapter's item variable
        if (155 == variableId) {
            // Null is accepted. Any other type throws ClassCastException here.
            mItem = (cn.galvizo.acg.act.market.suspensionAnalyze.item.GoodsRankItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.market.suspensionAnalyze.item.GoodsRankItem item = mItem;
        // With no item, all three sections keep their previous texts and colours.
        if (item == null) return;
        LinearLayout[] sections = {sectionLayout1, sectionLayout2, sectionLayout3};
        // getName, getZdf and getColor are called with the same index 0 to 2 as the section they
        // fill.
        for (int i = 0; i < 3; i++) {
            names[i].setText(item.getName(i));
            zdfs[i].setText(item.getZdf(i));
            sections[i].setBackgroundColor(item.getColor(i));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
