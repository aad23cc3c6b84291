/*
 * Declares the field-edit screen binding: three public views that the constructor stores once,
 * plus the bindable edit-model reference that subclasses set through setEditModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.option.fieldedit.OptionalFieldEditViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActOptionFieldEditBinding extends ViewDataBinding {
	@Bindable
	protected OptionalFieldEditViewModel mEditModel;

	@NonNull
	public final TextView actionText;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final TitleBar titleBar;

	protected ActOptionFieldEditBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView actionText
		, RecyclerView recyclerView
		, TitleBar titleBar
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionText = actionText;
		this.recyclerView = recyclerView;
		this.titleBar = titleBar;
	}

	/**
	 * The implementation in ActOptionFieldEditBindingImpl stores the model in mEditModel, sets its
	 * dirty bit and requests a rebind.
	 */
	public abstract void setEditModel(@Nullable OptionalFieldEditViewModel editModel);
}
