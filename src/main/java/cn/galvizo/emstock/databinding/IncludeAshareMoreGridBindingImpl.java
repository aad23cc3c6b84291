/*
 * Binds a title string into an included section layout that sits above a grid. setTitle marks bit
 * 0x2 and invalidateAll marks 0x4. When either bit is set, executeBindings forwards the title to
 * the nested IncludeSectionNormalBinding, and then it always runs the nested binding's own pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the nested binding,
 * so it refreshes, reports pending work and observes lifecycle along with this one.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeAshareMoreGridBindingImpl extends IncludeAshareMoreGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root LinearLayout, includes one layout, include_section_normal, whose
        // binding goes into slot 1 of the 3-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_section_normal"},
            new int[] {1},
            new int[] {R.layout.include_section_normal});
        sViewsWithIds = new android.util.SparseIntArray();
        // The grid is located by id and placed in slot 2.
        sViewsWithIds.put(R.id.grid, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeAshareMoreGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeAshareMoreGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared, matching the single case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.GridViewEx) bindings[2]
            , (cn.galvizo.emstock.databinding.IncludeSectionNormalBinding) bindings[1]
            );
        // Links the included binding to this one through setContainedBinding before any rebind is
        // requested.
        setContainedBinding(this.mSectionInclude);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the nested binding as well makes a full refresh cover the header's own
        // views, not just the title passed down to it.
        mSectionInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the nested binding counts as pending here, even when this binding
        // has no dirty bits of its own.
        if (mSectionInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 222, the title, is accepted; anything else returns false.
        if (222 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mSectionInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSectionInclude((cn.galvizo.emstock.databinding.IncludeSectionNormalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionInclude(cn.galvizo.emstock.databinding.IncludeSectionNormalBinding SectionIncludeObservableField, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // 0x6 covers a new title (0x2) and a full invalidation (0x4); a null title is forwarded
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mSectionInclude.setTitle(title);
        }
        // Called outside any mask, so the nested binding applies its own pending changes on every
        // pass of this one.
        executeBindingsOn(mSectionInclude);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
