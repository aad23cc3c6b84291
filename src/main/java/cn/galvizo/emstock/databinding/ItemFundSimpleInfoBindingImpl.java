/*
 * Fills a fund summary row from a RecommendFundModel. It shows the fund name and code either as
 * they are or through the star-masking formatters, depending on showOriginal. It also shows a
 * period label and a one-month or one-year yield, a yield color from the theme, a chart fed from
 * the model's observable goods, root visibility based on whether a model is set, and a detail area
 * hidden by hideDetail. Setters and two observables (the theme at slot 0, goods at slot 1) set
 * bits in mDirtyFlags. executeBindings first derives extra bits from those choices, so it reads
 * only the fund fields the chosen branch needs.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.fund.widget.FundFsChartView;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.RecommendFundModel;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import cn.galvizo.acg.helper.theme.ThemeColors;

import cn.galvizo.acg.share.binding.BindingAdapters;

public class ItemFundSimpleInfoBindingImpl extends ItemFundSimpleInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // hide_area gets slot 7 and is passed to the superclass as its ImageView argument.
        sViewsWithIds.put(R.id.hide_area, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    /**
     * Holds bindings[5], the detail area whose visibility follows hideDetail.
     */
    @NonNull
    private final FrameLayout mboundView5;

    public ItemFundSimpleInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFundSimpleInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: 0 for the theme and 1 for the model's goodsOb.
        super(bindingComponent, root, 2
            , (FundFsChartView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[3]
            );
        this.chartView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AutoShrinkDigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every mask built from the primary bits in
                // executeBindings includes it.
                mDirtyFlags = 0x40L;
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
            // The setters use these bits: 0x4 for fundModel, 0x8 for hideDetail, 0x10 for
            // showOriginal and 0x20 for periodType; an unknown id returns false.
            if (176 == variableId) {
                setFundModel((RecommendFundModel) variable);
            }
            else if (94 == variableId) {
                setHideDetail((Boolean) variable);
            }
            else if (132 == variableId) {
                setShowOriginal((Boolean) variable);
            }
            else if (309 == variableId) {
                setPeriodType((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHideDetail(boolean HideDetail) {
        this.mHideDetail = HideDetail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setShowOriginal(boolean ShowOriginal) {
        this.mShowOriginal = ShowOriginal;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setPeriodType(@Nullable Integer PeriodType) {
        this.mPeriodType = PeriodType;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }
    @Override
    public void setFundModel(@Nullable RecommendFundModel FundModel) {
        this.mFundModel = FundModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                // Slot 1 is the goodsOb of the model read in the last pass; a change there sets
                // 0x2, so only the chart block reruns.
                return onChangeFundModelGoods((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTheme(ObservableField<ThemeColors> AppTheme, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFundModelGoods(ObservableField<Goods> FundModelGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        RecommendFundModel fundModel = mFundModel;
        boolean hideDetail = mHideDetail;
        boolean showOriginal = mShowOriginal;
        Integer periodType = mPeriodType;
        String ratioDesc = null;
        String itemFundAbbr = null;
        String itemFundAbbrOfStar = null;
        String itemFundFundCodeString = null;
        String itemFundFundCodeOfStar = null;
        Double yieldMonth1 = null;
        Double yieldYear1 = null;
        int ratioColor = 0;
        String periodLabel = null;
        boolean isMonthPeriod = false;
        ThemeColors appThemeGet = null;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;
        int itemBackgroundRes = 0;
        Goods fundModelGoodsGet = null;
        boolean fundModelNotNull = false;
        boolean hideDetailNOT = false;

        // Runs when the theme, the period type, the model or a full refresh is pending, because
        // the yield color below needs both the theme and the chosen period.
        if ((dirtyFlags & 0x65L) != 0) {
                // read appTheme
                ObservableField<ThemeColors> appTheme = ThemeUtil.currentTheme;
                updateRegistration(0, appTheme);
                if(appTheme != null) {
                    appThemeGet = appTheme.get();
                }
                // safeUnbox turns a null periodType into 0, so a missing period falls to the
                // one-year branch.
                int periodTypeValue = ViewDataBinding.safeUnbox(periodType);

                // The three theme values are read only when the theme or a full refresh is
                // pending. On a period change alone they stay 0 but are not applied, because their
                // setters use the same 0x41 mask.
                if((dirtyFlags & 0x41L) != 0) {
                    if(appThemeGet != null) {
                        primaryTextColor = appThemeGet.primaryTextColor;
                        secondaryTextColor = appThemeGet.secondaryTextColor;
                        itemBackgroundRes = appThemeGet.itemBackgroundRes;
                    }
                }

                // 32 selects the one-month period, anything else the one-year period
                isMonthPeriod = periodTypeValue == 32;
                if((dirtyFlags & 0x60L) != 0) {
                    if(isMonthPeriod) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Bit 0x1000 asks the fund block to read yieldMonth1 and 0x800 asks for
                // yieldYear1, so only the yield the period needs is read.
                if((dirtyFlags & 0x65L) != 0) {
                    if(isMonthPeriod) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x60L) != 0) {
                    // The label is chosen by the same period test and is shown in mboundView2.
                    periodLabel = isMonthPeriod ? "\u8fd1\u4e00\u6708\u6da8\u5e45" : "\u8fd1\u4e00\u5e74\u6da8\u5e45";
                }
        }
        if ((dirtyFlags & 0x46L) != 0) {
                // Computed only when the model or a full refresh is pending. It is applied under
                // that same 0x44 mask, so a goods-only change never resets visibility with this
                // false default.
                fundModelNotNull = (dirtyFlags & 0x44L) != 0 && fundModel != null;
                // read fundModel.goodsOb
                ObservableField<Goods> fundModelGoods = (fundModel != null) ? fundModel.goodsOb : null;
                // Registering slot 1 on the current model's goodsOb lets a later set on that field
                // reach onChangeFundModelGoods; with no model, the slot receives null.
                updateRegistration(1, fundModelGoods);
                if (fundModelGoods != null) {
                    fundModelGoodsGet = fundModelGoods.get();
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // read !hideDetail
                hideDetailNOT = !(hideDetail);
        }
        if ((dirtyFlags & 0x54L) != 0) {
                // Either branch sets two bits, one for the name and one for the code: 0x400 and
                // 0x4000 keep the raw values, while 0x200 and 0x2000 ask for the masked ones.
                if(showOriginal) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
        }
        // Any derived bit means some fund field is needed; a null model or a null fund leaves
        // every value here null.
        if ((dirtyFlags & 0x7e00L) != 0) {
                // read fundModel.fund
                FundListItem fundModelFund = (fundModel != null) ? fundModel.fund : null;
            if((dirtyFlags & 0x1000L) != 0) {if(fundModelFund != null) {
                    yieldMonth1 = fundModelFund.yieldMonth1;
            }}

             // 0x600 covers both name bits because the masked form is built from the raw name. For
             // example, showOriginal false sets 0x200, which reads fundAbbr and then passes it to
             // formatFundNameOfStar.
             if((dirtyFlags & 0x600L) != 0) {
                if(fundModelFund != null) {
                    itemFundAbbr = fundModelFund.fundAbbr;
                }
                if((dirtyFlags & 0x200L) != 0) {
                    itemFundAbbrOfStar = DataUtils.formatFundNameOfStar(itemFundAbbr);
                }
             }
            if((dirtyFlags & 0x800L) != 0) {if(fundModelFund != null) {
                    yieldYear1 = fundModelFund.yieldYear1;
            }}

             if((dirtyFlags & 0x6000L) != 0) {
                if(fundModelFund != null) {
                    itemFundFundCodeString = fundModelFund.fundCode;
                }
                if((dirtyFlags & 0x2000L) != 0) {
                    itemFundFundCodeOfStar = DataUtils.formatFundCodeOfStar(itemFundFundCodeString);
                }
             }
        }
        if ((dirtyFlags & 0x54L) != 0) {
                // read showOriginal ? fundAbbr : DataUtils.formatFundNameOfStar(fundAbbr)
                itemFundAbbr = showOriginal ? itemFundAbbr : itemFundAbbrOfStar;

                // read showOriginal ? fundCode : DataUtils.formatFundCodeOfStar(fundCode)
                itemFundFundCodeString = showOriginal ? itemFundFundCodeString : itemFundFundCodeOfStar;
        }
        else {
                // These values are used only under the same 0x54 mask, so nulling them here
                // changes no view.
                itemFundAbbr = null;
                itemFundFundCodeString = null;
        }
        if ((dirtyFlags & 0x65L) != 0) {
                // For example, periodType 32 gives yieldMonth1, while a null periodType reads as 0
                // and gives yieldYear1.
                Double periodYield = isMonthPeriod ? yieldMonth1 : yieldYear1;

                // The color depends on both the theme and the yield, so it reruns on the wider
                // 0x65 mask.
                ratioColor = ColorUtils.getColorByZD(appThemeGet, periodYield);

                // The ratio text leaves out the theme bit 0x1, so a theme change recolors the text
                // without reformatting it.
                if ((dirtyFlags & 0x64L) != 0) {
                    ratioDesc = DataUtils.formatFundRatio(periodYield);
                }
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // A null model or null goods passes null to the chart.
            this.chartView.setGoods(fundModelGoodsGet);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The root row is visible only while a fund model is set.
            BindingAdapters.setVisible(this.mboundView0, fundModelNotNull);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The background is a resource id taken from the theme, not a color.
            this.mboundView0.setBackgroundResource(itemBackgroundRes);
            this.mboundView2.setTextColor(secondaryTextColor);
            this.mboundView4.setTextColor(secondaryTextColor);
            this.nameView.setTextColor(primaryTextColor);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, ratioDesc);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            this.mboundView1.setTextColor(ratioColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, periodLabel);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, itemFundFundCodeString);
            TextViewBindingAdapter.setText(this.nameView, itemFundAbbr);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The detail area is visible when hideDetail is false.
            BindingAdapters.setVisible(this.mboundView5, hideDetailNOT);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
