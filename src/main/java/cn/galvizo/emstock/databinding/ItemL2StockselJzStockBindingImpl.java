/*
 * Binds one list row's views to a Goods item, a date and the shared theme colors, and rebuilds
 * only the views whose inputs changed. Setters and observable-field callbacks each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the inputs and writes only the views whose mask overlaps those bits. The
 * goods code field, the goods name field and ThemeUtil.themeHolder are observed through
 * registration slots 0, 2 and 1, so changes inside them also mark the row dirty. Bit 0x20 forces a
 * full refresh, and the constructor sets it so the first pass fills every view.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.l2.QuickAttackViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemL2StockselJzStockBindingImpl extends ItemL2StockselJzStockBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view with id bg to slot 8 of the bindings array, so mapBindings finds it by id and
     * the super constructor receives it as bindings[8].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bg, 8);
    }
    // views
    @NonNull
    private final android.view.View backgroundColorView;

    public ItemL2StockselJzStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the indices 0 through 8 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemL2StockselJzStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registration slots, matching the local field ids 0 to
        // 2 that onFieldChange handles; the binding tags are cleared once each view is captured.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (DigitalTextView) bindings[5]
            , (DigitalTextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (DigitalTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.backgroundColorView = (android.view.View) bindings[1];
        this.backgroundColorView.setTag(null);
        this.codeView.setTag(null);
        this.priceView.setTag(null);
        this.codeLabel.setTag(null);
        this.nameView.setTag(null);
        this.profitView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 alone overlaps every view mask
                // checked in executeBindings (0x22, 0x29, 0x28, 0x2c, 0x38), so no individual bit
                // is needed.
                mDirtyFlags = 0x20L;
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
        // Ids 71 and 267 are the ids the setters pass to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (71 == variableId) {
            setGoods((Goods) variable);
        }
        else if (267 == variableId) {
            setDate((Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // Bit 0x8 overlaps the code, name, price and profit/date masks (0x29, 0x2c, 0x28,
            // 0x38), so a new item refreshes every goods-derived view but not the theme colors.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable Long Date) {
        this.mDate = Date;
        synchronized(this) {
            // Bit 0x10 overlaps only mask 0x38, so a new date refreshes just the profit text, its
            // color and the date line.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateRegistration in executeBindings; returning
        // true tells the base class the row became dirty, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsGoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeGoodsGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsGoodsCode(androidx.databinding.ObservableField<java.lang.String> GoodsGoodsCode, int fieldId) {
        // Only a whole-value change (BR._all) marks the code dirty; other property ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsGoodsName(androidx.databinding.ObservableField<java.lang.String> GoodsGoodsName, int fieldId) {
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
            // Taking and resetting the flags under one lock means a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Goods goods = mGoods;
        Long date = mDate;
        int themeThemeHolderT1Color = 0;
        int themeThemeHolderT3Color = 0;
        int themeThemeHolderL2Color = 0;
        String goodsGoodsCode = null;
        String goodsGoodsName = null;
        String priceText = null;
        String goodsValue = null;
        long dateValue = 0;
        String vmQuickAttackViewModelCurrProfitStr = null;
        int vmQuickAttackViewModelCurrProfitColor = 0;
        boolean vmQuickAttackViewModelIsSameDate = false;
        String dateLabel = null;

        // 0x22 is the theme bit plus invalidate-all; if the holder or its value is null, all three
        // colors stay 0, a fully transparent color, so the text and background do not show.
        if ((dirtyFlags & 0x22L) != 0) {

                // read ThemeUtil.themeHolder
                ObservableField<ThemeColors> themeThemeHolder = ThemeUtil.themeHolder;
                // Registering slot 1 routes later changes to the holder's value into
                // onChangeThemeThemeHolder.
                updateRegistration(1, themeThemeHolder);

                ThemeColors themeColors = null;
                if (themeThemeHolder != null) {
                    themeColors = themeThemeHolder.get();
                }
                if (themeColors != null) {
                    themeThemeHolderT1Color = themeColors.t1Color;
                    themeThemeHolderT3Color = themeColors.t3Color;
                    themeThemeHolderL2Color = themeColors.l2Color;
                }
        }

        // 0x3d is the union of the code, name, goods, date and invalidate bits, so this block is
        // skipped only when the theme alone changed.
        if ((dirtyFlags & 0x3dL) != 0) {

                if ((dirtyFlags & 0x29L) != 0) {

                        // read goods.goodsCode
                        ObservableField<String> goodsCodeField = null;
                        if (goods != null) {
                            goodsCodeField = goods.goodsCode;
                        }
                        // Registering with a null field releases the listener held on a previous
                        // item's code field, so that item's changes stop dirtying this row.
                        updateRegistration(0, goodsCodeField);

                        if (goodsCodeField != null) {
                            goodsGoodsCode = goodsCodeField.get();
                        }
                }

                // goodsValue feeds isSameDate below, so it is read under the same 0x38 mask,
                // including when only the date changed; with a null goods it stays null.
                if ((dirtyFlags & 0x38L) != 0 && goods != null) {
                        goodsValue = goods.getValue(2);
                }

                if ((dirtyFlags & 0x2cL) != 0) {

                        // read goods.goodsName
                        ObservableField<String> goodsNameField = null;
                        if (goods != null) {
                            goodsNameField = goods.goodsName;
                        }
                        updateRegistration(2, goodsNameField);

                        if (goodsNameField != null) {
                            goodsGoodsName = goodsNameField.get();
                        }
                }

                if ((dirtyFlags & 0x28L) != 0) {
                        // read DataUtils.formatPrice(goods, -40004)
                        priceText = DataUtils.formatPrice(goods, -40004);
                }
        }

        if ((dirtyFlags & 0x38L) != 0) {

                // safeUnbox turns a null date into 0, so the profit and date helpers run with 0
                // instead of throwing.
                dateValue = ViewDataBinding.safeUnbox(date);
                vmQuickAttackViewModelCurrProfitColor = QuickAttackViewModel.getCurrProfitColor(goods, dateValue);
                vmQuickAttackViewModelCurrProfitStr = QuickAttackViewModel.getCurrProfitStr(goods, dateValue);
                vmQuickAttackViewModelIsSameDate = QuickAttackViewModel.isSameDate(goodsValue, dateValue);
                // The branch bit is added to the local copy only; it decides within this pass
                // whether the date label is built.
                if (vmQuickAttackViewModelIsSameDate) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
        }

        // For example, when isSameDate is true, 0x80 is set, the day is formatted with
        // mFormatDayM_D and inserted into the stock_sel_date string; otherwise dateLabel stays
        // null.
        if ((dirtyFlags & 0x80L) != 0) {

                String formattedDate = DateUtils.formatInfoDate(dateValue, DateUtils.mFormatDayM_D);
                dateLabel = dateView.getResources().getString(R.string.stock_sel_date, formattedDate);
        }

        String dateText = null;
        if ((dirtyFlags & 0x38L) != 0) {

                // read isSameDate ? dateLabel : dateView.getResources().getString(...)
                dateText = vmQuickAttackViewModelIsSameDate ? dateLabel : dateView.getResources().getString(R.string.stock_sel_curr_yk);
        }
        // The background takes l2Color, the code, code label and date text take t3Color, and the
        // price and name take t1Color; profitView's color comes from the profit block instead.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundColorView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeThemeHolderL2Color));
            this.codeView.setTextColor(themeThemeHolderT3Color);
            this.priceView.setTextColor(themeThemeHolderT1Color);
            this.codeLabel.setTextColor(themeThemeHolderT3Color);
            this.nameView.setTextColor(themeThemeHolderT1Color);
            this.dateView.setTextColor(themeThemeHolderT3Color);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, goodsGoodsCode);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceText);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, goodsGoodsName);
        }
        // The profit text, its color and the date line share mask 0x38, the same mask as the block
        // that computed them.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profitView, vmQuickAttackViewModelCurrProfitStr);
            this.profitView.setTextColor(vmQuickAttackViewModelCurrProfitColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, dateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods.goodsCode
        flag 1 (0x2L): theme holder
        flag 2 (0x4L): goods.goodsName
        flag 3 (0x8L): goods
        flag 4 (0x10L): date
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): isSameDate false
        flag 7 (0x80L): isSameDate true
    flag mapping end*/
}
