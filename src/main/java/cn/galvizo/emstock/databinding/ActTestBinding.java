/*
 * Declares a binding whose only held view is a FrameLayout and which carries one bindable
 * FlowRecommendModel variable; the subclass passes in the view and implements setModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.codetest.FlowRecommendModel;

public abstract class ActTestBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout frameLayout;

	/**
	 * setModel in the subclass stores the value here.
	 */
	@Bindable
	protected FlowRecommendModel model;

	protected ActTestBinding(Object _bindingComponent, View _root, int _localFieldCount
			, FrameLayout frameLayout
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.frameLayout = frameLayout;
	}
	public abstract void setModel(@Nullable FlowRecommendModel model);

}
