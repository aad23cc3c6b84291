/*
 * Resumes the FlowManager chain when the table dialog closes, passing the owner's stored control,
 * data and params as they are.
 */
package app.trade.order;

import android.content.DialogInterface;

class ShowListChoiceLoadDismiss implements DialogInterface.OnDismissListener {

	final ShowListChoiceLoad owner;

	ShowListChoiceLoadDismiss(ShowListChoiceLoad owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		FlowManager.getInstance().resumeChain(this.owner.ctrl, this.owner.data, this.owner.params);
	}

}
