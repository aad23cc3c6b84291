/*
 * Holds four DigitalTextView references that a subclass constructor passes in and exposes them as
 * public final fields; it declares no bindable variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;

public abstract class LayoutMatrixBuySellBinding extends ViewDataBinding {

	// views
	@NonNull
	public final DigitalTextView txtBuy;
	@NonNull
	public final DigitalTextView txtSell;
	@NonNull
	public final DigitalTextView txtBuyNumber;
	@NonNull
	public final DigitalTextView txtSellNumber;

	/**
	 * This constructor is protected since it is expected to be used from subclasses, not from outside.
	 */
	protected LayoutMatrixBuySellBinding(
			Object bindingComponent, View root,
			int       localFieldCount,
			DigitalTextView txtBuy,
			DigitalTextView txtSell, DigitalTextView txtBuyNumber, DigitalTextView txtSellNumber) {
		// localFieldCount sets how many observable slots ViewDataBinding reserves, and the four
		// views are stored exactly as given.
		super(bindingComponent, root, localFieldCount);
		this.txtBuy = txtBuy;
		this.txtSell = txtSell;
		this.txtBuyNumber = txtBuyNumber;
		this.txtSellNumber = txtSellNumber;
	}
}
