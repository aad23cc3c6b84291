package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import cn.galvizo.acg.act.market.financial.fundcahrt.FundBSViewModel;
import cn.galvizo.acg.act.quote.xt.view.KLineView;

/**
 * Binds layout/page_fund_kbs: the root and 13 views, found by their binding tags.
 */
public class PageFundKbsBindingImpl extends PageFundKbsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageFundKbsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 and the 13 views at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PageFundKbsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: period, K-line data and goods.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (KLineView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivFirst.setTag(null);
        this.ivSecond.setTag(null);
        this.ivThird.setTag(null);
        this.ivFourth.setTag(null);
        this.chartView.setTag(null);
        this.rootLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.subText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 dirties all three slots, so every block in executeBindings runs.
                mDirtyFlags = 0x7L;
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
        // Id 284 is the one that takes the view model. Any other id is not set and returns false.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.market.financial.fundcahrt.FundBSViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FundBSViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // A new view model dirties all three blocks.
            mDirtyFlags |= 0x7L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // an observable the views show changed: slot 0 the period, 1 the K-line data, 2 the goods
        synchronized(this) {
            // Slot n sets bit 1 << n. Slot 1 gives 0x2, which runs the data block. Every slot
            // returns true.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.market.financial.fundcahrt.FundBSViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelPeriod = null;
        int viewModelPeriodGet = 0;

        // With no view model or no period field, the period reads 0 and none of the three tabs is
        // marked.
        if ((dirtyFlags & 0x1L) != 0) {
            if (viewModel != null) {
                viewModelPeriod = viewModel.period;
            }
            updateRegistration(0, viewModelPeriod);
            if (viewModelPeriod != null) {
                viewModelPeriodGet = viewModelPeriod.get();
            }
            // the tab of the current period (day 10000, week 20000, month 30000, else the picked one) is marked
            boolean day = viewModelPeriodGet == 10000;
            boolean week = viewModelPeriodGet == 20000;
            boolean month = viewModelPeriodGet == 30000;
            this.tabFirstPeriod.setSelected(day);
            this.tabSecondPeriod.setSelected(week);
            this.tabThirdPeriod.setSelected(month);
            // The "more" tab is marked only when a view model exists. Otherwise a period of 0
            // would mark it.
            this.tabMorePeriod.setSelected(viewModel != null && !day && !week && !month);
            cn.galvizo.acg.helper.theme.ThemeColors theme = cn.galvizo.acg.util.ThemeUtil.themeHolder.get();
            // With no theme, the text colors stay as they were. The first tab's color is not set
            // here.
            if (theme != null) {
                this.tabSecondPeriod.setTextColor(week ? theme.c1Color : theme.t3Color);
                this.tabThirdPeriod.setTextColor(month ? theme.c1Color : theme.t3Color);
            }
        }
        // This block runs before the data block, so when both are dirty the chart has the new
        // goods before it gets the new data.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> viewModelGoods = viewModel != null ? viewModel.goods : null;
            updateRegistration(2, viewModelGoods);
            // the chart formats its prices and dates after the goods (as the stock K-line's binding hands it)
            this.chartView.setGoods(viewModelGoods != null ? viewModelGoods.get() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.ObservableField<cn.galvizo.acg.act.multistock.kline.KlineSnapshot> viewModelDataNotifier = viewModel != null ? viewModel.dataNotifier : null;
            updateRegistration(1, viewModelDataNotifier);
            // the candles and indicator lines the view model loaded
            this.chartView.setData(viewModelDataNotifier != null ? viewModelDataNotifier.get() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
