package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;



/**
 * Binds layout/item_daily_img_txt_favorite: one favourite video (cover, title, its kind, time and teacher).
 */
public class ItemDailyImgTxtFavoriteBindingImpl extends ItemDailyImgTxtFavoriteBinding {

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

    public ItemDailyImgTxtFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, then title, tag, time, dash and cover at 1 to 5, in the order
        // passed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDailyImgTxtFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (cn.galvizo.acg.widget.DashView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.tagView.setTag(null);
        this.timeView.setTag(null);
        this.dashView.setTag(null);
        this.coverImage.setTag(null);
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
        // No variable id is accepted, so the model reaches this binding only through
        // setVideoHistory.
        return false;
    }

    /**
     * Sets flag 0x1, the only one executeBindings reads, and schedules a rebind; it sends no
     * property-change notice.
     */
    public void setVideoHistory(@Nullable cn.galvizo.acg.data.protocol.webapi.learn.VideoHistoryModel VideoHistory) {
        this.videoHistory = VideoHistory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.learn.VideoHistoryModel videoHistory = this.videoHistory;
        // A null model clears the cover and all three texts; dashView takes no data here.
        if ((dirtyFlags & 0x1L) != 0) {
            // read videoHistory.coverImg, title, getTagNameInFavorite(), getTimeInFavorite() and teacher
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.coverImage, videoHistory == null ? null : videoHistory.coverImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, videoHistory == null ? null : videoHistory.title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, videoHistory == null ? null : videoHistory.getTagNameInFavorite());
            // Time and teacher are joined with two spaces, e.g. "09:30" and "X" give "09:30  X"; a
            // null or empty teacher shows the time alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, videoHistory == null ? null
                    : android.text.TextUtils.isEmpty(videoHistory.teacher) ? videoHistory.getTimeInFavorite() : videoHistory.getTimeInFavorite() + "  " + videoHistory.teacher);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
