/*
 * Binds one sell-side row of the fund-flow list: a FundFlowItem's numbers, its goods' code and
 * name, and colors from the shared theme go into nine views. Four triggers each set one bit in
 * mDirtyFlags and ask for a rebind: setting the fund, a change to the theme field, and a change to
 * the goods' code or name field. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views whose inputs changed. Bit 0x1 is the theme, 0x2 the
 * code, 0x4 the name, 0x8 the fund and 0x10 a full refresh, so a mask such as 0x18 means fund or
 * full refresh. Three observable slots (0 theme, 1 code, 2 name) are re-pointed on every pass that
 * reads them.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.FundFlowItem;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class ItemHgtFundContentTopSellBindingImpl extends ItemHgtFundContentTopSellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view with this resource id into slot 8, the LinearLayout handed to
        // the base class; it is the only bound view whose tag is not cleared below.
        sViewsWithIds.put(2131297637, 8);
    }
    @NonNull
    private final DigitalTextView mboundView4;
    @NonNull
    private final AutoShrinkTextView mboundView5;
    @NonNull
    private final AutoShrinkTextView mboundView6;

    public ItemHgtFundContentTopSellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHgtFundContentTopSellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used by updateRegistration and onFieldChange;
        // slots 2, 8, 0, 3, 1 and 7 become the base class's public views, while slots 4, 5 and 6
        // stay in private fields here.
        super(bindingComponent, root, 3
            , (DigitalTextView) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[7]
            );
        // Tags only serve to find views during mapBindings, so they are cleared once each view is
        // held in a field.
        this.codeText.setTag(null);
        this.sellLayout.setTag(null);
        this.mboundView4 = (DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AutoShrinkTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AutoShrinkTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.leftLabel.setTag(null);
        this.rightLabel.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so every view is filled once even before a fund is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them: 0x10 alone already reaches every
                // update path in executeBindings, because each mask tested there includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed; there are no included child bindings
            // to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 185 is known; for any other id nothing is stored, and false tells the
        // caller this layout does not declare it. A value of the wrong type fails at the cast.
        if (185 == variableId) {
            setFund((FundFlowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFund(@Nullable FundFlowItem Fund) {
        this.fundInfo = Fund;
        synchronized(this) {
            // Bit 0x8 drives the fund texts (mask 0x18), the index and name colors (0x19), and
            // re-reading the code and name fields (0x1a, 0x1c).
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding learn that property 185 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; returning true asks
        // for a rebind, and false lets the change pass without one.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsCodeChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onGoodsNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeHolderThemeObject, int fieldId) {
        // Only a whole-object change counts, and ObservableField.set reports with BR._all, so any
        // new theme value marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsCodeChanged(ObservableField<String> fundInfoGoodsGoodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsNameChanged(ObservableField<String> fundInfoGoodsGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that lands during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundFlowItem fund = fundInfo;
        int fundInfoIndex;
        String fundInfoIndexContentDataStringValueRatio;
        String tvJlText;
        boolean containsFundInfoGoodsGoodsId;
        String fundInfoGoodsGoodsCode;
        String fundInfoGoodsGoodsName;
        boolean showLevel;
        String tvCountText;
        String fundInfoPeriodContentDataStringValueRatio;

        // 0x1f covers all five input bits; with none set, every value below is left null, false or
        // zero.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Fund-derived texts are rebuilt only when the fund was set or a full refresh is due.
            long fundFlags = dirtyFlags & 0x18L;
            long fundInfoNetAmount;
            if (fundFlags != 0) {
                int fundInfoLevel;
                int fundInfoPeriod;
                if (fund != null) {
                    fundInfoLevel = fund.level;
                    fundInfoNetAmount = fund.netAmount;
                    fundInfoPeriod = fund.period;
                } else {
                    fundInfoNetAmount = 0;
                    fundInfoLevel = 0;
                    fundInfoPeriod = 0;
                }
                // The level label shows only above one. A fund with level 3 gives a two-line text
                // with 3 on its second line and showLevel true; level 1, or a null fund read as
                // level 0, gives false.
                showLevel = fundInfoLevel > 1;
                tvCountText = "连卖\n" + fundInfoLevel + "天";
                // The int is turned into a String first because formatValueRatio takes text.
                fundInfoPeriodContentDataStringValueRatio = DataUtils.formatValueRatio("" + fundInfoPeriod);
            } else {
                fundInfoNetAmount = 0;
                tvCountText = null;
                fundInfoPeriodContentDataStringValueRatio = null;
                showLevel = false;
            }
            // A theme change also needs the index, because the index text color depends on both
            // the theme and the index value.
            long fundThemeFlags = dirtyFlags & 0x19L;
            if (fundThemeFlags != 0) {
                if (fund != null) {
                    fundInfoIndex = fund.index;
                } else {
                    fundInfoIndex = 0;
                }
                // The index text itself is rebuilt only on a fund or full refresh, so a theme-only
                // pass reads the index just for its color.
                fundInfoIndexContentDataStringValueRatio = fundFlags != 0 ? DataUtils.formatValueRatio("" + fundInfoIndex) : null;
            } else {
                fundInfoIndexContentDataStringValueRatio = null;
                fundInfoIndex = 0;
            }
            Goods fundInfoGoods;
            if (fund != null) {
                fundInfoGoods = fund.getGoods();
            } else {
                fundInfoGoods = null;
            }
            if (fundFlags != 0) {
                long fundInfoGoodsGoodsCat;
                int fundInfoGoodsGoodsExchange;
                if (fundInfoGoods != null) {
                    fundInfoGoodsGoodsCat = fundInfoGoods.getCategory();
                    fundInfoGoodsGoodsExchange = fundInfoGoods.getExchange();
                } else {
                    fundInfoGoodsGoodsCat = 0;
                    fundInfoGoodsGoodsExchange = 0;
                }
                // A missing goods passes exchange 0 and category 0 to formatJL, together with the
                // net amount.
                tvJlText = DataUtils.formatJL(fundInfoNetAmount, fundInfoGoodsGoodsExchange, fundInfoGoodsGoodsCat);
            } else {
                tvJlText = null;
            }
            if (fundThemeFlags != 0) {
                // A null goods is looked up as id 0.
                int fundInfoGoodsGoodsId = fundInfoGoods != null ? fundInfoGoods.getGoodsId() : 0;
                containsFundInfoGoodsGoodsId = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(fundInfoGoodsGoodsId);
                // The result is kept as a transient bit in the local copy only; 0x20 later decides
                // whether the theme's content1Color is fetched for the name.
                if (fundThemeFlags != 0) {
                    // 0x40: goods is in the option list, 0x20: it is not
                    dirtyFlags |= containsFundInfoGoodsGoodsId ? 0x40L : 0x20L;
                }
            } else {
                containsFundInfoGoodsGoodsId = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> goodsCodeField;
                if (fundInfoGoods != null) {
                    goodsCodeField = fundInfoGoods.goodsCode;
                } else {
                    goodsCodeField = null;
                }
                // Re-points slot 1 to the current goods' code field, so later edits to it mark bit
                // 0x2; a null field leaves the slot unwatched.
                updateRegistration(1, goodsCodeField);
                if (goodsCodeField != null) {
                    fundInfoGoodsGoodsCode = goodsCodeField.get();
                } else {
                    fundInfoGoodsGoodsCode = null;
                }
            } else {
                fundInfoGoodsGoodsCode = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> goodsNameField;
                if (fundInfoGoods != null) {
                    goodsNameField = fundInfoGoods.goodsName;
                } else {
                    goodsNameField = null;
                }
                // Same for slot 2 and the name field, which feeds bit 0x4.
                updateRegistration(2, goodsNameField);
                if (goodsNameField != null) {
                    fundInfoGoodsGoodsName = goodsNameField.get();
                } else {
                    fundInfoGoodsGoodsName = null;
                }
            } else {
                fundInfoGoodsGoodsName = null;
            }
        } else {
            fundInfoGoodsGoodsName = null;
            fundInfoIndexContentDataStringValueRatio = null;
            tvJlText = null;
            fundInfoGoodsGoodsCode = null;
            tvCountText = null;
            fundInfoPeriodContentDataStringValueRatio = null;
            containsFundInfoGoodsGoodsId = false;
            showLevel = false;
            fundInfoIndex = 0;
        }
        long fundThemeFlags = dirtyFlags & 0x19L;
        ThemeColors themeHolderThemeObject;
        int dividerColor;
        int selectorListItem;
        int content2Color;
        int content3Color;
        int colorByZd;
        // The theme is read on a fund, theme or full refresh because the index and name colors
        // need it. The four plain theme colors are taken only on a theme or full refresh (0x11);
        // otherwise they stay 0 and are not applied below.
        if (fundThemeFlags != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                themeHolderThemeObject = themeField.get();
            } else {
                themeHolderThemeObject = null;
            }
            if ((dirtyFlags & 0x11L) != 0 && themeHolderThemeObject != null) {
                dividerColor = themeHolderThemeObject.dividerColor;
                selectorListItem = themeHolderThemeObject.selectorListItem;
                content2Color = themeHolderThemeObject.content2Color;
                content3Color = themeHolderThemeObject.content3Color;
            } else {
                content3Color = 0;
                dividerColor = 0;
                selectorListItem = 0;
                content2Color = 0;
            }
            // The index color comes from the theme and the index together. For example, a
            // theme-only change recolors the index text with the stored index but leaves its text
            // as it was.
            colorByZd = ColorUtils.getColorByZD(themeHolderThemeObject, fundInfoIndex);
        } else {
            themeHolderThemeObject = null;
            colorByZd = 0;
            selectorListItem = 0;
            content2Color = 0;
            content3Color = 0;
            dividerColor = 0;
        }
        // content1Color is looked up only when bit 0x20 was set, that is, when the goods is not in
        // the option list.
        int content1Color = (dirtyFlags & 0x20L) != 0 && themeHolderThemeObject != null ? themeHolderThemeObject.content1Color : 0;
        // Worked case: a goods found in the option list gets the fixed resource color, and one not
        // found gets the theme's content1Color. When neither the fund, the theme nor a full
        // refresh is pending, the value is not used.
        int nameTextColor = fundThemeFlags != 0 ? (containsFundInfoGoodsGoodsId ? ViewDataBinding.getColorFromResource(this.rightLabel, 2131100480) : content1Color) : 0;

        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.codeText, fundInfoGoodsGoodsCode);
        }
        // Applies the theme: text colors for the code, net amount, period and label, the row
        // selector background, and the divider color.
        if ((dirtyFlags & 0x11L) != 0) {
            this.codeText.setTextColor(content2Color);
            this.sellLayout.setBackgroundResource(selectorListItem);
            this.mboundView4.setTextColor(content3Color);
            this.mboundView6.setTextColor(content2Color);
            this.leftLabel.setTextColor(content3Color);
            // The corner radius is read from a dimension resource on every theme pass, so it
            // follows the current resources.
            float cornerRadius = this.leftLabel.getResources().getDimension(2131166876);
            // outlined background in the label's text color
            Drawables.setViewBackground(this.leftLabel, 0, null, content3Color, 0.0F, 1, 0.0F, 0.0F, 0.0F, cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
        }
        // Fund texts and the label's visibility; bindGoneUnless receives showLevel, which is true
        // only for levels above one.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, tvJlText);
            TextViewBindingAdapter.setText(this.mboundView5, fundInfoIndexContentDataStringValueRatio);
            TextViewBindingAdapter.setText(this.mboundView6, fundInfoPeriodContentDataStringValueRatio);
            VisibilityUtils.bindGoneUnless(this.leftLabel, showLevel);
            TextViewBindingAdapter.setText(this.leftLabel, tvCountText);
        }
        // The index and name colors are reapplied on a fund, theme or full refresh, since both
        // depend on the fund and on the theme.
        if (fundThemeFlags != 0) {
            this.mboundView5.setTextColor(colorByZd);
            this.rightLabel.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.rightLabel, fundInfoGoodsGoodsName);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
