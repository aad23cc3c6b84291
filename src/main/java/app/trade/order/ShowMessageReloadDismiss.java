/*
 * Resumes the FlowManager chain once the message dialog closes, handing over the owner's stored
 * control, data and params without change.
 */
package app.trade.order;

import android.content.DialogInterface;

class ShowMessageReloadDismiss implements DialogInterface.OnDismissListener {

	final ShowMessageReload owner;

	ShowMessageReloadDismiss(ShowMessageReload owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		FlowManager.getInstance().resumeChain(this.owner.ctrl, this.owner.data, this.owner.params);
	}

}
