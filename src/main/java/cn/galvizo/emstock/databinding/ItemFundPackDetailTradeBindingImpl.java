/*
 * Binds one trade row of a fund portfolio detail list: from a FundPortfolioTradeModel, a
 * visibility flag and the shared theme colors, it fills the fund name and code, the position
 * ratio, a difference ratio clamped at zero, an icon, remark visibility and the colors of the
 * inflated views. Setters and the theme listener only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits under the object lock and updates
 * only the view groups whose bits are set. Bit 0x1 is the theme colors, 0x2 the trade model, 0x4
 * the visibility flag and 0x8 a full refresh, so the masks 0x9, 0xa, 0xc and 0xb each combine
 * their sources with the full-refresh bit.
 */
package cn.galvizo.emstock.databinding;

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

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

public class ItemFundPackDetailTradeBindingImpl extends ItemFundPackDetailTradeBinding {

    /**
     * Both static tables are null, so mapBindings receives no included layouts and no extra
     * view-id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; the constructor then replaces it with 0x8 through invalidateAll,
     * so the first executeBindings pass refreshes every view group.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final DigitalTextView mboundView2;
    @NonNull
    private final DigitalTextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final View mboundView7;

    /**
     * Maps the 8 views of the inflated layout into an array indexed by binding position and hands
     * that array to the private constructor.
     */
    public ItemFundPackDetailTradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFundPackDetailTradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single theme registration
        // at local id 0; bindings 1, 5 and 6 go to the superclass, and the other five are kept in
        // the fields below.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.labelText.setTag(null);
        this.amountText.setTag(null);
        this.detailText.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll schedules the first
        // full bind; without it the views stay empty until a variable is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone is enough: every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for as long as any dirty bit has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 162 is the trade model and 243 the visibility flag; any other
        // id returns false so the caller can tell the variable was not handled.
        boolean variableSet = true;
        if (162 == variableId) {
            setTradeModel((cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioTradeModel) variable);
        }
        else if (243 == variableId) {
            // The value must be a non-null Boolean, because it is unboxed into setVisible's
            // primitive parameter.
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTradeModel(@Nullable cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioTradeModel TradeModel) {
        // Stores the model first and then marks bit 0x2 under the lock, so the pass started by
        // requestRebind sees the new model.
        this.tradeModel = TradeModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    public void setVisible(boolean Visible) {
        // The flag is kept in the inherited selected field and drives only the visibility of the
        // view at binding 7, through bit 0x4.
        this.selected = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme ObservableField registered in executeBindings; all
                // other ids are ignored and return false.
                return onChangeThemeVMColors((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeVMColors(androidx.databinding.ObservableField<ThemeColors> ThemeVMColors, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme bit, and returning true lets the
        // base class schedule a rebind; any other property id returns false and changes nothing.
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
            // Copy and clear under the lock: a setter called while the views are being updated
            // sets fresh bits, and the next pass handles them instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioTradeModel tradeModel = this.tradeModel;
        boolean visible = selected;
        java.lang.String fundAbbr = null;
        int textColor;
        int divisionColor;
        int detailTextColor;
        android.graphics.drawable.Drawable tradeIconView;
        boolean remarkViewVisible;
        java.lang.String fundCode;
        java.lang.String diffRatioText;
        java.lang.String tradeRatio;
        int labelTextColor;
        int packBackgroundColor;
        int colorByzd;

        // Values are computed only when the theme, model or full bit is set; with only the
        // visibility bit, everything here keeps its default and only the visibility of binding 7
        // is applied.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.ObservableField<ThemeColors> themeVMColors = ThemeUtil.colors;
            // Re-registers the shared theme field on each pass, so a later change of its value
            // calls onFieldChange with local id 0.
            updateRegistration(0, themeVMColors);
            ThemeColors colors;
            if (themeVMColors != null) {
                colors = themeVMColors.get();
            } else {
                colors = null;
            }
            java.lang.Double changePosition;
            if (tradeModel != null) {
                changePosition = tradeModel.changePosition;
            } else {
                changePosition = null;
            }
            // Theme colors are read only when the theme or full bit is set and colors exist;
            // otherwise they fall back to 0, and if the theme bit is set while the value is null,
            // those zeros are still written to the views.
            if ((dirtyFlags & 0x9L) != 0 && colors != null) {
                labelTextColor = colors.primaryTextColor;
                packBackgroundColor = colors.backgroundColor;
                textColor = colors.secondaryTextColor;
                divisionColor = colors.dividerColor;
                detailTextColor = colors.tertiaryTextColor;
            } else {
                packBackgroundColor = 0;
                textColor = 0;
                divisionColor = 0;
                detailTextColor = 0;
                labelTextColor = 0;
            }
            long modelDirty = dirtyFlags & 0xaL;
            double changePositionValue;
            if (modelDirty != 0) {
                // safeUnbox turns a null change into 0.0, so a missing change counts as not
                // decreased and picks the same icon as a non-negative change.
                changePositionValue = androidx.databinding.ViewDataBinding.safeUnbox(changePosition);
                boolean notDecreased = changePositionValue >= 0.0;
                if (modelDirty != 0) {
                    dirtyFlags |= notDecreased ? 0x20L : 0x10L;
                }
                // icon depends on the sign of the position change
                tradeIconView = AppCompatResources.getDrawable(this.mboundView4.getContext(), notDecreased ? 2131231803 : 2131231802);
            } else {
                tradeIconView = null;
                changePositionValue = 0.0;
            }
            // Needs both the theme colors and changePosition, so it is computed whenever any bit
            // in 0xb is set and applied under the same mask at the end.
            colorByzd = ColorUtils.getColorByZD(colors, changePosition);
            if ((dirtyFlags & 0xaL) != 0) {
                java.lang.String remarkText;
                cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple ModelFundInfo;
                java.lang.Double tradeAmountRatio;
                if (tradeModel != null) {
                    remarkText = tradeModel.remark;
                    ModelFundInfo = tradeModel.fundInfo;
                    tradeAmountRatio = tradeModel.position;
                } else {
                    tradeAmountRatio = null;
                    remarkText = null;
                    ModelFundInfo = null;
                }
                // The remark view is shown only for a non-empty remark; a null model counts as
                // having no remark.
                remarkViewVisible = cn.galvizo.acg.util.Util.isNotEmpty(remarkText);
                double positionValue = androidx.databinding.ViewDataBinding.safeUnbox(tradeAmountRatio);
                if (ModelFundInfo != null) {
                    fundAbbr = ModelFundInfo.fundAbbr;
                    fundCode = ModelFundInfo.fundCode;
                } else {
                    // fundAbbr keeps its null initial value here, so a missing fundInfo clears
                    // both the name and the code text.
                    fundCode = null;
                }
                double positionPercent = positionValue * 100.0;
                // Example: position 0.25 with changePosition 0.10 gives 25.0 for the ratio and
                // 15.0 for the difference; a change of 0.30 would make the difference negative,
                // and it is clamped to 0.0.
                double tradeDiffRatio = java.lang.Math.max(0.0, positionValue - changePositionValue);
                // Both ratios are passed as percentages with the pattern "0.00" and "%" to
                // DataUtils.formatValueDecimal.
                tradeRatio = cn.galvizo.acg.util.DataUtils.formatValueDecimal(java.lang.Double.valueOf(positionPercent), "0.00", "%");
                diffRatioText = cn.galvizo.acg.util.DataUtils.formatValueDecimal(java.lang.Double.valueOf(tradeDiffRatio * 100.0), "0.00", "%");
            } else {
                diffRatioText = null;
                fundAbbr = null;
                fundCode = null;
                remarkViewVisible = false;
                tradeRatio = null;
            }
        } else {
            diffRatioText = null;
            fundAbbr = null;
            tradeRatio = null;
            tradeIconView = null;
            fundCode = null;
            labelTextColor = 0;
            textColor = 0;
            colorByzd = 0;
            remarkViewVisible = false;
            divisionColor = 0;
            detailTextColor = 0;
            packBackgroundColor = 0;
        }
        long visibleDirty = dirtyFlags & 0xcL;
        // Colors are written only when the theme or full bit is set, so a model-only change keeps
        // the colors already on screen.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(packBackgroundColor));
            this.mboundView2.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(divisionColor));
            this.labelText.setTextColor(labelTextColor);
            this.detailText.setTextColor(detailTextColor);
        }
        // Texts, the icon and remark visibility are rewritten only on a model change or a full
        // refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, fundCode);
            TextViewBindingAdapter.setText(this.mboundView3, diffRatioText);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, tradeIconView);
            TextViewBindingAdapter.setText(this.labelText, fundAbbr);
            TextViewBindingAdapter.setText(this.amountText, tradeRatio);
            BindingAdapters.setVisible(this.detailText, remarkViewVisible);
        }
        if (visibleDirty != 0) {
            // Toggles the view at binding 7, whose background takes the divider color.
            BindingAdapters.setVisible(this.mboundView7, visible);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // amountText takes the color returned by getColorByZD for the theme and
            // changePosition, which is why it uses the combined 0xb mask.
            this.amountText.setTextColor(colorByzd);
        }
    }
}
