package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import cn.galvizo.acg.act.quote.cmfb.CmfbViewModel;
import cn.galvizo.acg.act.quote.cmfb.chart.CmfbView;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;

/**
 * Binds layout/header_act_cmfb: the root and 42 views, found by their binding tags.
 */
public class HeaderActCmfbBindingImpl extends HeaderActCmfbBinding {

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

    public HeaderActCmfbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 slots: the root at index 0 and 42 views at 1 to 42, passed to the base in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private HeaderActCmfbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields, one for each observable registered in executeBindings under ids 0 to
        // 9.
        super(bindingComponent, root, 10
            , (DigitalTextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (SeekBar) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            , (View) bindings[15]
            , (DigitalTextView) bindings[16]
            , (DigitalTextView) bindings[17]
            , (AutoShrinkDigitalTextView) bindings[18]
            , (DigitalTextView) bindings[19]
            , (AutoShrinkDigitalTextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (DigitalTextView) bindings[24]
            , (TextView) bindings[25]
            , (DigitalTextView) bindings[26]
            , (DigitalTextView) bindings[27]
            , (DigitalTextView) bindings[28]
            , (DigitalTextView) bindings[29]
            , (DigitalTextView) bindings[30]
            , (DigitalTextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (DigitalTextView) bindings[34]
            , (TextView) bindings[35]
            , (DigitalTextView) bindings[36]
            , (TextView) bindings[37]
            , (DigitalTextView) bindings[38]
            , (TextView) bindings[39]
            , (CmfbView) bindings[40]
            , (View) bindings[41]
            , (View) bindings[42]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.digitalPriceText.setTag(null);
        this.arrowIcon.setTag(null);
        this.timeText.setTag(null);
        this.changeText.setTag(null);
        this.percentText.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.dividerLeft.setTag(null);
        this.dividerRight.setTag(null);
        this.seekBar.setTag(null);
        this.gridLineOne.setTag(null);
        this.gridLineTwo.setTag(null);
        this.gridLineThree.setTag(null);
        this.gridLineFour.setTag(null);
        this.gridLineFive.setTag(null);
        this.highPriceText.setTag(null);
        this.lowPriceText.setTag(null);
        this.openPriceText.setTag(null);
        this.closePriceText.setTag(null);
        this.volumeText.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.valueOne.setTag(null);
        this.labelFour.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.valueFour.setTag(null);
        this.valueFive.setTag(null);
        this.valueSix.setTag(null);
        this.valueSeven.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.valueEight.setTag(null);
        this.labelSeven.setTag(null);
        this.valueNine.setTag(null);
        this.labelEight.setTag(null);
        this.valueTen.setTag(null);
        this.labelNine.setTag(null);
        this.cmfbChart.setTag(null);
        this.bottomDividerOne.setTag(null);
        this.bottomDividerTwo.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with no view model set, that bind writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // This always returns false, so a view model can only arrive through setViewModel.
        return false;
    }

    public void setViewModel(@Nullable CmfbViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any of the ten observables changing re-runs every text, since all share flag 0x1.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before reading, so a change during the bind marks the binding
        // dirty again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        CmfbViewModel m = mViewModel;
        // With no view model, nothing is registered or written. Earlier registrations stay in
        // place and the views keep their last text.
        if (m == null) return;
        // the shown day, the average cost, the profit / loss shares (ratios) and the stock's restrictions and money flow
        timeText.setText(text(0, m.priceLabel));
        digitalPriceText.setText(text(1, m.ratioText));
        highPriceText.setText(percent(2, m.avgCost));
        lowPriceText.setText(percent(3, m.currentPrice));
        valueOne.setText(percent(4, m.highPrice));
        valueTwo.setText(percent(5, m.lowPrice));
        valueFour.setText(percent(6, m.closePrice));
        valueSix.setText(percent(7, m.volume));
        valueSeven.setText(text(8, m.unlockText));
        valueEight.setText(text(9, m.capitalFlowText));
    }

    /**
     * Registers value under the given field id and returns its text, or "--". Each id from 0 to 9
     * must belong to one observable only, because registering a second one at the same id replaces
     * the first.
     */
    private String text(int field, androidx.databinding.ObservableField<String> value) {
        // Registering before reading ties this id to the observable so its changes reach
        // onFieldChange. A null value drops any earlier registration at that id.
        updateRegistration(field, value);
        // A null field or null content shows "--".
        return value != null && value.get() != null ? value.get() : "--";
    }

    /**
     * Like text, but the observable holds a ratio that is shown as a percentage.
     */
    private String percent(int field, androidx.databinding.ObservableField<Double> value) {
        updateRegistration(field, value);
        // The ratio is scaled by 100 with two decimals, so 0.1234 becomes "12.34%" and -0.05
        // becomes "-5.00%". Locale.US keeps the decimal point a dot whatever the device locale.
        return value != null && value.get() != null ? String.format(java.util.Locale.US, "%.2f%%", value.get() * 100) : "--";
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
