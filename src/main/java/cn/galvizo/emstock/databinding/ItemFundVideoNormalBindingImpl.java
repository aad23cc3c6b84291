package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;



/**
 * Binds layout/item_fund_video_normal: one fund video (cover, title, teacher and time, state, the live mark while live), set under BR.item.
 */
public class ItemFundVideoNormalBindingImpl extends ItemFundVideoNormalBinding {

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
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemFundVideoNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the GifImageView live mark handed to the base class, 2 the
        // cover, 3 to 5 the texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFundVideoNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pl.droidsonroids.gif.GifImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView0.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView5.setTag(null);
        // Slot 1's tag is cleared through the base field gifImage.
        this.gifImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the single variable and the full rebind.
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
        boolean variableSet = true;
        // Only id 155 is accepted. A value that is not a VideoItem fails the cast with
        // ClassCastException. Any other id returns false and changes nothing.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.act.fund.video.FundVideoAdapter.VideoItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable cn.galvizo.acg.act.fund.video.FundVideoAdapter.VideoItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sent before the rebind request, so observers of this binding learn of the new item right
        // away.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under one lock, so a setter called mid-pass schedules a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.fund.video.FundVideoAdapter.VideoItem item = this.item;
        // A null item and an item without a video are treated alike: every view is given null.
        cn.galvizo.acg.data.protocol.webapi.fund.FundVideo video = item == null ? null : item.getVideo();
        if ((dirtyFlags & 0x1L) != 0) {
            // read item.video: cover, title, teacher and time, its state; the live mark only while live
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.mboundView2, video == null ? null : video.coverImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, video == null ? null : video.title);
            // An empty teacher shows the time alone. Otherwise teacher "A" and time "T" show as "A
            // T", with two spaces.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, video == null ? null
                    : android.text.TextUtils.isEmpty(video.teacher) ? video.getTime() : video.teacher + "  " + video.getTime());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, video == null ? null : video.getTagName());
            // The live mark shows only for a video whose state equals STATE_LIVE.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.gifImage, video != null && video.getState() == cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo.STATE_LIVE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
