/*
 * Abstract holder for an image preview layout, exposing its frame layout and photo view as final
 * fields to code that uses the binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeImagePreviewBinding extends ViewDataBinding {

	@NonNull
	public final android.widget.FrameLayout frameLayout;
	@NonNull
	public final me.relex.photodraweeview.PhotoDraweeView photoView;
	/**
	 * The subclass passes the two views it finds by id; the local field count goes straight to
	 * ViewDataBinding.
	 */
	protected IncludeImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.FrameLayout frameLayout
		, me.relex.photodraweeview.PhotoDraweeView photoView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.frameLayout = frameLayout;
		this.photoView = photoView;
	}

}
