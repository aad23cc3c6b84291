/*
 * Declares the search screen's view references, including four keyboard sub-bindings, plus a
 * bindable view model slot. The generated subclass passes the views in from the inflated layout
 * and implements setViewModel. Every view field is final, so each reference is fixed at
 * construction.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.common.SearchViewModel;
import cn.galvizo.acg.widget.GridViewEx;

/**
 * 搜索页面
 */
public abstract class ActCommonSearchBinding extends ViewDataBinding {
	/**
	 * Each keyboard is its own binding for an included layout. The subclass forwards invalidation,
	 * pending checks, lifecycle owner and execution to all four.
	 */
	@NonNull
	public final IncludeKeyboardDigitBinding keyboardDigit;
	@NonNull
	public final IncludeKeyboardEnglishBinding keyboardEnglish;
	@NonNull
	public final EditText searchInput;
	@NonNull
	public final GridViewEx resultGrid;
	@NonNull
	public final IncludeKeyboardTradeCountBinding keyboardTradeCount;
	@NonNull
	public final IncludeKeyboardTradePriceBinding keyboardTradePrice;
	@NonNull
	public final RelativeLayout resultPanel;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView searchList;
	@NonNull
	public final cn.galvizo.sky.libs.bar.TitleBar titleBar;
	@NonNull
	public final TextView actionText;
	@NonNull
	public final TextView clearText;

	/**
	 * Written through setViewModel so that a dirty bit is set and a pass is scheduled. Assigning
	 * it directly triggers no rebind.
	 */
	@Bindable
	protected SearchViewModel viewModel;

	/**
	 * _localFieldCount sizes the base class's table of observed fields; the subclass passes 8.
	 */
	protected ActCommonSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
		, IncludeKeyboardDigitBinding keyboardDigit
		, IncludeKeyboardEnglishBinding keyboardEnglish
		, EditText searchInput
		, GridViewEx resultGrid
		, IncludeKeyboardTradeCountBinding keyboardTradeCount
		, IncludeKeyboardTradePriceBinding keyboardTradePrice
		, RelativeLayout resultPanel
		, androidx.recyclerview.widget.RecyclerView searchList
		, cn.galvizo.sky.libs.bar.TitleBar titleBar, TextView actionText, TextView clearText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.keyboardDigit = keyboardDigit;
		this.keyboardEnglish = keyboardEnglish;
		this.searchInput = searchInput;
		this.resultGrid = resultGrid;
		this.keyboardTradeCount = keyboardTradeCount;
		this.keyboardTradePrice = keyboardTradePrice;
		this.resultPanel = resultPanel;
		this.searchList = searchList;
		this.titleBar = titleBar;
		this.actionText = actionText;
		this.clearText = clearText;
	}

	/**
	 * A null model is accepted. The next pass then binds null adapters and null lists.
	 */
	public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
