/*
 * Shows a FundItemSimple's code and abbreviation in a themed card and hides the whole row when no
 * item is set. setItem and the theme listener each set a dirty bit and request a rebind.
 * executeBindings snapshots the bits, then updates visibility and texts for item changes and
 * background and text colours for theme changes. The ThemeUtil.currentTheme field is registered as
 * local field 0 on every theme pass.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class ItemFundSearchSimilarStockBindingImpl extends ItemFundSearchSimilarStockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icon view has an id but no bound expression, so it is mapped at index 3 and passed
        // to the base class.
        sViewsWithIds.put(2131296487, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 theme, 0x2 item, 0x4 full rebind; -1L keeps every bit set until the constructor's
     * invalidateAll replaces them with 0x4.
     */
    private long dirtyFlags = -1L;

    public ItemFundSearchSimilarStockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFundSearchSimilarStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeView.setTag(null);
        this.abbrView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 176 routes to setItem; other ids return false without changing anything.
        if (176 == variableId) {
            setItem((FundItemSimple) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FundItemSimple Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls only in the 0x6 mask, so a new item updates visibility and texts
            // without touching the colours.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> themeField, int fieldId) {
        // Only whole-value notifications count; any other property id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and resetting under the lock keeps bits that listeners set during the
            // view updates for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FundItemSimple item = mItem;
        boolean itemIsNotNull = false;
        String itemFundCode = null;
        String itemFundAbbr = null;
        int theme_BackgroundColor = 0;
        int theme_ContentDefColor = 0;
        ThemeColors currentTheme = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // read ThemeUtil.currentTheme
                ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
                updateRegistration(0, themeField);
                if (themeField != null) {
                    currentTheme = themeField.get();
                }

                // With no theme both colours stay 0 and are still applied below.
                if (currentTheme != null) {
                    theme_BackgroundColor = currentTheme.secondaryColor;
                    theme_ContentDefColor = currentTheme.t1Color;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read mItem != null
                itemIsNotNull = (item) != (null);
                if (item != null) {
                    // read mItem.fundCode
                    itemFundCode = item.fundCode;
                    // read mItem.fundAbbr
                    itemFundAbbr = item.fundAbbr;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.visibleOrGone(this.rootLayout, itemIsNotNull);
            TextViewBindingAdapter.setText(this.codeView, itemFundCode);
            TextViewBindingAdapter.setText(this.abbrView, itemFundAbbr);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The secondary colour and one dimension read from the root's resources are the only
            // non-default arguments; the rest are zero or null. Rerunning this on each theme pass
            // rebuilds the background with the new colour.
            Drawables.setViewBackground(this.rootLayout, 0, theme_BackgroundColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.rootLayout.getResources().getDimension(2131166714), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            // Both texts share the theme's t1Color.
            this.codeView.setTextColor(theme_ContentDefColor);
            this.abbrView.setTextColor(theme_ContentDefColor);
        }
    }
}
