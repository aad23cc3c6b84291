package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;



/**
 * Binds layout/item_learn_video_list: one course of a video category (cover, title, date, duration); in edit mode
 * (watched) a chosen row (selected) is marked.
 */
public class ItemLearnVideoListBindingImpl extends ItemLearnVideoListBinding {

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

    public ItemLearnVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLearnVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields. bindings[1] through bindings[5] go to the base class in
        // this order, and bindings[0] is the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (cn.galvizo.acg.widget.DashView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        this.dateText.setTag(null);
        this.progressLine.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full rebind. It is in both masks, 0x9 and 0xe, so every view is
                // set.
                mDirtyFlags = 0x8L;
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
        return false;
    }

    public void setDailyCourse(@Nullable cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo dailyCourse) {
        this.dailyCourse = dailyCourse;
        synchronized(this) {
            // Bit 0x1 rebinds only the cover and texts. The background mask 0xe does not include
            // it.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setWatched(@Nullable boolean watched) {
        this.watched = watched;
        synchronized(this) {
            // Both watched and selected feed the background, so a change to either re-evaluates
            // it.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setSelected(@Nullable boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so changes made during binding get another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo dailyCourse = this.dailyCourse;
        if ((dirtyFlags & 0x9L) != 0) {
            // read dailyCourse.coverImg, title, getDateOfHome() and duration
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.coverImage, dailyCourse == null ? null : dailyCourse.coverImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dailyCourse == null ? null : dailyCourse.title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dailyCourse == null ? null : dailyCourse.getDateOfHome());
            // When there is no course, or its duration is 0 or less, the duration text is cleared
            // instead of formatted.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, dailyCourse == null || dailyCourse.duration <= 0 ? null : cn.galvizo.acg.util.DateUtils.formatDuration(dailyCourse.duration));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // an edit-mode row shows whether it is chosen
            this.mboundView0.setBackgroundColor(this.watched && this.selected ? 0xFFEEF3FB : 0x00000000);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
