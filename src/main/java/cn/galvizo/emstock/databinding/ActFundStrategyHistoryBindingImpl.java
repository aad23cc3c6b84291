package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.galvizo.acg.act.fund.strategy.detail.history.FundStrategyHistoryViewModel;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;
import cn.galvizo.acg.share.ItemListener;

/**
 * Binds layout/act_fund_strategy_history: the root and 8 views, found by their binding tags.
 */
public class ActFundStrategyHistoryBindingImpl extends ActFundStrategyHistoryBinding {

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

    public ActFundStrategyHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: 0 is the root LinearLayout, and 1 to 8 are the views passed to
        // super. sViewsWithIds is null, so every view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActFundStrategyHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot. Slot 0 watches viewModel.selectedDate, which is registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (FixedHeaderListview) bindings[2]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (ProgressBar) bindings[5]
            , (TitleBar) bindings[6]
            , (TextView) bindings[7]
            , (DigitalTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags were only needed by mapBindings, so they are cleared once the views are
        // held.
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        this.historyList.setTag(null);
        this.filterLayout.setTag(null);
        this.summaryLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleBar.setTag(null);
        this.emptyText.setTag(null);
        this.valueText.setTag(null);
        // This lets the binding be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means rebind everything. The other bits are 0x1 when selectedDate
                // changed, 0x2 when viewModel is set and 0x4 when selectedIndex is set.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only id 284 is accepted, as viewModel. Any other id returns false and sets nothing.
        if (284 == variableId) {
            setViewModel((FundStrategyHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FundStrategyHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setSelectedIndex(@Nullable ItemListener<Integer> selectedIndex) {
        this.mSelectedIndex = selectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is selectedDate, so a change there sets bit 0x1.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change arriving during binding sets
        // fresh bits and asks for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundStrategyHistoryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelSelectedDate = null;
        int selectedDate = 0;
        String firstHeader = null;

        // 0xb is 0x1 | 0x2 | 0x8, so this runs when the date changed, the viewModel was replaced,
        // or everything is rebound.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                viewModelSelectedDate = viewModel.getSelectedDate();
                // the fixed first column's head is the first of the header names
                firstHeader = ViewDataBinding.getFromList(viewModel.getHeaderNames(), 0);
            }
            // Passing null when there is no viewModel drops the listener on the old date field.
            updateRegistration(0, viewModelSelectedDate);
            if (viewModelSelectedDate != null) {
                selectedDate = viewModelSelectedDate.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // the picked day (yyyyMMdd) as yyyy-MM-dd; 0 is the latest pool
            String date = String.valueOf(selectedDate);
            // For example, 12345678 shows as 1234-56-78. Any value not 8 characters long, such as
            // -1, is shown as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, selectedDate == 0 ? "最新"
                    : date.length() == 8 ? date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6) : date);
        }
        // 0xa is 0x2 | 0x8, so the empty text follows the header names only when the viewModel is
        // set or everything is rebound, not on a date change. getFromList gives null for a null or
        // empty list, which clears the text.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, firstHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
