/*
 * Binds one history row for a fund adjustment: the fund code and abbreviation, the position before
 * and after the change as percents, an icon chosen by the sign of the change, the remark and its
 * visibility, and theme colors. setTradeModel and the theme observable set bits in mDirtyFlags
 * (0x1 theme, 0x2 model, 0x4 all). executeBindings reads and clears those bits, then redraws only
 * the matching groups. The theme, in slot 0, is the only observable tracked.
 */
package cn.galvizo.emstock.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioTradeModel;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DigitalTextView;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class ItemFundPackAdjustHistoryBindingImpl extends ItemFundPackAdjustHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final DigitalTextView codeView;
    @NonNull
    private final DigitalTextView changeView;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final View indicatorView;

    public ItemFundPackAdjustHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 abbreviation, 2 code, 3 previous position, 4 icon, 5 position, 6
        // remark, 7 indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFundPackAdjustHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the theme.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (DigitalTextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeView = (DigitalTextView) bindings[2];
        this.codeView.setTag(null);
        this.changeView = (DigitalTextView) bindings[3];
        this.changeView.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.indicatorView = (View) bindings[7];
        this.indicatorView.setTag(null);
        this.abbrView.setTag(null);
        this.positionView.setTag(null);
        this.remarkView.setTag(null);
        setRootTag(root);
        // Starts with 0x4, which every mask in executeBindings (0x7, 0x5 and 0x6) includes.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 162 is the only id accepted; any other id returns false and leaves the model
        // unchanged.
        if (162 == variableId) {
            setTradeModel((FundPortfolioTradeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTradeModel(@Nullable FundPortfolioTradeModel TradeModel) {
        this.tradeModel = TradeModel;
        synchronized(this) {
            // Bit 0x2 reruns the texts, the icon and the position color, but not the theme colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservableField((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableField(ObservableField<ThemeColors> ObservableField, int fieldId) {
        // Only whole-value notifications from the theme field set bit 0x1.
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
        // Snapshot and clear under the lock, so a change made during the pass is kept for another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundPortfolioTradeModel tradeModel = this.tradeModel;
        int tradeModelChangeReasonTitleColor = 0;
        int tradeModelBaseLineSColor = 0;
        int remarkColor = 0;
        int abbrColor = 0;
        int tradeModelBaseBgColor = 0;
        Drawable tradeModelChangeDrawableResource = null;
        int publicFundColorChangedTradeModelChangePosition = 0;
        boolean hasRemark = false;
        String previousPositionText = null;
        String positionText = null;
        String tradeModelFundInfoFundAbbr = null;
        String tradeModelFundInfoFundCode = null;

        // The outer block runs for any bit, because the position color depends on both the theme
        // and the change.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<ThemeColors> themeColor = ThemeUtil.currentTheme;
            updateRegistration(0, themeColor);
            ThemeColors theme = themeColor != null ? themeColor.get() : null;
            Double changePosition = tradeModel != null ? tradeModel.changePosition : null;
            // Theme colors are read only for a theme change or a full invalidate; otherwise they
            // stay 0 and are not applied below.
            if ((dirtyFlags & 0x5L) != 0 && theme != null) {
                abbrColor = theme.textColorPrimary;
                tradeModelBaseBgColor = theme.bgColor;
                tradeModelChangeReasonTitleColor = theme.textColorSecondary;
                tradeModelBaseLineSColor = theme.dividerColor;
                remarkColor = theme.t3Color;
            }
            long itemDirty = dirtyFlags & 0x6L;
            double tradeModelChangePositionSafeUnbox;
            if (itemDirty != 0) {
                // safeUnbox turns a null change into 0, so a missing change counts as
                // non-negative.
                tradeModelChangePositionSafeUnbox = ViewDataBinding.safeUnbox(changePosition);
                boolean tradeModelChangeSafeUnbox0ge = tradeModelChangePositionSafeUnbox >= 0.0;
                if (itemDirty != 0) {
                    dirtyFlags |= tradeModelChangeSafeUnbox0ge ? 0x10L : 0x8L;
                }
                Context context = this.iconView.getContext();
                // A change of 0 or more picks the first drawable id and a negative change picks
                // the second; with no model the change is 0, so the first is used.
                tradeModelChangeDrawableResource = AppCompatResources.getDrawable(context,
                        tradeModelChangeSafeUnbox0ge ? 2131231803 : 2131231802);
            } else {
                tradeModelChangePositionSafeUnbox = 0.0;
            }
            // Computed on every pass, theme-only passes included, from the raw change, which may
            // be null.
            publicFundColorChangedTradeModelChangePosition = ColorUtils.getColorByZD(theme, changePosition);
            if ((dirtyFlags & 0x6L) != 0) {
                String remark = null;
                FundItemSimple tradeModelFundInfo = null;
                Double tradeModelPosition = null;
                if (tradeModel != null) {
                    remark = tradeModel.remark;
                    tradeModelFundInfo = tradeModel.fundInfo;
                    tradeModelPosition = tradeModel.position;
                }
                hasRemark = Util.isNotEmpty(remark);
                double tradeModelPositionDoubleValue = ViewDataBinding.safeUnbox(tradeModelPosition);
                if (tradeModelFundInfo != null) {
                    tradeModelFundInfoFundAbbr = tradeModelFundInfo.fundAbbr;
                    tradeModelFundInfoFundCode = tradeModelFundInfo.fundCode;
                }
                // Positions are fractions scaled by 100 for display, so a position of 0.30 becomes
                // 30.0. The previous position is the position minus the change: 0.30 with a change
                // of 0.05 gives 0.25, a change of -0.10 gives 0.40, and a change of 0.40 gives
                // -0.10, which is clamped to 0.
                double tradeModelPositionMultiplyDouble = tradeModelPositionDoubleValue * 100.0;
                // position held before this change, never below zero
                double previousPosition = Math.max(0.0, tradeModelPositionDoubleValue - tradeModelChangePositionSafeUnbox);
                // Both texts go through DataUtils.formatValueDecimal with the pattern "0.00" and
                // "%".
                positionText = DataUtils.formatValueDecimal(Double.valueOf(tradeModelPositionMultiplyDouble), "0.00", "%");
                previousPositionText = DataUtils.formatValueDecimal(Double.valueOf(previousPosition * 100.0), "0.00", "%");
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(tradeModelBaseBgColor));
            this.codeView.setTextColor(tradeModelChangeReasonTitleColor);
            this.changeView.setTextColor(tradeModelChangeReasonTitleColor);
            ViewBindingAdapter.setBackground(this.indicatorView, Converters.convertColorToDrawable(tradeModelBaseLineSColor));
            this.abbrView.setTextColor(abbrColor);
            this.remarkView.setTextColor(remarkColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.codeView, tradeModelFundInfoFundCode);
            // changeView shows the position held before the change, not the change amount.
            TextViewBindingAdapter.setText(this.changeView, previousPositionText);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, tradeModelChangeDrawableResource);
            TextViewBindingAdapter.setText(this.abbrView, tradeModelFundInfoFundAbbr);
            TextViewBindingAdapter.setText(this.positionView, positionText);
            // Remark visibility comes from Util.isNotEmpty on the model's remark and is left false
            // when there is no model.
            BindingAdapters.setVisible(this.remarkView, hasRemark);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Set whenever the theme or the model changes, since the color from
            // ColorUtils.getColorByZD depends on both.
            this.positionView.setTextColor(publicFundColorChangedTradeModelChangePosition);
        }
    }
    // dirty flag bits: 0x1 theme, 0x2 trade model, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
