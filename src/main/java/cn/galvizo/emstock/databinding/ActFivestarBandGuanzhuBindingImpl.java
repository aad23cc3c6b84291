package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.R;

/**
 * Binds layout/act_fivestar_band_guanzhu: the root and 6 views, found by their binding tags.
 */
public class ActFivestarBandGuanzhuBindingImpl extends ActFivestarBandGuanzhuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 7 binding slots; slot 3 holds the included empty_loading_txt_view, which
        // sits directly in the root (index 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"empty_loading_txt_view"},
            new int[] {3},
            new int[] {R.layout.empty_loading_txt_view});
        // No id lookups: every view here is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActFivestarBandGuanzhuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 6 are the views passed to the base, in its
        // constructor's order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActFivestarBandGuanzhuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (0), which executeBindings fills with the month field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (EmptyLoadingTxtViewBinding) bindings[3]
            , (android.view.View) bindings[4]
            , (cn.galvizo.sky.libs.widget.FixedHeaderListview) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bottomLayout.setTag(null);
        this.contentLayout.setTag(null);
        // Ties the included binding to this one, so it rebinds and follows lifecycle changes with
        // it.
        setContainedBinding(this.emptyLoadingBinding);
        this.headerFrame.setTag(null);
        this.listView.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, so one invalidateAll refreshes both layouts.
        emptyLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending work here.
        if (emptyLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts no variable by id, so the view model can only be set through setViewModel.
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any field change is the month changing and takes a full rebind.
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
        // The month bar reads the chosen month (a tap opens the month list).
        androidx.databinding.ObservableField<String> month = mViewModel instanceof cn.galvizo.acg.act.fivestarband.guanzhu.AttentionPoolViewModel
                ? ((cn.galvizo.acg.act.fivestarband.guanzhu.AttentionPoolViewModel) mViewModel).selectedMonth : null;
        // Passing null when there is no AttentionPoolViewModel drops the listener on the previous
        // month field.
        updateRegistration(0, month);
        String monthText = month != null ? month.get() : null;
        android.widget.TextView monthView = (android.widget.TextView) headerFrame;
        // An empty or missing month clears the text; otherwise the arrow is added, so "Mar" shows
        // as "Mar ▼".
        androidx.databinding.adapters.TextViewBindingAdapter.setText(monthView, android.text.TextUtils.isEmpty(monthText) ? null : monthText + " ▼");
        cn.galvizo.acg.helper.theme.ThemeColors theme = cn.galvizo.acg.util.ThemeUtil.themeHolder.get();
        // Without a theme the previous colours stay; with one they are reapplied on every pass,
        // not only on a full rebind.
        if (theme != null) {
            monthView.setTextColor(theme.t1Color);
            rightText.setTextColor(theme.t3Color);
        }
        // Runs after this layout's own bindings, so the included empty view is brought up to date
        // in the same pass.
        executeBindingsOn(emptyLoadingBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
