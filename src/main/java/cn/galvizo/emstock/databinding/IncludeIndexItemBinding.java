/*
 * Abstract binding for an index item row. It holds the click handler and the goods item as
 * bindable fields, which the subclass's setters write and its binding pass reads.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.market.sort.GoodsClickListener;

import cn.galvizo.acg.share.model.Goods;

public abstract class IncludeIndexItemBinding extends ViewDataBinding {

	@Bindable
	protected GoodsClickListener clickHandler;
	@Bindable
	protected Goods goods;
	protected IncludeIndexItemBinding(Object _bindingComponent, View _root, int _localFieldCount
		) {
		super(_bindingComponent, _root, _localFieldCount);
	}
	/**
	 * The subclass implements both setters: each stores the value, marks it dirty and requests a
	 * rebind.
	 */
	public abstract void setClickHandler(@Nullable GoodsClickListener clickHandler);
	public abstract void setGoods(@Nullable Goods goods);

}
