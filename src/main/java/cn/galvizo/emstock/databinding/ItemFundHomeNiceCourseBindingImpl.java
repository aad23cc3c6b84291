package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;



/**
 * Binds layout/item_fund_home_nice_course: one course ad page of the fund home pager (image, title, summary).
 */
public class ItemFundHomeNiceCourseBindingImpl extends ItemFundHomeNiceCourseBinding {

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
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemFundHomeNiceCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the FrameLayout root, the image and the two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFundHomeNiceCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Tags are cleared only after all four casts, so a wrong view type fails before any tag
        // changes.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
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
        // Always false; the ad is set only through setAdvertisement.
        return false;
    }

    public void setAdvertisement(@Nullable cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo advertisement) {
        this.mAdvertisement = advertisement;
        synchronized(this) {
            // invalidateAll uses the same bit, so an explicit set and a full invalidate run the
            // same path.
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
        // Copied under the lock so a set arriving mid-pass re-marks the binding for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo advertisement = mAdvertisement;
        String advertisementImageUrl = null;
        String advertisementTitle = null;
        String advertisementSummary = null;
        // Views are touched only when bit 0x1 is set; invalidateAll and setAdvertisement both set
        // it.
        if ((dirtyFlags & 0x1L) != 0) {
            // A null ad leaves all three values null, which passes null to the image adapter and
            // clears both texts.
            if (advertisement != null) {
                // read advertisement.imageUrl, advertisement.title and advertisement.summary
                advertisementImageUrl = advertisement.imageUrl;
                advertisementTitle = advertisement.title;
                advertisementSummary = advertisement.summary;
            }
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.mboundView1, advertisementImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, advertisementTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, advertisementSummary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
