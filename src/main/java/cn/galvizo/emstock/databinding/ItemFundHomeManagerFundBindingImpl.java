/*
 * Binds one fund-manager list row. An item model supplies the fund abbreviation, the tips text,
 * the one-year yield and an observable goods holder for the chart, and a shared theme holder
 * supplies the colors. Setting the item, or a change in either observed holder, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits and refreshes
 * only the views that depend on them. The bits are 0x1 theme, 0x2 goods, 0x4 item and 0x8 full
 * refresh, so a mask such as 0xd means theme, item or full refresh.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.ManagerFundItemModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemFundHomeManagerFundBindingImpl extends ItemFundHomeManagerFundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray sparseIntArray = null;

    @NonNull
    private final android.widget.FrameLayout frameRoot;

    @NonNull
    private final android.widget.LinearLayout containerLayout;

    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView yieldText;

    @NonNull
    private final android.widget.TextView nameText;

    @NonNull
    private final android.widget.TextView abbrText;

    @NonNull
    private final android.widget.TextView tipsText;

    /**
     * Pending-change bits, guarded by this object's monitor; the constructor's invalidateAll
     * replaces the initial -1 with 0x8, so the first pass refreshes every view.
     */
    private long dirtyFlags = -1;

    /**
     * Reached through onFieldChange for local field 0, the theme holder; only a whole-object
     * change (BR._all) marks bit 0x1 and returns true, and any other field id causes no rebind.
     */
    private boolean onThemeChange(ObservableField<ThemeColors> observable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 1, the goods holder, by marking bit 0x2; of all the view blocks in
     * executeBindings, only the 0xe block contains that bit, so a goods change rebinds just the
     * chart.
     */
    private boolean onGoodsChange(ObservableField<Goods> observable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                return true;
            }
        }
        return false;
    }

    public ItemFundHomeManagerFundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIntArray));
    }

    private ItemFundHomeManagerFundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, one slot each for the theme holder and the goods
        // holder, and hands array slot 6 to the superclass as the chart view.
        super(bindingComponent, root, 2, (cn.galvizo.acg.act.fund.widget.FundFsChartView) bindings[6]
            );

        this.chartView.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.yieldText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[2];
        this.yieldText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.abbrText = (android.widget.TextView) bindings[4];
        this.abbrText.setTag(null);
        this.tipsText = (android.widget.TextView) bindings[5];
        this.tipsText.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind it schedules sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: every mask tested in executeBindings includes
                // 0x8, so any older bits would add nothing.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 155 is the item variable's id, the same id setItem passes to notifyPropertyChanged; any
        // other id returns false and the value is dropped.
        if (155 == variableId) {
            setItem((ManagerFundItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ManagerFundItemModel Item) {
        // The model is stored before bit 0x4 is marked, so the rebind that requestRebind schedules
        // reads the new value.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChange((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsChange((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step, so a change made while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            java.lang.Double  modelYieldYear1 = null;
            java.lang.String  modelTips = null;
            int tvYellowColor = 0;
            int tvGrey3Color = 0;
            java.lang.String  modelYieldYear1StringValue = null;
            java.lang.String  modelFundAbbr = null;
            cn.galvizo.acg.helper.theme.ThemeColors themeThemeColors = null;
            int modelYield1Color = 0;
            int tvGrey1Color = 0;
            cn.galvizo.acg.data.protocol.webapi.fund.ManagerFundItemModel model = mItem;
            int bgGreyGradientColor = 0;
            cn.galvizo.acg.share.model.Goods modelGoodsGoods = null;
            androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> modelGoods = null;

            // The theme colors feed the theme-driven views (0x1) and also the yield color, which
            // depends on the item (0x4), so the holder is read and kept registered for either bit
            // or for a full refresh.
            if ((dirtyFlags & 0xd) != 0) {

                        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                        updateRegistration(0, themeThemeHolder);

                        if (themeThemeHolder != null) {
                            // read themeThemeHolder.get()
                            themeThemeColors = themeThemeHolder.get();
                        }

                // Only a theme change or a full refresh recomputes the grey colors and the
                // background color; with a null theme all of them stay 0, and modelYield1Color
                // becomes formatColor(5, 0).
                if ((dirtyFlags & 0x9) != 0) {
                        if(themeThemeColors != null) {
                            // read theme.tvGrey1Color
                            tvGrey1Color = themeThemeColors.tvGrey1Color;
                            // read theme.bgGreyGradientColor
                            bgGreyGradientColor = themeThemeColors.bgGreyGradientColor;
                            // read theme.tvGrey3Color
                            tvGrey3Color = themeThemeColors.tvGrey3Color;
                        }

                        // read cn.galvizo.acg.util.ColorUtils.formatColor(5, themeThemeColors.bgGreyGradientColor)
                        modelYield1Color = cn.galvizo.acg.util.ColorUtils.formatColor(5, bgGreyGradientColor);
                }
            }
            if ((dirtyFlags & 0xf) != 0) {

                // Rereading goodsOb whenever the item changes and registering it as local field 1
                // makes later set calls on that holder reach onGoodsChange; with a null item,
                // modelGoods stays null and the chart receives null goods.
                if ((dirtyFlags & 0xe) != 0) {
                        if (model != null) {
                            // read item.goodsOb
                            modelGoods = model.goodsOb;
                        }
                        updateRegistration(1, modelGoods);

                        if (modelGoods != null) {
                            // read item.goodsOb.get()
                            modelGoodsGoods = modelGoods.get();
                        }
                }
                if ((dirtyFlags & 0xc) != 0) {
                        if (model != null) {
                            // read item.fundAbbr
                            modelFundAbbr = model.fundAbbr;
                            // read item.tips
                            modelTips = model.tips;
                        }
                }
                // The yield color is recomputed on a theme change as well as on an item change,
                // because it takes both the theme colors and yieldYear1; a null item passes a null
                // yield.
                if ((dirtyFlags & 0xd) != 0) {
                        if (model != null) {
                            // read item.yieldYear1
                            modelYieldYear1 = model.yieldYear1;
                        }

                        // read cn.galvizo.acg.util.ColorUtils.getColorByZD(themeThemeColors, item.yieldYear1)
                        tvYellowColor = cn.galvizo.acg.util.ColorUtils.getColorByZD(themeThemeColors, modelYieldYear1);

                        // The formatted yield text depends only on the item, so a theme-only pass
                        // (0x1) skips the formatting and leaves the shown text unchanged.
                        if ((dirtyFlags & 0xc) != 0) {
                            // read cn.galvizo.acg.util.DataUtils.formatRatio100Keep2(item.yieldYear1)
                            modelYieldYear1StringValue = cn.galvizo.acg.util.DataUtils.formatRatio100Keep2(modelYieldYear1);
                        }
                }
            }
        // Runs for goods, item or full refresh, so replacing the item also replaces the chart's
        // data even when the new goodsOb never fires.
        if ((dirtyFlags & 0xe) != 0) {
            this.chartView.setGoods(modelGoodsGoods);
        }
        if ((dirtyFlags & 0x9) != 0) {
            // The container background is rebuilt only on a theme change or a full refresh, from
            // modelYield1Color and the ui_items_2 dimension read from the layout's resources;
            // every other argument is zero or null.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.containerLayout, 0, modelYield1Color, 0, 0f, 0, 0f, 0f, 0f,
                    this.containerLayout.getResources().getDimension(R.dimen.ui_items_2),
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);

            this.nameText.setTextColor(tvGrey3Color);

            this.abbrText.setTextColor(tvGrey1Color);

            this.tipsText.setTextColor(tvGrey3Color);
        }
        // Example: after setItem alone dirtyFlags is 0x4, so this color, the chart and the three
        // texts below update, while the background and the grey text colors above are skipped.
        if ((dirtyFlags & 0xd) != 0) {
            this.yieldText.setTextColor(tvYellowColor);
        }
        // Applied only for an item change or a full refresh; a null item passes null for all three
        // texts.
        if ((dirtyFlags & 0xc) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yieldText, modelYieldYear1StringValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abbrText, modelFundAbbr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, modelTips);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): goods
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
