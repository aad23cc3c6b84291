package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the date header of one group of trade records.
 */
public class ItemListFundpackHistoryDateBindingImpl extends ItemListFundpackHistoryDateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemListFundpackHistoryDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemListFundpackHistoryDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, the full-invalidation bit, so the first bind writes the date.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Every variable id is refused here. The item is set only by calling setHistoryItem
        // directly.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    public void setHistoryItem(@Nullable cn.galvizo.acg.act.fund.pack.FundPackAdjustHistoryPageVM.DateSection HistoryItem) {
        this.mHistoryItem = HistoryItem;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. It is OR-ed in so that a pending full
            // invalidation survives.
            mDirtyFlags |= 0x1L;
        }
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
        cn.galvizo.acg.act.fund.pack.FundPackAdjustHistoryPageVM.DateSection historyItem = mHistoryItem;
        // 0x3 covers the item bit and the full-invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item gives null text. Otherwise tradeTime is formatted by DateUtils.convert
            // with the pattern yyyy-MM-dd.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, historyItem == null ? null : cn.galvizo.acg.util.DateUtils.convert(historyItem.getTradeTime(), "yyyy-MM-dd"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): historyItem
        flag 1 (0x2L): null
    flag mapping end*/
}
