/*
 * Binds a left-aligned chat message row: an avatar, a text bubble and an included time header are
 * filled from an OnlineServiceItem, a show-time flag and the theme in ThemeUtil.themeHolder.
 * Setters and the theme listener only set bits in __mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The included time binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.my.onlineservice.OnlineServiceItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emim.pojo.Msg;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemKfChatMsgTextLeftBindingImpl extends ItemKfChatMsgTextLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The mapped view array has four slots, 0 to 3. Slot 3 inside the root (slot 0) is filled
        // by the included time layout's own binding object rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_chat_time"}, new int[]{3}, new int[]{R.layout.include_chat_time});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout containerLayout;

    @Nullable
    private final IncludeChatTimeBinding includeChatTime;

    /**
     * Bits: 0x1 theme changed, 0x2 message set, 0x4 show-time set, 0x8 full rebind. Starting at -1
     * marks everything dirty until the constructor's invalidateAll replaces it with 0x8.
     */
    private long __mDirtyFlags = -1;

    public ItemKfChatMsgTextLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemKfChatMsgTextLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; its only slot, 0, holds the theme holder
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[2]
        );
        this.avatarView.setTag(null);
        this.messageText.setTag(null);
        this.includeChatTime = (IncludeChatTimeBinding) bindings[3];
        setContainedBinding(this.includeChatTime);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x8 alone matches every mask in
            // executeBindings (0xa, 0x9, 0xc) and so redoes all views.
            __mDirtyFlags = 0x8L;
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
        // An unknown id returns false, so the caller can tell that the variable does not belong to
        // this layout.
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
        this.mViewModel = Message;
        synchronized (this) {
            __mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings instead of binding at once, so several setter
        // calls in a row collapse into one pass.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    public void setShowTime(boolean showTime) {
        this.mShowTime = showTime;
        synchronized (this) {
            __mDirtyFlags |= 0x4L;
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
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeHolderField, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the theme dirty; any other field id is
            // ignored and returns false.
            case BR._all: {
                synchronized (this) {
                    __mDirtyFlags |= 0x1L;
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
            // Copying and zeroing under the lock means changes arriving during the pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = __mDirtyFlags;
            __mDirtyFlags = 0;
        }
        String sMessageAvatarIconImgUrl = null;
        boolean showTime = false;
        int BindingImgPopLeft = 0;
        int ThemeT1Color = 0;
        OnlineServiceItem message = mViewModel;
        Msg msg = null;
        String sMessageMsgDisplayText = null;
        String sMessageDisplayTime = null;

        // 0xa is message (0x2) or full rebind (0x8). A null message leaves text, time and avatar
        // URL null, which clears those views rather than keeping old content.
        if ((dirtyFlags & 0xaL) != 0) {
            if (message != null) {
                msg = message.msg;
                sMessageMsgDisplayText = message.getDisplayText();
                sMessageDisplayTime = message.getDisplayTime();
            }


            if (msg != null) {
                sMessageAvatarIconImgUrl = msg.userIcon;
            }
        }
        // 0x9 is theme (0x1) or full rebind. Re-registering here keeps slot 0 on whatever holder
        // ThemeUtil.themeHolder points to now; with no theme, the background resource and text
        // color fall back to 0.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> ThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeHolder);
            ThemeColors theme = ThemeHolder != null ? ThemeHolder.get() : null;
            if (theme != null) {
                BindingImgPopLeft = theme.imgChatPopLeft;
                ThemeT1Color = theme.t1Color;
            }
        }
        // Example: after a full pass, setShowTime(true) leaves only 0x4. Both 0x4 & 0xa and 0x4 &
        // 0x9 are 0, so only the time header's visibility is touched below.
        if ((dirtyFlags & 0xcL) != 0) {
            showTime = mShowTime;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.bindImageUriExt(this.avatarView, sMessageAvatarIconImgUrl);
            TextViewBindingAdapter.setText(this.messageText, sMessageMsgDisplayText);
            this.includeChatTime.setTime(sMessageDisplayTime);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.messageText.setBackgroundResource(BindingImgPopLeft);
            this.messageText.setTextColor(ThemeT1Color);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.includeChatTime.setVisible(showTime);
        }
        // This runs the included binding's pending work now, so the time text and visibility set
        // above show in this same pass.
        executeBindingsOn(includeChatTime);
    }
}
