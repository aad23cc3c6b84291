package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.R;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.market.l2.stockselection.StockSelectionViewModel;
import cn.galvizo.acg.widget.GridViewEx;

/**
 * Binds layout/page_l2_stockselection: the root and 6 views, found by their binding tags.
 */
public class PageL2StockselectionBindingImpl extends PageL2StockselectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The title include sits in the root (slot 0) and is stored in slot 4. Seven slots are the
        // root, five views and the include.
        sIncludes.setIncludes(0,
            new String[] {"include_l2_stocksel_title"},
            new int[] {4},
            new int[] {R.layout.include_l2_stocksel_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageL2StockselectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PageL2StockselectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (GridViewEx) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (IncludeL2StockselTitleBinding) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.gridView.setTag(null);
        this.recyclerView.setTag(null);
        this.secondRecyclerView.setTag(null);
        // Registering the title as contained makes it follow this binding's lifecycle owner and
        // rebinds.
        setContainedBinding(this.titleBinding);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and every full invalidation sets the fixed title
                // again.
                mDirtyFlags = 0x1L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted through the generic setter.
        return false;
    }

    public void setViewModel(@Nullable cn.galvizo.acg.act.market.l2.stockselection.StockSelectionViewModel viewModel) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title and its visibility are constants, applied only when 0x1 is set.
        if ((dirtyFlags & 0x1L) != 0) {
            // the 短线出击 section head with its 更多 entry (L2StockSelectionPage listens on text_more)
            titleBinding.setTitle("短线出击");
            titleBinding.setVisible(true);
        }
        // Runs on every pass, even with 0x1 clear, so the title's own pending changes are flushed
        // too.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
