package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import cn.galvizo.acg.widget.DigitalTextView;

/**
 * Binds layout/layout_hgt_fund_chart_marker: the root and 2 views, found by their binding tags.
 */
public class LayoutHgtFundChartMarkerBindingImpl extends LayoutHgtFundChartMarkerBinding {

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
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public LayoutHgtFundChartMarkerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root at 0, container at 1, valueText at 2 and the three text lines at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutHgtFundChartMarkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 1 and 2 must follow the base constructor's order of container, then valueText.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (DigitalTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.container.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Runs the first bind on a later frame, so every line starts from the values set by then.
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
        return false;
    }

    /**
     * Each setter stores its value and then sets the single dirty bit; all seven share bit 0x1, so
     * any change rebinds every view.
     */
    public void setTimeMillis(@Nullable long timeMillis) {
        this.mTimeMillis = timeMillis;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setVolume(@Nullable long volume) {
        this.mVolume = volume;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setAmount(@Nullable long amount) {
        this.mAmount = amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setDate(@Nullable String date) {
        this.mDate = date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setNetValue(@Nullable String netValue) {
        this.mNetValue = netValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setUnit(@Nullable String unit) {
        this.mUnit = unit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before any view is read, so a setter that runs during the bind marks
        // the binding dirty again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // @{unit}: the point's time; then each line's name and its flow (entry types 0, 1, 2), shown once given
        this.valueText.setText(mUnit);
        // Pairs: title with timeMillis, date with volume, netValue with amount.
        line(this.mboundView3, mTitle, mTimeMillis);
        line(this.mboundView4, mDate, mVolume);
        line(this.mboundView5, mNetValue, mAmount);
    }

    private static void line(android.widget.TextView view, String name, long value) {
        // A null name hides the line and clears its text; an empty name still shows, as a leading
        // space before the formatted value.
        view.setVisibility(name == null ? View.GONE : View.VISIBLE);
        view.setText(name == null ? null : name + " " + cn.galvizo.acg.util.DataUtils.formatJL(value, 0, 1L));
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
