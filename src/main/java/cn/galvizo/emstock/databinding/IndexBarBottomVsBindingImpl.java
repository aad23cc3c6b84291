/*
 * Fills the bottom strip of an index bar from an IndexBarBottomData and the shared theme. setData
 * and a theme change notice each set a bit in mDirtyFlags and request a rebind. executeBindings
 * then splits the work: it reapplies the prefix label colour (t3Color) when the theme or
 * everything is stale, and the prefix texts, value texts and value colours when the data or
 * everything is stale. The theme holder is re-registered in slot 0 on each theme pass so its later
 * changes keep arriving.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IndexBarBottomVsBindingImpl extends IndexBarBottomVsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IndexBarBottomVsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected: the root LinearLayout at 0 and the four text views at 1 to 4,
        // in the order the base constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IndexBarBottomVsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[1]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prefixText1.setTag(null);
        this.prefixText2.setTag(null);
        this.valueText1.setTag(null);
        this.valueText2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is rebind-all; the other bits are 0x1 theme and 0x4 data.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Any id other than the two matched here returns false, so callers learn the variable is
        // not part of this layout.
        if (202 == variableId) {
            setColorValue((int) variable);
        }
        else if (160 == variableId) {
            setData((cn.galvizo.acg.act.market.business.ashare.pojo.IndexBarBottomData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable cn.galvizo.acg.act.market.business.ashare.pojo.IndexBarBottomData Data) {
        // Only the reference is stored, so later edits to the same object's fields are not shown
        // until setData or invalidateAll runs again.
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setColorValue(int ColorValue) {
        this.colorValue = ColorValue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable; other ids return false.
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // field id 0 means every property of the observed field changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks only the theme bit, so just the prefix colours are reapplied.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so updates during the pass start a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.market.business.ashare.pojo.IndexBarBottomData data = this.data;
        java.lang.String dataStrPreName1 = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> mThemeHolderGet = null;
        int dataColorV1 = 0;
        java.lang.String dataStrPreName2 = null;
        cn.galvizo.acg.helper.theme.ThemeColors mThemeHolderT3ColorMThemeHolderGet = null;
        int mThemeHolderT3Color = 0;
        java.lang.String dataValue2 = null;
        java.lang.String dataValue1 = null;
        int dataColorV2 = 0;

        // 0x9 is theme or rebind-all.
        if ((dirtyFlags & 0x9L) != 0) {

                // read ThemeUtil.themeHolder
                mThemeHolderGet = ThemeUtil.themeHolder;
                updateRegistration(0, mThemeHolderGet);


                if (mThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get()
                    mThemeHolderT3ColorMThemeHolderGet = mThemeHolderGet.get();
                }


                // A null holder or value leaves t3Color at 0, a fully transparent colour.
                if (mThemeHolderT3ColorMThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().t3Color
                    mThemeHolderT3Color = mThemeHolderT3ColorMThemeHolderGet.t3Color;
                }
        }
        // 0xc is data or rebind-all.
        if ((dirtyFlags & 0xcL) != 0) {



                // With null data every text becomes null and both value colours become 0, so the
                // value texts turn fully transparent.
                if (data != null) {
                    // read data.strPreName1
                    dataStrPreName1 = data.strPreName1;
                    // read data.strPreName2
                    dataStrPreName2 = data.strPreName2;
                    // read data.colorV1
                    dataColorV1 = data.colorV1;
                    // read data.value2
                    dataValue2 = data.value2;
                    // read data.value1
                    dataValue1 = data.value1;
                    // read data.colorV2
                    dataColorV2 = data.colorV2;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Both prefix labels share the one theme colour.
            this.prefixText1.setTextColor(mThemeHolderT3Color);
            this.prefixText2.setTextColor(mThemeHolderT3Color);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prefixText1, dataStrPreName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prefixText2, dataStrPreName2);
            // The value colours come from the data, not the theme, so a theme change alone leaves
            // them as they were.
            this.valueText1.setTextColor(dataColorV1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText1, dataValue1);
            this.valueText2.setTextColor(dataColorV2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText2, dataValue2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
