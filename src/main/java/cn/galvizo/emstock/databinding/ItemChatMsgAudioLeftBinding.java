/*
 * Declares the holder for an audio chat message row. It has avatar image, icon, container and
 * message text views fixed at construction, plus a bindable FeedbackChatItem message and a
 * highlighted flag. The constructor only stores the four views it is given; how message and
 * highlighted reach those views is left to subclasses.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.my.feedback.FeedbackChatItem;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemChatMsgAudioLeftBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView messageText;

    @Bindable
    protected FeedbackChatItem message;
    @Bindable
    protected boolean highlighted;

    protected ItemChatMsgAudioLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView avatar
        , ImageView icon
        , FrameLayout container
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.icon = icon;
        this.container = container;
        this.messageText = messageText;
    }

}
