package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/view_multi_period_home_title: the root, the previous/next arrows and the selected stock's name and code, found by their binding tags.
 */
public class ViewMultiPeriodHomeTitleBindingImpl extends ViewMultiPeriodHomeTitleBinding {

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

    public ViewMultiPeriodHomeTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMultiPeriodHomeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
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

    public void setMultiPeriod(@Nullable Object multiPeriod) {
        this.mMultiPeriod = multiPeriod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        cn.galvizo.acg.act.quote.multiperiod.MultiPeriodViewModel multiPeriod = (cn.galvizo.acg.act.quote.multiperiod.MultiPeriodViewModel) mMultiPeriod;
        androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> selected = multiPeriod != null ? multiPeriod.selectedGoods : null;
        updateRegistration(0, selected);
        cn.galvizo.acg.share.model.Goods goods = selected != null ? selected.get() : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, goods != null ? goods.getName() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, goods != null ? goods.getCode() : null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
