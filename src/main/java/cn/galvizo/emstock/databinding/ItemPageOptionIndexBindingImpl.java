package cn.galvizo.emstock.databinding;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import cn.galvizo.acg.share.model.Goods;
import common.AdItemListener;

/**
 * Binds one pager page of index quotes: a cell per goods showing its name, a tap on a cell goes
 * to the callback with that goods.
 */
public class ItemPageOptionIndexBindingImpl extends ItemPageOptionIndexBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemPageOptionIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // One binding, the root only: the cells are built in executeBindings, not taken from the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemPageOptionIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the first bind builds the cells.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (cn.galvizo.emstock.BR.goodsList == variableId) {
            setGoodsList((List<Goods>) variable);
        }
        else if (cn.galvizo.emstock.BR.callback == variableId) {
            setCallback((AdItemListener<Goods>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoodsList(@Nullable List<Goods> GoodsList) {
        this.mGoodsList = GoodsList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to observers of this binding as well as scheduling the rebind.
        notifyPropertyChanged(cn.galvizo.emstock.BR.goodsList);
        super.requestRebind();
    }

    public void setCallback(@Nullable AdItemListener<Goods> Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.galvizo.emstock.BR.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        List<Goods> goodsList = mGoodsList;
        final AdItemListener<Goods> callback = mCallback;
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Any dirty flag rebuilds every cell from scratch; even a new callback alone recreates
            // them all.
            mboundView0.removeAllViews();
            // A null list leaves the page with no cells.
            if (goodsList != null) {
                for (final Goods goods : goodsList) {
                    TextView cell = new TextView(mboundView0.getContext());
                    cell.setGravity(Gravity.CENTER);
                    // Raw pixels: 8 left and right, 16 top and bottom.
                    cell.setPadding(8, 16, 8, 16);
                    cell.setText(goods == null ? null : goods.getName());
                    // Captures the callback and goods as of this bind; a null goods entry still
                    // gets a cell with no text and is passed as null on tap.
                    cell.setOnClickListener(v -> {
                        if (callback != null) {
                            callback.onItemClick(goods);
                        }
                    });
                    // Width 0 with weight 1 shares the row evenly: three goods get a third each.
                    mboundView0.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsList
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
