package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/item_pop_optional_field_edit_add: the root and 0 views, found by their binding tags.
 */
public class ItemPopOptionalFieldEditAddBindingImpl extends ItemPopOptionalFieldEditAddBinding {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView2;

    public ItemPopOptionalFieldEditAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPopOptionalFieldEditAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, slot 0, which holds the current item's checked
        // ObservableBoolean.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the item bit 0x2 is set, and it is the one bit executeBindings tests before
                // writing the name. The checkbox is written on every pass.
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
        // No variable id is accepted, so the item can be set only through setItem.
        return false;
    }

    public void setItem(@Nullable Object item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field 0: item.checked, flipped by the popup's row tap
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true asks for a rebind. Bit 0x1 itself is never tested, because
            // executeBindings writes the checkbox on every pass.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // An item of any other type is treated as null: the name is cleared, the box is unchecked
        // and nothing is observed.
        cn.galvizo.acg.act.market.option.fieldedit.addpop.OptionalFiledEditAddAdapter.CheckableField item =
                mItem instanceof cn.galvizo.acg.act.market.option.fieldedit.addpop.OptionalFiledEditAddAdapter.CheckableField
                        ? (cn.galvizo.acg.act.market.option.fieldedit.addpop.OptionalFiledEditAddAdapter.CheckableField) mItem : null;
        androidx.databinding.ObservableBoolean checked = item != null ? item.getChecked() : null;
        // This points slot 0 at the current item's checked value, so flips of a previously bound
        // item no longer rebind this row.
        updateRegistration(0, checked);
        // @{item.field.name}, @{item.checked}
        if ((dirtyFlags & 0x2L) != 0) {
            // The name is rewritten only when the item changed; a checked flip alone skips it.
            this.mboundView1.setText(item != null ? item.getField().getName() : null);
        }
        // This is written on every pass, including passes started only by a checked flip, so the
        // box follows the observable.
        this.mboundView2.setChecked(checked != null && checked.get());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
