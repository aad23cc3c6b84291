/*
 * Abstract binding for a tips bar with one TextView and a bindable text string. The subclass
 * implements setText.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeInfoTopTipsBinding extends ViewDataBinding {

	@Bindable
	protected String text;
	@NonNull
	public final android.widget.TextView textView;
	protected IncludeInfoTopTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView textView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
	}
	public abstract void setText(@Nullable String text);

}
