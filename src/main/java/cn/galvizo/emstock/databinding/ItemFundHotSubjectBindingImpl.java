package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.fund.FundCourseBag;

/**
 * Binds one hot course bag row: title, summary and video count.
 */
public class ItemFundHotSubjectBindingImpl extends ItemFundHotSubjectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFundHotSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFundHotSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSummary.setTag(null);
        this.tvVideoSum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 belongs to courseBag, as the flag mapping
                // below lists.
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
        if (cn.galvizo.emstock.BR.courseBag == variableId) {
            // The cast throws ClassCastException for an object of another type; null passes
            // through.
            setCourseBag((FundCourseBag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseBag(@Nullable FundCourseBag CourseBag) {
        this.mCourseBag = CourseBag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the courseBag property hear of the change before the rebind is scheduled.
        notifyPropertyChanged(cn.galvizo.emstock.BR.courseBag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is refused.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and reset under the lock; a set during the pass marks a fresh rebind.
            mDirtyFlags = 0;
        }
        FundCourseBag courseBag = mCourseBag;
        java.lang.String title = null;
        java.lang.String summary = null;
        java.lang.String videoSum = null;

        // Mask 0x3 covers both bits, so a new bag or a full invalidate recomputes the texts.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null bag leaves all three values null, so the texts are cleared.
                if (courseBag != null) {
                    title = courseBag.title;
                    summary = courseBag.summary;
                    // valueOf renders the count as text, e.g. 12 becomes "12".
                    videoSum = java.lang.String.valueOf(courseBag.videoSum);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvSummary, summary);
            TextViewBindingAdapter.setText(this.tvVideoSum, videoSum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseBag
        flag 1 (0x2L): null
    flag mapping end*/
}
