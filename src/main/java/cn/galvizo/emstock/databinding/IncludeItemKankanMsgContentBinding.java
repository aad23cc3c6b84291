package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.kankan.msg.KankanMsgAdapter;
import cn.galvizo.acg.act.kankan.msg.KankanMsgItem;
import androidx.databinding.Bindable;

/**
 * Base of IncludeItemKankanMsgContentBindingImpl: the views it maps and the variables it binds.
 */
public abstract class IncludeItemKankanMsgContentBinding extends ViewDataBinding {

    @Bindable
    protected KankanMsgItem item;

    @Bindable
    protected KankanMsgAdapter.ItemClickListener listener;

    /**
     * This base exposes no views, only item and listener. Callers set both through the abstract
     * setters.
     */
    protected IncludeItemKankanMsgContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable KankanMsgItem Item);

    public abstract void setListener(@Nullable KankanMsgAdapter.ItemClickListener Listener);
}
