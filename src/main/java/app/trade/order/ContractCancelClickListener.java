/*
 * Handles the negative button of the contract picker dialog by closing the dialog, without sending
 * any query.
 */
package app.trade.order;

import android.content.DialogInterface;

class ContractCancelClickListener implements DialogInterface.OnClickListener {

	final ContractPickerCallback owner;

	ContractCancelClickListener(ContractPickerCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
