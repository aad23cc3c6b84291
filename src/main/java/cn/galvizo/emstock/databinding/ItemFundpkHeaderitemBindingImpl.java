/*
 * Binds a fund comparison header row: the FundPkItem title goes into a single text view, and the
 * shared theme supplies the title color and the divider background. setFundPkItem and the theme
 * callback only set dirty bits and request a rebind. executeBindings snapshots and clears those
 * bits under the lock before touching any view. The theme holder is the only observable,
 * registered in slot 0.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFundpkHeaderitemBindingImpl extends ItemFundpkHeaderitemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.TextView textTitle;

    public ItemFundpkHeaderitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are located by id, so mapBindings fills a three-slot array: root layout at 0,
        // divider at 1, title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFundpkHeaderitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the theme holder; the base class stores the divider from slot
        // 1, so only its tag is cleared here.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            );
        this.divider.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[2];
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the flags to 0x4 alone is enough, because both masks used in executeBindings, 0x5
     * and 0x6, contain it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 155 is handled; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setFundPkItem((cn.galvizo.acg.act.fund.pk.FundPkItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFundPkItem(@Nullable cn.galvizo.acg.act.fund.pk.FundPkItem FundPkItem) {
        this.mFundPkItem = FundPkItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registration, so every other slot is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all notification sets bit 0x1, which only mask 0x5 picks up, so a theme switch
     * recolors the row without re-reading the title.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.fund.pk.FundPkItem fundPkItem = mFundPkItem;
        java.lang.String fundPkItemTitle = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;
        int themeHolderB2Color = 0;
        int themeHolderT3Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolder = null;

        // Mask 0x5 (theme or invalidate-all) re-reads the static holder and re-registers it; a
        // null holder or null colors leave both colors at 0.
        if ((dirtyFlags & 0x5L) != 0) {
                    ThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, ThemeHolder);

                if (ThemeHolder != null) {
                    themeHolder = ThemeHolder.get();
                }
                if (themeHolder != null) {
                    // read themeHolder.b2Color
                    themeHolderB2Color = themeHolder.b2Color;
                    // read themeHolder.t3Color
                    themeHolderT3Color = themeHolder.t3Color;
                }
        }
        // Mask 0x6 (item or invalidate-all); a null item leaves the title null, which clears the
        // text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (fundPkItem != null) {
                    // read fundPkItem.title
                    fundPkItemTitle = fundPkItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderB2Color));
            this.textTitle.setTextColor(themeHolderT3Color);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, fundPkItemTitle);
        }
    }
    // dirty flag: 0x1 theme, 0x2 fundPkItem, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
