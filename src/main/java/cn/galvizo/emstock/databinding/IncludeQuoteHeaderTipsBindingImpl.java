/*
 * Binds the header tips layout: the shared theme holder supplies the root background and the count
 * text color, and the tips list is handed to the tips view. setTips and theme changes set bits in
 * mDirtyFlags and request a rebind. executeBindings takes the bits under the lock and updates only
 * the views whose inputs changed.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class IncludeQuoteHeaderTipsBindingImpl extends IncludeQuoteHeaderTipsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no extra id-only views, so mapBindings finds only the
        // three tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    // bits: 0x1 theme, 0x2 tips, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public IncludeQuoteHeaderTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeQuoteHeaderTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observable slot, 0, is reserved for the theme holder; bindings 2 and 1 become the
        // public tips view and count text.
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipsView.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with the full-rebind bit, so the first pass sets the
        // background, the color and the tips.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks in executeBindings (0x5 and 0x6), so a full pass
                // touches every bound view.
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
        // Any other id is ignored and reported as not set.
        if (36 == variableId) {
            setTips((java.util.List<cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsView.TipItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTips(@Nullable java.util.List<cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsView.TipItem> Tips) {
        this.mTips = Tips;
        synchronized(this) {
            // Marks only the tips bit, so the next pass refreshes the tips view without reapplying
            // theme values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object change of the holder marks the theme dirty; other field ids return
        // false.
        if (fieldId == BR._all) {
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
            // Copy and clear under the lock, so changes that arrive mid-pass set new bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsView.TipItem> tips = mTips;
        int labelTextColor = 0;
        int tipsBackgroundRes = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeThemeColors = null;

        // 0x5 covers theme and full rebind; registering slot 0 again keeps it on the current
        // holder.
        if ((dirtyFlags & 0x5L) != 0) {
            // read theme.themeHolder
            themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            this.updateRegistration(0, themeHolder);


            if (themeHolder != null) {
                // read theme.themeHolder.get()
                themeThemeColors = themeHolder.get();
            }


        }
        // With no theme colors, both values fall back to 0, so background resource 0 (which clears
        // the background) and color 0 are applied.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read theme.themeHolder.get().tipsBackgroundRes
                    tipsBackgroundRes = (themeThemeColors) != null ? themeThemeColors.tipsBackgroundRes : 0;
                    // read theme.themeHolder.get().labelTextColor
                    labelTextColor = (themeThemeColors) != null ? themeThemeColors.labelTextColor : 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setBackgroundResource(tipsBackgroundRes);
            this.countText.setTextColor(labelTextColor);
        }
        // 0x6 covers tips and full rebind, so a theme-only pass (0x1) leaves the tips view alone;
        // a null list is passed on unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
                this.tipsView.setData(tips);
        }
    }
}
