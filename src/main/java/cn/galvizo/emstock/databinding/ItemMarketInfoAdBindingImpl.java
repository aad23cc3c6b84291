/*
 * Binds an advertisement row: a frame holding one SimpleDraweeView whose image comes from the
 * imageUrl of the bound AdvertisementsInfo. setAdvertisement, or setVariable with id 155, stores
 * the item, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears the bits under the object lock, then passes the URL to
 * BindingAdapters.bindImageUriExt when either bit is set. No observable is registered, so only
 * these calls trigger an update.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.share.binding.BindingAdapters;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemMarketInfoAdBindingImpl extends ItemMarketInfoAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 1 means a new advertisement and 2 means rebind everything. Every read and write
     * below happens under the object lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final SimpleDraweeView adImage;

    public ItemMarketInfoAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMarketInfoAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameLayout = (FrameLayout)bindings[0];
        this.frameLayout.setTag(null);
        this.adImage = (SimpleDraweeView)bindings[1];
        this.adImage.setTag(null);
        this.setRootTag(root);
        // Overwrites the initial -1 with bit 2, so the first executeBindings passes mask 3 and
        // loads the image once.
        this.invalidateAll();
    }

    @Override
    public void setAdvertisement(@Nullable AdvertisementsInfo advertisement) {
        this.advertisement = advertisement;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String adImageUrl = null;
        AdvertisementsInfo advertisementInfo = this.advertisement;

        // Mask 3 covers both bits, so either a full invalidate (2) or a new advertisement (1)
        // rereads the URL. With a null advertisement the URL stays null and is still passed on.
        long advertisementDirty = dirtyFlags & 3;
        if (advertisementDirty != 0) {
            if (advertisementInfo != null) {
                adImageUrl = advertisementInfo.imageUrl;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.bindImageUriExt(this.adImage, adImageUrl);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending bit 1, which is harmless because bit 2
            // alone already passes the mask in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 155 is accepted. A value that is not an AdvertisementsInfo throws
        // ClassCastException at the cast, while null is allowed and binds a null URL.
        if (155 == variableId) {
            this.setAdvertisement((AdvertisementsInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
