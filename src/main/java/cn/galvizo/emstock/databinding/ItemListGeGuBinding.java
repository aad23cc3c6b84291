package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.data.protocol.webapi.longhubang.GeGuListResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.widget.DigitalTextView;
import androidx.databinding.Bindable;

/**
 * Base of ItemListGeGuBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemListGeGuBinding extends ViewDataBinding {

    /**
     * Handed in by the subclass constructor and never null.
     */
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView titleText;

    @Bindable
    protected GeGuListResponse.GeGuItem mGeGuItem;

    @Bindable
    protected Goods mGoods;

    /**
     * The view is passed in by the subclass and kept for callers. It is not looked up here.
     */
    protected ItemListGeGuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.widget.DigitalTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setGeGuItem(@Nullable GeGuListResponse.GeGuItem GeGuItem);

    @Nullable
    public GeGuListResponse.GeGuItem getGeGuItem() {
        return mGeGuItem;
    }

    public abstract void setGoods(@Nullable Goods goods);

    @Nullable
    public Goods getGoods() {
        return mGoods;
    }
}
