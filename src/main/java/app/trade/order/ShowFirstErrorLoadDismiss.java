/*
 * Resumes the FlowManager chain when the alert is dismissed, handing over the owner's stored
 * control, data and params unchanged.
 */
package app.trade.order;

import android.content.DialogInterface;

class ShowFirstErrorLoadDismiss implements DialogInterface.OnDismissListener {

	final ShowFirstErrorLoad owner;

	ShowFirstErrorLoadDismiss(ShowFirstErrorLoad owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		FlowManager.getInstance().resumeChain(this.owner.ctrl, this.owner.data, this.owner.params);
	}

}
