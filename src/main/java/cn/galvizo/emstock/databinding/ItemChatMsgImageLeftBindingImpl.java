/*
 * Binds one received image chat message to a row layout. The item supplies the avatar and time
 * label. The static theme holder supplies the overlay, placeholder and failure images of the
 * picture view, and the selected flag controls the time include's visibility. Setters and the
 * single theme observable OR bits into a shared dirty mask. executeBindings clears that mask under
 * the lock and refreshes only the groups whose masks are hit, then runs the include's bindings in
 * the same pass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemChatMsgImageLeftBindingImpl extends ItemChatMsgImageLeftBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the include sits in slot 3 under the root in slot 0, and the content frame
        // in slot 4 is found by view id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_chat_time"},
            new int[] {3},
            new int[] {cn.galvizo.emstock.R.layout.include_chat_time});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.content_frame, 4);
    }
    // views
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeChatTimeBinding mboundView3;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemChatMsgImageLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChatMsgImageLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable count, since only the theme holder is observed. The item's
        // fields are read once per pass and are not watched.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.avatarView.setTag(null);
        this.pictureView.setTag(null);
        this.mboundView3 = (cn.galvizo.emstock.databinding.IncludeChatTimeBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and is part of masks 0xa, 0x9 and 0xc, so the first
                // pass after construction sets every view.
                mDirtyFlags = 0x8L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match notifyPropertyChanged in the setters. Unknown ids return false.
        if (185 == variableId) {
            setItem((cn.galvizo.acg.act.my.feedback.FeedbackChatItem) variable);
        }
        else if (238 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.galvizo.acg.act.my.feedback.FeedbackChatItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xa, so a new item refreshes the avatar and time but leaves
            // the theme images alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xc, which drives the include's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other local field id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            case BR._all :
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
            // Copying and clearing under the lock lets a change made during the pass schedule a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.my.feedback.FeedbackChatItem item1 = this.mItem;
        java.lang.String chatMsgMessageUserAvatar = null;
        java.lang.String chatMsgTimeLabel = null;
        cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackMsg chatMsgMessage = null;
        boolean selected = this.mSelected;
        int colorsImgLoadFailedChat = 0;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilColorsTheme = null;
        int colorsImgNoImageWithoutBorder = 0;
        cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackUser chatMsgMessageUser = null;
        int colorsImgChatMsgImageMaskLeft = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder = null;

        // 0xa is the item bit plus the full-rebind bit. Each hop to the avatar is null-checked, so
        // a null item gives a null avatar and a null time label.
        if ((dirtyFlags & 0xaL) != 0) {

                if (item1 != null) {
                    // read item.message
                    chatMsgMessage = item1.message;
                    // read item.getTimeLabel()
                    chatMsgTimeLabel = item1.getTimeLabel();
                }
                if (chatMsgMessage != null) {
                    // read item.message.user
                    chatMsgMessageUser = chatMsgMessage.user;
                }
                if (chatMsgMessageUser != null) {
                    // read item.message.user.avatar
                    chatMsgMessageUserAvatar = chatMsgMessageUser.avatar;
                }
        }
        // 0x9 is the theme bit plus the full-rebind bit, and slot 0 is re-registered here. If the
        // holder or its value is null, all three image values stay 0.
        if ((dirtyFlags & 0x9L) != 0) {

                // read cn.galvizo.acg.util.ThemeUtil.themeHolder
                ThemeUtilThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, ThemeUtilThemeHolder);


                if (ThemeUtilThemeHolder != null) {
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get()
                    ThemeUtilColorsTheme = ThemeUtilThemeHolder.get();
                }


                if (ThemeUtilColorsTheme != null) {
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().imgLoadFailedChat
                    colorsImgLoadFailedChat = ThemeUtilColorsTheme.imgLoadFailedChat;
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().imgNoImageWithoutBorder
                    colorsImgNoImageWithoutBorder = ThemeUtilColorsTheme.imgNoImageWithoutBorder;
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().imgChatMsgImageMaskLeft
                    colorsImgChatMsgImageMaskLeft = ThemeUtilColorsTheme.imgChatMsgImageMaskLeft;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.facebook.drawee.view.SimpleDraweeView view1 = this.avatarView;
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(view1, chatMsgMessageUserAvatar);

            this.mboundView3.setTime(chatMsgTimeLabel);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // All three picture images come from the same theme snapshot. For example, after a
            // theme switch, bit 0x1 alone makes this block re-apply the overlay, placeholder and
            // failure images together.
            cn.galvizo.acg.share.binding.BindingAdapters.bindOverlayImage(this.pictureView, colorsImgChatMsgImageMaskLeft);
            cn.galvizo.acg.share.binding.BindingAdapters.bindPlaceholderImage(this.pictureView, colorsImgNoImageWithoutBorder);
            cn.galvizo.acg.share.binding.BindingAdapters.bindFailureImage(this.pictureView, colorsImgLoadFailedChat);
        }
        // 0xc is the selected bit plus full rebind; the time include is shown or hidden by this
        // flag alone.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView3.setVisible(selected);
        }
        // This applies the include's pending setTime and setVisible calls in the same pass.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): item
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
    flag mapping end*/
}
