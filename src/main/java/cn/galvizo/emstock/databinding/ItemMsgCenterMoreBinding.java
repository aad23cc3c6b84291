/*
 * Base binding type for the message-center "more" row: it exposes moreIcon by name and holds the
 * bound message item, and a subclass supplies the view and its observed-field count through this
 * constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.message.MessageCenterAdapter;

public abstract class ItemMsgCenterMoreBinding extends ViewDataBinding {

    @NonNull
    public final ImageView moreIcon;

    @Bindable
    protected MessageCenterAdapter.MessageCenterItem mMessage;

    protected ItemMsgCenterMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView moreIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreIcon = moreIcon;
    }
}
