/*
 * Listens for the closing of the error dialog that ContractPickerCallback shows for a non-empty
 * message. On close it only reads entries of the handler's params array, picked by the array's
 * length of 8 or 2.
 */
package app.trade.order;

import android.content.DialogInterface;

class ContractErrorDismissListener implements DialogInterface.OnDismissListener {

	final ContractPickerCallback owner;

	ContractErrorDismissListener(ContractPickerCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// 以下判断结果均未使用
		if (this.owner.actionHandler.params.length == 8) {
			if (!"5".equals(this.owner.actionHandler.params[6])) {
				"1005".equals(this.owner.actionHandler.params[7]);
			}
		} else if (this.owner.actionHandler.params.length == 2) {
			"9911".equals(this.owner.actionHandler.params[0]);
		}
	}

}
