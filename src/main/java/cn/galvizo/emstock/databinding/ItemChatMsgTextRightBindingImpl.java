/*
 * Binds a right-side text chat row: the avatar, message text and time header come from a
 * FeedbackChatItem, the text color comes from the shared theme colors, and the item's upload
 * progress decides whether the bubble, a progress bar and an error icon are shown. Setters and the
 * two observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, updates only the affected views, and finishes with the included
 * time layout. Field 0 is the theme holder and field 1 the upload progress.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.my.feedback.FeedbackChatItem;
import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackMsg;
import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackUser;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;

public class ItemChatMsgTextRightBindingImpl extends ItemChatMsgTextRightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the bubble, 2 the progress bar, 3 the error icon, 4 the
        // text, 5 the avatar and 6 the included time layout. None is looked up by id alone.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_chat_time"},
            new int[] {6},
            new int[] {R.layout.include_chat_time});
        sViewsWithIds = null;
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

    public ItemChatMsgTextRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChatMsgTextRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields are watched, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        // The tags that mapBindings used to locate these views are cleared once they are held in
        // fields.
        this.avatarView.setTag(null);
        this.contentView.setTag(null);
        this.bubble.setTag(null);
        this.includeChatTime = (cn.galvizo.emstock.databinding.IncludeChatTimeBinding) bindings[6];
        setContainedBinding(this.includeChatTime);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a full first bind of every view and of the included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-rebind bit, and every mask tested in executeBindings
                // includes it.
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
        if (includeChatTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only ids 185 and 238 belong to this layout, and other ids return false. The value
            // for 238 is unboxed, so it must be a non-null Boolean.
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
        this.item = Item;
        synchronized(this) {
            // Bit 0x4 marks the item; since the upload observable hangs off the item, it reruns
            // the visibility block as well as text, avatar and time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setSending(boolean Sending) {
        this.sending = Sending;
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
        // localFieldId is the slot given to updateRegistration: 0 for the theme holder, 1 for the
        // upload progress.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeColorsHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeItemUploadProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeColorsHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeColorsHolder, int fieldId) {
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
                    // Bit 0x2 reruns only the visibility block; the text, avatar and time are left
                    // alone.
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
            // Flags are copied and zeroed under the lock, so changes raised during binding set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackChatItem item = this.item;
        boolean sending = this.sending;
        String itemMessageContent = null;
        String itemMessageUserAvatar = null;
        String itemTimeLabel = null;
        int bubbleVisibility = 0;
        int progressVisibility = 0;
        int errorVisibility = 0;

        // Mask 0x16 is the item (0x4), upload progress (0x2) or a full invalidate (0x10). Mask
        // 0x14 drops the progress bit, so a progress-only change reruns visibility without
        // re-reading the text, avatar or time.
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                FeedbackMsg itemMessage = null;
                if (item != null) {
                    itemMessage = item.message;
                    itemTimeLabel = item.getTimeLabel();
                }
                FeedbackUser itemMessageUser = null;
                // A null item or message leaves the text and avatar null; an item without a
                // message still yields its time label.
                if (itemMessage != null) {
                    itemMessageContent = itemMessage.content;
                    itemMessageUser = itemMessage.user;
                }
                itemMessageUserAvatar = itemMessageUser != null ? itemMessageUser.avatar : null;
            }

            ObservableInt itemUploadProgress = item != null ? item.uploadProgress : null;
            // Re-registered on every pass so the watched observable follows the current item; a
            // later set on it arrives as field 1.
            updateRegistration(1, itemUploadProgress);
            // A missing item or observable counts as 0: the bubble stays visible and both the
            // progress bar and error icon are gone.
            int itemUploadProgressGet = itemUploadProgress != null ? itemUploadProgress.get() : 0;

            // status 3 hides the bubble, 2 shows the error icon, 1 shows the progress bar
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

            // A value of 2 gives a visible bubble, a visible error icon and no progress bar; a
            // value of 3 hides the bubble while the other two stay gone.
            bubbleVisibility = sent ? View.GONE : View.VISIBLE;
            errorVisibility = failed ? View.VISIBLE : View.GONE;
            progressVisibility = uploading ? View.VISIBLE : View.GONE;
        }
        int t5Color = 0;
        if ((dirtyFlags & 0x11L) != 0) {
            ObservableField<ThemeColors> themeColorsHolder = ThemeUtil.themeColors;
            // The theme holder is one static shared object, registered as field 0 so a theme
            // change marks this row.
            updateRegistration(0, themeColorsHolder);
            ThemeColors themeColorsHolderGet = themeColorsHolder != null ? themeColorsHolder.get() : null;
            // Without a theme, t5Color stays 0, which setTextColor treats as fully transparent.
            if (themeColorsHolderGet != null) {
                t5Color = themeColorsHolderGet.t5Color;
            }
        }

        // Item-derived values are applied only under 0x14 because they were computed only then;
        // otherwise the null defaults would blank the views.
        if ((dirtyFlags & 0x14L) != 0) {
                BindingAdapters.bindImageUriExt(this.avatarView, itemMessageUserAvatar);
                TextViewBindingAdapter.setText(this.contentView, itemMessageContent);
                this.includeChatTime.setTime(itemTimeLabel);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                this.contentView.setTextColor(t5Color);
        }
        if ((dirtyFlags & 0x16L) != 0) {
                this.bubble.setVisibility(bubbleVisibility);
                this.mboundView2.setVisibility(progressVisibility);
                this.mboundView3.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // Forwards the sending flag to the included layout's visible variable.
                this.includeChatTime.setVisible(sending);
        }
        // Runs the included layout's pending bindings now, so the time text and visibility apply
        // in this same pass.
        executeBindingsOn(includeChatTime);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
