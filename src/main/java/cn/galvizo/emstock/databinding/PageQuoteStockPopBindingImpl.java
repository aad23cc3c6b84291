/*
 * Binds a quote pop-up page's views to three inputs: a page listener with observable loading and
 * visible flags, a chart view model with the pager goods, advert config and current goods, and the
 * shared theme colors held in ThemeUtil.themeHolder. Setters and observable callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits,
 * reads only the inputs whose bits are set, and pushes the results into the views. Four included
 * index rows get the same chart model plus fixed positions 0 to 3, and invalidate, lifecycle
 * owner, pending checks and each bind pass are forwarded to them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.data.protocol.webapi.guessconfig.GuessingConfigAdvertModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.chart.QuoteStockPopPage;
import cn.galvizo.acg.widget.chart.QuoteStockPopViewModel;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

/**
 * Bits of mDirtyFlags: 0x1 to 0x40 mark a change in observable slots 0 to 6 (goods name, loading,
 * visible, pager goods, advert config, theme, current goods), 0x80 a new page listener, 0x200 a
 * new chart model and 0x400 a full invalidate. Bits from 0x800 up are set only inside
 * executeBindings, to record which side of a boolean was taken. Every block mask in
 * executeBindings except 0x1000 and 0x4000 includes 0x400, so one invalidateAll refreshes all
 * views.
 */
public class PageQuoteStockPopBindingImpl extends PageQuoteStockPopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Room for 27 binding slots: tagged views 0 to 20, the four included rows at 21 to 24 and
        // the two id-only views at 25 and 26.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
                27);
        // Four includes of the same row layout sit inside the view at slot 9 (mboundView9) and
        // land in binding slots 21 to 24, in that order.
        sIncludes.setIncludes(9, 
            new String[] {"include_quote_stock_index_right_item", "include_quote_stock_index_right_item", "include_quote_stock_index_right_item", "include_quote_stock_index_right_item"},
            new int[] {21, 22, 23, 24},
            new int[] {R.layout.include_quote_stock_index_right_item,
                R.layout.include_quote_stock_index_right_item,
                R.layout.include_quote_stock_index_right_item,
                R.layout.include_quote_stock_index_right_item});
        // Views that carry an id but no binding expression: container is placed in slot 25 and
        // pager in slot 26.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 25);
        sViewsWithIds.put(R.id.pager, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * mapBindings must fill slots 21 to 24, since invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings call these four without a null check.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuoteStockIndexRightItemBinding mboundView211;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuoteStockIndexRightItemBinding mboundView221;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuoteStockIndexRightItemBinding mboundView231;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuoteStockIndexRightItemBinding mboundView241;

    public PageQuoteStockPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 27-slot array described by
        // sIncludes and sViewsWithIds; the private constructor then casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PageQuoteStockPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots (0 to 6) that updateRegistration and onFieldChange
        // use; the thirteen named views are handed to the superclass by slot index.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[20]
            , (cn.galvizo.acg.widget.chart.SimpleFsChartView) bindings[25]
            , (cn.galvizo.acg.widget.CircleIndicator) bindings[14]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[19]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[16]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[4]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[7]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[26]
            );
        // The tags were only needed for mapBindings to find each view, so they are cleared once
        // the views are held.
        this.hintText.setTag(null);
        this.indicator.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView211 = (cn.galvizo.emstock.databinding.IncludeQuoteStockIndexRightItemBinding) bindings[21];
        // setContainedBinding links each included row to this binding as its parent.
        setContainedBinding(this.mboundView211);
        this.mboundView221 = (cn.galvizo.emstock.databinding.IncludeQuoteStockIndexRightItemBinding) bindings[22];
        setContainedBinding(this.mboundView221);
        this.mboundView231 = (cn.galvizo.emstock.databinding.IncludeQuoteStockIndexRightItemBinding) bindings[23];
        setContainedBinding(this.mboundView231);
        this.mboundView241 = (cn.galvizo.emstock.databinding.IncludeQuoteStockIndexRightItemBinding) bindings[24];
        setContainedBinding(this.mboundView241);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.changeText.setTag(null);
        this.rangeText.setTag(null);
        this.timeText.setTag(null);
        this.highText.setTag(null);
        this.lowText.setTag(null);
        this.volumeText.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the flags with 0x400 alone, which every block mask accepts, then
     * invalidates the four rows and requests a rebind; a pending 0x20 theme bit, for example, is
     * dropped, but its work is redone under 0x400.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        mboundView211.invalidateAll();
        mboundView221.invalidateAll();
        mboundView231.invalidateAll();
        mboundView241.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any included row still has pending
     * bindings; the own check takes the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView211.hasPendingBindings()) {
            return true;
        }
        if (mboundView221.hasPendingBindings()) {
            return true;
        }
        if (mboundView231.hasPendingBindings()) {
            return true;
        }
        if (mboundView241.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id: 201 page listener, 74 goods source, 284 chart model. Any
     * other id returns false so the caller knows this layout has no such variable; a value of the
     * wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (201 == variableId) {
            setPageListener((cn.galvizo.acg.widget.chart.QuoteStockPopPage.PageListener) variable);
        }
        else if (74 == variableId) {
            setGoodsSource((cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.share.model.Goods>) variable);
        }
        else if (284 == variableId) {
            setChartModel((cn.galvizo.acg.widget.chart.QuoteStockPopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsSource(@Nullable cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.share.model.Goods> GoodsSource) {
        this.mGoodsSource = GoodsSource;
    }
    /**
     * Bit 0x80 is in masks 0x482 and 0x484, so the next pass re-reads loading and visible from the
     * new listener and moves the slot 1 and slot 2 registrations onto its observables.
     */
    @Override
    public void setPageListener(@Nullable cn.galvizo.acg.widget.chart.QuoteStockPopPage.PageListener PageListener) {
        this.mPageListener = PageListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in every chart-model mask, so the next pass re-reads pager goods, advert
     * config, row visibility and current goods from the new model, and also the theme through mask
     * 0x660.
     */
    @Override
    public void setChartModel(@Nullable cn.galvizo.acg.widget.chart.QuoteStockPopViewModel ChartModel) {
        this.mChartModel = ChartModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the four rows so they observe under the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView211.setLifecycleOwner(lifecycleOwner);
        mboundView221.setLifecycleOwner(lifecycleOwner);
        mboundView231.setLifecycleOwner(lifecycleOwner);
        mboundView241.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings: 0 goods
     * name, 1 loading, 2 visible, 3 pager goods, 4 advert config, 5 theme, 6 current goods.
     * Returning true reports the change as handled, which leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBoolean1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBoolean2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeGoodsList((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods>) object, fieldId);
            case 4 :
                return onChangeGuessConfig((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.guessconfig.GuessingConfigAdvertModel>) object, fieldId);
            case 5 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 6 :
                return onChangeGoods((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, which ObservableField sends from set(), sets bit 0x1; a change
     * reported for a single property id returns false and leaves the views as they are.
     */
    private boolean onChangeGoodsName(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies only in masks 0x486 and 0x482, so a loading change updates just the close
     * button rotation.
     */
    private boolean onChangeBoolean1(androidx.databinding.ObservableBoolean PageListenerIsArrowRotated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies only in masks 0x486 and 0x484, so a visible change toggles mboundView1 alone.
     */
    private boolean onChangeBoolean2(androidx.databinding.ObservableBoolean PageListenerIsIndexVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns only the pager goods block: emptiness, the more-than-six check and the
     * visibility of indicator and mboundView13.
     */
    private boolean onChangeGoodsList(androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods> ViewModelPagerGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the advert block: button text into hintText, formatted ratios into priceText
     * and changeText, and mboundView15 visibility.
     */
    private boolean onChangeGuessConfig(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.guessconfig.GuessingConfigAdvertModel> ViewModelAdvertConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 recolors the fixed views and, through masks 0x661 and 0x660, recomputes colorByZD
     * for the four quote values without reformatting their text.
     */
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns the current goods name, the four formatted values and their color, and moves
     * slot 0 onto the new goods' name field.
     */
    private boolean onChangeGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> ViewModelCurrentGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below tests the snapshot against a mask of the bits whose inputs it reads and
     * computes its values into locals; the setters at the end write only the views whose masks
     * hit. Example: with only 0x2 set, arrowRotation is computed from loading and closeButton is
     * the only view touched, since 0x2 fails every other mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a notification that arrives while views are being set
        // adds fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so the whole pass reads one listener and one model even if a setter runs
        // meanwhile.
        QuoteStockPopPage.PageListener pageListener = mPageListener;
        QuoteStockPopViewModel chartModel = mChartModel;

        // theme colors
        ThemeColors theme = null;
        int bUnderscore2Color = 0;
        int l2Color = 0;
        int indicatorUnselectedRadius = 0;
        int indicatorSelectedRadius = 0;
        int t1Color = 0;
        int t5Color = 0;
        // The theme is also needed by colorByZD under 0x660, so it is read under that wider mask
        // even when only 0x200 or 0x40 is set.
        if ((dirtyFlags & 0x660L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering slot 5 on the static holder makes a theme swap reach onChangeTheme.
            updateRegistration(5, themeHolder);
            if (themeHolder != null) {
                // read ThemeUtil.themeHolder.get()
                theme = themeHolder.get();
            }
            // With no theme every color and radius stays 0.
            if ((dirtyFlags & 0x420L) != 0 && theme != null) {
                bUnderscore2Color = theme.bUnderscore2Color;
                l2Color = theme.l2Color;
                indicatorUnselectedRadius = theme.indicatorUnselectedRadiusKstory;
                indicatorSelectedRadius = theme.indicatorSelectedRadiusKstory;
                t1Color = theme.t1Color;
                t5Color = theme.t5Color;
            }
        }

        // page listener state
        int arrowRotation = 0;
        int indexVisibility = 0;
        if ((dirtyFlags & 0x486L) != 0) {
            if ((dirtyFlags & 0x482L) != 0) {
                ObservableBoolean pageListenerIsArrowRotated = null;
                if (pageListener != null) {
                    // read pageListener.loading
                    pageListenerIsArrowRotated = pageListener.loading;
                }
                // Registration runs even with a null listener, so slot 1 follows whichever
                // listener is current rather than an earlier one.
                updateRegistration(1, pageListenerIsArrowRotated);
                boolean pageListenerIsArrowRotatedBoolean = false;
                if (pageListenerIsArrowRotated != null) {
                    // read pageListener.loading.get()
                    pageListenerIsArrowRotatedBoolean = pageListenerIsArrowRotated.get();
                }
                if ((dirtyFlags & 0x482L) != 0) {
                    // Records the branch taken in a high bit, in the same way as the pager and
                    // advert checks below, whose bits 0x1000 and 0x4000 gate later reads.
                    dirtyFlags |= pageListenerIsArrowRotatedBoolean ? 0x40000L : 0x20000L;
                }
                // Loading true turns the close button by 180 degrees; false restores 0.
                arrowRotation = pageListenerIsArrowRotatedBoolean ? 180 : 0;
            }
            if ((dirtyFlags & 0x484L) != 0) {
                ObservableBoolean pageListenerIsIndexVisible = null;
                if (pageListener != null) {
                    // read pageListener.visible
                    pageListenerIsIndexVisible = pageListener.visible;
                }
                updateRegistration(2, pageListenerIsIndexVisible);
                boolean pageListenerIsIndexVisibleBoolean = false;
                if (pageListenerIsIndexVisible != null) {
                    // read pageListener.visible.get()
                    pageListenerIsIndexVisibleBoolean = pageListenerIsIndexVisible.get();
                }
                if ((dirtyFlags & 0x484L) != 0) {
                    dirtyFlags |= pageListenerIsIndexVisibleBoolean ? 0x100000L : 0x80000L;
                }
                // GONE rather than INVISIBLE, so a hidden mboundView1 takes no space in the
                // layout.
                indexVisibility = pageListenerIsIndexVisibleBoolean ? View.VISIBLE : View.GONE;
            }
        }

        // chart model state
        ObservableArrayList<Goods> pagerGoods = null;
        boolean pagerGoodsIsNotEmpty = false;
        GuessingConfigAdvertModel advertConfigGet = null;
        boolean hasAdvertConfig = false;
        String advertButtonText = null;
        String fallRatioText = null;
        String riseRatioText = null;
        int thirdGoodsVisibility = 0;
        int fourthGoodsVisibility = 0;
        String goodsNameGet = null;
        String zdfText = null;
        String priceValueText = null;
        String amountText = null;
        String price84Text = null;
        int colorByZD = 0;
        if ((dirtyFlags & 0x679L) != 0) {
            if ((dirtyFlags & 0x608L) != 0) {
                if (chartModel != null) {
                    // read chartModel.pagerGoods
                    pagerGoods = chartModel.pagerGoods;
                }
                // Slot 3 watches the list itself; its emptiness then controls mboundView13 and,
                // through bit 0x1000, whether the size is read at all.
                updateRegistration(3, pagerGoods);
                // read Util.isNotEmpty(chartModel.pagerGoods)
                pagerGoodsIsNotEmpty = Util.isNotEmpty(pagerGoods);
                if ((dirtyFlags & 0x608L) != 0) {
                    dirtyFlags |= pagerGoodsIsNotEmpty ? 0x1000L : 0x800L;
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<GuessingConfigAdvertModel> advertConfig = null;
                if (chartModel != null) {
                    // read chartModel.advertConfig
                    advertConfig = chartModel.advertConfig;
                }
                updateRegistration(4, advertConfig);
                if (advertConfig != null) {
                    // read chartModel.advertConfig.get()
                    advertConfigGet = advertConfig.get();
                }
                // With a null config hasAdvertConfig is false, the button text stays null and both
                // ratios are formatted from 0.0.
                hasAdvertConfig = advertConfigGet != null;
                if ((dirtyFlags & 0x610L) != 0) {
                    dirtyFlags |= hasAdvertConfig ? 0x4000L : 0x2000L;
                }
                double fallRatio = 0.0;
                double riseRatio = 0.0;
                if (advertConfigGet != null) {
                    fallRatio = advertConfigGet.fallRatio;
                    advertButtonText = advertConfigGet.buttonText;
                    riseRatio = advertConfigGet.riseRatio;
                }
                fallRatioText = QuoteStockPopViewModel.formatPercent(fallRatio);
                riseRatioText = QuoteStockPopViewModel.formatPercent(riseRatio);
            }
            if ((dirtyFlags & 0x600L) != 0) {
                // Only positions 2 and 3 are checked, hiding mboundView11 and mboundView12 when
                // the model has no third or fourth goods; both rerun only under 0x600, a new model
                // or a full invalidate, and not on a pager goods change.
                boolean hasThirdGoods = false;
                boolean hasFourthGoods = false;
                if (chartModel != null) {
                    // read chartModel.hasGoodsAt(2) and chartModel.hasGoodsAt(3)
                    hasThirdGoods = chartModel.hasGoodsAt(2);
                    hasFourthGoods = chartModel.hasGoodsAt(3);
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    dirtyFlags |= hasThirdGoods ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    dirtyFlags |= hasFourthGoods ? 0x400000L : 0x200000L;
                }
                thirdGoodsVisibility = hasThirdGoods ? View.VISIBLE : View.GONE;
                fourthGoodsVisibility = hasFourthGoods ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x661L) != 0) {
                ObservableField<Goods> currentGoods = null;
                if (chartModel != null) {
                    // read chartModel.currentGoods
                    currentGoods = chartModel.currentGoods;
                }
                // Slot 6 watches which goods is current; replacing it sets 0x40 and this block
                // reads from the new object.
                updateRegistration(6, currentGoods);
                Goods goodsGet = null;
                if (currentGoods != null) {
                    // read chartModel.currentGoods.get()
                    goodsGet = currentGoods.get();
                }
                // The name is fetched under 0x641, which lacks the theme bit, so a theme change
                // leaves the name alone.
                if ((dirtyFlags & 0x641L) != 0) {
                    ObservableField<String> goodsName = null;
                    if (goodsGet != null) {
                        // read chartModel.currentGoods.get().goodsName
                        goodsName = goodsGet.goodsName;
                    }
                    // Slot 0 moves to the name field of the goods just read; with no current goods
                    // the name stays null and timeText shows nothing.
                    updateRegistration(0, goodsName);
                    if (goodsName != null) {
                        // read chartModel.currentGoods.get().goodsName.get()
                        goodsNameGet = goodsName.get();
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    // The numeric second arguments are passed through unchanged; the results go to
                    // lowText (amount), highText (price with 6), rangeText (ZDF with 85) and
                    // volumeText (price with 84).
                    amountText = DataUtils.formatAmount(goodsGet, 8);
                    priceValueText = DataUtils.formatPrice(goodsGet, 6);
                    zdfText = DataUtils.formatZDF(goodsGet, 85);
                    price84Text = DataUtils.formatPrice(goodsGet, 84);
                }
                if ((dirtyFlags & 0x660L) != 0) {
                    // One color derived from the theme and the goods is applied to all four quote
                    // values, so it is recomputed on a theme change as well as a goods change.
                    colorByZD = ColorUtils.getColorByZD(theme, goodsGet, 84);
                }
            }
        }
        // Bit 0x4000 is set only when a config was found in this pass, so isShow is read only then
        // and stays false otherwise.
        boolean isShowAdvert = false;
        if ((dirtyFlags & 0x4000L) != 0 && advertConfigGet != null) {
            // read chartModel.advertConfig.get().isShow
            isShowAdvert = advertConfigGet.isShow;
        }
        // Bit 0x1000 means the list was non-empty in this pass; for example 7 goods gives true and
        // shows the indicator, while 6 goods gives false and mboundView13 stays visible.
        boolean pagerGoodsSizeInt6 = false;
        if ((dirtyFlags & 0x1000L) != 0) {
            int pagerGoodsSize = 0;
            if (pagerGoods != null) {
                pagerGoodsSize = pagerGoods.size();
            }
            // read chartModel.pagerGoods.size() > 6
            pagerGoodsSizeInt6 = pagerGoodsSize > 6;
        }
        // the indicator is only shown for a non-empty list with more than six goods
        if ((dirtyFlags & 0x608L) == 0 || !pagerGoodsIsNotEmpty) {
            pagerGoodsSizeInt6 = false;
        }
        // The advert row shows only when this pass read the config, it exists and its isShow is
        // true; a config with isShow false hides mboundView15 while hintText still gets its button
        // text.
        boolean showAdvert = (dirtyFlags & 0x610L) != 0 && hasAdvertConfig && isShowAdvert;

        // Theme colors go to the fixed views only under 0x420; the four quote values are colored
        // separately by colorByZD below.
        if ((dirtyFlags & 0x420L) != 0) {
            this.hintText.setTextColor(t5Color);
            this.indicator.setCi_drawable(indicatorSelectedRadius);
            this.indicator.setCi_drawable_unselected(indicatorUnselectedRadius);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(bUnderscore2Color));
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(l2Color));
            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(l2Color));
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(l2Color));
            this.mboundView17.setTextColor(t5Color);
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(l2Color));
            this.titleText.setTextColor(t5Color);
            this.priceText.setTextColor(t5Color);
            this.changeText.setTextColor(t5Color);
            this.timeText.setTextColor(t1Color);
        }
        // The ratio strings go into priceText and changeText, not into the quote value fields.
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, advertButtonText);
            VisibilityUtils.setVisible(this.mboundView15, showAdvert);
            TextViewBindingAdapter.setText(this.priceText, fallRatioText);
            TextViewBindingAdapter.setText(this.changeText, riseRatioText);
        }
        // The indicator needs more than six goods, mboundView13 just one.
        if ((dirtyFlags & 0x608L) != 0) {
            VisibilityUtils.setVisible(this.indicator, pagerGoodsSizeInt6);
            VisibilityUtils.setVisible(this.mboundView13, pagerGoodsIsNotEmpty);
        }
        // Rotation is applied only when the build SDK level is 11 or higher.
        if ((dirtyFlags & 0x482L) != 0 && getBuildSdkInt() >= 11) {
            this.closeButton.setRotation(arrowRotation);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            this.mboundView1.setVisibility(indexVisibility);
        }
        // mboundView11 and mboundView12 follow whether the model has goods at positions 2 and 3,
        // and all four rows share the one chart model.
        if ((dirtyFlags & 0x600L) != 0) {
            this.mboundView11.setVisibility(thirdGoodsVisibility);
            this.mboundView12.setVisibility(fourthGoodsVisibility);
            mboundView211.setIndexItem(chartModel);
            mboundView221.setIndexItem(chartModel);
            mboundView231.setIndexItem(chartModel);
            mboundView241.setIndexItem(chartModel);
        }
        // Positions are fixed, so they are pushed only on a full invalidate, not on every model
        // change.
        if ((dirtyFlags & 0x400L) != 0) {
            mboundView211.setIndex(0);
            mboundView221.setIndex(1);
            mboundView231.setIndex(2);
            mboundView241.setIndex(3);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.rangeText, zdfText);
            TextViewBindingAdapter.setText(this.highText, priceValueText);
            TextViewBindingAdapter.setText(this.lowText, amountText);
            TextViewBindingAdapter.setText(this.volumeText, price84Text);
        }
        if ((dirtyFlags & 0x660L) != 0) {
            this.rangeText.setTextColor(colorByZD);
            this.highText.setTextColor(colorByZD);
            this.lowText.setTextColor(colorByZD);
            this.volumeText.setTextColor(colorByZD);
        }
        // timeText receives the current goods name; it updates on the name's own slot 0 as well as
        // on goods or model changes.
        if ((dirtyFlags & 0x641L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, goodsNameGet);
        }
        // Included rows bind after this pass has set their index and model, so they see both in
        // the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView211);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView221);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView231);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView241);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
