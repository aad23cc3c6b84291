/*
 * Fills a fund history row from one FundNavYieldItemModel: date, unit NAV, accumulated NAV and
 * yield texts, colored from ThemeUtil.currentTheme. setNavYieldItem and theme notifications only
 * raise bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the instance lock and writes just the views whose masks match. Bit 0x1 is the theme,
 * 0x2 the item and 0x4 a full refresh. A new item therefore reformats the texts without resetting
 * the date, NAV and background colors, while the yield color is recomputed on any change because
 * it needs both inputs.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemFundHistoryDailyDataNormalBindingImpl extends ItemFundHistoryDailyDataNormalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mContainer;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mDateText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mUnitNavText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mAccNavText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mYieldText;
    @NonNull
    private final android.view.View mBackgroundView;

    public ItemFundHistoryDailyDataNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with a count of 6 fills bindings[0..5] with the FrameLayout root and the
        // five tagged child views, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFundHistoryDailyDataNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved; executeBindings ties slot 0 to
        // ThemeUtil.currentTheme through updateRegistration.
        super(bindingComponent, root, 1
            );
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mDateText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[1];
        this.mDateText.setTag(null);
        this.mUnitNavText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[2];
        this.mUnitNavText.setTag(null);
        this.mAccNavText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.mAccNavText.setTag(null);
        this.mYieldText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.mYieldText.setTag(null);
        this.mBackgroundView = (android.view.View) bindings[5];
        this.mBackgroundView.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, so the first
        // executeBindings can write all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed: 0x4 sits inside every mask
                // executeBindings tests (0x7, 0x5, 0x6), so this bit alone refreshes every view.
                mDirtyFlags = 0x4L;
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
        // Only variable id 155 is accepted; any other id returns false, and a value of another
        // type fails the cast with ClassCastException.
        if (155 == variableId) {
            setNavYieldItem((cn.galvizo.acg.data.protocol.webapi.fund.FundNavYieldItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavYieldItem(@Nullable cn.galvizo.acg.data.protocol.webapi.fund.FundNavYieldItemModel NavYieldItem) {
        this.navYieldItem = NavYieldItem;
        synchronized(this) {
            // The field is stored before the bit is raised, so the pass triggered by requestRebind
            // reads the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme, int fieldId) {
        switch (fieldId) {
            // ObservableField.set notifies with BR._all, so a theme swap marks bit 0x1; returning
            // true tells the base class to schedule a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset in one locked step, so a setter running during this pass raises
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double navYieldItemYield = null;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        java.lang.Double navYieldItemUnitAccNv = null;
        int colorByPoMItemYield = 0;
        cn.galvizo.acg.data.protocol.webapi.fund.FundNavYieldItemModel navYieldItem = this.navYieldItem;
        long navYieldItemEndDate = 0;
        int theme2lColor = 0;
        int theme1tColor = 0;
        java.lang.Double navYieldItemUnitNv = null;
        java.lang.String unitNvText = null;
        java.lang.String yieldText = null;
        java.lang.String endDateText = null;
        java.lang.String unitAccNvText = null;

        // 0x7 covers every bit, so the theme is read on any change; the yield color needs it even
        // when only the item changed.
        if ((dirtyFlags & 0x7L) != 0) {



                // read ThemeUtil.currentTheme
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeField = ThemeUtil.currentTheme;
                // Registration is refreshed on each pass so the listener follows whatever field
                // ThemeUtil.currentTheme holds now.
                updateRegistration(0, themeField);
                if (themeField != null) {
                    theme = themeField.get();
                }

                if (navYieldItem != null) {
                    // read navYieldItem.yield
                    navYieldItemYield = navYieldItem.yield;
                }

                // With a null theme, or when neither the theme bit nor the full-refresh bit is
                // set, both colors stay 0.
                if ((dirtyFlags & 0x5L) != 0 && theme != null) {
                    theme1tColor = theme.t1Color;
                    theme2lColor = theme.l2Color;
                }
                colorByPoMItemYield = cn.galvizo.acg.util.ColorUtils.getColorByPoM(theme, navYieldItemYield);
            // Example: after setNavYieldItem alone dirtyFlags is 0x2; 0x2 & 0x6 is nonzero so
            // texts are rebuilt, 0x2 & 0x5 is 0 so colors and background are skipped, and 0x2 &
            // 0x7 updates the yield color.
            if((dirtyFlags & 0x6L) != 0) {
                yieldText = cn.galvizo.acg.util.DataUtils.formatRatio100Keep2(navYieldItemYield);
            }
            if((dirtyFlags & 0x6L) != 0) {
                // With no item, the date stays 0 and the three Doubles stay null, and those values
                // reach the formatters as they are.
                if (navYieldItem != null) {
                    // read navYieldItem.endDate
                    navYieldItemEndDate = navYieldItem.endDate;
                    // read navYieldItem.unitNv
                    navYieldItemUnitNv = navYieldItem.unitNv;
                    // read navYieldItem.unitAccNv
                    navYieldItemUnitAccNv = navYieldItem.unitAccNv;
                }
                endDateText = cn.galvizo.acg.util.DateUtils.formatInfoDate(navYieldItemEndDate, "yyyy-MM-dd");
                unitNvText = cn.galvizo.acg.util.DataUtils.formatFundUnitNV(navYieldItemUnitNv);
                unitAccNvText = cn.galvizo.acg.util.DataUtils.formatFundUnitNV(navYieldItemUnitAccNv);
            }
        }
        // The date and both NAV texts take t1Color; the background view gets a drawable made from
        // l2Color.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mDateText.setTextColor(theme1tColor);
            this.mUnitNavText.setTextColor(theme1tColor);
            this.mAccNavText.setTextColor(theme1tColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mBackgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(theme2lColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDateText, endDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mUnitNavText, unitNvText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAccNavText, unitAccNvText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mYieldText, yieldText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mYieldText.setTextColor(colorByPoMItemYield);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): navYieldItem
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
