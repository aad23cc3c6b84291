package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.kankan.msg.KankanMsgAdapter;
import cn.galvizo.acg.act.kankan.msg.KankanMsgItem;
import androidx.databinding.Bindable;

/**
 * Base of ItemKankanMsgBottomBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemKankanMsgBottomBinding extends ViewDataBinding {

    /**
     * The handler and the message are both held for binding, and either may be null.
     */
    @Bindable
    protected KankanMsgAdapter.ItemClickListener mHandler;

    @Bindable
    protected KankanMsgItem mMsg;

    protected ItemKankanMsgBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMsg(@Nullable KankanMsgItem Msg);

    @Nullable
    public KankanMsgItem getMsg() {
        return mMsg;
    }

    public abstract void setHandler(@Nullable KankanMsgAdapter.ItemClickListener Handler);

    @Nullable
    public KankanMsgAdapter.ItemClickListener getHandler() {
        return mHandler;
    }
}
