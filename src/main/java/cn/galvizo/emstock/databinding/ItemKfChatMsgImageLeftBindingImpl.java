/*
 * Binds an incoming image message row. The avatar image and time text come from the
 * OnlineServiceItem, the message image's overlay, placeholder and failure drawables come from the
 * shared theme, and showTime toggles the included time layout. Setters and the theme observer set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits, updates
 * the changed views, then runs the included time binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are forwarded to the included binding so it stays in step with this row.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.act.my.onlineservice.OnlineServiceItem;

public class ItemKfChatMsgImageLeftBindingImpl extends ItemKfChatMsgImageLeftBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in all; the include_chat_time layout inside the root (index 0) fills
        // slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_chat_time"},
            new int[] {3},
            new int[] {R.layout.include_chat_time});
        sViewsWithIds = new android.util.SparseIntArray();
        // messageContainer is found by id only, so this table maps it to slot 4.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.messageContainer, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeChatTimeBinding mboundView01;

    public ItemKfChatMsgImageLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 avatar, 2 message image, 3 included time binding, 4 container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemKfChatMsgImageLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the theme holder.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.avatarView.setTag(null);
        this.messageImage.setTag(null);
        this.mboundView01 = (cn.galvizo.emstock.databinding.IncludeChatTimeBinding) bindings[3];
        // Registers the include as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask checked in executeBindings (0xa, 0x9, 0xc). The include
                // keeps its own flags, so it is invalidated separately.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this row.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 and 238 are the ids notified by setViewModel and setShowTime.
        if (185 == variableId) {
            setViewModel((OnlineServiceItem) variable);
        }
        else if (238 == variableId) {
            setShowTime((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only 0x2, so only the avatar and time text rebind; the image drawables depend on the
     * theme alone.
     */
    public void setViewModel(@Nullable OnlineServiceItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setShowTime(boolean ShowTime) {
        this.mShowTime = ShowTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the holder marks bit 0x1.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock so changes made during the pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.my.onlineservice.OnlineServiceItem viewModel = mViewModel;
        boolean showTime = mShowTime;
        java.lang.String viewModelMsgUserIcon = null;
        cn.galvizo.emim.pojo.Msg viewModelMsg = null;
        java.lang.String viewModelGetDisplayTime = null;
        int chatImagePlaceholder = 0;
        int chatImageFailure = 0;
        cn.galvizo.acg.helper.theme.ThemeColors Theme = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int chatImageOverlay = 0;

        // 0xa is view model or invalidate-all; a null view model or msg leaves the icon and time
        // null, and those nulls are still passed on.
        if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.msg
                    viewModelMsg = viewModel.msg;
                    // read viewModel.getDisplayTime()
                    viewModelGetDisplayTime = viewModel.getDisplayTime();
                }


                if (viewModelMsg != null) {
                    // read viewModel.msg.userIcon
                    viewModelMsgUserIcon = viewModelMsg.userIcon;
                }
        }
        // 0x9 is theme or invalidate-all; slot 0 is re-registered on the current static holder.
        // With no theme all three drawable ids stay 0.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read the current theme
                    themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    Theme = themeHolder.get();
                }


                if (Theme != null) {
                    chatImageFailure = Theme.chatImageFailure;
                    chatImagePlaceholder = Theme.chatImagePlaceholder;
                    // Incoming rows use the left-hand overlay; the outgoing row reads
                    // chatImageOverlayRight instead.
                    chatImageOverlay = Theme.chatImageOverlayLeft;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.avatarView, viewModelMsgUserIcon);
            this.mboundView01.setTime(viewModelGetDisplayTime);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindOverlayImage(this.messageImage, chatImageOverlay);
            cn.galvizo.acg.share.binding.BindingAdapters.bindPlaceholderImage(this.messageImage, chatImagePlaceholder);
            cn.galvizo.acg.share.binding.BindingAdapters.bindFailureImage(this.messageImage, chatImageFailure);
        }
        // 0xc is showTime or invalidate-all.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView01.setVisible(showTime);
        }
        // Runs the include's pending bindings after its setters, so its time and visibility appear
        // in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): showTime
        flag 3 (0x8L): null
    flag mapping end*/
}
