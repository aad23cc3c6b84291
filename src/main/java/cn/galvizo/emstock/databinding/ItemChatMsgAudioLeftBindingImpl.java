/*
 * Binds one received audio chat message to a row layout. Setters and observable callbacks set bits
 * in a shared dirty mask and ask for a rebind. executeBindings then takes a snapshot of that mask
 * and clears it. Only the view groups whose mask bits are set get refreshed: the avatar, time
 * label and duration text from the chat item, the play animation from the item's selected
 * observable, the bubble background and text colour from the static theme holder, and the time
 * include's visibility from the playing flag. The included time layout is invalidated, given the
 * lifecycle owner and executed together with this binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemChatMsgAudioLeftBindingImpl extends ItemChatMsgAudioLeftBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 6 must equal the view count passed to mapBindings. The include_chat_time
        // layout goes into slot 5, under the root in slot 0, so both numbers have to change
        // together if views are added.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_chat_time"},
            new int[] {5},
            new int[] {cn.galvizo.emstock.R.layout.include_chat_time});
        // Null because every bound view here is reached through its layout tag and none through a
        // view id.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeChatTimeBinding mboundView5;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemChatMsgAudioLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns an array indexed by binding slot.
        // The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChatMsgAudioLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, the theme holder and chatMsg.selected.
        // Their slot numbers match the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.avatar.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.mboundView5 = (cn.galvizo.emstock.databinding.IncludeChatTimeBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll comes last so the
        // first pass runs only after every view field has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. It replaces the all-ones start value with the single
                // full-rebind bit 0x10, which every mask in executeBindings contains (0x14, 0x16,
                // 0x11, 0x18), so the next pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any local bit is set or while the time include still has its own
            // work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones passed to notifyPropertyChanged. An unknown id returns false
        // so the caller can tell that this variable does not belong to this layout.
        if (185 == variableId) {
            setChatMsg((cn.galvizo.acg.act.my.feedback.FeedbackChatItem) variable);
        }
        else if (238 == variableId) {
            setPlaying((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatMsg(@Nullable cn.galvizo.acg.act.my.feedback.FeedbackChatItem ChatMsg) {
        this.message = ChatMsg;
        synchronized(this) {
            // Bit 0x4 is in mask 0x14 (avatar, time, duration) and mask 0x16 (selected
            // observable), so a new item refreshes both groups but not the theme colours.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setPlaying(boolean Playing) {
        this.highlighted = Playing;
        synchronized(this) {
            // Bit 0x8 only appears in mask 0x18, so changing the playing flag touches nothing but
            // the include's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the updateRegistration slots: 0 is the theme holder and 1 is
        // chatMsg.selected. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onFieldBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change reported as BR._all marks the theme bit; any other field
            // id is ignored and returns false.
            case BR._all :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldBoolean(androidx.databinding.ObservableBoolean Field, int fieldId) {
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
            // The mask is copied and cleared under the lock. A setter or observable change that
            // arrives during the pass then sets fresh bits and schedules another pass, so its
            // change is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.my.feedback.FeedbackChatItem chatMsg = this.message;
        java.lang.String chatMsgMessageUserAvatar = null;
        java.lang.String chatMsgTimeLabel = null;
        boolean Playing = this.highlighted;
        cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackMsg chatMsgMessage = null;
        boolean chatMsgSelectedGet = false;
        cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackUser chatMsgMessageUser = null;
        int colorsImgChatPopLeft = 0;
        int colorsT3Color = 0;
        java.lang.String chatMsgAudioDurationText = null;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilColorsTheme = null;
        androidx.databinding.ObservableBoolean chatMsgSelected = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder = null;

        // 0x14 is the chatMsg bit 0x4 plus the full-rebind bit 0x10. Each hop of
        // message.user.avatar is null-checked, so a null item or a missing user leaves the avatar
        // null instead of throwing.
        if ((dirtyFlags & 0x14L) != 0) {

                if (chatMsg != null) {
                    // read chatMsg.message
                    chatMsgMessage = chatMsg.message;
                    // read chatMsg.getTimeLabel()
                    chatMsgTimeLabel = chatMsg.getTimeLabel();
                    // read chatMsg.getAudioDurationText()
                    chatMsgAudioDurationText = chatMsg.getAudioDurationText();
                }


                if (chatMsgMessage != null) {
                    // read chatMsg.message.user
                    chatMsgMessageUser = chatMsgMessage.user;
                }


                if (chatMsgMessageUser != null) {
                    // read chatMsg.message.user.avatar
                    chatMsgMessageUserAvatar = chatMsgMessageUser.avatar;
                }
        }
        // 0x16 adds bit 0x2, so flipping only the observable re-reads it. For example,
        // selected.set(true) makes onFieldBoolean set 0x2, and then only this block and the
        // bindPlayAnimation block run.
        if ((dirtyFlags & 0x16L) != 0) {

                if (chatMsg != null) {
                    // read chatMsg.selected
                    chatMsgSelected = chatMsg.selected;
                }
                // This re-registers every time the block runs, so the listener follows the
                // selected observable of the current chatMsg. Replacing the item then stops
                // tracking the old item's flag.
                updateRegistration(1, chatMsgSelected);


                if (chatMsgSelected != null) {
                    // read chatMsg.selected.get()
                    chatMsgSelectedGet = chatMsgSelected.get();
                }
        }
        // The theme comes from the static ThemeUtil.themeHolder and is registered at slot 0, so a
        // theme switch (bit 0x1) restyles the bubble. If the holder or its value is null, both
        // values stay 0.
        if ((dirtyFlags & 0x11L) != 0) {

                // read cn.galvizo.acg.util.ThemeUtil.themeHolder
                ThemeUtilThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, ThemeUtilThemeHolder);


                if (ThemeUtilThemeHolder != null) {
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get()
                    ThemeUtilColorsTheme = ThemeUtilThemeHolder.get();
                }


                if (ThemeUtilColorsTheme != null) {
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().imgChatPopLeft
                    colorsImgChatPopLeft = ThemeUtilColorsTheme.imgChatPopLeft;
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().t3Color
                    colorsT3Color = ThemeUtilColorsTheme.t3Color;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.facebook.drawee.view.SimpleDraweeView view1 = this.avatar;
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(view1, chatMsgMessageUserAvatar);

            this.mboundView5.setTime(chatMsgTimeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, chatMsgAudioDurationText);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindPlayAnimation(this.icon, chatMsgSelectedGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // A resource id of 0 makes setBackgroundResource remove the background, which is what
            // happens when no theme is available.
            this.container.setBackgroundResource(colorsImgChatPopLeft);
            this.messageText.setTextColor(colorsT3Color);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The include's visibility follows the playing flag, while the play animation follows
            // chatMsg.selected; these are two separate inputs.
            this.mboundView5.setVisible(Playing);
        }
        // This runs the include's pending bindings in the same pass, so the setTime and setVisible
        // calls made above show up right away.
        executeBindingsOn(mboundView5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): chatMsg.selected
        flag 2 (0x4L): chatMsg
        flag 3 (0x8L): highlighted
        flag 4 (0x10L): null
    flag mapping end*/
}
