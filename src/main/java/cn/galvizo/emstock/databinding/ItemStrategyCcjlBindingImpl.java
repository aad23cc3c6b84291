/*
 * Binds one strategy history row. Given a stock history record, it shows the goods name and code,
 * the change ratio with a colour from ColorUtils.getColorByPoM, and the entry and exit dates, with
 * the other colours taken from ThemeUtil.themeHolder. Setting the record, or a change in the
 * theme, goods name or goods code field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs are
 * marked. The bit meanings are listed in the flag mapping block at the end.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemStrategyCcjlBindingImpl extends ItemStrategyCcjlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the space view is found by id; it lands at index 6 of the bindings array and is
        // passed to the superclass as its LinearLayout.
        sViewsWithIds.put(R.id.space, 6);
    }
    /**
     * Starting with every bit set means the first executeBindings passes every mask, even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView changeRatioView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView dateInView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView dateOutView;

    public ItemStrategyCcjlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of view slots: indices 0 to 5 are tagged views and index 6 is the space
        // view mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemStrategyCcjlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable field slots, matching localFieldId 0 to 2 in
        // onFieldChange; bindings[2] and bindings[1] become the superclass's tvDigits and tvName.
        super(bindingComponent, root, 3
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            , (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clearing each tag drops the marker that mapBindings used to locate the view.
        this.tvDigits.setTag(null);
        this.tvName.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.changeRatioView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.changeRatioView.setTag(null);
        this.dateInView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.dateInView.setTag(null);
        this.dateOutView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[5];
        this.dateOutView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because every mask tested in executeBindings includes it,
                // so a full invalidation refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 155 is accepted, and its value must be a StockHisModel or the cast throws
        // ClassCastException; any other id stores nothing and returns false.
        if (155 == variableId) {
            setStockHis((cn.galvizo.acg.data.protocol.webapi.strategy.StockHisModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStockHis(@Nullable cn.galvizo.acg.data.protocol.webapi.strategy.StockHisModel stockHis) {
        this.mStockHis = stockHis;
        synchronized(this) {
            // Bit 0x8 marks everything derived from the record: name, code, change ratio text and
            // colour, name colour and both dates.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the theme
        // holder, 1 the goods name field and 2 the goods code field.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onGoodsCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the theme
        // dirty; other property ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsNameChanged(androidx.databinding.ObservableField<java.lang.String> localGoodsGoodsName, int fieldId) {
        // Same rule as the theme: a whole-value change of the goods name field sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsCodeChanged(androidx.databinding.ObservableField<java.lang.String> localGoodsGoodsCode, int fieldId) {
        // A whole-value change of the goods code field sets bit 0x4.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during binding
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.strategy.StockHisModel stockHis = mStockHis;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        int themeColorsT1Color = 0;
        int themeColorsT3Color = 0;
        int themeColorsSelectorListItem = 0;
        java.lang.String changeRatioViewJavaLangStringStockHisChangeRatio = null;
        int stockHisChangeRatioCnEmoneyAcgUtilColorUtilsColor = 0;
        boolean sharecontainsGoods = false;
        java.lang.String localGoodsGoodsName = null;
        java.lang.String localGoodsGoodsCode = null;
        java.lang.String dateInViewJavaLangStringStockHisInTime = null;
        java.lang.String dateOutViewJavaLangStringStockHisOutTime = null;
        int tvNameAndroidColorColors = 0;

        // 0x19 is theme, record or full refresh. The theme is read for any of these because both
        // the change-ratio colour and the name colour depend on it.
        if ((dirtyFlags & 0x19L) != 0) {
                // read ThemeUtil.themeHolder
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Registering slot 0 makes later changes to the theme holder reach onThemeChanged.
                updateRegistration(0, ThemeUtilthemeHolder);
                if (ThemeUtilthemeHolder != null) {
                    themeColors = ThemeUtilthemeHolder.get();
                }
                // The t1, t3 and list selector values are copied only on a theme change or full
                // refresh; a record-only pass skips them here.
                if ((dirtyFlags & 0x11L) != 0 && themeColors != null) {
                    themeColorsT1Color = themeColors.t1Color;
                    themeColorsT3Color = themeColors.t3Color;
                    themeColorsSelectorListItem = themeColors.selectorListItem;
                }
        }
        // 0x1f is any of the five stored bits, so every input dependent on the record is
        // recomputed inside this block.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                    // read stockHis.changeRatio
                    double stockHisChangeRatio = stockHis != null ? stockHis.changeRatio : 0.0;
                    // read ColorUtils.getColorByPoM(themeColors, stockHis.changeRatio)
                    stockHisChangeRatioCnEmoneyAcgUtilColorUtilsColor = cn.galvizo.acg.util.ColorUtils.getColorByPoM(themeColors, stockHisChangeRatio);
                    if ((dirtyFlags & 0x18L) != 0) {
                        // This is plain double concatenation: a ratio of 1.5 shows as 1.5% and 2
                        // shows as 2.0%, while a null record gives 0.0%.
                        changeRatioViewJavaLangStringStockHisChangeRatio = stockHisChangeRatio + "%";
                    }
                }

                cn.galvizo.acg.data.protocol.webapi.StockInfo stockHisStockInfo = null;
                cn.galvizo.acg.share.model.Goods localGoods = null;
                // Each link is null-checked, so a missing record or stockInfo leaves localGoods
                // null.
                if (stockHis != null) {
                    // read stockHis.stockInfo
                    stockHisStockInfo = stockHis.stockInfo;
                }
                if (stockHisStockInfo != null) {
                    // read stockInfo.localGoods
                    localGoods = stockHisStockInfo.localGoods;
                }

                if ((dirtyFlags & 0x19L) != 0) {
                    // With no goods, id 0 is passed to OptionGoodsManager.containsGoods.
                    int localGoodsGoodsId = localGoods != null ? localGoods.getGoodsId() : 0;
                    // read OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(stockInfo.localGoods.getGoodsId())
                    sharecontainsGoods = cn.galvizo.acg.act.market.option.OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(localGoodsGoodsId);
                    // remember which branch of the name colour is needed
                    if (sharecontainsGoods) {
                        // These bits exist only in the local copy and select which branch of the
                        // name colour is prepared below.
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> localGoodsGoodsNameField = localGoods != null ? localGoods.goodsName : null;
                    // Registering slot 1 on each pass follows the current goods' name field, so
                    // edits to it reach onGoodsNameChanged.
                    updateRegistration(1, localGoodsGoodsNameField);
                    if (localGoodsGoodsNameField != null) {
                        // read stockInfo.localGoods.goodsName
                        localGoodsGoodsName = localGoodsGoodsNameField.get();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> localGoodsGoodsCodeField = localGoods != null ? localGoods.goodsCode : null;
                    // Slot 2 likewise follows the current goods' code field for
                    // onGoodsCodeChanged.
                    updateRegistration(2, localGoodsGoodsCodeField);
                    if (localGoodsGoodsCodeField != null) {
                        // read stockInfo.localGoods.goodsCode
                        localGoodsGoodsCode = localGoodsGoodsCodeField.get();
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    // A null record leaves both times at 0, and 0 is still passed to
                    // formatInfoDate.
                    long stockHisInTime = 0L;
                    long stockHisOutTime = 0L;
                    if (stockHis != null) {
                        stockHisInTime = stockHis.inTime;
                        stockHisOutTime = stockHis.outTime;
                    }
                    // read DateUtils.formatInfoDate(stockHis.inTime, "yyyy-MM-dd")
                    dateInViewJavaLangStringStockHisInTime = cn.galvizo.acg.util.DateUtils.formatInfoDate(stockHisInTime, "yyyy-MM-dd");
                    // read DateUtils.formatInfoDate(stockHis.outTime, "MM-dd")
                    dateOutViewJavaLangStringStockHisOutTime = cn.galvizo.acg.util.DateUtils.formatInfoDate(stockHisOutTime, "MM-dd");
                }
        }
        // A record-only pass (0x8) skips the t1 read above. When the goods is not held by
        // OptionGoodsManager, bit 0x20 reads t1 here, so tvName gets the theme colour instead of
        // 0.
        if ((dirtyFlags & 0x20L) != 0 && themeColors != null) {
                // read themeColors.t1Color
                themeColorsT1Color = themeColors.t1Color;
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // Goods held by OptionGoodsManager get a fixed colour resource; other goods get
                // the theme's t1 colour.
                tvNameAndroidColorColors = sharecontainsGoods ? getColorFromResource(this.tvName, 2131100480) : themeColorsT1Color;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDigits, localGoodsGoodsCode);
        }
        // These colours and the background depend only on the theme, so they are applied on a
        // theme change or full refresh.
        if ((dirtyFlags & 0x11L) != 0) {
            this.tvDigits.setTextColor(themeColorsT3Color);
            this.rootLayout.setBackgroundResource(themeColorsSelectorListItem);
            this.dateInView.setTextColor(themeColorsT1Color);
            this.dateOutView.setTextColor(themeColorsT1Color);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, localGoodsGoodsName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.tvName.setTextColor(tvNameAndroidColorColors);
            this.changeRatioView.setTextColor(stockHisChangeRatioCnEmoneyAcgUtilColorUtilsColor);
        }
        // The ratio and date texts depend only on the record, so a theme change alone leaves them
        // untouched.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeRatioView, changeRatioViewJavaLangStringStockHisChangeRatio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateInView, dateInViewJavaLangStringStockHisInTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateOutView, dateOutViewJavaLangStringStockHisOutTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): localGoods.goodsName
        flag 2 (0x4L): localGoods.goodsCode
        flag 3 (0x8L): stockHis
        flag 4 (0x10L): null
        flag 5 (0x20L): containsGoods(...) is false
        flag 6 (0x40L): containsGoods(...) is true
      flag mapping end*/
}
