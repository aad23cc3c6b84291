package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/item_kankan_home_lecture_list: the lecturer's name, and a click on the item hands the
 * lecturer to the holder.
 */
public class ItemKankanHomeLectureListBindingImpl extends ItemKankanHomeLectureListBinding {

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

    public ItemKankanHomeLectureListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the name text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemKankanHomeLectureListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Both fields are read at click time, so a click uses the current lecturer and holder. If
        // either is null, the click does nothing.
        this.mboundView0.setOnClickListener(v -> {
            if (mLecturerHolder != null && mLecturer != null) {
                mLecturerHolder.onItemClick(mLecturer);
            }
        });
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
        // No variable id is accepted here; use setLecturer and setLecturerHolder.
        return false;
    }

    @Override
    public void setLecturer(@Nullable cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel lecturer) {
        this.mLecturer = lecturer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLecturerHolder(@Nullable cn.galvizo.acg.share.ItemListener<cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel> lecturerHolder) {
        // The holder is not marked dirty and triggers no rebind, because it is read only when a
        // click happens.
        this.mLecturerHolder = lecturerHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A null lecturer clears the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mLecturer != null ? mLecturer.getName() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
