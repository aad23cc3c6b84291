/*
 * Holds the crop screen's clip-image view and title bar. The subclass constructor assigns both
 * from the inflated layout, and they never change afterwards.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.camera.ClipImageLayout;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActCropImageLayoutBinding extends ViewDataBinding {
	@NonNull
	public final ClipImageLayout clipImage;
	@NonNull
	public final TitleBar titleBar;

	protected ActCropImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ClipImageLayout clipImage
		, cn.galvizo.sky.libs.bar.TitleBar titleBar
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clipImage = clipImage;
		this.titleBar = titleBar;
	}
}
