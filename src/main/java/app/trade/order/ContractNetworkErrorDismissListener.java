/*
 * Listens for the closing of the generic network-failure dialog; closing that dialog runs no
 * further step.
 */
package app.trade.order;

import android.content.DialogInterface;

class ContractNetworkErrorDismissListener implements DialogInterface.OnDismissListener {

	final ContractPickerCallback owner;

	ContractNetworkErrorDismissListener(ContractPickerCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
	}

}
