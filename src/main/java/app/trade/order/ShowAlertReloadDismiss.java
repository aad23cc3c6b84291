/*
 * Resumes the FlowManager chain when the alert is dismissed, passing the owner's stored control,
 * data and params unchanged.
 */
package app.trade.order;

import android.content.DialogInterface;

class ShowAlertReloadDismiss implements DialogInterface.OnDismissListener {

	final ShowAlertReload owner;

	ShowAlertReloadDismiss(ShowAlertReload owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		FlowManager.getInstance().resumeChain(this.owner.ctrl, this.owner.data, this.owner.params);
	}

}
