/*
 * Binds a theme-today card. Theme colours paint the rounded root's fill and stroke, the remark and
 * title text colours and two icons. The live-room item supplies the remark and title text, and the
 * followed flag is passed to the left icon's visibility helper. Setters and the theme callback
 * only OR bits into a shared dirty mask and request a rebind, and executeBindings takes and clears
 * the mask and refreshes just the matching groups. Bit 3, set by invalidateAll, is in every mask
 * tested, so the first pass fills every view.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class ItemLiveThemeTodayBindingImpl extends ItemLiveThemeTodayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludedLayouts = null;
        sViewIds = new android.util.SparseIntArray();
        // iv_cover has no binding expression and is placed at slot 5, after bound views 0 to 4, so
        // mapBindings is asked for six slots.
        sViewIds.put(cn.galvizo.acg.R.id.iv_cover, 5);
    }
    // views
    @NonNull
    private final cn.galvizo.acg.widget.RadiusFrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView remarkView;
    @NonNull
    private final android.widget.ImageView leftIconView;
    @NonNull
    private final android.widget.ImageView rightIconView;

    public ItemLiveThemeTodayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewIds));
    }
    private ItemLiveThemeTodayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is kept for the theme holder. Slot 5 becomes the public cover view
        // and slot 2 the public title view.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (cn.galvizo.acg.widget.RadiusFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remarkView = (android.widget.TextView) bindings[1];
        this.remarkView.setTag(null);
        this.leftIconView = (android.widget.ImageView) bindings[3];
        this.leftIconView.setTag(null);
        this.rightIconView = (android.widget.ImageView) bindings[4];
        this.rightIconView.setTag(null);
        this.titleView.setTag(null);
        // setRootTag ties the binding to the root view. invalidateAll comes last so that every
        // view field is assigned before a rebind reads them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting mask with bit 3 only. Because 0x8 belongs to
                // 0x9, 0xa and 0xc, all three groups run on the next pass.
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
        // Id 155 takes a LiveRoomListItem and id 138 a Boolean for the followed flag, and other
        // ids return false. A null Boolean fails on unboxing, and a wrong type throws
        // ClassCastException.
        if (155 == variableId) {
            setLiveRoomItem((cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem) variable);
        }
        else if (138 == variableId) {
            setFollowed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLiveRoomItem(@Nullable cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem LiveRoomItem) {
        this.mLiveRoomItem = LiveRoomItem;
        synchronized(this) {
            // Bit 1 matches only 0xa, so just the remark and title texts are rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setFollowed(boolean Followed) {
        this.mFollowed = Followed;
        synchronized(this) {
            // Bit 2 alone (mask 0x4) matches only 0xc, so just the left icon's visibility helper
            // runs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the theme ObservableField registered by updateRegistration in
        // executeBindings, and no other local field exists.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        // A BR._all notification, as sent when the field's value is replaced, sets bit 0. Other
        // ids return false, so no rebind is requested.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this pass leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem liveRoomItem = mLiveRoomItem;
        java.lang.String titleText = null;
        java.lang.String titleViewTitle = null;
        boolean followed = mFollowed;
        int androidxDatabindingViewBindingAdapterViewGetBackgroundColor = 0;
        int androidxDatabindingViewBindingAdapterViewGetBackgroundColor1 = 0;
        int androidxDatabindingViewBindingAdapterViewGetBackgroundColor2 = 0;
        int androidxDatabindingAdaptersConvertersConvertColorToDrawable = 0;
        int iconLock = 0;
        int iconVip = 0;
        // Theme values are read for bit 0 or bit 3. updateRegistration keeps field 0 on the
        // holder's current ObservableField, and without a holder or colours every value stays 0.
        if ((dirtyFlags & 0x9L) != 0) {
                // read ThemeUtil.themeHolder
                final androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeSelf = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeSelf);
                final cn.galvizo.acg.helper.theme.ThemeColors themeSelfGet = themeSelf != null ? themeSelf.get() : null;

                // Each value goes to one view: iconLiveEnter to the right icon, b1 to the root
                // fill, l2 to the root stroke, t1 to the remark text, t3 to the title text and
                // imgIconLock to the left icon.
                if (themeSelfGet != null) {
                    // read ThemeColors.iconLiveEnter
                    iconVip = themeSelfGet.iconLiveEnter;
                    // read ThemeColors.t1Color
                    androidxDatabindingViewBindingAdapterViewGetBackgroundColor2 = themeSelfGet.t1Color;
                    // read ThemeColors.b1Color
                    androidxDatabindingViewBindingAdapterViewGetBackgroundColor = themeSelfGet.b1Color;
                    // read ThemeColors.imgIconLock
                    iconLock = themeSelfGet.imgIconLock;
                    // read ThemeColors.t3Color
                    androidxDatabindingViewBindingAdapterViewGetBackgroundColor1 = themeSelfGet.t3Color;
                    // read ThemeColors.l2Color
                    androidxDatabindingAdaptersConvertersConvertColorToDrawable = themeSelfGet.l2Color;
                }
        }
        // A null item leaves both strings null, and setText then empties the remark and title
        // views.
        if ((dirtyFlags & 0xaL) != 0) {
                if (liveRoomItem != null) {
                    // read LiveRoomItem.title
                    titleText = liveRoomItem.title;
                    // read LiveRoomItem.remark
                    titleViewTitle = liveRoomItem.remark;
                }
        }
        // Views are written after all reads, each group gated by the same mask as its reads. For
        // example, the mask 0x1 from a theme change repaints colours and icons but leaves the
        // texts and the left icon's visibility untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            this.rootLayout.setSolidColor(androidxDatabindingViewBindingAdapterViewGetBackgroundColor);
            this.rootLayout.setStrokeColor(androidxDatabindingAdaptersConvertersConvertColorToDrawable);
            this.remarkView.setTextColor(androidxDatabindingViewBindingAdapterViewGetBackgroundColor2);
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.leftIconView, iconLock);
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.rightIconView, iconVip);
            this.titleView.setTextColor(androidxDatabindingViewBindingAdapterViewGetBackgroundColor1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkView, titleViewTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.leftIconView, followed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): liveRoomItem
        flag 2 (0x4L): followed
        flag 3 (0x8L): null
    flag mapping end*/
}
