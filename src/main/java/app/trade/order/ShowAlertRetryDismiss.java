/*
 * Resumes the FlowManager chain on dismissal of the alert, with the owner's control, data and
 * params passed as stored.
 */
package app.trade.order;

import android.content.DialogInterface;

class ShowAlertRetryDismiss implements DialogInterface.OnDismissListener {

	final ShowAlertRetry owner;

	ShowAlertRetryDismiss(ShowAlertRetry owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		FlowManager.getInstance().resumeChain(this.owner.ctrl, this.owner.data, this.owner.params);
	}

}
