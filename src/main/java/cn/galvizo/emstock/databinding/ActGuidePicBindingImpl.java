/*
 * Binds a picture guide layout and shows the page indicator only when the view model's pageImages
 * list has more than one entry. The local field count is 0, so only setViewModel and invalidateAll
 * set bits in mDirtyFlags. executeBindings reads pageImages once per pass. Two more bits, 0x4 and
 * 0x8, are set only in that pass's local copy of the flags, to choose the null or non-null branch.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.guidepic.GuidePicViewModel;
import cn.galvizo.emstock.R;

public class ActGuidePicBindingImpl extends ActGuidePicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Page image and pager are found by id; the indicator at index 1 and root at index 0 are
        // typed by the casts below.
        sViewsWithIds.put(R.id.page_image, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActGuidePicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActGuidePicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (cn.galvizo.acg.widget.CircleIndicator) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.indicator.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Only variable id 284 is handled; other ids return false.
        if (284 == variableId) {
            setViewModel((GuidePicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GuidePicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 passes the 0x3 mask, so a new model re-evaluates the indicator.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.guidepic.GuidePicViewModel viewModel = mViewModel;
        java.util.List<java.lang.Integer> pageImages = null;
        boolean showIndicator = false;
        int viewModelPageImagesSize = 0;
        boolean pageImagesNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pageImages
                    pageImages = viewModel.pageImages;
                }


                // read viewModel.pageImages != null
                pageImagesNotNull = (pageImages) != (null);
                // The branch bits go into the local dirtyFlags only; 0x8 means the list exists and
                // enables the size check below.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (pageImagesNotNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        // Size is read only on the non-null branch. Three images give true; one image or an empty
        // list gives false.
        if ((dirtyFlags & 0x8L) != 0) {

                if (pageImages != null) {
                    // read viewModel.pageImages.size()
                    viewModelPageImagesSize = pageImages.size();
                }


                // read viewModel.pageImages.size() > 1
                showIndicator = (viewModelPageImagesSize) > (1);
        }

        // A null list forces false, overriding any value from the block above.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.pageImages != null ? viewModel.pageImages.size() > 1 : false
                showIndicator = pageImagesNotNull ? showIndicator : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Edits to the list itself are not observed; the indicator changes only after
            // setViewModel or invalidateAll.
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.indicator, showIndicator);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.pageImages == null
        flag 3 (0x8L): viewModel.pageImages != null
    flag mapping end*/
}
