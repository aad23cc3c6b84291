/*
 * Binds one holding-pack row by reading a FundPackMyVM.PackItem and the shared
 * ThemeUtil.currentTheme field and pushing their values into the row's texts, icon and container
 * background. Setting the item, or a theme change, ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the view groups whose
 * bits are set. Theme colours and item text are handled in separate branches. The rate text colour
 * depends on both the theme and the item's day yield, so it is recomputed when either one changes.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.fund.pack.FundPackMyVM;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

/**
 * Holds the three views the base binding does not expose (root frame, inner container, icon) and
 * keeps the dirty-bit bookkeeping for the row.
 */
public class ItemFundPackMineBindingImpl extends ItemFundPackMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    // bit 0: theme, bit 1: item, bit 2: full rebind
    private long dirtyFlags;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ConstraintLayout containerLayout;
    @NonNull
    private final ImageView iconView;

    public ItemFundPackMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 11 bound views into an array indexed by binding position, with no
        // included layouts or view-id map, and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private ItemFundPackMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observable slot, index 0, which executeBindings
        // registers to the theme field.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (DigitalTextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (DigitalTextView) bindings[7]
                , (TextView) bindings[6]
                , (DigitalTextView) bindings[5]
                , (TextView) bindings[4]
        );
        // Starts with every bit set. The invalidateAll call at the end of the constructor replaces
        // this with just the full-rebind bit, so the first pass still runs every branch.
        this.dirtyFlags = -1L;
        rootLayout = (FrameLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has located the view.
        rootLayout.setTag(null);
        containerLayout = (ConstraintLayout) bindings[1];
        containerLayout.setTag(null);
        iconView = (ImageView) bindings[10];
        iconView.setTag(null);
        totalLabelView.setTag(null);
        totalValueView.setTag(null);
        profitLabelView.setTag(null);
        profitTitleView.setTag(null);
        profitValueView.setTag(null);
        rateLabelView.setTag(null);
        rateValueView.setTag(null);
        dateView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock the setters and executeBindings use, so a bit set
        // from another thread is seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because every mask in executeBindings includes the
            // full-rebind bit 0x4.
            dirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 162 is the only variable id accepted here. Any other id returns false so the caller
        // knows the value was not applied.
        if (162 == variableId) {
            // A non-null value of another type makes this cast throw ClassCastException.
            setItem((FundPackMyVM.PackItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable FundPackMyVM.PackItem Item) {
        // The field is written before the bit is set. executeBindings reads mItem only after
        // taking the bits, so it sees this value.
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme field registered in executeBindings, and no other slot is in
                // use.
                return onThemeFieldChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(ObservableField<ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the theme dirty. Any other field id is
            // ignored and returns false.
            case BR._all: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock. A setter called during binding then sets
        // fresh bits for a later pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FundPackMyVM.PackItem item = mItem;
        // 0x7 covers theme, item and full rebind. For example, flags 0x2 (item only) give 0x2, so
        // the shared block below runs.
        long themeOrItemFlags = dirtyFlags & 0x7L;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;
        int borderColor = 0;
        int backgroundColor = 0;
        int colorByZD = 0;
        boolean itemIconVisible = false;
        String runningDaysText = null;
        String returnRateText = null;
        String itemTitle = null;
        String amountText = null;
        String changeRatioText = null;

        if (themeOrItemFlags != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            // Re-registers slot 0 on the current theme field each pass, so the listener follows
            // whatever object ThemeUtil.currentTheme holds now.
            updateRegistration(0, themeField);
            ThemeColors theme;
            // If the theme field or its value is null, theme stays null and all theme colours
            // below stay 0.
            if (themeField != null) {
                theme = themeField.get();
            } else {
                theme = null;
            }
            Double itemChangeRatio;
            if (item != null) {
                itemChangeRatio = item.getYieldDay1();
            } else {
                itemChangeRatio = null;
            }
            // With flags 0x2 only, 0x2 & 0x5 is 0, so the theme colours are neither read here nor
            // applied below.
            if ((dirtyFlags & 0x5L) != 0 && theme != null) {
                backgroundColor = theme.backgroundColor;
                primaryTextColor = theme.primaryTextColor;
                borderColor = theme.borderColor;
                secondaryTextColor = theme.secondaryTextColor;
            }
            // Runs on either a theme or an item change, because both inputs feed it. It may
            // receive a null theme or a null ratio.
            colorByZD = ColorUtils.getColorByZD(theme, itemChangeRatio);
            // Item-derived text is rebuilt only for an item change or a full rebind.
            if ((dirtyFlags & 0x6L) != 0) {
                changeRatioText = DataUtils.formatFundRatio(itemChangeRatio);
                Double itemAmount = null;
                Double itemReturnRate = null;
                int itemRunningDays = 0;
                // With a null item, amount and return rate stay null, the icon stays hidden and
                // days stay 0, giving 已运行0天.
                if (item != null) {
                    itemIconVisible = item.isSelected();
                    itemAmount = item.getMarketCap();
                    itemTitle = item.getName();
                    itemRunningDays = item.getDays();
                    itemReturnRate = item.getCreationProfitRate();
                }
                amountText = DataUtils.formatFundAmount(itemAmount);
                // For example, 12 days gives 已运行12 and then 已运行12天.
                String runningDaysPrefix = "已运行" + itemRunningDays;
                returnRateText = DataUtils.formatFloat2Percent(itemReturnRate);
                runningDaysText = runningDaysPrefix + "天";
            }
        }
        // Uses the same 0x5 mask as the colour read above. With a null theme the views receive
        // colour 0.
        if ((dirtyFlags & 0x5L) != 0) {
            // Only the border colour, a dimension resource read by its id, and the background
            // colour come from the theme or resources. Every other argument is zero or null.
            Drawables.setViewBackground(this.containerLayout, 0, borderColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.containerLayout.getResources().getDimension(2131166600),
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, backgroundColor);
            // rateValueView is left out of this group because its colour comes from colorByZD
            // further down.
            this.totalLabelView.setTextColor(secondaryTextColor);
            this.totalValueView.setTextColor(primaryTextColor);
            this.profitLabelView.setTextColor(secondaryTextColor);
            this.profitTitleView.setTextColor(primaryTextColor);
            this.profitValueView.setTextColor(primaryTextColor);
            this.rateLabelView.setTextColor(secondaryTextColor);
            this.dateView.setTextColor(secondaryTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Item values land as follows: totalLabelView shows the running-days text,
            // totalValueView the return rate, profitTitleView the name, profitValueView the
            // amount, and rateValueView the day ratio.
            BindingAdapters.setVisible(this.iconView, itemIconVisible);
            TextViewBindingAdapter.setText(this.totalLabelView, runningDaysText);
            TextViewBindingAdapter.setText(this.totalValueView, returnRateText);
            TextViewBindingAdapter.setText(this.profitTitleView, itemTitle);
            TextViewBindingAdapter.setText(this.profitValueView, amountText);
            TextViewBindingAdapter.setText(this.rateValueView, changeRatioText);
        }
        if (themeOrItemFlags != 0) {
            // Uses the wider 0x7 mask, so an item-only change still recolours the rate text even
            // though the theme colours are skipped.
            this.rateValueView.setTextColor(colorByZD);
        }
    }

}
