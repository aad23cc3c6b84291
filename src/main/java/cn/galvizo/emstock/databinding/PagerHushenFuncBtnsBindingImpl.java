/*
 * Fills a row of five included item layouts from the first five entries of btnList and gives all
 * five the same dataSource listener. Each setter marks a dirty bit and requests a rebind.
 * executeBindings reads list positions 0 to 4, gives each child its button and hides any child
 * that has no entry, then sets the shared listener and runs every child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are passed on to all five children, so
 * the row acts as one unit.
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

import cn.galvizo.acg.act.market.business.ashare.pojo.HuShenFuncBtn;

import java.util.List;

import cn.galvizo.acg.share.ItemListener;

public class PagerHushenFuncBtnsBindingImpl extends PagerHushenFuncBtnsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots: slot 0 is the root, and slots 1 to 5 are the five
        // item_hushen_func_btns includes placed directly under the root (index 0 in setIncludes).
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_hushen_func_btns", "item_hushen_func_btns", "item_hushen_func_btns", "item_hushen_func_btns", "item_hushen_func_btns"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {cn.galvizo.emstock.R.layout.item_hushen_func_btns, cn.galvizo.emstock.R.layout.item_hushen_func_btns, cn.galvizo.emstock.R.layout.item_hushen_func_btns, cn.galvizo.emstock.R.layout.item_hushen_func_btns, cn.galvizo.emstock.R.layout.item_hushen_func_btns});
        // Null because no view here is looked up by id; the root and the includes are resolved
        // through tags and the include table.
        sViewsWithIds = null;
    }

    // included bindings
    @Nullable
    private final ItemHushenFuncBtnsBinding firstItemBinding;
    @Nullable
    private final ItemHushenFuncBtnsBinding secondItemBinding;
    @Nullable
    private final ItemHushenFuncBtnsBinding thirdItemBinding;
    @Nullable
    private final ItemHushenFuncBtnsBinding fourthItemBinding;
    @Nullable
    private final ItemHushenFuncBtnsBinding fifthItemBinding;
    // dirty flags: 0x1 btnList, 0x2 dataSource, 0x4 initial bind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 6-slot array: the root LinearLayout at 0 and the five child bindings at
     * 1 to 5.
     */
    public PagerHushenFuncBtnsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PagerHushenFuncBtnsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched; changes arrive only
        // through setBtnList and setDataSource, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.firstItemBinding = (ItemHushenFuncBtnsBinding) bindings[1];
        // Marking each child as contained ties its rebind requests to this parent, so the children
        // are refreshed as part of this binding's pass.
        setContainedBinding(this.firstItemBinding);
        this.secondItemBinding = (ItemHushenFuncBtnsBinding) bindings[2];
        setContainedBinding(this.secondItemBinding);
        this.thirdItemBinding = (ItemHushenFuncBtnsBinding) bindings[3];
        setContainedBinding(this.thirdItemBinding);
        this.fourthItemBinding = (ItemHushenFuncBtnsBinding) bindings[4];
        setContainedBinding(this.fourthItemBinding);
        this.fifthItemBinding = (ItemHushenFuncBtnsBinding) bindings[5];
        setContainedBinding(this.fifthItemBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both the 0x5 and 0x6 masks, so the pass after an invalidation
                // applies the list and the listener.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated as well, so their own views are recomputed when
        // executeBindingsOn runs them.
        firstItemBinding.invalidateAll();
        secondItemBinding.invalidateAll();
        thirdItemBinding.invalidateAll();
        fourthItemBinding.invalidateAll();
        fifthItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any one child counts as pending for the whole row.
        if (firstItemBinding.hasPendingBindings()) {
            return true;
        }
        if (secondItemBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdItemBinding.hasPendingBindings()) {
            return true;
        }
        if (fourthItemBinding.hasPendingBindings()) {
            return true;
        }
        if (fifthItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same lifecycle owner, so all five follow one owner.
        super.setLifecycleOwner(lifecycleOwner);
        firstItemBinding.setLifecycleOwner(lifecycleOwner);
        secondItemBinding.setLifecycleOwner(lifecycleOwner);
        thirdItemBinding.setLifecycleOwner(lifecycleOwner);
        fourthItemBinding.setLifecycleOwner(lifecycleOwner);
        fifthItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 167 and 8 are the ones the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (167 == variableId) {
            setBtnList((List<HuShenFuncBtn>) variable);
        }
        else if (8 == variableId) {
            setDataSource((ItemListener<HuShenFuncBtn>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBtnList(@Nullable List<HuShenFuncBtn> BtnList) {
        // Example: setBtnList with a 3-entry list sets bit 0x1, so mask 0x5 matches and 0x6 does
        // not; slots 0 to 2 show their buttons, slots 3 and 4 become GONE, and the listeners are
        // left as they were.
        this.btnList = BtnList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setDataSource(@Nullable ItemListener<HuShenFuncBtn> DataSource) {
        // Bit 0x2 matches only the 0x6 mask, so a new listener is passed to the children without
        // re-reading the list.
        this.dataSource = DataSource;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<HuShenFuncBtn> btnList = this.btnList;
        ItemListener<HuShenFuncBtn> dataSource = this.dataSource;
        HuShenFuncBtn btnListGet0 = null;
        HuShenFuncBtn btnListGet1 = null;
        HuShenFuncBtn btnListGet2 = null;
        HuShenFuncBtn btnListGet3 = null;
        HuShenFuncBtn btnListGet4 = null;
        int btnListGet0Visibility = 0;
        int btnListGet1Visibility = 0;
        int btnListGet2Visibility = 0;
        int btnListGet3Visibility = 0;
        int btnListGet4Visibility = 0;

        // Mask 0x5 selects a list change 0x1 or the initial bind 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                // getFromList returns null for an index outside the list, so a short list yields
                // nulls for the missing slots and entries past position 4 are never read.
                if (btnList != null) {
                    // read BtnList.get(1)
                    btnListGet1 = getFromList(btnList, 1);
                    // read BtnList.get(3)
                    btnListGet3 = getFromList(btnList, 3);
                    // read BtnList.get(0)
                    btnListGet0 = getFromList(btnList, 0);
                    // read BtnList.get(2)
                    btnListGet2 = getFromList(btnList, 2);
                    // read BtnList.get(4)
                    btnListGet4 = getFromList(btnList, 4);
                }
                boolean btnListGet1Null = btnListGet1 == null;
                boolean btnListGet3Null = btnListGet3 == null;
                boolean btnListGet0Null = btnListGet0 == null;
                boolean btnListGet2Null = btnListGet2 == null;
                boolean btnListGet4Null = btnListGet4 == null;

                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= btnListGet1Null ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= btnListGet3Null ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= btnListGet0Null ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= btnListGet2Null ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= btnListGet4Null ? 0x1000L : 0x800L;
                }
                // hide a slot when the list has no button for it
                btnListGet3Visibility = btnListGet3Null ? View.GONE : View.VISIBLE;
                btnListGet4Visibility = btnListGet4Null ? View.GONE : View.VISIBLE;
                btnListGet2Visibility = btnListGet2Null ? View.GONE : View.VISIBLE;
                btnListGet1Visibility = btnListGet1Null ? View.GONE : View.VISIBLE;
                btnListGet0Visibility = btnListGet0Null ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // A null button is still passed on before its child's root is hidden, so a hidden
                // slot holds no stale button from an earlier list.
                firstItemBinding.setFuncBtn(btnListGet0);
                firstItemBinding.getRoot().setVisibility(btnListGet0Visibility);
                secondItemBinding.setFuncBtn(btnListGet1);
                secondItemBinding.getRoot().setVisibility(btnListGet1Visibility);
                thirdItemBinding.setFuncBtn(btnListGet2);
                thirdItemBinding.getRoot().setVisibility(btnListGet2Visibility);
                fourthItemBinding.setFuncBtn(btnListGet3);
                fourthItemBinding.getRoot().setVisibility(btnListGet3Visibility);
                fifthItemBinding.setFuncBtn(btnListGet4);
                fifthItemBinding.getRoot().setVisibility(btnListGet4Visibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // All five children share one listener, hidden ones included.
                firstItemBinding.setListener(dataSource);
                secondItemBinding.setListener(dataSource);
                thirdItemBinding.setListener(dataSource);
                fourthItemBinding.setListener(dataSource);
                fifthItemBinding.setListener(dataSource);
        }
        // Running each child's pending bindings here applies the buttons and listener set above
        // during this pass instead of waiting for a separate rebind of each child.
        executeBindingsOn(firstItemBinding);
        executeBindingsOn(secondItemBinding);
        executeBindingsOn(thirdItemBinding);
        executeBindingsOn(fourthItemBinding);
        executeBindingsOn(fifthItemBinding);
    }
}
