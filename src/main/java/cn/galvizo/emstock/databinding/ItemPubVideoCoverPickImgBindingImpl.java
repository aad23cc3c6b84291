/*
 * Shows one candidate cover image with an overlay view that is made visible only when this
 * candidate is the chosen cover. The dirty bits are 0x1 for the theme holder (local field 0), 0x2
 * for the coverPath observable (local field 1, registered in setCoverPath), 0x4 for pickItem and
 * 0x8 for invalidateAll. executeBindings loads the image from the item's path, applies the theme
 * placeholder and highlight background, and compares the item's path with the cover path to toggle
 * the overlay. Because coverPath is observed, calling set on it re-evaluates the selection in each
 * binding that holds that field without resetting its item.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemPubVideoCoverPickImgBindingImpl extends ItemPubVideoCoverPickImgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.view.View mboundView1;

    public ItemPubVideoCoverPickImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the frame is 0, the overlay is 1 and the cover image is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPubVideoCoverPickImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the theme holder and slot 1 is coverPath.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in every mask used by executeBindings (0x9, 0xe, 0xc and 0x20's
                // parent mask 0xe), so all outputs are recomputed.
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
        boolean variableSet = true;
        // Any id other than 155 or 13 returns false; each cast fails with ClassCastException on a
        // value of the wrong type.
        if (155 == variableId) {
            setPickItem((cn.galvizo.acg.act.kankan.publish.PubVideoItem) variable);
        }
        else if (13 == variableId) {
            setCoverPath((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPickItem(@Nullable cn.galvizo.acg.act.kankan.publish.PubVideoItem PickItem) {
        this.mPickItem = PickItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setCoverPath(@Nullable androidx.databinding.ObservableField<java.lang.String> CoverPath) {
        // Registering slot 1 routes later set calls on the field to onChangeCoverPath; passing
        // null drops the previous listener.
        updateRegistration(1, CoverPath);
        this.mCoverPath = CoverPath;
        synchronized(this) {
            // Replacing the field object and changing its value both set 0x2, so both lead to the
            // same comparison in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 in executeBindings and 1 in
        // setCoverPath.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeCoverPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Themefield, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCoverPath(androidx.databinding.ObservableField<java.lang.String> CoverPathfield, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.kankan.publish.PubVideoItem pickItem = mPickItem;
        java.lang.String pickItemAbsolutePath = null;
        java.lang.String coverIconPath = null;
        int themeImgInfoNoImageThemeXmlDrawableBgPublishImgInfoNoImage = 0;
        androidx.databinding.ObservableField<java.lang.String> coverPath = mCoverPath;
        boolean pickItemAbsolutePathEqualsCoverPath = false;
        int themeHighlightColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        java.lang.String coverPathGet = null;
        boolean pickItemAbsolutePathNotNull = false;
        boolean coverPicked = false;

        // Mask 0x9 means theme or invalidate; with no theme, the placeholder stays resource 0 and
        // the highlight color stays 0.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read ThemeUtil.themeHolder
                    themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                if((dirtyFlags & 0x9L) != 0) {
                        this.updateRegistration(0, themeHolder);

                        // read ThemeUtil.themeHolder.theme
                        theme = (themeHolder != null) ? themeHolder.get() : null;

                        if (theme != null) {
                            // read ThemeUtil.themeHolder.theme.img_info_no_image
                            themeImgInfoNoImageThemeXmlDrawableBgPublishImgInfoNoImage = theme.img_info_no_image;
                            // read ThemeUtil.themeHolder.theme.highlightColor
                            themeHighlightColor = theme.highlightColor;
                        }
                }
        }
        // Mask 0xe means coverPath, pickItem or invalidate, which covers everything that could
        // change whether this item is the chosen cover.
        if ((dirtyFlags & 0xeL) != 0) {

                if (pickItem != null) {
                        // read pickItem.absolutePath
                        pickItemAbsolutePath = pickItem.getImgId();
                }
                // The icon URL depends only on the item, so mask 0xc skips getCoverUrl when only
                // coverPath changed.
                if ((dirtyFlags & 0xcL) != 0) {

                        // read PubVideoItem.generateCoverImageIconPath(pickItem.absolutePath)
                        coverIconPath = cn.galvizo.acg.act.kankan.publish.PubVideoItem.getCoverUrl(pickItemAbsolutePath);
                }

                // read pickItem.absolutePath != null
                pickItemAbsolutePathNotNull = pickItemAbsolutePath != null;
            // Bit 0x20 marks a non-null path and gates the equality test below; 0x10 is set but
            // nothing reads it.
            if((dirtyFlags & 0xeL) != 0) {
                if(pickItemAbsolutePathNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // For example, a path "a" with coverPath holding "a" gives true, while a null coverPath or
        // one holding null gives false.
        if ((dirtyFlags & 0x20L) != 0) {

                if (coverPath != null) {
                        // read coverPath.get()
                        coverPathGet = coverPath.get();
                }
                if (pickItemAbsolutePath != null) {
                        // read pickItem.absolutePath.equals(coverPath.get())
                        pickItemAbsolutePathEqualsCoverPath = pickItemAbsolutePath.equals(coverPathGet);
                }
        }
        // the cover counts as picked only when the item has a path equal to the chosen cover path
        if (((dirtyFlags & 0xeL) != 0) && pickItemAbsolutePathNotNull) {
                // When the path is null this assignment is skipped, so coverPicked stays false and
                // the overlay is not shown.
                coverPicked = pickItemAbsolutePathEqualsCoverPath;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The image is reloaded only under mask 0xc, so changing the chosen cover alone does
            // not reload any thumbnail.
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.coverImage, coverIconPath);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The theme's placeholder drawable is applied to the image view, alongside the
            // highlight background below.
            cn.galvizo.acg.share.binding.BindingAdapters.bindPlaceholderImage(this.coverImage, themeImgInfoNoImageThemeXmlDrawableBgPublishImgInfoNoImage);
            // Redraws the overlay background with the theme highlight color and a size read from a
            // dimension resource through the view's resources; it runs only on theme or invalidate
            // bits.
            cn.galvizo.acg.widget.nodrawables.Drawables.applyBackground(this.mboundView1, 0, null, themeHighlightColor, 0.0F, 5, 0.0F, 0.0F, 0.0F, this.mboundView1.getResources().getDimension(2131166876), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Rewritten on any 0xe change, so the overlay follows both item changes and cover-path
            // changes.
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.mboundView1, coverPicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): coverPath
        flag 2 (0x4L): pickItem
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): pickItem.absolutePath == null
        flag 5 (0x20L): pickItem.absolutePath != null
    flag mapping end*/
}
