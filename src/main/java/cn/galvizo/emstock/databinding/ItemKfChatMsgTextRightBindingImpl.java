/*
 * Binds a right-aligned chat message row that shows an avatar, text and an included time header,
 * plus a send state read from the message's ObservableInt status. The status drives a progress bar
 * while sending, a status icon on failure, and hides the bubble on value 2. Slot 0 observes the
 * shared theme holder in ThemeUtil, and slot 1 observes the current message's status. Setters and
 * listeners only OR bits into __mDirtyFlags and request a rebind. executeBindings clears the bits
 * under the lock, updates only the views whose inputs changed, then runs the included time
 * binding.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.my.onlineservice.OnlineServiceItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emim.pojo.Msg;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemKfChatMsgTextRightBindingImpl extends ItemKfChatMsgTextRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven view slots: 0 root, 1 bubble, 2 progress bar, 3 status icon, 4 text, 5
        // avatar, and 6 the included time layout's binding, matching the constructor's casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_chat_time"}, new int[]{6}, new int[]{R.layout.include_chat_time});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout containerLayout;

    @Nullable
    private final IncludeChatTimeBinding includeChatTime;

    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final ImageView statusIcon;
    /**
     * Bits: 0x1 theme, 0x2 status value, 0x4 message set, 0x8 show-time set, 0x10 full rebind. The
     * value -1 keeps every bit set until the constructor's invalidateAll.
     */
    private long __mDirtyFlags = -1;

    public ItemKfChatMsgTextRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemKfChatMsgTextRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: the theme holder in slot 0 and the message
        // status in slot 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (SimpleDraweeView) bindings[5]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[1]
        );
        this.avatar.setTag(null);
        this.content.setTag(null);
        this.bubbleLayout.setTag(null);
        this.includeChatTime = (IncludeChatTimeBinding) bindings[6];
        setContainedBinding(this.includeChatTime);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.statusIcon = (ImageView) bindings[3];
        this.statusIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone matches every mask in executeBindings (0x16, 0x11, 0x14, 0x18), so one
            // bit redoes all views.
            __mDirtyFlags = 0x10L;
        }
        includeChatTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (__mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeChatTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            setMessage((OnlineServiceItem) variable);
        } else if (238 == variableId) {
            setShowTime((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable OnlineServiceItem Message) {
        this.mMessage = Message;
        synchronized (this) {
            // A new message does not move the status listener here; that happens in
            // executeBindings, since 0x4 is part of the 0x16 mask.
            __mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    public void setShowTime(boolean showTime) {
        this.mShowTime = showTime;
        synchronized (this) {
            __mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeChatTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onStatusChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeHolderField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    __mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * This fires when the bound message's status changes and marks only 0x2, so the send-state
     * views are redone but the text and avatar are not.
     */
    private boolean onStatusChanged(ObservableInt observableStats, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    __mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = __mDirtyFlags;
            __mDirtyFlags = 0;
        }
        String sMessageAvatarIconImgUrl = null;
        int ThemeT5Color = 0;
        boolean statsGetValueSUCCEED = false;
        String sMessageDisplayText = null;
        OnlineServiceItem message = mMessage;
        boolean statsGetValueSEND = false;
        Msg msg = null;
        String sMessageDisplayTime = null;
        ObservableInt observableStats = null;
        boolean statsGetValueFAIL = false;
        // This is read unconditionally but applied only when 0x18 (show-time or full rebind) is
        // set.
        boolean showTime = mShowTime;
        int statsGetValue = 0;
        ThemeColors theme = null;
        int bubbleVisibility = 0;
        int progressVisibility = 0;
        int failIconVisibility = 0;

        // 0x16 covers status, message and full rebind, since any of them can change the send
        // state.
        if ((dirtyFlags & 0x16L) != 0) {
            // Text, time and avatar depend only on the message, so a status-only change (0x2)
            // skips them.
            if ((dirtyFlags & 0x14L) != 0) {
                if (message != null) {
                    msg = message.msg;
                    sMessageDisplayTime = message.getDisplayTime();
                    sMessageDisplayText = message.getDisplayText();
                }


                if (msg != null) {
                    sMessageAvatarIconImgUrl = msg.userIcon;
                }
            }
            if (message != null) {
                observableStats = message.observableStats;
            }
            // Re-registering slot 1 on each pass makes the listener follow the status of whichever
            // message is bound now.
            updateRegistration(1, observableStats);
            if (observableStats != null) {
                statsGetValue = observableStats.get();
            }

            // With no message or no status, the value stays 0 and all three flags are false, so
            // the bubble shows with no progress bar and no icon.
            statsGetValueSEND = statsGetValue == 1;
            statsGetValueFAIL = statsGetValue == -1;
            statsGetValueSUCCEED = statsGetValue == 2;
            if ((dirtyFlags & 0x16L) != 0) {
                if (statsGetValueSEND) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (statsGetValueFAIL) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (statsGetValueSUCCEED) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // status 2 hides the container, 1 shows the progress bar, -1 shows the status icon
            bubbleVisibility = statsGetValueSUCCEED ? View.GONE : View.VISIBLE;
            // Example: status -1 gives bubble VISIBLE, progress GONE, icon VISIBLE; status 1 gives
            // bubble VISIBLE, progress VISIBLE, icon GONE; status 2 gives bubble GONE and both
            // indicators GONE.
            progressVisibility = statsGetValueSEND ? View.VISIBLE : View.GONE;
            failIconVisibility = statsGetValueFAIL ? View.VISIBLE : View.GONE;
        }
        // 0x11 is theme or full rebind. A null theme leaves the text color at 0.
        if ((dirtyFlags & 0x11L) != 0) {
            ObservableField<ThemeColors> ThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeHolder);
            theme = ThemeHolder != null ? ThemeHolder.get() : null;

            if (theme != null) {
                ThemeT5Color = theme.t5Color;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.bindImageUriExt(this.avatar, sMessageAvatarIconImgUrl);
            TextViewBindingAdapter.setText(this.content, sMessageDisplayText);
            this.includeChatTime.setTime(sMessageDisplayTime);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.content.setTextColor(ThemeT5Color);
        }
        // Example: if the status becomes -1 after a full pass, dirtyFlags is 0x2, which matches
        // 0x16, so these visibilities update. 0x2 & 0x14, 0x11 and 0x18 are all 0, so text, color
        // and time stay as they were.
        if ((dirtyFlags & 0x16L) != 0) {
            this.bubbleLayout.setVisibility(bubbleVisibility);
            this.progressBar.setVisibility(progressVisibility);
            this.statusIcon.setVisibility(failIconVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.includeChatTime.setVisible(showTime);
        }
        // The included binding runs in this same pass so its time text and visibility appear
        // together with the row.
        executeBindingsOn(includeChatTime);
    }
}
