/*
 * Base type for the message-list content row: it holds the four views it exposes publicly and the
 * bound MessageItem2, while a subclass supplies the binding logic.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.message.MessageListAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemMsgListContentBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    @Bindable
    protected MessageListAdapter.MessageItem2 mItem;
    /**
     * The views arrive in the order avatar, container, content, time. The last two parameters are
     * stored as contentText and timeText.
     */
    protected ItemMsgListContentBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, ConstraintLayout container, TextView content, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.contentText = content;
        this.timeText = time;
    }
}
