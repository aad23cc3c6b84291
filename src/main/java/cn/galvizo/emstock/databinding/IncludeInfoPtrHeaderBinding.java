/*
 * Abstract binding for a pull-to-refresh header. It holds the icon, the arrow, the ring shader
 * view, the ring progress view, the status text and three relative layouts as final fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeInfoPtrHeaderBinding extends ViewDataBinding {

	@NonNull
	public final android.widget.ImageView iconView;
	/**
	 * The subclass finds this view by id and gives it no binding of its own.
	 */
	@NonNull
	public final cn.galvizo.acg.widget.RingShaderView shaderView;
	@NonNull
	public final android.widget.ImageView arrowView;
	@NonNull
	public final cn.galvizo.acg.widget.RingProgressView progressView;
	@NonNull
	public final android.widget.RelativeLayout loadingLayout;
	@NonNull
	public final android.widget.RelativeLayout refreshLayout;
	@NonNull
	public final android.widget.RelativeLayout headerLayout;
	@NonNull
	public final android.widget.TextView statusText;
	/**
	 * The subclass passes the views in this parameter order, taking the header layout from the
	 * root slot. The local field count goes straight to ViewDataBinding.
	 */
	protected IncludeInfoPtrHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView iconView
		, cn.galvizo.acg.widget.RingShaderView shaderView
		, android.widget.ImageView arrowView
		, cn.galvizo.acg.widget.RingProgressView progressView
		, android.widget.RelativeLayout loadingLayout
		, android.widget.RelativeLayout refreshLayout
		, android.widget.RelativeLayout headerLayout
		, android.widget.TextView statusText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
		this.shaderView = shaderView;
		this.arrowView = arrowView;
		this.progressView = progressView;
		this.loadingLayout = loadingLayout;
		this.refreshLayout = refreshLayout;
		this.headerLayout = headerLayout;
		this.statusText = statusText;
	}

}
