/*
 * Binds a left-side text chat row: the avatar, message text and a time header come from a
 * FeedbackChatItem, and the content background and text color come from the shared theme colors.
 * Setters and the theme observer only set bits in mDirtyFlags. executeBindings takes and clears
 * those bits, touches only the views whose inputs changed, then rebinds the included time layout.
 * There is no upload state here, so the theme holder is the only observable watched.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.my.feedback.FeedbackChatItem;
import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackMsg;
import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackUser;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;

public class ItemChatMsgTextLeftBindingImpl extends ItemChatMsgTextLeftBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root row, 1 and 2 the avatar and text views, and 3 the included
        // time layout. No view is found by id alone, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_chat_time"},
            new int[] {3},
            new int[] {R.layout.include_chat_time});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final IncludeChatTimeBinding includeChatTime;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChatMsgTextLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatMsgTextLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is watched, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags that mapBindings used to locate these views are cleared, so the views carry no
        // leftover binding marker.
        this.avatarView.setTag(null);
        this.contentView.setTag(null);
        this.includeChatTime = (cn.galvizo.emstock.databinding.IncludeChatTimeBinding) bindings[3];
        setContainedBinding(this.includeChatTime);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first bind of every view and of the included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind bit here; each mask in executeBindings (0xa, 0x9,
                // 0xc) includes it.
                mDirtyFlags = 0x8L;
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
            // Bit 0x2 marks the item, which feeds the avatar, text and time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setSending(boolean Sending) {
        this.sending = Sending;
        synchronized(this) {
            // Bit 0x4 only reaches the time header's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeChatTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeColorsHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeColorsHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeColorsHolder, int fieldId) {
        // Returning true on a whole-value change asks the base class to rebind, and bit 0x1 limits
        // that pass to the background and text color.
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
            // Flags are copied and zeroed under the lock, so changes raised during binding set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackChatItem item = this.item;
        boolean sending = this.sending;
        String itemTimeLabel = null;
        String itemMessageContent = null;
        String itemMessageUserAvatar = null;

        // Mask 0xa is the item bit or a full invalidate. Any link of item, message and user may be
        // null, and each missing link leaves the later strings null; for example, an item with no
        // message still yields its time label, but a null text and avatar.
        if ((dirtyFlags & 0xaL) != 0) {
                FeedbackMsg itemMessage = null;
                if (item != null) {
                    itemMessage = item.message;
                    itemTimeLabel = item.getTimeLabel();
                }

                FeedbackUser itemMessageUser = null;
                if (itemMessage != null) {
                    itemMessageContent = itemMessage.content;
                    itemMessageUser = itemMessage.user;
                }

                itemMessageUserAvatar = itemMessageUser != null ? itemMessageUser.avatar : null;
        }
        int chatPopLeft = 0;
        int t1Color = 0;
        if ((dirtyFlags & 0x9L) != 0) {
                ObservableField<ThemeColors> themeColorsHolder = ThemeUtil.themeColors;
                // Registered as field 0, so a later change on the shared holder marks this row
                // through onFieldChange.
                updateRegistration(0, themeColorsHolder);
                ThemeColors themeColorsHolderGet = null;
                if (themeColorsHolder != null) {
                    themeColorsHolderGet = themeColorsHolder.get();
                }

                // Without a theme both values stay 0: setBackgroundResource(0) removes the
                // background, and setTextColor(0) gives a fully transparent color.
                if (themeColorsHolderGet != null) {
                    chatPopLeft = themeColorsHolderGet.chatPopLeft;
                    t1Color = themeColorsHolderGet.t1Color;
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {
                // These run only under 0xa because the item strings were computed only then;
                // otherwise the null defaults would blank the views.
                BindingAdapters.bindImageUriExt(this.avatarView, itemMessageUserAvatar);
                TextViewBindingAdapter.setText(this.contentView, itemMessageContent);
                this.includeChatTime.setTime(itemTimeLabel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // chatPopLeft is used as a drawable resource id, while t1Color is used as a color
                // value rather than a resource id.
                this.contentView.setBackgroundResource(chatPopLeft);
                this.contentView.setTextColor(t1Color);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Forwards the sending flag to the included layout's visible variable.
                this.includeChatTime.setVisible(sending);
        }
        // Runs the included layout's pending bindings now, so its time text and visibility apply
        // in this same pass.
        executeBindingsOn(includeChatTime);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
