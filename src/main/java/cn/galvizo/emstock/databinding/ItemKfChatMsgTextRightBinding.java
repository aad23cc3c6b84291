/*
 * Declares the views and bindable inputs of a right-aligned chat message row: the avatar, bubble
 * container and message text, plus the message item and show-time flag that a subclass turns into
 * view state.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.my.onlineservice.OnlineServiceItem;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemKfChatMsgTextRightBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final FrameLayout bubbleLayout;
    @NonNull
    public final TextView content;
    @Bindable
    protected OnlineServiceItem mMessage;
    @Bindable
    protected boolean mShowTime;

    /**
     * Parameters come in avatar, content, bubble order, unlike the field order, and subclasses
     * must pass views in this sequence.
     */
    protected ItemKfChatMsgTextRightBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, TextView content, FrameLayout bubbleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.content = content;
        this.bubbleLayout = bubbleLayout;
    }
}
