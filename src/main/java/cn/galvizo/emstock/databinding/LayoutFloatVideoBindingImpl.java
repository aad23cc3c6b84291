package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/layout_float_video: the float window's live mark and close controls over its video frames.
 */
public class LayoutFloatVideoBindingImpl extends LayoutFloatVideoBinding {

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
    private final android.widget.TextView mboundView5;

    public LayoutFloatVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root at 0, closeButton, container, coverImage and videoContainer
        // at 1 to 4, and the live-mark TextView at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutFloatVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.closeButton.setTag(null);
        this.container.setTag(null);
        this.coverImage.setTag(null);
        this.videoContainer.setTag(null);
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
        // Values come in only through setStatusText and setVideoUrl. This generic path refuses
        // every id.
        return false;
    }

    public void setStatusText(@Nullable Object statusText) {
        this.mStatusText = statusText;
        synchronized(this) {
            // Both setters share bit 0x1, so a change to either rebinds the same text view.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setVideoUrl(@Nullable Object videoUrl) {
        this.mVideoUrl = videoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observable. Changes reach the view only through the setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the live mark: VideoMan hands it as statusText, VideoMgr as videoUrl
        Object status = mStatusText != null ? mStatusText : mVideoUrl;
        // The value is shown by its toString(). If both variables are null, the text is cleared;
        // if both are set, statusText wins.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, status == null ? null : status.toString());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
