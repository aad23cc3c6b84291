/*
 * Binds an outgoing image message row. Like the incoming row it sets the avatar, the time and the
 * themed image drawables, and it also shows a send status by observing the view model's
 * observableStats integer. The theme holder is registered in slot 0 and observableStats in slot 1.
 * A change to either of them, to the two variables or a call to invalidateAll sets bits in
 * mDirtyFlags. executeBindings derives sending, failed and sent from the integer, sets three
 * visibilities, then runs the included time binding.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.act.my.onlineservice.OnlineServiceItem;

public class ItemKfChatMsgImageRightBindingImpl extends ItemKfChatMsgImageRightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots; the include fills slot 6 and messageContainer, found by id, fills slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_chat_time"},
            new int[] {6},
            new int[] {R.layout.include_chat_time});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.messageContainer, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeChatTimeBinding mboundView01;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemKfChatMsgImageRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 statusContainer, 2 progress bar, 3 image view, 4 message image, 5
        // avatar, 6 include, 7 container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemKfChatMsgImageRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: the theme holder and observableStats.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.avatarView.setTag(null);
        this.messageImage.setTag(null);
        this.statusContainer.setTag(null);
        this.mboundView01 = (cn.galvizo.emstock.databinding.IncludeChatTimeBinding) bindings[6];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask checked in executeBindings (0x16, 0x14, 0x11, 0x18), so
                // everything rebinds.
                mDirtyFlags = 0x10L;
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 238 and 185 are the ids notified by setShowTime and setViewModel.
        if (238 == variableId) {
            setShowTime((boolean) variable);
        }
        else if (185 == variableId) {
            setViewModel((OnlineServiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowTime(boolean ShowTime) {
        this.mShowTime = ShowTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls in both 0x16 and 0x14, so a new view model rebinds the avatar, the time and
     * the send state and moves the observer to its observableStats.
     */
    public void setViewModel(@Nullable OnlineServiceItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                // Local field 1 is the view model's observableStats; its change sets 0x2, which
                // rebinds only the send-state views.
                return onSendStateChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSendStateChanged(androidx.databinding.ObservableInt SendState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        int viewModelSendState = 0;
        boolean viewModelSendStateFailed = false;
        boolean viewModelSendStateSending = false;
        int chatImageFailure = 0;
        cn.galvizo.acg.helper.theme.ThemeColors Theme = null;
        java.lang.String viewModelMsgUserIcon = null;
        androidx.databinding.ObservableInt viewModelObservableStats = null;
        boolean viewModelSendStateSent = false;
        cn.galvizo.emim.pojo.Msg viewModelMsg = null;
        java.lang.String viewModelGetDisplayTime = null;
        int chatImagePlaceholder = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int chatImageOverlay = 0;

        // 0x16 is send state, view model or invalidate-all.
        if ((dirtyFlags & 0x16L) != 0) {

            // 0x14 is view model or invalidate-all: the msg-based values are re-read only when the
            // item itself changed, not on a status change.
            if ((dirtyFlags & 0x14L) != 0) {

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

                // read viewModel.observableStats
                viewModelObservableStats = viewModel != null ? viewModel.observableStats : null;
                // Re-registering slot 1 on every pass moves the observer from the old item's
                // observableStats to the new one; a null view model gives null here and a state of
                // 0.
                updateRegistration(1, viewModelObservableStats);


                // read viewModel.observableStats.get()
                viewModelSendState = viewModelObservableStats != null ? viewModelObservableStats.get() : 0;


                // read viewModel.observableStats.get() == 1
                viewModelSendStateSending = (viewModelSendState) == (1);
                // read viewModel.observableStats.get() == -1
                viewModelSendStateFailed = (viewModelSendState) == (-1);
                // read viewModel.observableStats.get() == 2
                viewModelSendStateSent = (viewModelSendState) == (2);
            // Records which branch of each visibility choice applies. Example: state 1 is sending
            // only, -1 is failed only, 2 is sent only, and 0 or any other value is none of them.
            if((dirtyFlags & 0x16L) != 0) {
                if(viewModelSendStateSending) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x16L) != 0) {
                if(viewModelSendStateFailed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x16L) != 0) {
                if(viewModelSendStateSent) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x11 is theme or invalidate-all; outgoing rows read chatImageOverlayRight.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read the current theme
                    themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    Theme = themeHolder.get();
                }


                if (Theme != null) {
                    chatImageFailure = Theme.chatImageFailure;
                    chatImagePlaceholder = Theme.chatImagePlaceholder;
                    chatImageOverlay = Theme.chatImageOverlayRight;
                }
        }
        // batch finished

        if ((dirtyFlags & 0x14L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.avatarView, viewModelMsgUserIcon);
            this.mboundView01.setTime(viewModelGetDisplayTime);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindOverlayImage(this.messageImage, chatImageOverlay);
            cn.galvizo.acg.share.binding.BindingAdapters.bindPlaceholderImage(this.messageImage, chatImagePlaceholder);
            cn.galvizo.acg.share.binding.BindingAdapters.bindFailureImage(this.messageImage, chatImageFailure);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Example: state 1 shows the container and the progress bar and hides the icon; -1
            // shows the container and the icon; 2 hides the container; 0 shows the container with
            // both children gone.
            this.statusContainer.setVisibility(((viewModelSendStateSent) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.mboundView2.setVisibility(((viewModelSendStateSending) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView3.setVisibility(((viewModelSendStateFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // 0x18 is showTime or invalidate-all.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView01.setVisible(showTime);
        }
        // The include is bound last, after its time and visibility setters.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): viewModel.observableStats
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): showTime
        flag 4 (0x10L): null
        flag 5 (0x20L): sending ? android.view.View.VISIBLE : android.view.View.GONE (false)
        flag 6 (0x40L): sending ? android.view.View.VISIBLE : android.view.View.GONE (true)
        flag 7 (0x80L): sent ? android.view.View.GONE : android.view.View.VISIBLE (false)
        flag 8 (0x100L): sent ? android.view.View.GONE : android.view.View.VISIBLE (true)
        flag 9 (0x200L): failed ? android.view.View.VISIBLE : android.view.View.GONE (false)
        flag 10 (0x400L): failed ? android.view.View.VISIBLE : android.view.View.GONE (true)
    flag mapping end*/
}
