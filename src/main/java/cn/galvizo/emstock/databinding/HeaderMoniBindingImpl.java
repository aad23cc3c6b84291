package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/header_moni: the root and 0 views, found by their binding tags.
 */
public class HeaderMoniBindingImpl extends HeaderMoniBinding {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public HeaderMoniBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root LinearLayout at 0 and the seven text views at 1 to 7, in the order the
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HeaderMoniBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one per observable field registered in executeBindings under ids 0
        // to 6.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, so the texts are filled even if
        // setMoni is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for everything: any change rebinds all seven texts.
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
        // Rejects every variable id, so the model can only be set through setMoni.
        return false;
    }

    /**
     * Sets bit 0 and schedules a rebind, even when the same model is set again.
     */
    public void setMoni(@Nullable Object moni) {
        this.mMoni = moni;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Any of the seven observables changing marks the whole binding dirty. Returning true
            // tells the base class a rebind is needed.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because every pass rewrites all seven
            // views.
            mDirtyFlags = 0;
        }
        // Cast at bind time: a non-MoNiViewModel passed to setMoni throws here, not in the setter.
        cn.galvizo.acg.act.quote.handicap.moni.MoNiViewModel m = (cn.galvizo.acg.act.quote.handicap.moni.MoNiViewModel) mMoni;
        // Registration comes before the read so that id 0 follows the current model's stockName. A
        // null model passes null, which drops the listener on the previous model's field. Each
        // later pair works the same way for ids 1 to 6.
        updateRegistration(0, m != null ? m.stockName : null);
        // A null model or a null field gives setText a null, in the same way for all seven views.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, m != null && m.stockName != null ? m.stockName.get() : null);
        updateRegistration(1, m != null ? m.openDate : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, m != null && m.openDate != null ? m.openDate.get() : null);
        updateRegistration(2, m != null ? m.lastDate : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, m != null && m.lastDate != null ? m.lastDate.get() : null);
        updateRegistration(3, m != null ? m.buyCount : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, m != null && m.buyCount != null ? m.buyCount.get() : null);
        updateRegistration(4, m != null ? m.totalProfit : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView5, m != null && m.totalProfit != null ? m.totalProfit.get() : null);
        updateRegistration(5, m != null ? m.keepDays : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView6, m != null && m.keepDays != null ? m.keepDays.get() : null);
        updateRegistration(6, m != null ? m.winRate : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView7, m != null && m.winRate != null ? m.winRate.get() : null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
