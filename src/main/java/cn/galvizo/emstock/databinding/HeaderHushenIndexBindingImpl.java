/*
 * Binds the A-share index header: an included section header shows a fixed description string, and
 * an included stock-index list receives indexList and the click handler. A theme-coloured divider
 * is also painted. Setters and observable callbacks set dirty bits and request a rebind.
 * executeBindings applies only the parts whose bits are set and then always flushes both included
 * bindings.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HeaderHushenIndexBindingImpl extends HeaderHushenIndexBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four binding slots; the root LinearLayout (slot 0) includes include_section_more into
        // slot 2 and include_stockindexes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0, new String[]{"include_section_more", "include_stockindexes"}, new int[]{2, 3},
                new int[]{R.layout.include_section_more, R.layout.include_stockindexes});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Dirty bits: 0x1 theme, 0x2 section header, 0x4 index list, 0x8 click handler, 0x10 full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public HeaderHushenIndexBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeaderHushenIndexBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Local field count 3 matches the observed slots: 0 theme holder, 1 section header, 2
        // index list.
        super(bindingComponent, root, 3
                , (cn.galvizo.emstock.databinding.IncludeSectionMoreBinding) bindings[2]
        );
        setContainedBinding(this.sectionMore);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // stockIndexes is declared at the end of the class and assigned here from slot 3.
        stockIndexes = (cn.galvizo.emstock.databinding.IncludeStockindexesBinding) bindings[3];
        setContainedBinding(this.stockIndexes);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask tested in executeBindings, so one full pass follows, including
            // the description text that loads only then.
            mDirtyFlags = 0x10L;
        }
        sectionMore.invalidateAll();
        stockIndexes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here.
        if (sectionMore.hasPendingBindings()) {
            return true;
        }
        if (stockIndexes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 73 routes to setIndexList and 56 to setIndexData; other ids return false.
        if (73 == variableId) {
            setIndexList((androidx.databinding.ObservableArrayList) variable);
        } else if (56 == variableId) {
            setIndexData((app.market.sort.GoodsClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIndexList(@Nullable androidx.databinding.ObservableArrayList IndexList) {
        // Registers the list in slot 2, replacing any earlier one, so its changes set bit 0x4
        // through onChangeIndexList.
        updateRegistration(2, IndexList);
        this.indexList = IndexList;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public void setIndexData(@Nullable app.market.sort.GoodsClickListener IndexData) {
        indexData = IndexData;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionMore.setLifecycleOwner(lifecycleOwner);
        stockIndexes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeHolderValue((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onChangeSectionMore((cn.galvizo.emstock.databinding.IncludeSectionMoreBinding) object, fieldId);
            case 2:
                return onChangeIndexList((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeHolderValue(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSectionMore(cn.galvizo.emstock.databinding.IncludeSectionMoreBinding SectionMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIndexList(androidx.databinding.ObservableArrayList IndexList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take and clear the flags under the lock so concurrent updates land in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionMoreDescriptionTextRootResourcesGetString = null;
        androidx.databinding.ObservableArrayList indexList = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderValue = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderValueGet = null;
        int valueL2Color = 0;
        app.market.sort.GoodsClickListener indexData = this.indexData;

        if ((dirtyFlags & 0x11L) != 0) {

            themeHolderValue = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, themeHolderValue);


            if (themeHolderValue != null) {
                // read ThemeUtil.themeHolder.get()
                themeHolderValueGet = themeHolderValue.get();
            }


            // If the theme holder or its value is null, the divider colour stays 0.
            if (themeHolderValueGet != null) {
                // read ThemeUtil.themeHolder.get().l2Color
                valueL2Color = themeHolderValueGet.l2Color;
            }
        }
        // The description string depends on no input, so it is read only on a full refresh (0x10).
        if ((dirtyFlags & 0x10L) != 0) {
            // read getRoot().getResources().getString(...)
            sectionMoreDescriptionTextRootResourcesGetString = getRoot().getResources().getString(R.string.ashare_index);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read indexList
            indexList = this.indexList;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            this.sectionMore.setDescriptionText(sectionMoreDescriptionTextRootResourcesGetString);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.stockIndexes.setClickHandler(indexData);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The whole list, possibly null, is passed to the included binding, which decides how
            // to show it.
            this.stockIndexes.setGoodsList(indexList);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(valueL2Color));
        }
        // Both included bindings are flushed after their inputs are set, on every pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(sectionMore);
        androidx.databinding.ViewDataBinding.executeBindingsOn(stockIndexes);
    }

    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeStockindexesBinding stockIndexes;
}
