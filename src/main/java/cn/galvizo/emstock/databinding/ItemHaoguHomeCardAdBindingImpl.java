/*
 * Binds an advertisement card: a CardView whose background follows the theme's
 * cardBackgroundColor, and two SimpleDraweeViews loaded from the ad's button image and image URL.
 * Theme changes arrive through slot 0 and bit 0x1; setCardAdItem sets 0x2, setCardListener sets
 * 0x4 and invalidateAll sets 0x8. executeBindings clears the bits under the lock and, by mask,
 * redoes the background, the images or the click hookup. The card's click listener is a
 * ClickListener built with this binding as its ViewClickCallback, and onItemClick reads the
 * current listener and ad item when it runs.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemHaoguHomeCardAdBindingImpl extends ItemHaoguHomeCardAdBinding implements cn.galvizo.emstock.listener.ClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ItemHaoguHomeCardAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: the CardView at 0 and the two drawee views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHaoguHomeCardAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.cardView.setTag(null);
        // mboundView2 comes from bindings[1] and mboundView3 from bindings[2]; the numbers in the
        // names do not follow the indices.
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new cn.galvizo.emstock.listener.ClickListener(this, 1);
        // Bit 0x8 is the only bit that attaches the click listener, so this call is what hooks up
        // the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 11 selects the ad item and id 176 the listener; any other id returns false.
        if (11 == variableId) {
            setCardAdItem((cn.galvizo.acg.act.haogu.HaoguInfo.AdInfo) variable);
        }
        else if (176 == variableId) {
            setCardListener((cn.galvizo.acg.act.haogu.HaoguHomeCardAdapter.CardListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardAdItem(@Nullable cn.galvizo.acg.act.haogu.HaoguInfo.AdInfo CardAdItem) {
        this.mCardAdItem = CardAdItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setCardListener(@Nullable cn.galvizo.acg.act.haogu.HaoguHomeCardAdapter.CardListener CardListener) {
        this.mCardListener = CardListener;
        synchronized(this) {
            // Bit 0x4 matches no mask in executeBindings because the listener is only read when a
            // click happens. For example, dirtyFlags 0x4 gives 0x4 & 0x9 = 0, 0x4 & 0x8 = 0 and
            // 0x4 & 0xa = 0, so no views are rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        // Only BR._all counts; a true result makes the base class schedule a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardAdItemAdvertisementImageUrl = null;
        int themeCardBackgroundColor = 0;
        android.graphics.drawable.Drawable cardViewAndroidDrawableThemeCardBackgroundColor = null;
        java.lang.String cardAdItemAdvertisementButtonImg = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme = null;
        cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo cardAdItemAdvertisement = null;
        // Read once so both images in this pass come from the same ad item.
        cn.galvizo.acg.act.haogu.HaoguInfo.AdInfo cardAdItem = mCardAdItem;
        cn.galvizo.acg.helper.theme.ThemeColors themeGet = null;

        // Mask 0x9 means theme or full rebind; without a theme object the color stays 0 and is
        // still turned into the background drawable.
        if ((dirtyFlags & 0x9L) != 0) {

                theme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, theme);


                if (theme != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeGet = theme.get();
                }


                if (themeGet != null) {
                    // read ThemeUtil.themeHolder.get().cardBackgroundColor
                    themeCardBackgroundColor = themeGet.cardBackgroundColor;
                }


                // Wraps the color int in a ColorDrawable so that ViewBindingAdapter.setBackground
                // can take it.
                cardViewAndroidDrawableThemeCardBackgroundColor = androidx.databinding.adapters.Converters.convertColorToDrawable(themeCardBackgroundColor);
        }
        // Mask 0xa means ad item or full rebind; a null item or a null advertisement leaves both
        // URLs null for the image adapter.
        if ((dirtyFlags & 0xaL) != 0) {

                if (cardAdItem != null) {
                    // read cardAdItem.advertisement
                    cardAdItemAdvertisement = cardAdItem.advertisement;
                }


                if (cardAdItemAdvertisement != null) {
                    // read cardAdItem.advertisement.imageUrl
                    cardAdItemAdvertisementImageUrl = cardAdItemAdvertisement.imageUrl;
                    // read cardAdItem.advertisement.buttonImg
                    cardAdItemAdvertisementButtonImg = cardAdItemAdvertisement.buttonImg;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardView, cardViewAndroidDrawableThemeCardBackgroundColor);
        }
        // Runs only on a full rebind; listener and item changes never re-attach the click handler.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardView.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The button image goes to the view from bindings[1], and the main image URL goes to
            // the view from bindings[2].
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.mboundView2, cardAdItemAdvertisementButtonImg);
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.mboundView3, cardAdItemAdvertisementImageUrl);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg_0) {
        // Both fields are copied to locals first, so the checks and the call see the same objects;
        // viewId is not consulted.
        cn.galvizo.acg.act.haogu.HaoguInfo.AdInfo cardAdItem = mCardAdItem;
        // cardAdItem != null
        boolean cardAdItemJavaLangObjectNull = false;
        // cardListener != null
        boolean cardListenerJavaLangObjectNull = false;
        cn.galvizo.acg.act.haogu.HaoguHomeCardAdapter.CardListener cardListener = mCardListener;



        // Nothing happens unless both the listener and the ad item are set; the advertisement
        // itself is passed as it is, null included.
        cardListenerJavaLangObjectNull = (cardListener) != (null);
        if (cardListenerJavaLangObjectNull) {




            cardAdItemJavaLangObjectNull = (cardAdItem) != (null);
            if (cardAdItemJavaLangObjectNull) {


                cardListener.onAdClick(cardAdItem.advertisement);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): cardAdItem
        flag 2 (0x4L): cardListener
        flag 3 (0x8L): null
    flag mapping end*/
}
