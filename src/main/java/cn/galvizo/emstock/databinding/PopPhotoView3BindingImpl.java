package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/pop_photo_view3: the root and 6 views, found by their binding tags.
 */
public class PopPhotoView3BindingImpl extends PopPhotoView3Binding {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;

    public PopPhotoView3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the six public views at 1 to 6, and the page indicator
        // TextView at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopPhotoView3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the page index ObservableInt.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (me.relex.photodraweeview.PhotoDraweeView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.backgroundImage.setTag(null);
        this.bottomFrame.setTag(null);
        this.contentFrame.setTag(null);
        this.photoView.setTag(null);
        this.topFrame.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass sets the indicator text and visibility.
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
        // Refuses every id; the page count and index reach the binding only through their setters.
        return false;
    }

    public void setPageCount(@Nullable Object pageCount) {
        this.mPageCount = pageCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setPageIndex(@Nullable Object pageIndex) {
        this.mPageIndex = pageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is only one observed slot, so any callback means the page index changed. Marking
        // dirty and returning true makes the indicator update.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before reading, so an index change during this pass still triggers another
            // rebind.
            mDirtyFlags = 0;
        }
        // the page indicator: index + 1 / count, shown when there is more than one photo
        androidx.databinding.ObservableInt index = mPageIndex instanceof androidx.databinding.ObservableInt ? (androidx.databinding.ObservableInt) mPageIndex : null;
        // Registering on every pass moves observation to the current index object. A null index
        // stops observing the previous one.
        updateRegistration(0, index);
        int count = mPageCount instanceof Integer ? (Integer) mPageCount : 0;
        // The index is zero-based and shown one-based: index 2 with count 5 reads "3/5". A null
        // index clears the text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView7, index != null ? (index.get() + 1) + "/" + count : null);
        // Hidden for 0 or 1 pages, which includes a missing or non-Integer count.
        mboundView7.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
