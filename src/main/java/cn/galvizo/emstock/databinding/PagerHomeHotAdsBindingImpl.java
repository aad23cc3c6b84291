package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.share.binding.BindingAdapters;
import common.AdItemListener;

/**
 * Dirty flag bits: 0x1 first ad, 0x2 second ad, 0x4 ad position, 0x8 handler, 0x10 invalidate
 * all. A null ad hides its slot.
 */
public class PagerHomeHotAdsBindingImpl extends PagerHomeHotAdsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;

    public PagerHomeHotAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root row at 0 and the two images at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PagerHomeHotAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstAdImage.setTag(null);
        this.secondAdImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes the 0x1b test in executeBindings, so a full invalidate redraws both
                // slots.
                mDirtyFlags = 0x10L;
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
        // Always false: values must go through the typed setters, which also set the dirty bits.
        return false;
    }

    public void setFirstAd(@Nullable AdvertisementsInfo FirstAd) {
        this.mFirstAd = FirstAd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setSecondAd(@Nullable AdvertisementsInfo SecondAd) {
        this.mSecondAd = SecondAd;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setAdPosition(int AdPosition) {
        this.mAdPosition = AdPosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setAdsHandler(@Nullable AdItemListener<AdvertisementsInfo> AdsHandler) {
        this.mAdsHandler = AdsHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // Read after the flags are cleared. A setter that races this call sets its bit again and
        // gets its own rebind.
        final AdvertisementsInfo firstAd = mFirstAd;
        final AdvertisementsInfo secondAd = mSecondAd;
        final AdItemListener<AdvertisementsInfo> handler = mAdsHandler;
        // 0x1b is 0x1 | 0x2 | 0x8 | 0x10. A change to either ad, the handler or a full invalidate
        // rebinds both slots, while a position-only change (0x4) binds nothing.
        if ((dirtyFlags & 0x1bL) != 0) {
            bindAd(this.firstAdImage, firstAd, handler);
            bindAd(this.secondAdImage, secondAd, handler);
        }
    }

    /**
     * Shows one slot for ad, or hides it when ad is null. Taps go to handler with this slot's ad.
     */
    private static void bindAd(ImageView view, final AdvertisementsInfo ad, final AdItemListener<AdvertisementsInfo> handler) {
        // INVISIBLE rather than GONE keeps the empty slot's width, so a single ad stays on its own
        // side of the row.
        view.setVisibility(ad == null ? View.INVISIBLE : View.VISIBLE);
        BindingAdapters.bindImageUriExt(view, ad == null ? null : ad.imageUrl);
        // With no ad or no handler the old listener is removed, so a rebound row never reports a
        // tap for a previous ad.
        view.setOnClickListener(ad == null || handler == null ? null : v -> handler.onItemClick(ad));
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
