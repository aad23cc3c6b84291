/*
 * Resumes the FlowManager chain when the alert closes, passing the owner's control, data and
 * params exactly as stored, nulls included.
 */
package app.trade.order;

import android.content.DialogInterface;

class ShowAlertLoadDismiss implements DialogInterface.OnDismissListener {

	final ShowAlertLoad owner;

	ShowAlertLoadDismiss(ShowAlertLoad owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		FlowManager.getInstance().resumeChain(this.owner.ctrl, this.owner.data, this.owner.params);
	}

}
