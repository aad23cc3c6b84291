package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundFlowViewModel;
import cn.galvizo.acg.share.ValueCallback2;

/**
 * Binds layout/include_hgt_fund_header_tabs: the root and 4 views, found by their binding tags.
 */
public class IncludeHgtFundHeaderTabsBindingImpl extends IncludeHgtFundHeaderTabsBinding {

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

    public IncludeHgtFundHeaderTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus the four tabs at tags 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeHgtFundHeaderTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tabs go to the base class in tag order, first to fourth; the click index in
        // executeBindings follows this same order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags were only needed to find the views; clearing them leaves getTag free for other
        // code.
        this.tabFirst.setTag(null);
        this.tabSecond.setTag(null);
        this.tabThird.setTag(null);
        this.tabFourth.setTag(null);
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
        // No variable ids are handled; values come in through the typed setters only.
        return false;
    }

    public void setFundType(@Nullable HGTFundFlowViewModel FundType) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setSelectedIndex(@Nullable ValueCallback2<java.lang.Integer> SelectedIndex) {
        // Storing the callback and rebinding is what installs it; a tab click runs only the
        // callback held at the last pass.
        this.selectedIndex = SelectedIndex;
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
        // The flags are cleared before the listeners are set, so a setter called during the pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A tap on a tab hands its index (0..3) to the selectedIndex callback.
        final ValueCallback2<java.lang.Integer> callback = selectedIndex;
        // The array order fixes the index each tab reports: tabFirst is 0 and tabFourth is 3.
        TextView[] tabs = {tabFirst, tabSecond, tabThird, tabFourth};
        for (int i = 0; i < tabs.length; i++) {
            // Each lambda needs its own final copy of the loop index.
            final int index = i;
            // A null callback removes the listeners, so taps then do nothing.
            tabs[i].setOnClickListener(callback == null ? null : v -> callback.onValueReceived(index));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
