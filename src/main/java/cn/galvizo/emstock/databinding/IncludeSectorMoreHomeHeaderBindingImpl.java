/*
 * Binds a sector header card to a SectorMoreGoodsModel and to the global theme. Two observables
 * are tracked: ThemeUtil.theme in slot 0 and the sector's goods field in slot 1. Replacing either
 * value sets bit 0x1 or 0x2, calling setSector sets 0x4, and each requests a rebind.
 * executeBindings passes the goods to the chart view and to the formatted ZDF text. It applies
 * theme colours to the card background, the divider frame, the arrow image and the label texts.
 * The ZDF colour is recomputed from both the theme and the goods. Bit 0x8, set by invalidateAll,
 * drives every branch.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.business.sector.more.SectorMoreGoodsModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FsChartView;
import cn.galvizo.acg.widget.chart.HBarPercentChartView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class IncludeSectorMoreHomeHeaderBindingImpl extends IncludeSectorMoreHomeHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // chart_hbar has no expression and is found by id only, in slot 8.
        sViewsWithIds.put(R.id.chart_hbar, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public IncludeSectorMoreHomeHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, 0 through 8, matching the indices that the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeSectorMoreHomeHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the theme in slot 0 and Sector.goods in slot 1.
        super(bindingComponent, root, 2
            , (FsChartView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (HBarPercentChartView) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (DigitalTextView) bindings[1]
            );
        this.chartView.setTag(null);
        this.contentLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.labelText.setTag(null);
        this.subLabelText.setTag(null);
        this.valueText.setTag(null);
        this.zdfText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask used below (0xf, 0x9 and 0xe), so one pass after this
                // rebinds the whole card.
                mDirtyFlags = 0x8L;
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
        // Id 284 is the one setSector passes to notifyPropertyChanged. Any other id returns false.
        if (284 == variableId) {
            setSector((SectorMoreGoodsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSector(@Nullable SectorMoreGoodsModel Sector) {
        this.sector = Sector;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xe and 0xf but not 0x9. A new sector therefore rebinds the
            // goods and the ZDF views and moves the goods listener, but leaves the theme-only
            // views alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChanged((ObservableField<ThemeColors>) object, fieldId);
            // Slot 1 lets a new Goods value set on the current sector's field trigger a rebind
            // without setSector being called again.
            case 1 :
                return onGoodsFieldChanged((ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGoodsFieldChanged(ObservableField<cn.galvizo.acg.share.model.Goods> Goods, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so changes that arrive while binding set
        // new bits and are not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectorMoreGoodsModel Sector = this.sector;
        int panelBackgroundColor = 0;
        // These locals have no initial value. Each branch below assigns every one of them before
        // use, so a new local added here must be set in both branches.
        int primaryTextColor;
        int sectorArrowImage;
        int labelTextColor;
        int secondaryTextColor;
        int colorByPoMTheme;
        int dividerColor;
        Goods SectorGoodsGoodsGet;
        String SectorGoodsGoodsGetFormatZDF85;

        // Mask 0xf means any set bit enters this branch. Both registrations are refreshed on each
        // pass. With a null sector, null is registered in slot 1, which drops the listener on the
        // previous sector's goods.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableField<ThemeColors> Theme = ThemeUtil.theme;
            updateRegistration(0, Theme);
            ThemeColors ThemeThemeColors;
            if (Theme != null) {
                ThemeThemeColors = Theme.get();
            } else {
                ThemeThemeColors = null;
            }
            ObservableField<Goods> GoodsSectorGoods;
            if (Sector != null) {
                GoodsSectorGoods = Sector.goods;
            } else {
                GoodsSectorGoods = null;
            }
            updateRegistration(1, GoodsSectorGoods);

                // Theme colours are read only when the theme bit or the full bit is set. Otherwise
                // they are 0, and they are not applied anyway, because the 0x9 block below does
                // not run.
                if ((dirtyFlags & 0x9L) != 0 && ThemeThemeColors != null) {
                    panelBackgroundColor = ThemeThemeColors.panelBackgroundColor;
                    primaryTextColor = ThemeThemeColors.primaryTextColor;
                    dividerColor = ThemeThemeColors.dividerColor;
                    sectorArrowImage = ThemeThemeColors.sectorArrowImage;
                    labelTextColor = ThemeThemeColors.labelTextColor;
                    secondaryTextColor = ThemeThemeColors.secondaryTextColor;
                } else {
                    secondaryTextColor = 0;
                    sectorArrowImage = 0;
                    labelTextColor = 0;
                    dividerColor = 0;
                    primaryTextColor = 0;
                }

            if (GoodsSectorGoods != null) {
                SectorGoodsGoodsGet = GoodsSectorGoods.get();
            } else {
                SectorGoodsGoodsGet = null;
            }
                // The ZDF string is computed only for masks that include goods or sector. Example:
                // flags 0x1 (theme only) leave it null, but 0x1 & 0xe is 0, so zdfText keeps its
                // old text.
                SectorGoodsGoodsGetFormatZDF85 = (dirtyFlags & 0xeL) != 0 ? DataUtils.formatZDF(SectorGoodsGoodsGet, 85) : null;
                // This colour depends on both the theme and the goods, so it is recomputed on
                // every pass. A theme-only change still recolours zdfText.
                colorByPoMTheme = ColorUtils.getColorByPoM(ThemeThemeColors, SectorGoodsGoodsGet, 84);
        } else {
            SectorGoodsGoodsGetFormatZDF85 = null;
            secondaryTextColor = 0;
            colorByPoMTheme = 0;
            sectorArrowImage = 0;
            labelTextColor = 0;
            SectorGoodsGoodsGet = null;
            primaryTextColor = 0;
            dividerColor = 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The goods value, which may be null when there is no sector or no goods, goes
            // straight to the chart view.
            this.chartView.setGoods(SectorGoodsGoodsGet);
            TextViewBindingAdapter.setText(this.zdfText, SectorGoodsGoodsGetFormatZDF85);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(panelBackgroundColor));
            BindingAdapters.bindImageSrc(this.arrowImage, sectorArrowImage);
            // The dimension is read in pixels from resources on each theme pass and passed to
            // Drawables.setViewBackground together with the divider colour.
            float mboundView2Dimension = this.mboundView2.getResources().getDimension(2131166987);
            Drawables.setViewBackground(this.mboundView2, 0, null, dividerColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, mboundView2Dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
            this.labelText.setTextColor(labelTextColor);
            this.subLabelText.setTextColor(secondaryTextColor);
            this.valueText.setTextColor(primaryTextColor);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // zdfText is recoloured under mask 0xf, the same condition under which colorByPoMTheme
            // was computed above.
            this.zdfText.setTextColor(colorByPoMTheme);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): Sector.goods
        flag 2 (0x4L): Sector
        flag 3 (0x8L): null
    flag mapping end*/
}
