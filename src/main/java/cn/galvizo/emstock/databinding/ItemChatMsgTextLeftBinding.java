/*
 * Base type for a left-side text chat row: it holds the avatar and content views supplied by its
 * subclass, plus the item and sending values that the subclass's setters store before requesting a
 * rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.my.feedback.FeedbackChatItem;

public abstract class ItemChatMsgTextLeftBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    public final android.widget.TextView contentView;
    @Bindable
    protected FeedbackChatItem item;
    @Bindable
    protected boolean sending;

    protected ItemChatMsgTextLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatarView
        , android.widget.TextView contentView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.contentView = contentView;
    }
}
