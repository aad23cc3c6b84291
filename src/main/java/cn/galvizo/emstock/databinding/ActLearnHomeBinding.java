/*
 * Abstract binding base for the learn home layout, keeping public final references to an
 * AppBarLayout, a TabPageIndicator, an ImageView, a LinearLayout container, a PageSwitcher, a
 * TitleBar and a divider View.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActLearnHomeBinding extends ViewDataBinding {

	@NonNull
	public final com.google.android.material.appbar.AppBarLayout appBar;

	@NonNull
	public final cn.galvizo.sky.libs.widget.TabPageIndicator tabIndicator;

	@NonNull
	public final ImageView image;

	@NonNull
	public final android.widget.LinearLayout container;

	@NonNull
	public final cn.galvizo.sky.libs.widget.PageSwitcher pageSwitcher;

	@NonNull
	public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

	@NonNull
	public final View divider;

	/**
	 * Parameter order differs from field declaration order: divider comes third, right after
	 * tabIndicator, and image follows it, so subclasses must pass views in exactly this order.
	 */
	protected ActLearnHomeBinding(Object bindingComponent, View view
			, int localFieldCount, com.google.android.material.appbar.AppBarLayout appBar
			, cn.galvizo.sky.libs.widget.TabPageIndicator tabIndicator, View divider
			, ImageView image, android.widget.LinearLayout container
			, cn.galvizo.sky.libs.widget.PageSwitcher pageSwitcher
			, cn.galvizo.sky.libs.bar.TitleBar titleBar) {
		super(bindingComponent, view, localFieldCount);
		this.appBar = appBar;
		this.tabIndicator = tabIndicator;
		this.divider = divider;
		this.image = image;
		this.container = container;
		this.pageSwitcher = pageSwitcher;
		this.titleBar = titleBar;
	}
}
