/*
 * Binds one holding-percentage row: a coloured indicator, a label and a percent text, with text
 * colour from the global theme. setItem and the theme observer (local field 0) each set a bit in
 * dirtyFlags and request a rebind. executeBindings snapshots and clears the bits, reads the theme
 * colour only on theme or full passes, and reads item values only on item or full passes. Theme
 * work and item work sit in separate blocks, so a theme change recolours the texts without
 * touching their content or the indicator.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.fund.pack.detail.FundPackDetailHelper;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

public class ItemFundPackDetailHoldPercentsBindingImpl extends ItemFundPackDetailHoldPercentsBinding {

    /**
     * Both stay null because the layout has no included layouts and no id-only views, so
     * mapBindings works from binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View indicatorView;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView percentText;
    // 0x1: theme changed, 0x2: item changed, 0x4: full rebind
    private long dirtyFlags;

    public ItemFundPackDetailHoldPercentsBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // mapBindings collects four tagged views. The private constructor reads indices 0 to 3 as
        // root, indicator, label and percent text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFundPackDetailHoldPercentsBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // One observed local field: the theme observable registered in executeBindings as slot 0.
        super(bindingComponent, root, 1
        );
        // invalidateAll at the end of the constructor replaces this with 0x4, so the first pass
        // binds everything.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicatorView = (View) bindings[1];
        this.indicatorView.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.percentText = (TextView) bindings[3];
        this.percentText.setTag(null);
        // Stores this binding on root after the views' binding-marker tags are cleared.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4, which passes both the 0x5 and 0x6 masks, so the theme colour and all item
     * content are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 162 is the only BR id accepted; other ids return false. A non-item object passed for 162
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (162 == variableId) {
            setItem((FundPackDetailHelper.HoldPercentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assigns the item, raises bit 0x2 under the lock, notifies listeners of id 162 and schedules
     * executeBindings.
     */
    @Override
    public void setItem(@Nullable FundPackDetailHelper.HoldPercentItem Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks the theme dirty. Returning true makes the base
     * class schedule a rebind.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> holdPercentItemTheme, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Take and clear the bits in one locked step, so bits set later are kept for the next
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FundPackDetailHelper.HoldPercentItem item = this.item;
        double itemPercent = 0.0;
        String itemLabel = null;
        int itemColor = 0;
        int primaryTextColor = 0;
        String percentValueText = null;
        boolean itemNotNull = false;

        // The theme is re-registered only on theme or full passes. Without a theme,
        // primaryTextColor stays 0.
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> currentTheme = ThemeUtil.currentTheme;
            updateRegistration(0, currentTheme);
            ThemeColors themeColors = null;
            if (currentTheme != null) {
                themeColors = currentTheme.get();
            }
            if (themeColors != null) {
                primaryTextColor = themeColors.primaryTextColor;
            }
        }

        // A null item leaves percent 0.0, label null and colour 0. The percent text is still
        // formatted, from 0.0, but the row is hidden below.
        if ((dirtyFlags & 0x6L) != 0) {
            itemNotNull = item != null;
            if (item != null) {
                itemPercent = item.getPercent();
                itemLabel = item.getLabel();
                itemColor = item.getColor();
            }
            // For example, a percent of 0.25 reaches the formatter as 25.0, with pattern "0.00"
            // and suffix "%".
            percentValueText = DataUtils.formatValueDecimal(Double.valueOf(itemPercent * 100.0), "0.00", "%");
        }

        // Item content: row visibility, then the indicator background filled with the item colour
        // and a dimension read from resources, then both texts.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.rootLayout, itemNotNull);
            Drawables.setViewBackground(this.indicatorView, 0, itemColor, 0, 0f, 0, 0f, 0f, 0f,
                    this.indicatorView.getResources().getDimension(2131166544),
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, 0);
            TextViewBindingAdapter.setText(this.labelText, itemLabel);
            TextViewBindingAdapter.setText(this.percentText, percentValueText);
        }
        // Theme pass: both texts take the primary colour. On item-only passes their colours are
        // left unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            this.labelText.setTextColor(primaryTextColor);
            this.percentText.setTextColor(primaryTextColor);
        }
    }
}
