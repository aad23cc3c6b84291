/*
 * Binds a guide layout whose shown image follows the view model's current page. executeBindings
 * looks up that page's resource in pageNumbers and hands it to the image at index 1. The current
 * page is an ObservableInt registered as local field 0, so page changes come through
 * onFieldChange, set a dirty bit and trigger a rebind. setViewModel and invalidateAll set their
 * own bits. Every bit passes the same 0x7 mask, so any change redoes the whole lookup.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.guide.GuideViewModel;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActGuideBindingImpl extends ActGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Four views are found by id. The image updated by executeBindings is index 1, held in
        // backgroundImage2, a different view from the superclass backgroundImage at index 5.
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.bk_img2, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout10;
    @NonNull
    private final android.widget.ImageView backgroundImage2;

    public ActGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the currentPage observable.
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.CircleIndicator) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The outer FrameLayout at index 0; the superclass rootLayout is the RelativeLayout at
        // index 2.
        this.rootLayout10 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout10.setTag(null);
        this.backgroundImage2 = (android.widget.ImageView) bindings[1];
        this.backgroundImage2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 284 is handled; other ids return false.
        if (284 == variableId) {
            setViewModel((GuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Model bit 0x2 forces a fresh read of both currentPage and pageNumbers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPositionChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onPositionChanged(androidx.databinding.ObservableInt Position, int fieldId) {
        // Only BR._all sets bit 0x1; returning true makes the base class schedule a rebind.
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
            // Copying and clearing under the lock means a page change during binding waits for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int positionGet = 0;
        cn.galvizo.acg.act.guide.GuideViewModel viewModel = mViewModel;
        java.util.List<java.lang.Integer> pageNumbers = null;
        androidx.databinding.ObservableInt position = null;
        int boxingUnboxPageNumbersPositionGet = 0;
        java.lang.Integer pageNumbersPositionGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentPage
                    position = viewModel.currentPage;
                    // read viewModel.pageNumbers
                    pageNumbers = viewModel.pageNumbers;
                }
                // Registers the current model's currentPage in place of any earlier one, so the
                // new model's page changes are observed.
                updateRegistration(0, position);


                // A null model or page leaves positionGet at 0, which still indexes pageNumbers
                // below. The index must lie inside the list or List.get throws: with three ids,
                // page 2 picks the third and page 3 throws.
                if (position != null) {
                    // read viewModel.currentPage.get()
                    positionGet = position.get();
                }


                // read viewModel.pageNumbers.get(viewModel.currentPage.get())
                pageNumbersPositionGet = pageNumbers != null ? pageNumbers.get(positionGet) : null;


                // safeUnbox turns a null entry, or the null produced when pageNumbers is null,
                // into 0, so bindImageSrc then receives 0.
                boxingUnboxPageNumbersPositionGet = ViewDataBinding.safeUnbox(pageNumbersPositionGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Updates the image at index 1, not the superclass backgroundImage.
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.backgroundImage2, boxingUnboxPageNumbersPositionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentPage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
