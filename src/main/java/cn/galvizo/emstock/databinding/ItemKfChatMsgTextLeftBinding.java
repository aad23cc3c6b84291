/*
 * Declares avatar and message text views, plus a bindable view model and show-time flag, for an
 * incoming text chat row; a subclass looks up the views and implements the binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.my.onlineservice.OnlineServiceItem;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemKfChatMsgTextLeftBinding extends ViewDataBinding {
    @Bindable
    protected OnlineServiceItem mViewModel;

    @NonNull
    public final TextView messageText;

    @Bindable
    protected boolean mShowTime;

    @NonNull
    public final SimpleDraweeView avatarView;

    /**
     * The subclass passes the avatar first, then the message text; both are stored in public final
     * fields.
     */
    protected ItemKfChatMsgTextLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView avatarView, TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.avatarView = avatarView;
    }
}
