/*
 * Declares the view handles and bindable state for an outgoing chat image row. It has a
 * statusContainer in addition to the avatar, image and message container; the subclass supplies
 * the views and the binding logic.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.my.onlineservice.OnlineServiceItem;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemKfChatMsgImageRightBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout messageContainer;

    /**
     * In the implementation its visibility follows the message's send state.
     */
    @NonNull
    public final FrameLayout statusContainer;

    @NonNull
    public final SimpleDraweeView messageImage;

    @Bindable
    protected boolean mShowTime;

    @Bindable
    protected OnlineServiceItem mViewModel;

    @NonNull
    public final SimpleDraweeView avatarView;

    /**
     * Parameters arrive in avatar, image, container, status order and are stored as-is in public
     * final fields.
     */
    protected ItemKfChatMsgImageRightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView avatarView, SimpleDraweeView messageImage, FrameLayout messageContainer
        , FrameLayout statusContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageContainer = messageContainer;
        this.statusContainer = statusContainer;
        this.messageImage = messageImage;
        this.avatarView = avatarView;
    }
}
