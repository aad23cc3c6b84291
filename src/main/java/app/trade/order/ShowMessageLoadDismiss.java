/*
 * Resumes the FlowManager chain when the message dialog is dismissed, using the owner's control,
 * data and params as stored.
 */
package app.trade.order;

import android.content.DialogInterface;

class ShowMessageLoadDismiss implements DialogInterface.OnDismissListener {

	final ShowMessageLoad owner;

	ShowMessageLoadDismiss(ShowMessageLoad owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		FlowManager.getInstance().resumeChain(this.owner.ctrl, this.owner.data, this.owner.params);
	}

}
