/*
 * Declares the view handles and bindable state, a view model and a show-time flag, for an incoming
 * chat image row. The subclass that locates the views supplies the binding logic.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.my.onlineservice.OnlineServiceItem;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemKfChatMsgImageLeftBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout messageContainer;

    @NonNull
    public final SimpleDraweeView messageImage;

    @Bindable
    protected OnlineServiceItem mViewModel;

    @NonNull
    public final SimpleDraweeView avatarView;

    @Bindable
    protected boolean mShowTime;

    /**
     * Subclasses pass the views in avatar, image, container order; they are stored as-is in public
     * final fields for callers to use directly.
     */
    protected ItemKfChatMsgImageLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView avatarView, SimpleDraweeView messageImage, FrameLayout messageContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageContainer = messageContainer;
        this.messageImage = messageImage;
        this.avatarView = avatarView;
    }
}
