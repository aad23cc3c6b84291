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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection;

/**
 * Binds layout/item_fund_strategysel_hscroll: the root and 6 views, found by their binding tags.
 */
public class ItemFundStrategyselHscrollBindingImpl extends ItemFundStrategyselHscrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 is the root LinearLayout, 1 and 2 are the two included
        // item_fund_simple_info cards, 3 to 6 are the header and text views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit directly under the root (index 0). Their slots 1 and 2 must match the
        // casts to ItemFundSimpleInfoBinding in the private constructor.
        sIncludes.setIncludes(0,
            new String[] {"item_fund_simple_info", "item_fund_simple_info"},
            new int[] {1, 2},
            new int[] {R.layout.item_fund_simple_info, R.layout.item_fund_simple_info});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFundStrategyselHscrollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFundStrategyselHscrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing set on this binding is observed, so only the setters and
        // invalidateAll schedule a rebind.
        super(bindingComponent, root, 0
            , (ItemFundSimpleInfoBinding) bindings[1]
            , (ItemFundSimpleInfoBinding) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each card as contained in this binding, so its rebinds are driven from this
        // binding.
        setContainedBinding(this.leftItem);
        setContainedBinding(this.rightItem);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Runs last, after every view and card is assigned, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit covers both variables. Any nonzero value makes
                // executeBindings rebind everything.
                mDirtyFlags = 0x1L;
        }
        // The cards are invalidated as well, because a full rebind also has to refresh their own
        // views.
        leftItem.invalidateAll();
        rightItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either card counts as pending for this row.
        if (leftItem.hasPendingBindings()) {
            return true;
        }
        if (rightItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts no id. Callers must use setPickSection or setSelectedState directly.
        return false;
    }

    public void setPickSection(@Nullable FundPickSection pickSection) {
        this.mPickSection = pickSection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * Sets the same single bit as setPickSection.
     */
    public void setSelectedState(@Nullable ObservableBoolean selectedState) {
        this.mSelectedState = selectedState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leftItem.setLifecycleOwner(lifecycleOwner);
        rightItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields: a change inside an ObservableBoolean that is already set triggers
        // nothing until a setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before any view is touched, so a setter called during this pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        // The pool's strategy: its title and summary, its first two funds on the cards.
        cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection section = mPickSection;
        titleView.setText(section == null ? null : section.title);
        subtitleView.setText(section == null ? null : section.summary);
        java.util.List<cn.galvizo.acg.data.protocol.webapi.fund.RecommendFundModel> funds = section == null ? null : section.fundList;
        // A list of size 1 puts fund 0 on the left card and null on the right. A null or empty
        // list gives null to both.
        leftItem.setFundModel(funds != null && funds.size() > 0 ? funds.get(0) : null);
        rightItem.setFundModel(funds != null && funds.size() > 1 ? funds.get(1) : null);
        // Without a theme the two text colours are left as they were.
        if (cn.galvizo.acg.util.ThemeUtil.getTheme() != null) {
            titleView.setTextColor(cn.galvizo.acg.util.ThemeUtil.getTheme().textColor);
            subtitleView.setTextColor(cn.galvizo.acg.util.ThemeUtil.getTheme().t3Color);
        }
        // The cards run after their models are set, so they show the new fund in this same pass.
        executeBindingsOn(leftItem);
        executeBindingsOn(rightItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
