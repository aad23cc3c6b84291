/*
 * Binds one right-side chat row that shows an image message: it fills the avatar and a time header
 * from a FeedbackChatItem, styles the picture view from the shared theme colors, and shows or
 * hides the send frame, a progress bar and an error icon from the item's upload progress. Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. Two
 * observables are watched, the global theme holder as field 0 and the item's upload progress as
 * field 1, and the included time layout is rebound in the same pass.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.my.feedback.FeedbackChatItem;
import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackMsg;
import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackUser;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;

public class ItemChatMsgImageRightBindingImpl extends ItemChatMsgImageRightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: 0 is the root row, 6 receives the included time layout, and the
        // other slots hold the views unpacked by the private constructor below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_chat_time"},
            new int[] {6},
            new int[] {R.layout.include_chat_time});
        sViewsWithIds = new android.util.SparseIntArray();
        // One view is located by its resource id rather than by a binding tag, and it goes into
        // slot 7, which is handed to the base constructor.
        sViewsWithIds.put(2131297591, 7);
    }
    // views
    @Nullable
    private final IncludeChatTimeBinding includeChatTime;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * mapBindings walks the inflated root once and fills the eight-slot array that the private
     * constructor unpacks.
     */
    public ItemChatMsgImageRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChatMsgImageRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch, matching the two cases
        // in onFieldChange; slots 5, 4, 7 and 1 are handed to the base class as its view fields.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            );
        // The tags that mapBindings used to find these views are cleared, so the views carry no
        // leftover binding marker.
        this.avatarView.setTag(null);
        this.pictureView.setTag(null);
        this.sendFrame.setTag(null);
        this.includeChatTime = (cn.galvizo.emstock.databinding.IncludeChatTimeBinding) bindings[6];
        // Registering the included binding as a child lets it be driven through this one;
        // invalidateAll and setLifecycleOwner below also forward to it.
        setContainedBinding(this.includeChatTime);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a full first bind; the field also starts as all ones, so even a pass before this
        // point would touch every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means everything: each mask tested in executeBindings includes it, so
                // the next pass rewrites all views, and assigning instead of OR-ing drops finer
                // bits that this makes redundant.
                mDirtyFlags = 0x10L;
        }
        includeChatTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row also counts as pending when only the included time layout has unbound changes,
        // even if its own flags are zero.
        if (includeChatTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only ids 185 and 238 belong to this layout, and any other id returns false. The
            // value for 238 is unboxed, so it must be a non-null Boolean.
            if (185 == variableId) {
                setItem((cn.galvizo.acg.act.my.feedback.FeedbackChatItem) variable);
            }
            else if (238 == variableId) {
                setSending((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(@Nullable cn.galvizo.acg.act.my.feedback.FeedbackChatItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 marks the item; it drives the avatar and time label and, because the upload
            // observable hangs off the item, the status views too.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setSending(boolean Sending) {
        this.mSelected = Sending;
        synchronized(this) {
            // Bit 0x8 only reaches the time header's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as this row.
        includeChatTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for the theme
        // holder, 1 for the upload progress.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeColorsHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeItemUploadProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeColorsHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeColorsHolder, int fieldId) {
        // Only a whole-value change counts; returning true asks the base class to rebind, and bit
        // 0x1 limits that pass to the picture styling.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUploadProgress(androidx.databinding.ObservableInt ItemUploadProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 reruns only the status-view block; the avatar and time stay as they
                    // are.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change raised while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackChatItem item = this.mItem;
        boolean sending = this.mSelected;
        String itemMessageUserAvatar = null;
        String itemTimeLabel = null;
        int sendFrameVisibility = 0;
        int progressVisibility = 0;
        int errorVisibility = 0;

        // Mask 0x16 covers the item, its upload progress or a full invalidate. For example, if
        // only the progress changed, the flags are 0x2: this block runs, the 0x14 branch below is
        // skipped, and the avatar and time are not reapplied.
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                FeedbackMsg itemMessage = null;
                // A null item leaves the avatar and time label null, and those nulls are what the
                // later steps pass on.
                if (item != null) {
                    itemMessage = item.message;
                    itemTimeLabel = item.getTimeLabel();
                }
                FeedbackUser itemMessageUser = itemMessage != null ? itemMessage.user : null;
                itemMessageUserAvatar = itemMessageUser != null ? itemMessageUser.avatar : null;
            }

            ObservableInt itemUploadProgress = item != null ? item.uploadProgress : null;
            // Re-registered on every pass so the watched observable follows the current item; a
            // later set on it reaches onFieldChange as field 1.
            updateRegistration(1, itemUploadProgress);
            // A missing item or observable counts as 0, which matches none of the three states:
            // the send frame stays visible and the progress bar and error icon are gone.
            int itemUploadProgressGet = itemUploadProgress != null ? itemUploadProgress.get() : 0;

            // status 3 hides the send frame, 2 shows the error icon, 1 shows the progress bar
            boolean sent = itemUploadProgressGet == 3;
            boolean failed = itemUploadProgressGet == 2;
            boolean uploading = itemUploadProgressGet == 1;
            if((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= sent ? 0x100L : 0x80L;
            }
            if((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= failed ? 0x40L : 0x20L;
            }
            if((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= uploading ? 0x400L : 0x200L;
            }

            // With a value of 1 the send frame stays visible, the progress bar shows and the error
            // icon is gone; with 3 the frame is hidden and both indicators are gone.
            sendFrameVisibility = sent ? View.GONE : View.VISIBLE;
            errorVisibility = failed ? View.VISIBLE : View.GONE;
            progressVisibility = uploading ? View.VISIBLE : View.GONE;
        }
        int pictureViewOverlay = 0;
        int pictureViewPlaceholder = 0;
        int pictureViewFailure = 0;
        if ((dirtyFlags & 0x11L) != 0) {
            // One holder is shared through a static field and registered as field 0, so a theme
            // change on it marks this row through onFieldChange.
            ObservableField<ThemeColors> themeColorsHolder = ThemeUtil.themeColors;
            updateRegistration(0, themeColorsHolder);
            ThemeColors themeColorsHolderGet = themeColorsHolder != null ? themeColorsHolder.get() : null;
            // With no theme set, the overlay, placeholder and failure values stay 0 and are passed
            // on as 0.
            if (themeColorsHolderGet != null) {
                pictureViewFailure = themeColorsHolderGet.chatImgError;
                pictureViewPlaceholder = themeColorsHolderGet.chatImgPlaceholder;
                pictureViewOverlay = themeColorsHolderGet.chatImgOverlay;
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {
                // Item-derived values are applied only under 0x14 because they were computed only
                // then; otherwise the null defaults above would wipe the avatar and time.
                BindingAdapters.bindImageUriExt(this.avatarView, itemMessageUserAvatar);
                this.includeChatTime.setTime(itemTimeLabel);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                BindingAdapters.bindOverlayImage(this.pictureView, pictureViewOverlay);
                BindingAdapters.bindPlaceholderImage(this.pictureView, pictureViewPlaceholder);
                BindingAdapters.bindFailureImage(this.pictureView, pictureViewFailure);
        }
        if ((dirtyFlags & 0x16L) != 0) {
                // mboundView2 is the progress bar and mboundView3 the error icon.
                this.sendFrame.setVisibility(sendFrameVisibility);
                this.mboundView2.setVisibility(progressVisibility);
                this.mboundView3.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // The sending flag is forwarded to the included layout's visible variable, and the
                // next step applies it.
                this.includeChatTime.setVisible(sending);
        }
        // Runs the included layout's pending bindings now, so the time text and visibility set
        // above take effect in this same pass.
        executeBindingsOn(includeChatTime);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
