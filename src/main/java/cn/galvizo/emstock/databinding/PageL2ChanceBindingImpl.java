package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.market.l2.chance.L2ChanceViewModel;

/**
 * Binds layout/page_l2_chance: the root and 7 views, found by their binding tags.
 */
public class PageL2ChanceBindingImpl extends PageL2ChanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // the three 妖股 rows of the current batch are included in the container (slot 1)
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The three rows live in container (slot 1) and take slots 8–10. The array size of 11 is
        // the root, seven views and the three includes.
        sIncludes.setIncludes(1,
            new String[] {"item_l2_chance_yg", "item_l2_chance_yg", "item_l2_chance_yg"},
            new int[] {8, 9, 10},
            new int[] {cn.galvizo.emstock.R.layout.item_l2_chance_yg, cn.galvizo.emstock.R.layout.item_l2_chance_yg, cn.galvizo.emstock.R.layout.item_l2_chance_yg});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final ItemL2ChanceYgBinding mboundView8;
    @Nullable
    private final ItemL2ChanceYgBinding mboundView9;
    @Nullable
    private final ItemL2ChanceYgBinding mboundView10;

    public PageL2ChanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Must equal the 11 slots declared for sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PageL2ChanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 the batch list, and 1–3 one per row's stock field.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each row as contained ties it to this binding's lifecycle owner and rebind
        // pass.
        this.mboundView8 = (ItemL2ChanceYgBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (ItemL2ChanceYgBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (ItemL2ChanceYgBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.secondRecyclerView.setTag(null);
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.tvRenqiTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rows are invalidated too, so a full invalidation redraws all three, not just this
        // level.
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending as long as this level or any row still has work.
        return mboundView8.hasPendingBindings() || mboundView9.hasPendingBindings() || mboundView10.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // selectedItem has no id here and can only be set through setSelectedItem.
        if (284 == variableId) {
            setViewModel((L2ChanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.galvizo.acg.act.market.l2.chance.L2ChanceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * Sets 0x2, which only pushes the listener into the rows. The batch list is not reread.
     */
    public void setSelectedItem(@Nullable cn.galvizo.acg.act.market.l2.chance.L2ChanceViewModel.MonsterStockClickListener selectedItem) {
        this.selectedItem = selectedItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the batch list or one of its stocks changed
        synchronized(this) {
            // Any observed slot, whatever the field id, sets 0x1, so the list and all three rows
            // are reread together.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        L2ChanceViewModel viewModel = this.viewModel;
        L2ChanceViewModel.MonsterStockClickListener selectedItem = this.selectedItem;
        androidx.databinding.ObservableArrayList<androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.l2.MonsterStock>> viewModelMonsterStockFields = null;
        // Row i shows list item i. This order must match the registration slots i + 1.
        ItemL2ChanceYgBinding[] rows = {mboundView8, mboundView9, mboundView10};

        if ((dirtyFlags & 0x1L) != 0) {
            if (viewModel != null) {
                viewModelMonsterStockFields = viewModel.monsterStockFields;
            }
            updateRegistration(0, viewModelMonsterStockFields);
            for (int i = 0; i < rows.length; i++) {
                androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.l2.MonsterStock> field = viewModelMonsterStockFields != null
                        ? getFromList(viewModelMonsterStockFields, i) : null;
                // Row 0 uses slot 1 and row 2 uses slot 3. A null field drops that slot's
                // listener.
                updateRegistration(i + 1, field);
                cn.galvizo.acg.data.protocol.webapi.l2.MonsterStock stock = field != null ? field.get() : null;
                // a row per stock of the batch; rows past the batch are hidden
                rows[i].setMonsterStock(stock);
                rows[i].getRoot().setVisibility(stock == null ? View.GONE : View.VISIBLE);
            }
        }
        // Only on 0x2 is the listener pushed again. The dirty flag starts all-ones, so the first
        // pass always sets it.
        if ((dirtyFlags & 0x2L) != 0) {
            for (ItemL2ChanceYgBinding row : rows) {
                row.setChanceItem(selectedItem);
            }
        }
        // The rows run after this level so they apply the stock and listener set above in the same
        // pass.
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
