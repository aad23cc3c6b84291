package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.ashare.UpDownStatisticViewModel;
import cn.galvizo.acg.act.market.business.ashare.pojo.IndexBarBottomData;

/**
 * Binds layout/layout_hushen_raisefall: the distribution chart and, under it, the view model's three
 * pairs of counts (left, middle, right bar data), each a name with its count in its colour.
 */
public class LayoutHushenRaisefallBindingImpl extends LayoutHushenRaisefallBinding {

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
    // left, middle, right: first and second line each
    @NonNull
    private final TextView[] barTexts = new TextView[6];

    public LayoutHushenRaisefallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root at 0, the chart at 1 and the six bar texts at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutHushenRaisefallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per bar; executeBindings registers them as ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (cn.galvizo.acg.act.market.business.ashare.views.StickView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.chartView.setTag(null);
        // barTexts[i] comes from bindings[2 + i]; bar b's first line is at 2*b and its second at
        // 2*b+1, so the middle bar (b = 1) uses 2 and 3.
        for (int i = 0; i < barTexts.length; i++) {
            barTexts[i] = (TextView) bindings[2 + i];
            barTexts[i].setTag(null);
        }
        setRootTag(root);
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

    public void setViewModel(@Nullable Object viewModel) {
        // Stored before the flag is set, so the scheduled rebind reads this model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in any of the three bars marks the whole binding dirty; returning true asks for
        // a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A null model, or a model of any other type, returns here and leaves every text as last
        // bound and every registration as it was.
        if (!(mViewModel instanceof UpDownStatisticViewModel)) return;
        UpDownStatisticViewModel model = (UpDownStatisticViewModel) mViewModel;
        ObservableField<?>[] bars = {model.leftBarData, model.middleBarData, model.rightBarData};
        for (int i = 0; i < bars.length; i++) {
            // Registering again on each bind follows whichever field instance the model holds now.
            updateRegistration(i, bars[i]);
            IndexBarBottomData data = bars[i] == null ? null : (IndexBarBottomData) bars[i].get();
            // A bar with no data keeps its previous text on both lines.
            if (data == null) continue;
            setPair(barTexts[2 * i], data.strPreName1, data.value1, data.colorV1);
            setPair(barTexts[2 * i + 1], data.strPreName2, data.value2, data.colorV2);
        }
    }

    private static void setPair(TextView view, String name, String value, int color) {
        // A null name leaves no prefix; otherwise a space separates name from value.
        android.text.SpannableStringBuilder text = new android.text.SpannableStringBuilder(name == null ? "" : name + " ");
        int start = text.length();
        text.append(value == null ? "" : value);
        // Only the value is coloured: for name "Up" and value "12" the text is "Up 12" and the
        // span runs from 3 to 5; a null value gives an empty span.
        text.setSpan(new android.text.style.ForegroundColorSpan(color), start, text.length(), 0);
        view.setText(text);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
