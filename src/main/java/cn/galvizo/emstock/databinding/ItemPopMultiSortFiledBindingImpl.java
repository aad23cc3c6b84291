package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.FieldModel;

/**
 * Binds layout/item_pop_multi_sort_filed: the field's name, selected when its param is the
 * selected sort param.
 */
public class ItemPopMultiSortFiledBindingImpl extends ItemPopMultiSortFiledBinding {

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

    public ItemPopMultiSortFiledBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPopMultiSortFiledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is full invalidation, 0x1 is fieldModel and 0x2 is selectedParam.
                // executeBindings tests all three with the mask 0x7.
                mDirtyFlags = 0x4L;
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
        // Only fieldModel is settable by id; selectedParam can be set only through
        // setSelectedParam.
        if (62 == variableId) {
            setFieldModel((FieldModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFieldModel(@Nullable FieldModel fieldModel) {
        this.mFieldModel = fieldModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Unlike setSelectedParam, this setter also notifies property observers before scheduling
        // the rebind.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setSelectedParam(int selectedParam) {
        this.mSelectedParam = selectedParam;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter that runs during the bind
        // leaves its bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FieldModel fieldModel = mFieldModel;
        java.lang.String fieldModelGetName = null;
        boolean fieldModelSelected = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null fieldModel leaves the name null and the row unselected, so the previous
                // field's text and selection are cleared.
                if (fieldModel != null) {
                    // read fieldModel.getName()
                    fieldModelGetName = fieldModel.getName();
                    // read fieldModel.getParam() == selectedParam
                    fieldModelSelected = fieldModel.getParam() == mSelectedParam;
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, fieldModelGetName);
            this.tvName.setSelected(fieldModelSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
