/*
 * Binds a vertical stack of five item_bs_multi_lev_empty rows to one boolean, selected, and
 * switches the stack between two label sets. setSelected or setVariable stores the flag, marks a
 * dirty bit and schedules a rebind. executeBindings then reads and clears the dirty bits under the
 * lock, picks a string resource and a visibility for each row, pushes them into the row bindings,
 * and flushes each row. invalidateAll, hasPendingBindings and setLifecycleOwner all pass through
 * to the five children, so callers can treat the stack as one binding. The constructor must assign
 * every child before it calls invalidateAll, because that call touches each child.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmptyViewMinuteThreeLevBindingImpl extends EmptyViewMinuteThreeLevBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots: slot 0 is the root layout and slots 1 to 5 hold the
        // included rows. The include list is attached to slot 0, so the rows sit directly inside
        // the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_bs_multi_lev_empty", "item_bs_multi_lev_empty", "item_bs_multi_lev_empty", "item_bs_multi_lev_empty", "item_bs_multi_lev_empty"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.item_bs_multi_lev_empty, R.layout.item_bs_multi_lev_empty, R.layout.item_bs_multi_lev_empty, R.layout.item_bs_multi_lev_empty, R.layout.item_bs_multi_lev_empty});
        // With no id-only views, every slot comes from either the root or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The five row bindings are in top-to-bottom order, slots 1 to 5. executeBindings relies on
     * this order to decide which row gets which label.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemBsMultiLevEmptyBinding mboundView1;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemBsMultiLevEmptyBinding mboundView2;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemBsMultiLevEmptyBinding mboundView3;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemBsMultiLevEmptyBinding mboundView4;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemBsMultiLevEmptyBinding mboundView5;

    /**
     * mapBindings walks the root and returns an array of six objects, indexed as the include table
     * gives, which the private constructor unpacks.
     */
    public EmptyViewMinuteThreeLevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EmptyViewMinuteThreeLevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        this.mboundView1 = (cn.galvizo.emstock.databinding.ItemBsMultiLevEmptyBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (cn.galvizo.emstock.databinding.ItemBsMultiLevEmptyBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (cn.galvizo.emstock.databinding.ItemBsMultiLevEmptyBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (cn.galvizo.emstock.databinding.ItemBsMultiLevEmptyBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (cn.galvizo.emstock.databinding.ItemBsMultiLevEmptyBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // Forces a first bind, so the rows get labels even if selected is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 alone is enough, because every block in
                // executeBindings also runs on 0x2, so overwriting a pending 0x1 loses no update.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        // Schedules executeBindings, which flushes the children invalidated above through
        // executeBindingsOn.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first under the lock, then each child in order; the
            // first true returns at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 147 is the id this binding uses for selected, the same one setSelected notifies. Any
        // other id returns false so the caller knows the variable was not taken. A null variable
        // throws NullPointerException when unboxed to boolean.
        if (147 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Bit 0x1 marks only a selected change. executeBindings treats it like 0x2 for labels
            // and visibility, but not for setCompact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        // The rebind is requested, not run, so several setters in a row share one executeBindings
        // pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so any lifecycle-aware bindings inside the rows follow
        // this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during the bind sets
        // new bits and gets a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        java.lang.String selectedRootResourcesGetStringBsLabelHold = null;
        java.lang.String selectedRootResourcesGetStringBsLabelGuadan = null;
        java.lang.String selectedRootResourcesGetStringBsLabelConOrder = null;
        int selectedViewINVISIBLEViewVISIBLE = 0;
        int selectedViewVISIBLEViewINVISIBLE = 0;
        java.lang.String selectedRootResourcesGetStringBsLabelGuadanStop = null;
        java.lang.String selectedRootResourcesGetStringBsLabelCon = null;

        // Either bit 0x1 (selected changed) or bit 0x2 (full invalidate) recomputes every value
        // from the current flag.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (selected) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                        // Rows 4 and 5 show only when selected, and rows 1 and 2 only when not;
                        // row 3's visibility is never changed here.
                        selectedViewVISIBLEViewINVISIBLE = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // Row by row from the top, selected gives sell5, sell4, sell3, sell2, sell1, and
                // not selected gives buy1, buy2, buy3, buy4, buy5. This line feeds row 3, which
                // gets sell3 or buy3. Strings come from the root view's resources.
                selectedRootResourcesGetStringBsLabelHold = getRoot().getResources().getString(((selected) ? (R.string.quote_minute_sell3) : (R.string.quote_minute_buy3)));
                        selectedViewINVISIBLEViewVISIBLE = ((selected) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                selectedRootResourcesGetStringBsLabelCon = getRoot().getResources().getString(((selected) ? (R.string.quote_minute_sell1) : (R.string.quote_minute_buy5)));
                selectedRootResourcesGetStringBsLabelConOrder = getRoot().getResources().getString(((selected) ? (R.string.quote_minute_sell4) : (R.string.quote_minute_buy2)));
                selectedRootResourcesGetStringBsLabelGuadanStop = getRoot().getResources().getString(((selected) ? (R.string.quote_minute_sell2) : (R.string.quote_minute_buy4)));
                selectedRootResourcesGetStringBsLabelGuadan = getRoot().getResources().getString(((selected) ? (R.string.quote_minute_sell5) : (R.string.quote_minute_buy1)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // INVISIBLE keeps the space of the hidden rows, so the stack stays the same height
                // in both states. For example, with selected true, rows 1 and 2 are invisible
                // holding sell5 and sell4, row 3 shows sell3, and rows 4 and 5 show sell2 and
                // sell1.
                this.mboundView1.getRoot().setVisibility(selectedViewINVISIBLEViewVISIBLE);
                this.mboundView1.setText(selectedRootResourcesGetStringBsLabelGuadan);
            this.mboundView2.getRoot().setVisibility(selectedViewINVISIBLEViewVISIBLE);
                this.mboundView2.setText(selectedRootResourcesGetStringBsLabelConOrder);
                this.mboundView3.setText(selectedRootResourcesGetStringBsLabelHold);
                this.mboundView4.getRoot().setVisibility(selectedViewVISIBLEViewINVISIBLE);
                this.mboundView4.setText(selectedRootResourcesGetStringBsLabelGuadanStop);
                this.mboundView5.getRoot().setVisibility(selectedViewVISIBLEViewINVISIBLE);
                this.mboundView5.setText(selectedRootResourcesGetStringBsLabelCon);
        }
        // setCompact(false) runs only on a full invalidate, not on every selected change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setCompact(false);
            this.mboundView2.setCompact(false);
            this.mboundView3.setCompact(false);
            this.mboundView4.setCompact(false);
            this.mboundView5.setCompact(false);
        }
        // Each child is flushed after its setters run, so the new text, visibility and compact
        // flag reach its views in this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
}
