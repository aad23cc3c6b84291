/*
 * Fills a chart popup from two inputs: the shared theme, and a market model whose stock name
 * becomes the title. Setting the model and a theme change each set their own dirty bit, and the
 * constructor's invalidateAll sets a third bit that covers both. executeBindings recomputes only
 * the groups whose mask matches the copied bits, then writes the results, so a model change leaves
 * the theme colors untouched and the reverse. The chart, thumbnail and container are only located
 * by id here, and this binding writes nothing to them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PopSylHistoryChartBindingImpl extends PopSylHistoryChartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by id only and land at indexes 4 to 6, which the constructor
        // passes to the base class.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.thumbnail, 4);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.chart_container, 5);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.line_chart, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;

    public PopSylHistoryChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopSylHistoryChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observable theme holder.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in both 0x5 and 0x6, so the first pass sets the colors and the
                // title.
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
            // 155 matches the id that setMarketModel notifies, and any other id leaves the model
            // unset and returns false. A variable that is not a JbmdsMarketModel fails the cast.
            if (155 == variableId) {
                setMarketModel((cn.galvizo.acg.data.protocol.webapi.megatrends.JbmdsMarketModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarketModel(@Nullable cn.galvizo.acg.data.protocol.webapi.megatrends.JbmdsMarketModel MarketModel) {
        this.marketModel = MarketModel;
        synchronized(this) {
            // 0x2 selects only the model group. A null model is accepted and later clears the
            // title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // 0 is BR._all
        if (fieldId == BR._all) {
            // Only a BR._all change counts. Any other field id is ignored and returns false, so no
            // rebind is scheduled.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Theme_t1Color = 0;
        java.lang.String marketModelStockName = null;
        cn.galvizo.acg.data.protocol.webapi.StockInfo marketModelStock = null;
        int Theme_b1Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilThemeHolderGet = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder = null;
        // The model is read once into a local, so the whole pass uses one value even if
        // setMarketModel runs meanwhile.
        cn.galvizo.acg.data.protocol.webapi.megatrends.JbmdsMarketModel marketModel = this.marketModel;

        if ((dirtyFlags & 0x5L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeUtilThemeHolder = ThemeUtil.themeHolder;
                    // Registering again on each theme pass follows ThemeUtil.themeHolder if it is
                    // replaced, and unregisters the old holder.
                    updateRegistration(0, ThemeUtilThemeHolder);

                    // read ThemeUtil.themeHolder.get()
                    ThemeUtilThemeHolderGet = (ThemeUtilThemeHolder != null) ? ThemeUtilThemeHolder.get() : null;


                    if (ThemeUtilThemeHolderGet != null) {
                        // read ThemeUtil.themeHolder.get().t1Color
                        Theme_t1Color = ThemeUtilThemeHolderGet.t1Color;
                        // read ThemeUtil.themeHolder.get().b1Color
                        Theme_b1Color = ThemeUtilThemeHolderGet.b1Color;
                    }
        }
        // The null-safe chain leaves the name null when either the model or its stock is null. For
        // example, flags of 0x2 after setMarketModel run only this block and the title write,
        // skipping the theme work.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read marketModel.stock
                    marketModelStock = (marketModel != null) ? marketModel.stock : null;


                    if (marketModelStock != null) {
                        // read marketModel.stock.name
                        marketModelStockName = marketModelStock.name;
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(Theme_b1Color));
            // Both text views share t1Color. The subtitle only gets its color from this binding,
            // never any text.
            this.titleView.setTextColor(Theme_t1Color);
            this.subtitleView.setTextColor(Theme_t1Color);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, and a
            // null name shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, marketModelStockName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): marketModel
        flag 2 (0x4L): null
    flag mapping end*/
}
