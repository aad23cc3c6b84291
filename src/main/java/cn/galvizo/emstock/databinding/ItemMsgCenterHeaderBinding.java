/*
 * Base binding type for the message-center header row: it exposes titleText by name and holds the
 * bound message item, while the subclass maps the other views and passes titleText in through this
 * constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.message.MessageCenterAdapter;

public abstract class ItemMsgCenterHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @Bindable
    protected MessageCenterAdapter.MessageCenterItem mMessage;

    protected ItemMsgCenterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
