/*
 * Binds a fund list row: the fund's name and code, its one-month or one-year return, a chart fed
 * from an observable Goods, and the theme colors. Each input owns a dirty bit: 0x1 for the theme,
 * 0x2 for the goods field, 0x4 for the fund item, 0x8 for month mode and 0x10 for a full
 * invalidate. executeBindings tests combined masks such as 0x1d or 0x18 to refresh only the views
 * that depend on the changed inputs. The theme holder (local field 0) and the goods field (local
 * field 1) are both observed, so calling set on either holder marks its bit and triggers a rebind
 * without any setter being called. Month mode selects which yield is read, colored and formatted,
 * and which label is shown.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class IncludeItemFundStrategyHomeFundBindingImpl extends IncludeItemFundStrategyHomeFundBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // views that are looked up by id but have no bindings
    static {
        // Slots 6, 7 and 8 become customLayout, descLayout and chartLayout in the constructor
        // call.
        sViewsWithIds.put(2131297680, 6);
        sViewsWithIds.put(2131297664, 7);
        sViewsWithIds.put(2131297502, 8);
    }

    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @androidx.annotation.NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @androidx.annotation.NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView4;

    public IncludeItemFundStrategyHomeFundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills 9 slots: slots 0–5 from binding tags and slots 6–8 from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeItemFundStrategyHomeFundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed local fields for the theme holder (0) and the goods field (1),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (cn.galvizo.acg.act.fund.widget.FundFsChartView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.chartView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 falls inside every mask executeBindings tests (0x1d, 0x11, 0x14, 0x1f,
                // 0x18, 0x1a and 0x1c), so this one bit refreshes every view.
                mDirtyFlags = 0x10L;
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
        // Ids 162, 263 and 73 map to the three setters, and any other id returns false; a null
        // value for id 263 throws when it is unboxed to boolean.
        if (162 == variableId) {
            setFundItem((cn.galvizo.acg.data.protocol.webapi.fund.FundListItem) variable);
        }
        else if (263 == variableId) {
            setMonthMode((boolean) variable);
        }
        else if (73 == variableId) {
            setGoodsField((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFundItem(@Nullable cn.galvizo.acg.data.protocol.webapi.fund.FundListItem FundItem) {
        this.mFundItem = FundItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setMonthMode(boolean MonthMode) {
        this.mMonthMode = MonthMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }
    @Override
    public void setGoodsField(@Nullable androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> GoodsField) {
        // updateRegistration removes the listener from the previous GoodsField and attaches one to
        // the new value under slot 1, so later set calls on that field reach onChangeGoodsField;
        // passing null only removes the listener.
        updateRegistration(1, GoodsField);
        this.mGoodsField = GoodsField;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeT((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeGoodsField((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeT(androidx.databinding.ObservableField<ThemeColors> ThemeT, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsField(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> GoodsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A set call on the observed goods field raises the same 0x2 bit as
                    // setGoodsField, so both paths refresh the chart the same way.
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
        cn.galvizo.acg.data.protocol.webapi.fund.FundListItem fundItem = mFundItem;
        boolean monthMode = mMonthMode;
        androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> goodsField = mGoodsField;
        // yieldMonth1 is reused further down to hold whichever yield month mode selects.
        java.lang.Double yieldMonth1 = null;
        java.lang.Double yieldYear1 = null;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;
        java.lang.String fundItemFundAbbr = null;
        int colorByZD = 0;
        cn.galvizo.acg.share.model.Goods goodsFieldGet = null;
        ThemeColors ThemeT = null;
        java.lang.String fundItemFundCode = null;
        boolean fundItemNotNull = false;
        java.lang.String fundItemYieldMonth1FormatRatio = null;
        java.lang.String t_rangeThisMonthMonthModeTT_rangeThisYearR = null;
        int itemBackground = 0;

        // The theme is read for 0x1d (theme, fund item, month mode or full refresh) because the
        // yield color needs it; a goods-only change (0x2) leaves ThemeT null, and the color block
        // under the same mask is skipped too.
        if ((dirtyFlags & 0x1dL) != 0) {
                // read theme.t
                ObservableField<ThemeColors> themeField = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeField);
                if (themeField != null) {
                    ThemeT = themeField.get();
                }
            // Only bit 0x1 or 0x10 refreshes the three theme colors, matching the 0x11 block that
            // applies them.
            if ((dirtyFlags & 0x11L) != 0) {
                    if(ThemeT != null){
                        secondaryTextColor = ThemeT.secondaryTextColor;
                        primaryTextColor = ThemeT.primaryTextColor;
                        itemBackground = ThemeT.itemBackground;
                    }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // With a null fund item, the name and code stay null and the row is hidden by
                // setVisible below.
                if((fundItem) != null){
                    // read fundItem.fundAbbr
                    fundItemFundAbbr = fundItem.fundAbbr;
                    // read fundItem.fundCode
                    fundItemFundCode = fundItem.fundCode;
                }
                // read fundItem != null
                fundItemNotNull = (fundItem) != (null);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // The bits 0x20/0x40 and 0x80/0x100 are added only to this local copy to record which
            // branch month mode chose; 0x80 and 0x100 then decide which yield field is read.
            if((dirtyFlags & 0x18L) != 0) {
                if(monthMode) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Worked case: setMonthMode(true) alone gives 0x8, which 0x1d matches, so 0x100 is
            // added and only yieldMonth1 is read; with false, 0x80 is added and only yieldYear1 is
            // read.
            if((dirtyFlags & 0x1dL) != 0) {
                if(monthMode) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                // One of two fixed label strings is chosen by monthMode; it is set only when month
                // mode or a full refresh is dirty.
                t_rangeThisMonthMonthModeTT_rangeThisYearR = monthMode ? "\u8fd1\u4e00\u6708\u6da8\u5e45" : "\u8fd1\u4e00\u5e74\u6da8\u5e45";
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // A null holder, or a holder whose value is null, leaves goodsFieldGet null, and
                // that null is still passed to setChartData.
                if((goodsField) != null){
                    // read goodsField.get()
                    goodsFieldGet = goodsField.get();
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {
                // Each yield is read only if its branch bit was set above and the fund item
                // exists; the other yield stays null.
                if((dirtyFlags & 0x80L) != 0 && (fundItem) != null){
                    // read fundItem.yieldYear1
                    yieldYear1 = fundItem.yieldYear1;
                }
                if((dirtyFlags & 0x100L) != 0 && (fundItem) != null){
                    // read fundItem.yieldMonth1
                    yieldMonth1 = fundItem.yieldMonth1;
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

                // From here on yieldMonth1 holds the selected yield: the month value in month mode
                // and the year value otherwise, or null when the fund item is null.
                yieldMonth1 = monthMode ? yieldMonth1 : yieldYear1;

                // The color needs both the theme and the yield, so its mask 0x1d includes the
                // theme bit, while the text formatting under 0x1c does not.
                colorByZD = cn.galvizo.acg.util.ColorUtils.getColorByZD(ThemeT, yieldMonth1);
            if ((dirtyFlags & 0x1cL) != 0) {
                fundItemYieldMonth1FormatRatio = cn.galvizo.acg.util.DataUtils.formatFundRatio(yieldMonth1);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The chart is redrawn when the goods field, month mode or a full refresh is dirty,
            // and month mode is passed along with the Goods.
            BindingAdapters.setChartData(this.chartView, goodsFieldGet, monthMode);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView0.setBackgroundResource(itemBackground);
            this.mboundView2.setTextColor(primaryTextColor);
            this.mboundView3.setTextColor(secondaryTextColor);
            this.mboundView4.setTextColor(primaryTextColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The whole row's visibility follows fundItem, not goodsField.
            BindingAdapters.setVisible(this.mboundView0, fundItemNotNull);
            TextViewBindingAdapter.setText(this.mboundView3, fundItemFundAbbr);
            TextViewBindingAdapter.setText(this.mboundView4, fundItemFundCode);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.mboundView1.setTextColor(colorByZD);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, fundItemYieldMonth1FormatRatio);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, t_rangeThisMonthMonthModeTT_rangeThisYearR);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces this with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
