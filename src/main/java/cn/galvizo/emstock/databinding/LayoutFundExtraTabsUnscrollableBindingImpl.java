/*
 * Shows a list of filter items as up to five tabs, each an included copy of the same tab layout
 * inside a LinearLayout root. List entries 0 to 4 go to tabs one to five, and a tab with no entry
 * is hidden. setTabItems sets dirty bit 0x1 and invalidateAll sets bit 0x2, and each requests a
 * rebind. executeBindings then reads and clears the flags under the lock. It pushes each item and
 * its visibility into the child bindings and runs them. Because the children are also invalidated,
 * given the lifecycle owner and run from here, they follow this binding's state.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.fund.list.multi.FilterItem;
import cn.galvizo.emstock.R;

import java.util.List;

public class LayoutFundExtraTabsUnscrollableBindingImpl extends LayoutFundExtraTabsUnscrollableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sIncludedViewIds;

    @Nullable
    private final IncludeFundListExtraTabBinding includeTabOne;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final IncludeFundListExtraTabBinding includeTabTwo;
    @Nullable
    private final IncludeFundListExtraTabBinding includeTabThree;
    @Nullable
    private final IncludeFundListExtraTabBinding includeTabFour;
    @Nullable
    private final IncludeFundListExtraTabBinding includeTabFive;

    private long dirtyFlags;

    static {
        // Six slots: slot 0 is the root LinearLayout and slots 1 to 5 hold the five includes.
        // setIncludes attaches all five includes to slot 0's view and maps them to binding slots 1
        // to 5, which the private constructor reads back by index.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"include_fund_list_extra_tab", "include_fund_list_extra_tab", "include_fund_list_extra_tab", "include_fund_list_extra_tab", "include_fund_list_extra_tab"}, new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.include_fund_list_extra_tab, R.layout.include_fund_list_extra_tab, R.layout.include_fund_list_extra_tab, R.layout.include_fund_list_extra_tab, R.layout.include_fund_list_extra_tab});
        sIncludedViewIds = null;
    }

    public LayoutFundExtraTabsUnscrollableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six entries in the slot order set up in the static block.
        // The private constructor casts each entry to its field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sIncludedViewIds));
    }

    private LayoutFundExtraTabsUnscrollableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // All bits are set during construction. The invalidateAll call at the end of the
        // constructor replaces them with 0x2.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.includeTabOne = (IncludeFundListExtraTabBinding) bindings[1];
        this.setContainedBinding(this.includeTabOne);
        this.contentLayout = (LinearLayout) bindings[0];
        // The root view was located through its tag during mapping, so the tag is cleared once the
        // field holds it.
        this.contentLayout.setTag(null);
        this.includeTabTwo = (IncludeFundListExtraTabBinding) bindings[2];
        this.setContainedBinding(this.includeTabTwo);
        this.includeTabThree = (IncludeFundListExtraTabBinding) bindings[3];
        this.setContainedBinding(this.includeTabThree);
        this.includeTabFour = (IncludeFundListExtraTabBinding) bindings[4];
        this.setContainedBinding(this.includeTabFour);
        this.includeTabFive = (IncludeFundListExtraTabBinding) bindings[5];
        this.setContainedBinding(this.includeTabFive);
        this.setRootTag(root);
        // This ensures the first executeBindings pass fills or hides all five tabs, even if
        // setTabItems is never called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings tests the mask 0x3, so this bit alone forces every tab to be
            // rebound. With tabs still null, all five tabs end up GONE.
            this.dirtyFlags = 0x2L;
        }
        this.includeTabOne.invalidateAll();
        this.includeTabTwo.invalidateAll();
        this.includeTabThree.invalidateAll();
        this.includeTabFour.invalidateAll();
        this.includeTabFive.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding's own flags are nonzero or if any of the five
        // children reports pending bindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTabOne.hasPendingBindings()) {
            return true;
        }
        if (this.includeTabTwo.hasPendingBindings()) {
            return true;
        }
        if (this.includeTabThree.hasPendingBindings()) {
            return true;
        }
        if (this.includeTabFour.hasPendingBindings()) {
            return true;
        }
        if (this.includeTabFive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 160 is the binding id of the tab list variable
        if (160 == variableId) {
            // The cast is unchecked. A value that is not a List fails here, or later when its
            // elements are read as FilterItem.
            setTabItems((List<cn.galvizo.acg.act.fund.list.multi.FilterItem>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTabItems(@Nullable List<cn.galvizo.acg.act.fund.list.multi.FilterItem> TabItems) {
        this.tabs = TabItems;
        synchronized (this) {
            // Bit 0x1 records that the list changed. It is set under the same lock executeBindings
            // uses to read and clear the flags.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTabOne.setLifecycleOwner(lifecycleOwner);
        this.includeTabTwo.setLifecycleOwner(lifecycleOwner);
        this.includeTabThree.setLifecycleOwner(lifecycleOwner);
        this.includeTabFour.setLifecycleOwner(lifecycleOwner);
        this.includeTabFive.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared atomically. A setTabItems call that arrives while
            // binding is running sets its bit again and is handled by the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<cn.galvizo.acg.act.fund.list.multi.FilterItem> tabItems = this.tabs;
        int f1 = 0;
        cn.galvizo.acg.act.fund.list.multi.FilterItem tabItem0 = null;
        int f0Visibility = 0;
        cn.galvizo.acg.act.fund.list.multi.FilterItem tabItem1 = null;
        cn.galvizo.acg.act.fund.list.multi.FilterItem tabItem3 = null;
        cn.galvizo.acg.act.fund.list.multi.FilterItem tabItem4 = null;
        cn.galvizo.acg.act.fund.list.multi.FilterItem tabItem2 = null;
        int f5Visibility = 0;
        int f3Visibility = 0;
        int f2Visibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (tabItems != null) {
                // getFromList gives null for an index past the end of the list. For example, a
                // three-item list leaves tabItem3 and tabItem4 null.
                tabItem1 = ViewDataBinding.getFromList(tabItems, 1);
                tabItem3 = ViewDataBinding.getFromList(tabItems, 3);
                tabItem0 = ViewDataBinding.getFromList(tabItems, 0);
                tabItem2 = ViewDataBinding.getFromList(tabItems, 2);
                tabItem4 = ViewDataBinding.getFromList(tabItems, 4);
            }
            boolean tabItem1Enable = (tabItem1) != null;
            boolean tabItem3Enable = (tabItem3) != null;
            boolean tabItem0Enable = (tabItem0) != null;
            boolean tabItem2Enable = (tabItem2) != null;
            boolean tabItem4Enable = (tabItem4) != null;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= tabItem1Enable ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= tabItem3Enable ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= tabItem0Enable ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= tabItem2Enable ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= tabItem4Enable ? 0x80L : 0x40L;
            }
            // A null entry maps to GONE, so the tab takes no space in the LinearLayout. For [a,
            // null, c], tab two is hidden, tab three shows c, and tabs four and five are hidden.
            f1 = tabItem1Enable ? View.VISIBLE : View.GONE;
            f0Visibility = tabItem0Enable ? View.VISIBLE : View.GONE;
            f5Visibility = tabItem4Enable ? View.VISIBLE : View.GONE;
            f3Visibility = tabItem3Enable ? View.VISIBLE : View.GONE;
            f2Visibility = tabItem2Enable ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Items and visibilities are pushed only when bit 0x1 or 0x2 was set. Otherwise the
            // children keep their last values.
            this.includeTabOne.setItem(tabItem0);
            this.includeTabOne.getRoot().setVisibility(f0Visibility);
            this.includeTabTwo.setItem(tabItem1);
            this.includeTabTwo.getRoot().setVisibility(f1);
            this.includeTabThree.setItem(tabItem2);
            this.includeTabThree.getRoot().setVisibility(f2Visibility);
            this.includeTabFour.setItem(tabItem3);
            this.includeTabFour.getRoot().setVisibility(f3Visibility);
            this.includeTabFive.setItem(tabItem4);
            this.includeTabFive.getRoot().setVisibility(f5Visibility);
        }

        // The children run on every pass, whatever this binding's flags are, so the items set
        // above are applied within this same pass.
        executeBindingsOn(this.includeTabOne);
        executeBindingsOn(this.includeTabTwo);
        executeBindingsOn(this.includeTabThree);
        executeBindingsOn(this.includeTabFour);
        executeBindingsOn(this.includeTabFive);
    }
}
