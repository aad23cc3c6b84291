/*
 * Binds the Hong Kong header: three included index items each show one Goods from indexList, and
 * the three text cells, backgrounds and dividers are painted from the shared theme. Setters and
 * observable callbacks only record dirty bits and request a rebind. executeBindings reads the
 * inputs behind those bits, pushes values to views and child bindings, then flushes all three
 * included item bindings. invalidateAll sets the 0x8 bit, which is part of every mask, so the
 * first pass after construction applies everything.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.share.model.Goods;

public class HeaderHkBindingImpl extends HeaderHkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sixteen binding slots; the LinearLayout in slot 1 hosts three include_index_item layouts
        // whose bindings land in slots 13, 14 and 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(
                1, new String[]{"include_index_item", "include_index_item", "include_index_item"}, new int[]{13, 14, 15},
                new int[]{R.layout.include_index_item, R.layout.include_index_item, R.layout.include_index_item});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeIndexItemBinding mboundView13;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeIndexItemBinding mboundView14;
    @NonNull
    private final android.view.View mboundView12;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeIndexItemBinding mboundView15;
    @NonNull
    private final android.view.View mboundView2;
    // views
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Dirty bits: 0x1 theme colours, 0x2 index list, 0x4 click handler, 0x8 full refresh. -1 marks
     * everything until invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public HeaderHkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private HeaderHkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // Local field count 2 matches the observed slots: 0 theme holder, 1 index list. Text cells
        // come from slots 11, 7 and 9 in left, centre, right order.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        // Each included item binding is registered as contained, so it follows this binding's
        // lifecycle.
        this.mboundView13 = (cn.galvizo.emstock.databinding.IncludeIndexItemBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (cn.galvizo.emstock.databinding.IncludeIndexItemBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (cn.galvizo.emstock.databinding.IncludeIndexItemBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.leftText.setTag(null);
        this.centerText.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and invalidates the three child bindings so the first pass is
        // complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        this.mboundView13.invalidateAll();
        this.mboundView14.invalidateAll();
        this.mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child binding with pending work makes this binding pending too, since
        // executeBindings also flushes them.
        if (this.mboundView13.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView14.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView13.setLifecycleOwner(lifecycleOwner);
        this.mboundView14.setLifecycleOwner(lifecycleOwner);
        this.mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 73 routes to setIndexList and 56 to setIndexData; any other id returns false.
        if (73 == variableId) {
            setIndexList((androidx.databinding.ObservableArrayList) variable);
        } else if (56 == variableId) {
            setIndexData((app.market.sort.GoodsClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIndexList(@Nullable androidx.databinding.ObservableArrayList IndexList) {
        // Registering in slot 1 replaces any earlier list, so item insertions, removals or changes
        // on the new list arrive at onChangeIndexList and set 0x2.
        updateRegistration(1, IndexList);
        this.indexList = IndexList;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setIndexData(@Nullable app.market.sort.GoodsClickListener IndexData) {
        // The listener is not observed; only a new setIndexData call sets 0x4 and re-sends it to
        // the items.
        this.indexData = IndexData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeHolderValue((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onChangeIndexList((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }

    /**
     * Both handlers react only to BR._all, set their bit and return true to request a rebind.
     */
    private boolean onChangeThemeHolderValue(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIndexList(androidx.databinding.ObservableArrayList IndexList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take and clear the flags under the lock, so updates arriving mid-pass are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Goods indexListJava7Goods = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderValue = null;
        int valueSelectorListItem = 0;
        int valueT1Color = 0;
        androidx.databinding.ObservableArrayList indexList = null;
        int valueL2Color = 0;
        int valueB2Color = 0;
        Goods indexListJava1Goods = null;
        app.market.sort.GoodsClickListener indexData = this.indexData;
        int valueB1Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderValueGet = null;
        Goods indexListJava2Goods = null;

        // 0xa means the list changed or a full refresh is due.
        if ((dirtyFlags & 0xaL) != 0) {
            // read indexList
            indexList = this.indexList;
            // read indexList[1]
            if (indexList != null) {
                // getFromList returns null for a null list or an index outside the list. Example:
                // with two entries, index 2 yields null and the third item gets no Goods.
                indexListJava7Goods = (Goods) androidx.databinding.ViewDataBinding.getFromList(indexList, 1);
            }
            // read indexList[0]
            if (indexList != null) {
                indexListJava1Goods = (Goods) androidx.databinding.ViewDataBinding.getFromList(indexList, 0);
            }
            // read indexList[2]
            if (indexList != null) {
                indexListJava2Goods = (Goods) androidx.databinding.ViewDataBinding.getFromList(indexList, 2);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The theme comes from the static ThemeUtil.themeHolder and is registered in slot 0,
            // so a theme switch sets bit 0x1.
            themeHolderValue = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, themeHolderValue);


            if (themeHolderValue != null) {
                // read ThemeUtil.themeHolder.get()
                themeHolderValueGet = themeHolderValue.get();
            }


            // A null holder or value leaves every colour and the selector resource at 0.
            if (themeHolderValueGet != null) {
                // read ThemeUtil.themeHolder.get().selectorListItem
                valueSelectorListItem = themeHolderValueGet.selectorListItem;
                // read ThemeUtil.themeHolder.get().t1Color
                valueT1Color = themeHolderValueGet.t1Color;
                // read ThemeUtil.themeHolder.get().b2Color
                valueB2Color = themeHolderValueGet.b2Color;
                // read ThemeUtil.themeHolder.get().b1Color
                valueB1Color = themeHolderValueGet.b1Color;
                // read ThemeUtil.themeHolder.get().l2Color
                valueL2Color = themeHolderValueGet.l2Color;
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Order matters: list index 0 goes to the first item (slot 13), index 1 to the second
            // (slot 14), index 2 to the third (slot 15).
            this.mboundView13.setGoods(indexListJava1Goods);
            this.mboundView14.setGoods(indexListJava7Goods);
            this.mboundView15.setGoods(indexListJava2Goods);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The root uses b2Color; the two LinearLayouts use b1Color; the plain Views used as
            // separators use l2Color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(valueB2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(valueB1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(valueL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(valueL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(valueL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(valueL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(valueL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(valueL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(valueB1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(valueL2Color));
            // Each text cell gets the theme's list-item selector as background resource and
            // t1Color as text colour.
            this.leftText.setBackgroundResource(valueSelectorListItem);
            this.leftText.setTextColor(valueT1Color);
            this.centerText.setBackgroundResource(valueSelectorListItem);
            this.centerText.setTextColor(valueT1Color);
            this.rightText.setBackgroundResource(valueSelectorListItem);
            this.rightText.setTextColor(valueT1Color);
        }
        // 0xc means a new click handler or a full refresh. All three items share the same
        // listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView13.setClickHandler(indexData);
            this.mboundView14.setClickHandler(indexData);
            this.mboundView15.setClickHandler(indexData);
        }
        // Children are flushed on every pass, even when no bit here was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mboundView13);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mboundView14);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mboundView15);
    }
}
