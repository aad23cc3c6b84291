/*
 * Binds one sent audio chat message to a row layout. Besides the avatar, time label, duration text
 * and play animation, it tracks the item's uploadProgress observable to switch between a progress
 * bar, an error icon and a hidden status frame. Setters and three observable slots (theme,
 * item.selected, item.uploadProgress) OR bits into the shared dirty mask. executeBindings
 * snapshots and clears the mask, reads only the inputs whose masks are hit, and then applies the
 * matching view updates. The time include is rebound in the same pass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemChatMsgAudioRightBindingImpl extends ItemChatMsgAudioRightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: the include_chat_time layout takes slot 7 under the root in slot 0,
        // and slots 8 and 9 are filled by view id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_chat_time"},
            new int[] {7},
            new int[] {cn.galvizo.emstock.R.layout.include_chat_time});
        // resend_frame and content_frame have no binding expressions, so they are looked up by
        // view id instead of by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.resend_frame, 8);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.content_frame, 9);
    }
    // views
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeChatTimeBinding mboundView7;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.ImageView errorIcon;

    public ItemChatMsgAudioRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChatMsgAudioRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local observable count (theme, item.selected, item.uploadProgress).
        // contentFrame and retryFrame come from the id slots 9 and 8, which is why they get no
        // setTag(null) below.
        super(bindingComponent, root, 3
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Views located through binding tags have their tags cleared once they are mapped. Views
        // found by id are left as they are.
        this.avatarView.setTag(null);
        this.bubbleImage.setTag(null);
        this.statusFrame.setTag(null);
        this.mboundView7 = (cn.galvizo.emstock.databinding.IncludeChatTimeBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.errorIcon = (android.widget.ImageView) bindings[3];
        this.errorIcon.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit here because there are five input bits below it.
                // Each mask below contains it (0x28, 0x2a, 0x2c, 0x21, 0x30), so everything
                // refreshes.
                mDirtyFlags = 0x20L;
        }
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ids match the ones passed to notifyPropertyChanged. Any other id returns
        // false.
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
            // The item bit 0x8 is part of masks 0x28, 0x2a and 0x2c. Swapping the item therefore
            // re-reads the text, the selected observable and the upload observable, and
            // re-registers both observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x10 only hits mask 0x30, which drives the include's visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 2 is registered with the item's uploadProgress. A change to it sets bit 0x4, which
        // only mask 0x2c contains, so only the status views are recomputed.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onFieldBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onFieldInt((androidx.databinding.ObservableInt) object, fieldId);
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
    private boolean onFieldInt(androidx.databinding.ObservableInt Field, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so bits set while views are being updated
            // start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.my.feedback.FeedbackChatItem item1 = this.mItem;
        boolean selected = this.mSelected;
        cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackMsg chatMsgMessage = null;
        cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackUser chatMsgMessageUser = null;
        java.lang.String chatMsgMessageUserAvatar = null;
        java.lang.String chatMsgTimeLabel = null;
        java.lang.String chatMsgAudioDurationText = null;
        androidx.databinding.ObservableBoolean chatMsgSelected = null;
        boolean chatMsgSelectedGet = false;
        androidx.databinding.ObservableInt chatMsgUploadProgress = null;
        int chatMsgUploadProgressGet = 0;
        boolean uploadStateIs3 = false;
        boolean uploadStateIs2 = false;
        boolean uploadStateIs1 = false;
        int statusFrameVisibility = 0;
        int progressBarVisibility = 0;
        int errorIconVisibility = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilColorsTheme = null;
        int colorsT3Color = 0;

        // 0x2e is the union of the three item-related masks. It gates the whole item section, and
        // each inner block checks its own narrower mask.
        if ((dirtyFlags & 0x2eL) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {

                if (item1 != null) {
                    // read item.message
                    chatMsgMessage = item1.message;
                    // read item.getTimeLabel()
                    chatMsgTimeLabel = item1.getTimeLabel();
                    // read item.getAudioDurationText()
                    chatMsgAudioDurationText = item1.getAudioDurationText();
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
            // 0x2a is the item bit, the selected bit and the full-rebind bit. A null item or a
            // null observable leaves the value false, which stops the play animation.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (item1 != null) {
                    // read item.selected
                    chatMsgSelected = item1.selected;
                }
                // Moving the registration to the current item's observable keeps selection changes
                // of an old, replaced item from reaching this row.
                updateRegistration(1, chatMsgSelected);


                if (chatMsgSelected != null) {
                    // read item.selected.get()
                    chatMsgSelectedGet = chatMsgSelected.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (item1 != null) {
                    // read item.uploadProgress
                    chatMsgUploadProgress = item1.uploadProgress;
                }
                // A null item unregisters slot 2 and leaves the progress value at 0.
                updateRegistration(2, chatMsgUploadProgress);


                if (chatMsgUploadProgress != null) {
                    // read item.uploadProgress.get()
                    chatMsgUploadProgressGet = chatMsgUploadProgress.get();
                }
                // Each state gets its own boolean, so a value outside 1 to 3 matches none of them.
                // For example, 0 leaves the status frame visible with both the progress bar and
                // the error icon gone.
                uploadStateIs3 = chatMsgUploadProgressGet == 3;
                uploadStateIs2 = chatMsgUploadProgressGet == 2;
                uploadStateIs1 = chatMsgUploadProgressGet == 1;
                // These bits are only ORed into the local copy of the mask and are not read
                // afterwards, so they do not change which blocks run.
                if ((dirtyFlags & 0x2cL) != 0) {
                    dirtyFlags |= uploadStateIs3 ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                    dirtyFlags |= uploadStateIs2 ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                    dirtyFlags |= uploadStateIs1 ? 0x800L : 0x400L;
                }
                // state 3 hides the status frame, state 1 shows the progress bar, state 2 shows the error icon
                statusFrameVisibility = uploadStateIs3 ? android.view.View.GONE : android.view.View.VISIBLE;
                errorIconVisibility = uploadStateIs2 ? android.view.View.VISIBLE : android.view.View.GONE;
                progressBarVisibility = uploadStateIs1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Only the text colour is taken from the theme here; without a holder or a value it stays
        // 0.
        if ((dirtyFlags & 0x21L) != 0) {

                // read cn.galvizo.acg.util.ThemeUtil.themeHolder
                ThemeUtilThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, ThemeUtilThemeHolder);


                if (ThemeUtilThemeHolder != null) {
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get()
                    ThemeUtilColorsTheme = ThemeUtilThemeHolder.get();
                }


                // The colour is read only after both null checks pass, so a missing theme gives 0.
                if (ThemeUtilColorsTheme != null) {
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().t3Color
                    colorsT3Color = ThemeUtilColorsTheme.t3Color;
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.facebook.drawee.view.SimpleDraweeView view1 = this.avatarView;
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(view1, chatMsgMessageUserAvatar);

            this.mboundView7.setTime(chatMsgTimeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, chatMsgAudioDurationText);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindPlayAnimation(this.bubbleImage, chatMsgSelectedGet);
        }
        // A worked case: a progress value of 2 keeps statusFrame visible, shows errorIcon and
        // hides progressBar. A value of 3 hides statusFrame, which also hides whatever is inside
        // it.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.statusFrame.setVisibility(statusFrameVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.errorIcon.setVisibility(errorIconVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The include's visibility follows the separate selected variable, not item.selected.
            this.mboundView7.setVisible(selected);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.durationText.setTextColor(colorsT3Color);
        }
        // This flushes the include's queued setTime and setVisible in the same frame as this row.
        executeBindingsOn(mboundView7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): item.selected
        flag 2 (0x4L): item.uploadProgress
        flag 3 (0x8L): item
        flag 4 (0x10L): selected
        flag 5 (0x20L): null
        flag 6 (0x40L): item.uploadProgress.get() == 2 is false
        flag 7 (0x80L): item.uploadProgress.get() == 2 is true
        flag 8 (0x100L): item.uploadProgress.get() == 3 is false
        flag 9 (0x200L): item.uploadProgress.get() == 3 is true
        flag 10 (0x400L): item.uploadProgress.get() == 1 is false
        flag 11 (0x800L): item.uploadProgress.get() == 1 is true
    flag mapping end*/
}
