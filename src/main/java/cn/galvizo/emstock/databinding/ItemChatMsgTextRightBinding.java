/*
 * Base type for a right-side text chat row, holding the avatar, content and bubble views plus the
 * item and sending values that the subclass stores before it rebinds. The bubble is the frame
 * whose visibility the subclass switches from the item's upload progress.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.my.feedback.FeedbackChatItem;

public abstract class ItemChatMsgTextRightBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    public final android.widget.TextView contentView;
    @NonNull
    public final android.widget.FrameLayout bubble;
    @Bindable
    protected FeedbackChatItem item;
    @Bindable
    protected boolean sending;

    protected ItemChatMsgTextRightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatarView
        , android.widget.TextView contentView
        , android.widget.FrameLayout bubble
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.contentView = contentView;
        this.bubble = bubble;
    }
}
