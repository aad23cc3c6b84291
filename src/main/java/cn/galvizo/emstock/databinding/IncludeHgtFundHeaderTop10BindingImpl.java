package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/include_hgt_fund_header_top10: the section title (the item's exchange name, variable 185) over the column heads.
 */
public class IncludeHgtFundHeaderTop10BindingImpl extends IncludeHgtFundHeaderTop10Binding {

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
    private final android.widget.TextView titleText;
    @Nullable
    private cn.galvizo.acg.share.model.ExpandableGoodsItem item;

    public IncludeHgtFundHeaderTop10BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 is the root plus the title view at tag 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeHgtFundHeaderTop10BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title view is kept privately here, so only the bound item can change its text.
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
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
        // Only variable id 185 is accepted; any other object passed with it fails the cast with a
        // ClassCastException.
        if (185 == variableId) {
            this.item = (cn.galvizo.acg.share.model.ExpandableGoodsItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
            return true;
        }
        // Every other id is refused, so the caller can tell the variable was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared first, so a setVariable during the pass schedules another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The title is rewritten on every pass whatever the flags hold; a null item clears it.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, item != null ? item.getTitle() : null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
