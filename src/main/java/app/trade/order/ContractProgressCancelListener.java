/*
 * Listens for cancellation of the spinner shown after a contract is confirmed; cancelling runs no
 * code here, so nothing withdraws the query already dispatched.
 */
package app.trade.order;

import android.content.DialogInterface;

class ContractProgressCancelListener implements DialogInterface.OnCancelListener {

	final ContractConfirmClickListener owner;

	ContractProgressCancelListener(ContractConfirmClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}

}
