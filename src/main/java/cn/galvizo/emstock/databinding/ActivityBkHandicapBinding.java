/*
 * Abstract binding base holding a LinearLayout root and a bindable PankouViewModel, which a
 * subclass binds to its views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;

public abstract class ActivityBkHandicapBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout rootLayout;

	/**
	 * Protected so a subclass can read it while binding; it starts out null.
	 */
	@Bindable
	protected PankouViewModel handicap;

	protected ActivityBkHandicapBinding(Object _bindingComponent, View _root, int _localFieldCount,
										LinearLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
}
