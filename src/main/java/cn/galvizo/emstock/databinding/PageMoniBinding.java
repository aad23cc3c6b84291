/*
 * Abstract base for the simulated-query list page binding: it exposes the recycler view and an
 * empty-state text as public final fields, set once by the subclass constructor. It also declares
 * the bindable MoNiViewModel, which both setViewModel and setMoni route to the subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.handicap.moni.MoNiViewModel;

import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageMoniBinding extends ViewDataBinding {
	//================================================================================
	// Data members
	//================================================================================
	@NonNull
	public final PullableRecyclerView recyclerView;

    @NonNull
	public final TextView emptyText;

	/**
	 * Written only through setViewModel in the subclass; read once per pass in executeBindings.
	 */
	@Bindable
	protected MoNiViewModel viewModel;

	//================================================================================
	// Constructor
	//================================================================================
	protected PageMoniBinding(Object _bindingComponent, View _root, int _localFieldCount
		,PullableRecyclerView recyclerView
		,TextView emptyText
	){
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.emptyText = emptyText;
	}

	//================================================================================
	// Abstract methods
	//================================================================================
	public abstract void setViewModel(@Nullable MoNiViewModel viewModel);


	/**
	 * A second entry point that forwards the value unchanged, so both names set the same field and
	 * trigger the same rebind.
	 */
	public void setMoni(MoNiViewModel value) {
		setViewModel(value);
	}
}
