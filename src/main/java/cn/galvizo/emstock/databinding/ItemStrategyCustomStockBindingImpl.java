/*
 * Fills a stock row from a Goods value: name, code, formatted price and formatted change. Colors
 * come from the app-wide theme and from the stock's own movement. setStock and theme changes only
 * set bits in mDirtyFlags and request a rebind; executeBindings takes and clears those bits and
 * updates just the affected views. The bits are 0x1 for a theme change, 0x2 for a new stock and
 * 0x4 for full invalidation.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemStrategyCustomStockBindingImpl extends ItemStrategyCustomStockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final DigitalTextView mboundView2;
    @NonNull
    private final DigitalTextView mboundView3;
    @NonNull
    private final DigitalTextView mboundView4;
    @NonNull
    private final View mboundView5;
    /**
     * Starts at -1 so all bits read dirty until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemStrategyCustomStockBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        // mapBindings gathers six tagged views in slot order: the root, the name text, three
        // digital text views, and a plain view whose background is colored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemStrategyCustomStockBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // There is only one observable slot, 0, for the theme holder. The Goods value is a plain
        // field, so changes inside the same Goods object reach the views only when setStock is
        // called again.
        super(bindingComponent, root, 1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in every mask used by executeBindings (0x7, 0x5, 0x6), so the next pass
            // refreshes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 155, the same id that setStock sends to notifyPropertyChanged.
        if (155 == variableId) {
            setStock((Goods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStock(@Nullable Goods Stock) {
        this.mStock = Stock;
        synchronized (this) {
            // 0x2 matches the 0x6 and 0x7 masks but not 0x5. A new stock therefore refreshes
            // texts, visibility and movement colors, but not the theme-only colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeTheme(
                    (ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeTheme(
        ObservableField<ThemeColors> ThemeTheme,
        int fieldId) {
        // Only a whole-value change of the theme holder (BR._all) counts; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the lock, so a change arriving mid-pass schedules
            // a new pass rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals are final and must be assigned on every path, so each if has an else that
        // gives 0 or null for the values it skips.
        final int colorForeground;
        final int stockIcon;
        final int rise_c;
        final int txColor;
        final boolean stockNotNull;
        final Goods stock = mStock;
        final java.lang.String stockZSFName;
        final java.lang.String stockPrice;
        final ThemeColors themeTheme;
        final int t1_c;
        final java.lang.String codeText;
        final int t3_c;
        final int l2_c;
        final java.lang.String stockCodeStandard;

        if ((dirtyFlags & 0x7L) != 0) {
            final ObservableField<ThemeColors> ThemeTheme = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeTheme);
            themeTheme = ThemeTheme != null ? ThemeTheme.get() : null;


            // Theme-only colors are read just when the theme changed or everything is dirty. On a
            // stock-only pass they fall back to 0, but the 0x5 write block below is skipped too,
            // so the views keep their old colors.
            if ((dirtyFlags & 0x5L) != 0) {

                if (themeTheme != null) {
                    // read themeTheme.t1_c
                    t1_c = themeTheme.t1Color;
                } else {
                    t1_c = 0;
                }
                if (themeTheme != null) {
                    // read themeTheme.b4_c
                    colorForeground = themeTheme.b4Color;
                } else {
                    colorForeground = 0;
                }
                if (themeTheme != null) {
                    // read themeTheme.t3_c
                    t3_c = themeTheme.t3Color;
                } else {
                    t3_c = 0;
                }
                if (themeTheme != null) {
                    // read themeTheme.l2_c
                    l2_c = themeTheme.l2Color;
                } else {
                    l2_c = 0;
                }
            } else {
                t1_c = 0;
                colorForeground = 0;
                t3_c = 0;
                l2_c = 0;
            }
            // These three values depend on both the theme and the stock, so they are computed for
            // any of the three bits and written in the 0x7 block.
            stockIcon = ColorUtils
                .getZDFBgResId(themeTheme, stock, 84);
            rise_c = ColorUtils
                .getColorByZD(themeTheme, stock, 84);
            txColor = ColorUtils
                .getColorByPoM(themeTheme, stock, 84);
        } else {
            themeTheme = null;
            t1_c = 0;
            colorForeground = 0;
            t3_c = 0;
            l2_c = 0;
            stockIcon = 0;
            rise_c = 0;
            txColor = 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            stockZSFName = DataUtils
                .formatZDF(stock, 85);
            stockPrice = DataUtils
                .formatPrice(stock, 6);
            // With no stock, stockNotNull is false, every text is null and bindGoneUnless receives
            // false for the root.
            stockNotNull = (stock) != null;
            if (stock != null) {
                // read stock.code
                codeText = stock.getCode();
                // read stock.name
                stockCodeStandard = stock.getName();
            } else {
                codeText = null;
                stockCodeStandard = null;
            }
        } else {
            stockZSFName = null;
            stockPrice = null;
            codeText = null;
            stockNotNull = false;
            stockCodeStandard = null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters
                .bindGoneUnless(mboundView0, stockNotNull);
            TextViewBindingAdapter
                .setText(this.mboundView1, stockCodeStandard);
            TextViewBindingAdapter
                .setText(this.mboundView2, codeText);
            TextViewBindingAdapter
                .setText(this.mboundView3, stockPrice);
            TextViewBindingAdapter
                .setText(this.mboundView4, stockZSFName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters
                .bindForegroundRippleColor(mboundView0, colorForeground);
            this.mboundView1.setTextColor(t1_c);
            this.mboundView2.setTextColor(t3_c);
            ViewBindingAdapter
                .setBackground(this.mboundView5, Converters.convertColorToDrawable(l2_c));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView3.setTextColor(rise_c);
            this.mboundView4.setTextColor(txColor);
            // Takes a resource id from getZDFBgResId rather than a color, and is applied alongside
            // the change text's color, so both follow the same theme and stock.
            BindingAdapters
                .bindTextBackgroundRes(this.mboundView4, stockIcon);
        }
    }
}
