/*
 * Abstract binding base for a layout whose only view held by reference is a FrameLayout, kept in
 * the public frame field.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActLandShellBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout frame;

	protected ActLandShellBinding(Object bindingComponent, View view
			, int localFieldCount, FrameLayout frame) {
		super(bindingComponent, view, localFieldCount);
		this.frame = frame;
	}
}
