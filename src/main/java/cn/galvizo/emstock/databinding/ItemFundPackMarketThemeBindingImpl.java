/*
 * Fills a fund item card in the pack market list from a FundItem and the app-wide theme. setItem
 * and theme changes only set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits, then applies theme colors, item texts, or both. The two yield values are
 * colored by ColorUtils.getColorByZD from the theme and the value itself, so they are recolored
 * whenever either input changes. The theme is the only observed field, so changes inside an item
 * are not picked up until setItem or invalidateAll runs again.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fund.pack.FundPackMarketVM;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

import cn.galvizo.acg.helper.theme.ThemeColors;

import cn.galvizo.acg.share.binding.BindingAdapters;

public class ItemFundPackMarketThemeBindingImpl extends ItemFundPackMarketThemeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only view table is needed, because every slot in the mapped array is assigned
        // either here or to the superclass fields below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final ImageView iconView;
    // dirty bits: 0x1 theme, 0x2 item, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public ItemFundPackMarketThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemFundPackMarketThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, slot 0 for the theme. The array slots are passed in
        // the superclass parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[12];
        this.iconView.setTag(null);
        // The views held by the superclass also had their slots found through these markers, so
        // their tags are cleared the same way.
        this.runDaysView.setTag(null);
        this.nameView.setTag(null);
        this.rateView.setTag(null);
        this.titleView.setTag(null);
        this.codeView.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        this.changeView.setTag(null);
        this.subLabelView.setTag(null);
        this.indicatorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in all three masks tested in executeBindings, so a full pass recomputes
                // every view.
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
        // Only variable id 162 is accepted; any other id returns false.
        if (162 == variableId) {
            setItem((FundPackMarketVM.FundItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FundPackMarketVM.FundItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 matches the text block (0x6) and the yield recoloring (0x7), but not the
            // theme colors (0x5).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<ThemeColors> Theme, int fieldId) {
        // Only whole-value theme changes (BR._all) set bit 0x1; returning true requests a rebind.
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a change during binding sets new
            // bits for another pass.
            mDirtyFlags = 0;
        }
        FundPackMarketVM.FundItem item = this.mItem;
        int textColorMain = 0;
        int textColorSub = 0;
        int lineColor = 0;
        int strokeColor = 0;
        int backgroundColor = 0;
        int changeColor = 0;
        int valueColor = 0;
        boolean itemIconVisible = false;
        String changeText = null;
        String valueText = null;
        String rateText = null;
        String nameText = null;
        String codeText = null;
        String runDaysText = null;

        // 0x7 covers every bit, so the theme and both yields are read on any pass, because the
        // yield colors depend on both the item and the theme.
        if ((dirtyFlags & 0x7L) != 0) {
                // read Theme
                ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
                updateRegistration(0, themeField);
                ThemeColors colorsThemeValue = null;
                if (themeField != null) {
                    colorsThemeValue = themeField.get();
                }

                // A null item gives null yields, and these nulls are still passed to
                // formatFundRatio and getColorByZD below.
                Double itemChange = (item != null) ? (item.getYieldDay1()) : (null);
                Double itemValue = (item != null) ? (item.getYieldYear1()) : (null);

            // Theme colors are copied only when a theme change or full refresh is pending and a
            // theme value exists; otherwise they stay 0. That only matters for the 0x5 block,
            // which is the one that uses them.
            if ((dirtyFlags & 0x5L) != 0 && colorsThemeValue != null) {
                strokeColor = colorsThemeValue.strokeColor;
                textColorMain = colorsThemeValue.t1Color;
                backgroundColor = colorsThemeValue.backgroundColor;
                textColorSub = colorsThemeValue.t3Color;
                lineColor = colorsThemeValue.lineColor;
            }

                changeColor = ColorUtils.getColorByZD(colorsThemeValue, itemChange);
                valueColor = ColorUtils.getColorByZD(colorsThemeValue, itemValue);

            // Item texts are rebuilt only on an item change or a full refresh. For example, a
            // theme change alone (0x1) skips this block but still recolors the two yields in the
            // 0x7 block.
            if ((dirtyFlags & 0x6L) != 0) {
                changeText = DataUtils.formatFundRatio(itemChange);
                valueText = DataUtils.formatFundRatio(itemValue);

                // With a null item, runDays stays 0, the icon stays hidden, and the name, code and
                // rate text come from null inputs.
                int runDays = 0;
                Double itemRate = null;
                if (item != null) {
                    itemRate = item.getCreationProfitRate();
                    itemIconVisible = item.getConcerned();
                    nameText = item.getName();
                    codeText = item.getFundPfid();
                    runDays = item.getRunDays();
                }
                rateText = DataUtils.formatFundRatio(itemRate);

                // read ("已运行" + runDays) + ("天")
                runDaysText = "\u5df2\u8fd0\u884c" + runDays + "\u5929";
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the theme background color, a dimension resource read from the card's own
            // resources and, as the last argument, the stroke color. All the other arguments are
            // 0, 0.0F or null.
            Drawables.setViewBackground(constraintRoot, 0, backgroundColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, constraintRoot.getResources().getDimension(2131166600), 0.0F, 0.0F,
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
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, strokeColor);
            // The main text color goes to the rate and code views; the sub text color goes to the
            // labels, title, name and run days.
            this.runDaysView.setTextColor(textColorSub);
            this.nameView.setTextColor(textColorSub);
            this.rateView.setTextColor(textColorMain);
            this.titleView.setTextColor(textColorSub);
            this.codeView.setTextColor(textColorMain);
            this.labelView.setTextColor(textColorSub);
            this.subLabelView.setTextColor(textColorSub);
            ViewBindingAdapter.setBackground(this.indicatorView, Converters.convertColorToDrawable(lineColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility follows the item's concerned flag, and is false when no item is set.
            BindingAdapters.setVisible(this.iconView, itemIconVisible);
            TextViewBindingAdapter.setText(this.runDaysView, runDaysText);
            TextViewBindingAdapter.setText(this.nameView, nameText);
            TextViewBindingAdapter.setText(this.rateView, rateText);
            TextViewBindingAdapter.setText(this.codeView, codeText);
            TextViewBindingAdapter.setText(this.valueView, valueText);
            TextViewBindingAdapter.setText(this.changeView, changeText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied on every pass, since these colors depend on both the theme and the item.
            this.valueView.setTextColor(valueColor);
            this.changeView.setTextColor(changeColor);
        }
    }
}
