/*
 * Binds a single SimpleDraweeView to an image URL and to the theme's no-image drawable, and
 * forwards clicks to an OnClickActionListener along with that URL and a position. Setters and
 * theme changes set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, then updates visibility and image source, the failure and placeholder images, or the
 * click hookup, each under its own mask. Position and listener are never written to the view:
 * onItemClick reads them when a click arrives.
 */
package cn.galvizo.emstock.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.kankan.OnClickActionListener;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

public class IncludeKankanMultiImgBindingImpl extends IncludeKankanMultiImgBinding implements ClickListener.ViewClickCallback  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The layout has one tagged view, the root drawee view at index 0.
     */
    public IncludeKankanMultiImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IncludeKankanMultiImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, slot 0, which holds the theme holder.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.facebook.drawee.view.SimpleDraweeView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and it appears in all three masks 0x11, 0x12 and
                // 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
        // Ids 278, 93 and 176 are the ones that setImageUrl, setPosition and setClickListener
        // announce; other ids return false. The value for id 93 must be a non-null Integer because
        // the cast unboxes it.
        if (278 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (93 == variableId) {
            setPosition((int) variable);
        }
        else if (176 == variableId) {
            setClickListener((cn.galvizo.acg.act.kankan.OnClickActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 is in none of the executeBindings masks, so the next pass changes no view;
            // the new position is picked up by the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable OnClickActionListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x8 likewise triggers no view work, because onItemClick reads the listener at
            // click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x2 is in mask 0x12, so the next pass recomputes visibility and reloads the
            // image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder(((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        // Only BR._all, the id that a set() on the field reports, marks the theme bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step lets changes made during the pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // imageUrl
        java.lang.String imageUrl = mImageUrl;
        // TextUtils.isEmpty(imageUrl)
        boolean isImageUrlEmpty = false;
        // Theme.themeHolder
        ObservableField<ThemeColors> themeThemeHolder = null;
        // Theme.themeHolder.get()
        ThemeColors themeThemeHolderGet = null;
        // theme.imgNoImageWithoutBorder
        int themeImgNoImageWithoutBorder = 0;

        // On a theme change or full refresh, slot 0 is re-registered and the no-image drawable is
        // read; without a theme it stays 0.
        if ((dirtyFlags & 0x11L) != 0) {
            // read Theme.themeHolder
            themeThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeThemeHolder);
            if (themeThemeHolder != null) {
                // read Theme.themeHolder.get()
                themeThemeHolderGet = themeThemeHolder.get();
            }
            if (themeThemeHolderGet != null) {
                // read theme.imgNoImageWithoutBorder
                themeImgNoImageWithoutBorder = themeThemeHolderGet.imgNoImageWithoutBorder;
            }
        }
        // Example: a null or empty URL makes isImageUrlEmpty true, so bindVisible receives false,
        // while any non-empty URL passes true.
        if ((dirtyFlags & 0x12L) != 0) {
            // read TextUtils.isEmpty(imageUrl)
            isImageUrlEmpty = TextUtils.isEmpty(imageUrl);
        }
        // Visibility and image source are set together whenever the URL changed or on a full
        // refresh.
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.bindVisible(this.mboundView0, !isImageUrlEmpty);
            BindingAdapters.bindImageUriExt(this.mboundView0, imageUrl);
        }
        // The same theme drawable is used for both the failure image and the placeholder image.
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.bindFailureImage(this.mboundView0, themeImgNoImageWithoutBorder);
            BindingAdapters.bindPlaceholderImage(this.mboundView0, themeImgNoImageWithoutBorder);
        }
        // The listener is set only on a full refresh, and later passes keep it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // clickListener
        OnClickActionListener clickListener = mClickListener;
        // imageUrl
        java.lang.String imageUrl = mImageUrl;
        boolean clickListener1 = false;

        // The fields are copied to locals first, and a null listener means the click is dropped.
        // callbackId is not consulted, so every click from this binding is handled the same way.
        clickListener1 = (clickListener) != (null);
        if (clickListener1) {
            clickListener.onClickAction(callbackArg_0, imageUrl, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme.themeHolder
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): position
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
