/*
 * Base type for a hot-comments row binding: it exposes three nested goods-tag bindings and holds a
 * bindable news item that subclasses render.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.NewsItem2;

public abstract class ItemHotCommentsBinding extends ViewDataBinding {

    @NonNull
    public final IncludeHotCommentsGoodsTagBinding goodsTagBinding1;
    @NonNull
    public final IncludeHotCommentsGoodsTagBinding goodsTagBinding2;
    @NonNull
    public final IncludeHotCommentsGoodsTagBinding goodsTagBinding3;

    @Bindable
    protected NewsItem2 item;

    /**
     * The subclass passes in the three nested bindings, which are stored as final fields. The base
     * constructor receives the count of observable slots the subclass will use.
     */
    protected ItemHotCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeHotCommentsGoodsTagBinding goodsTagBinding1, IncludeHotCommentsGoodsTagBinding goodsTagBinding2, IncludeHotCommentsGoodsTagBinding goodsTagBinding3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsTagBinding1 = goodsTagBinding1;
        this.goodsTagBinding2 = goodsTagBinding2;
        this.goodsTagBinding3 = goodsTagBinding3;
    }
}
