package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.widget.TextView;
import cn.galvizo.acg.act.home.megatrends.DaShiJudgeViewModel;
import cn.galvizo.acg.act.home.megatrends.MegaTrendChart;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;

/**
 * Binds layout/header_megatrendjudge_chartandnews: the index (chartData.goods) shows its price, change and change
 * percent in the rise/fall colour; the news title and summary are set by MegatrendJudge.
 * Dirty bits: 0x1 chartData.goods, 0x2 chartData, 0x4 invalidate-all.
 */
public class HeaderMegatrendjudgeChartandnewsBindingImpl extends HeaderMegatrendjudgeChartandnewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderMegatrendjudgeChartandnewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeaderMegatrendjudgeChartandnewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is chartData.goods.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (MegaTrendChart) bindings[3]
            , (DigitalTextView) bindings[4]
            , (DigitalTextView) bindings[5]
            , (DigitalTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.newsView.setTag(null);
        this.chart.setTag(null);
        this.firstValue.setTag(null);
        this.secondValue.setTag(null);
        this.thirdValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    public void setChartData(@Nullable DaShiJudgeViewModel chartData) {
        this.mChartData = chartData;
        synchronized(this) {
            // 0x2 only requests a pass, because each pass rebinds every view.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every bit is cleared and all three values are recomputed, whatever changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ObservableField<Goods> goodsField = mChartData != null ? mChartData.goods : null;
        // Registering goods means replacing it calls onFieldChange(0) and a rebind. A null here
        // drops the old registration.
        updateRegistration(0, goodsField);
        Goods goods = goodsField != null ? goodsField.get() : null;
        // ThemeUtil.theme is read here but never registered, so a theme change alone does not
        // rebind these colours. The colour takes the same 84 as secondValue's price.
        int color = ColorUtils.getColorByZD(ThemeUtil.theme.get(), goods, 84);
        TextViewBindingAdapter.setText(this.firstValue, DataUtils.formatPrice(goods, 6));
        TextViewBindingAdapter.setText(this.secondValue, DataUtils.formatPrice(goods, 84));
        TextViewBindingAdapter.setText(this.thirdValue, DataUtils.formatZDF(goods, 85));
        // One colour serves all three values, so they always rise or fall in the same colour.
        this.firstValue.setTextColor(color);
        this.secondValue.setTextColor(color);
        this.thirdValue.setTextColor(color);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
