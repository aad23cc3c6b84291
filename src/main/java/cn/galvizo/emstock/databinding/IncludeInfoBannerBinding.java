/*
 * Abstract binding whose only view is a BannerEx, stored as a final field so callers can reach the
 * banner.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeInfoBannerBinding extends ViewDataBinding {

	@NonNull
	public final cn.galvizo.acg.widget.BannerEx banner;
	protected IncludeInfoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
		, cn.galvizo.acg.widget.BannerEx banner
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.banner = banner;
	}

}
