/*
 * Binds one market-info row from a JbmdsMarketModel and the shared theme holder. The model's stock
 * name, price and four ratio values become text, and the theme supplies most colors.
 * setMarketModel and theme changes OR bits into mDirtyFlags (0x1 theme, 0x2 model, 0x4 full
 * refresh) and request a rebind. executeBindings takes and clears the bits, reads the inputs and
 * applies only the groups those bits select. The price color depends on both inputs and is
 * reapplied on any change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.home.megatrends.ValueSeekBar;
import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.megatrends.JbmdsMarketModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;

import com.github.mikephil.charting.charts.LineChart;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemFundamentalMarketInfoBindingImpl extends ItemFundamentalMarketInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.select_layout, 16);
        sViewsWithIds.put(R.id.info_item_indicatorLineChart, 17);
        sViewsWithIds.put(R.id.chart_line, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.seekbar_value, 20);
        sViewsWithIds.put(R.id.entertext, 21);
        sViewsWithIds.put(R.id.setting_recycler, 22);
    }
    /**
     * The root and the name, price, pe, pb, roe and conoryoy value views (slots 0, 2 to 5, 10 and
     * 12) are kept here privately.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final DigitalTextView roeValueView;
    @NonNull
    private final DigitalTextView conoryoyValueView;
    @NonNull
    private final DigitalTextView nameView;
    @NonNull
    private final DigitalTextView priceView;
    @NonNull
    private final DigitalTextView peValueView;
    @NonNull
    private final DigitalTextView pbValueView;

    public ItemFundamentalMarketInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 slots cover the root, fifteen tagged views and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemFundamentalMarketInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the theme holder registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (View) bindings[17]
            , (LineChart) bindings[18]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (FrameLayout) bindings[16]
            , (View) bindings[7]
            , (View) bindings[15]
            , (View) bindings[21]
            , (ValueSeekBar) bindings[20]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (DigitalTextView) bindings[22]
            , (View) bindings[19]
            );
        // Every tag-mapped view, slots 0 to 15, has its tag cleared once mapped.
        this.iconView.setTag(null);
        this.frameLayout.setTag(null);
        this.indicatorIndecator.setTag(null);
        this.bottomDivider.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roeValueView = (DigitalTextView) bindings[10];
        this.roeValueView.setTag(null);
        this.conoryoyValueView = (DigitalTextView) bindings[12];
        this.conoryoyValueView.setTag(null);
        this.nameView = (DigitalTextView) bindings[2];
        this.nameView.setTag(null);
        this.priceView = (DigitalTextView) bindings[3];
        this.priceView.setTag(null);
        this.peValueView = (DigitalTextView) bindings[4];
        this.peValueView.setTag(null);
        this.pbValueView = (DigitalTextView) bindings[5];
        this.pbValueView.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.unit.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, including the all-ones initial value, with 0x4, which
                // every mask in executeBindings includes.
                mDirtyFlags = 0x4L;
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
        // Only id 155 is accepted, as the market model; any other id returns false, and a value of
        // another type throws ClassCastException.
        if (155 == variableId) {
            setMarketModel((JbmdsMarketModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarketModel(@Nullable JbmdsMarketModel MarketModel) {
        this.mMarketModel = MarketModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme holder; notifications for any other index are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only a BR._all change marks the theme dirty with 0x1.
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
        // Snapshot and clear under the lock so a setter running during binding queues a new pass
        // rather than losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JbmdsMarketModel marketModel = mMarketModel;
        int valuePriceTextColor = 0;
        String allMarketModelRoeDoubleRecordRoeText = null;
        String allMarketModelStockLocalGoodsValuePriceText = null;
        int iconViewImageResId = 0;
        String allMarketModelStockName = null;
        int indicatorIndecatorBackgroundColor = 0;
        int frameLayoutBgResId = 0;
        Goods allMarketModelStockLocalGoods = null;
        String allMarketModelPeDoubleRecordPeText = null;
        long allMarketModelPb = 0;
        int bottomDividerBackgroundColor = 0;
        long allMarketModelRoe = 0;
        long allMarketModelPe = 0;
        String allMarketModelPbDoubleRecordPbText = null;
        ThemeColors themeHolderGet = null;
        long allMarketModelConoryoy = 0;
        StockInfo allMarketModelStock = null;
        int valueConoryoyTextColor = 0;
        String allMarketModelConoryoyDoubleRecordConoryoyText = null;

        // 0x7 means any change. The model and stock are read even for a theme-only change because
        // the price color needs the stock's goods. For example, a theme change alone gives 0x1:
        // the price color is recomputed and the 0x5 color block runs, but the 0x6 text block is
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);

                // With no model, stock stays null and roe, conoryoy, pe and pb stay 0.
                if (marketModel != null) {
                    allMarketModelStock = marketModel.stock;
                    allMarketModelRoe = marketModel.roe;
                    allMarketModelConoryoy = marketModel.conoryoy;
                    allMarketModelPe = marketModel.pe;
                    allMarketModelPb = marketModel.pb;
                }

                if ((dirtyFlags & 0x6L) != 0) {
                        // Each value is turned into a decimal string by concatenation before
                        // formatting, so with no model the formatters receive "0". For example, pe
                        // 15 reaches formatSYL as "15". roe and conoryoy share formatValueRatio,
                        // and pb uses formatSJL.
                        allMarketModelConoryoyDoubleRecordConoryoyText = DataUtils.formatValueRatio("" + allMarketModelConoryoy);
                        allMarketModelPbDoubleRecordPbText = DataUtils.formatSJL("" + allMarketModelPb);
                        allMarketModelRoeDoubleRecordRoeText = DataUtils.formatValueRatio("" + allMarketModelRoe);
                        allMarketModelPeDoubleRecordPeText = DataUtils.formatSYL("" + allMarketModelPe);
                }

                if (themeHolder != null) {
                    themeHolderGet = themeHolder.get();
                }

                if (allMarketModelStock != null) {
                    allMarketModelStockLocalGoods = allMarketModelStock.localGoods;
                }

                // Uses the theme, the stock's goods (null when there is no stock) and the constant
                // 84; it runs on every pass through this block.
                valuePriceTextColor = ColorUtils.getColorByZD(themeHolderGet, allMarketModelStockLocalGoods, 84);

                if ((dirtyFlags & 0x6L) != 0) {

                        // A null stock passes null goods to formatPrice and leaves the name null,
                        // so the name view's text is cleared.
                        allMarketModelStockLocalGoodsValuePriceText = DataUtils.formatPrice(allMarketModelStockLocalGoods, 6);

                        if (allMarketModelStock != null) {
                            allMarketModelStockName = allMarketModelStock.name;
                        }
                }
                // Theme entries are copied only on a theme change or a full refresh; a null theme
                // leaves them all 0.
                if (((dirtyFlags & 0x5L) != 0)) {
                    if (themeHolderGet != null) {
                        bottomDividerBackgroundColor = themeHolderGet.l2Color;
                        iconViewImageResId = themeHolderGet.imgIconDownJt;
                        frameLayoutBgResId = themeHolderGet.selectorListItem;
                        valueConoryoyTextColor = themeHolderGet.t1Color;
                        indicatorIndecatorBackgroundColor = themeHolderGet.b2Color;
                    }
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // imgIconDownJt is the icon's image resource and selectorListItem the frame's
            // background resource. b2Color fills the indicator, both dividers share l2Color, and
            // t1Color colors nine text views.
            VisibilityUtils.bindImageSrc(this.iconView, iconViewImageResId);
            this.frameLayout.setBackgroundResource(frameLayoutBgResId);
            ViewBindingAdapter.setBackground(this.indicatorIndecator, Converters.convertColorToDrawable(indicatorIndecatorBackgroundColor));
            ViewBindingAdapter.setBackground(this.bottomDivider, Converters.convertColorToDrawable(bottomDividerBackgroundColor));
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(bottomDividerBackgroundColor));
            this.roeValueView.setTextColor(valueConoryoyTextColor);
            this.conoryoyValueView.setTextColor(valueConoryoyTextColor);
            this.nameView.setTextColor(valueConoryoyTextColor);
            this.peValueView.setTextColor(valueConoryoyTextColor);
            this.pbValueView.setTextColor(valueConoryoyTextColor);
            this.title.setTextColor(valueConoryoyTextColor);
            this.subtitle.setTextColor(valueConoryoyTextColor);
            this.unit.setTextColor(valueConoryoyTextColor);
            this.label.setTextColor(valueConoryoyTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the six value views get text here; title, subtitle, unit and label receive
            // colors only.
            TextViewBindingAdapter.setText(this.roeValueView, allMarketModelRoeDoubleRecordRoeText);
            TextViewBindingAdapter.setText(this.conoryoyValueView, allMarketModelConoryoyDoubleRecordConoryoyText);
            TextViewBindingAdapter.setText(this.nameView, allMarketModelStockName);
            TextViewBindingAdapter.setText(this.priceView, allMarketModelStockLocalGoodsValuePriceText);
            TextViewBindingAdapter.setText(this.peValueView, allMarketModelPeDoubleRecordPeText);
            TextViewBindingAdapter.setText(this.pbValueView, allMarketModelPbDoubleRecordPbText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // priceView is the one value view whose color follows the data rather than t1Color,
            // and it is updated on any change.
            this.priceView.setTextColor(valuePriceTextColor);
        }
    }
    /**
     * The all-ones start is replaced by the constructor's invalidateAll before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
