/*
 * Binds one holding row of a fund portfolio list: from a FundPortfolioHoldModel, a selected flag
 * and the shared theme colors, it fills the name, code, yieldDay1 text, position ratio and
 * fund-type label, colors them, styles the label background and toggles a divider. Setters and the
 * theme listener OR bits into mDirtyFlags and request a rebind. executeBindings copies and clears
 * those bits under the lock and updates only the groups whose bits are set. The bits are 0x1
 * theme, 0x2 model, 0x4 selected and 0x8 full refresh, and every mask tested includes 0x8, so
 * invalidateAll refreshes everything.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fund.FundTypeHelper;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioHoldModel;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

public class ItemFundPackHoldListBindingImpl extends ItemFundPackHoldListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; the constructor replaces it with 0x8 through invalidateAll, so
     * the first pass updates every view.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final DigitalTextView mboundView2;
    @NonNull
    private final DigitalTextView mboundView4;
    @NonNull
    private final DigitalTextView mboundView5;
    @NonNull
    private final View mboundView6;

    public ItemFundPackHoldListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 7 views of the inflated layout; binding 3 becomes the superclass's titleView,
        // and the others are kept in the fields above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFundPackHoldListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single theme registration
        // at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the row stays empty until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 instead of ORing, since every mask in executeBindings already
                // includes that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is still unconsumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 162 is the hold model and 130 the selected flag; any other id returns false
        // so the caller can tell it was not handled.
        boolean variableSet = true;
        if (162 == variableId) {
            setHoldModel((cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioHoldModel) variable);
        }
        else if (130 == variableId) {
            // Must be a non-null Boolean, because it is unboxed into setSelected's primitive
            // parameter.
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        // Stores the value before marking bit 0x4, so the pass started by requestRebind reads the
        // new flag.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setHoldModel(@Nullable cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioHoldModel HoldModel) {
        // Stores the model before marking bit 0x2, so the scheduled pass binds the new model.
        this.holdModel = HoldModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme ObservableField registered in executeBindings; any
                // other id returns false.
                return onChangeThemeVMColors((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeVMColors(androidx.databinding.ObservableField<ThemeColors> ThemeVMColors, int fieldId) {
        // Only a whole-object change marks the theme bit, and returning true lets the base class
        // schedule a rebind.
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
            // Copy and clear under the lock, so bits set while the views are being updated are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioHoldModel holdModel = this.holdModel;
        boolean selected = this.selected;
        // Kept so the yield text color can be applied at the end under the same mask that computed
        // it.
        long themeOrModelDirty = dirtyFlags & 0xbL;
        int listItemBackgroundColor;
        int packTicketTextColor;
        int packArrowDividerColor;
        java.lang.String ModelFundInfoFundCode;
        java.lang.String holdClassNameText;
        java.lang.String holdRatio;
        int fundTypeColor;
        int colorByzd;
        int nameTextColor;
        java.lang.String holdYieldText;
        java.lang.String ModelFundInfoFundAbbr;

        if (themeOrModelDirty != 0) {
            androidx.databinding.ObservableField<ThemeColors> themeVMColors = ThemeUtil.colors;
            // Registers the shared theme field again on each pass, so a change of its value
            // reaches onFieldChange with local id 0.
            updateRegistration(0, themeVMColors);
            ThemeColors colors;
            if (themeVMColors != null) {
                colors = themeVMColors.get();
            } else {
                colors = null;
            }
            java.lang.Double model_holdYieldJavaLangObjectNullDouble;
            if (holdModel != null) {
                model_holdYieldJavaLangObjectNullDouble = holdModel.yieldDay1;
            } else {
                model_holdYieldJavaLangObjectNullDouble = null;
            }
            // Colors are read only for a theme or full refresh with a non-null value; otherwise
            // they are 0, and with the theme bit set those zeros are written to the views.
            if ((dirtyFlags & 0x9L) != 0 && colors != null) {
                nameTextColor = colors.primaryTextColor;
                listItemBackgroundColor = colors.backgroundColor;
                packTicketTextColor = colors.secondaryTextColor;
                packArrowDividerColor = colors.dividerColor;
            } else {
                packArrowDividerColor = 0;
                listItemBackgroundColor = 0;
                packTicketTextColor = 0;
                nameTextColor = 0;
            }
            // The yield color needs both the theme and yieldDay1, so it is recomputed whenever any
            // bit in 0xb is set.
            colorByzd = cn.galvizo.acg.util.ColorUtils.getColorByZD(colors, model_holdYieldJavaLangObjectNullDouble);
            long modelDirty = dirtyFlags & 0xaL;
            if (modelDirty != 0) {
                // The yield text is formatted by DataUtils.formatFundRatio only on a model change
                // or a full refresh.
                holdYieldText = cn.galvizo.acg.util.DataUtils.formatFundRatio(model_holdYieldJavaLangObjectNullDouble);
            } else {
                holdYieldText = null;
            }
            if (modelDirty != 0) {
                cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple ModelFundInfo;
                java.lang.Double model_positionJavaLangObjectNullDouble;
                if (holdModel != null) {
                    ModelFundInfo = holdModel.fundInfo;
                    model_positionJavaLangObjectNullDouble = holdModel.position;
                } else {
                    model_positionJavaLangObjectNullDouble = null;
                    ModelFundInfo = null;
                }
                int fundType;
                if (ModelFundInfo != null) {
                    ModelFundInfoFundAbbr = ModelFundInfo.fundAbbr;
                    fundType = ModelFundInfo.fundType;
                    ModelFundInfoFundCode = ModelFundInfo.fundCode;
                } else {
                    // A missing fundInfo gives fund type 0, which is still passed to
                    // FundTypeHelper for a color and a name, while the code and name texts are
                    // cleared.
                    fundType = 0;
                    ModelFundInfoFundCode = null;
                    ModelFundInfoFundAbbr = null;
                }
                // Example: a position of 0.125 becomes 12.5 before formatting with "0.00" and "%";
                // a null position becomes 0.0 through safeUnbox.
                double modelPosition = androidx.databinding.ViewDataBinding.safeUnbox(model_positionJavaLangObjectNullDouble);
                fundTypeColor = FundTypeHelper.getFundTypeColor(fundType);
                holdClassNameText = FundTypeHelper.getFundTypeName(fundType);
                holdRatio = cn.galvizo.acg.util.DataUtils.formatValueDecimal(java.lang.Double.valueOf((modelPosition) * (100.0)), "0.00", "%");
            } else {
                fundTypeColor = 0;
                holdRatio = null;
                holdClassNameText = null;
                ModelFundInfoFundCode = null;
                ModelFundInfoFundAbbr = null;
            }
        } else {
            fundTypeColor = 0;
            packArrowDividerColor = 0;
            nameTextColor = 0;
            holdRatio = null;
            holdClassNameText = null;
            listItemBackgroundColor = 0;
            packTicketTextColor = 0;
            ModelFundInfoFundAbbr = null;
            holdYieldText = null;
            ModelFundInfoFundCode = null;
            colorByzd = 0;
        }
        // When the selected bit is not set, the fallback false is never used, because the divider
        // visibility is written only under this same mask.
        long selectedDirty = dirtyFlags & 0xcL;
        // the divider is shown only for items that are not selected
        boolean dividerVisible = selectedDirty != 0 ? !selected : false;

        // Colors change only for a theme or full refresh; the ratio view shares the name's color.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(listItemBackgroundColor));
            this.nameView.setTextColor(nameTextColor);
            this.mboundView2.setTextColor(packTicketTextColor);
            this.mboundView5.setTextColor(nameTextColor);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(packArrowDividerColor));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, ModelFundInfoFundAbbr);
            TextViewBindingAdapter.setText(this.mboundView2, ModelFundInfoFundCode);
            TextViewBindingAdapter.setText(this.mboundView4, holdYieldText);
            TextViewBindingAdapter.setText(this.mboundView5, holdRatio);
            // The label's text color and its background drawable both use the fund type color, so
            // both follow model changes.
            this.titleView.setTextColor(fundTypeColor);
            TextViewBindingAdapter.setText(this.titleView, holdClassNameText);
            // The dimension is read from resources on each model or full refresh and passed
            // together with the fund type color to Drawables.applyDrawable; the other arguments
            // are zeros and nulls.
            float titleViewDimension = this.titleView.getResources().getDimension(2131166988);
            cn.galvizo.acg.widget.nodrawables.Drawables.applyDrawable(this.titleView, 0, null, fundTypeColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, titleViewDimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
        }
        if (themeOrModelDirty != 0) {
            // The yield view takes the color from getColorByZD for the theme and yieldDay1.
            this.mboundView4.setTextColor(colorByzd);
        }
        if (selectedDirty != 0) {
            // Writes the value computed above, so a selected row hides the view at binding 6 and
            // an unselected row shows it.
            BindingAdapters.setVisible(this.mboundView6, dividerVisible);
        }
    }
}
