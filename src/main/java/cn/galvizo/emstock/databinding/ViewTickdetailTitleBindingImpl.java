package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/view_tickdetail_title: the root, the stock's name and its code, found by their binding tags.
 */
public class ViewTickdetailTitleBindingImpl extends ViewTickdetailTitleBinding {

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

    public ViewTickdetailTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 gives index 0 to the root, 1 to the name text and 2 to the code text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewTickdetailTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // The lookup is done, so the tags are cleared to leave the views' plain tags free for
        // callers.
        this.mboundView2.setTag(null);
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

    /**
     * The value is stored before the flag is set, so the bind queued here reads the new Goods.
     */
    public void setGoods(@Nullable Object goods) {
        this.mGoods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * Goods is not observed. A change inside the same Goods object shows only after setGoods or
     * invalidateAll is called.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared first, so a setGoods call during this pass schedules another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The cast throws ClassCastException for anything but a Goods, while null passes through.
        cn.galvizo.acg.share.model.Goods goods = (cn.galvizo.acg.share.model.Goods) mGoods;
        // A null goods sets both texts to null, which blanks the previous stock instead of leaving
        // it shown.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, goods != null ? goods.getName() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, goods != null ? goods.getCode() : null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
