/*
 * Declares the option-analysis screen's three public views, a tab indicator, a page switcher and a
 * title bar, which the constructor stores once from the values a subclass passes.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class ActOptionAnalysisBinding extends ViewDataBinding {
	@NonNull
	public final TabPageIndicator tabIndicator;
	@NonNull
	public final PageSwitcher pageSwitcher;
	@NonNull
	public final TitleBar titleBar;

	/**
	 * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
	 * register.
	 */
	protected ActOptionAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TabPageIndicator tabIndicator
		, PageSwitcher pageSwitcher
		, TitleBar titleBar
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabIndicator = tabIndicator;
		this.pageSwitcher = pageSwitcher;
		this.titleBar = titleBar;
	}

}
