package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import cn.galvizo.acg.act.kankan.msg.KankanMsgAdapter;
import cn.galvizo.acg.act.kankan.msg.KankanMsgItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import androidx.databinding.Bindable;

/**
 * Base of ItemKankanMsgBottomBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemKankanMsgBottomBinding extends ViewDataBinding {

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
