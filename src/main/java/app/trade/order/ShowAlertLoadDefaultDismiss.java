/*
 * Resumes the owner's flow chain once its alert is dismissed. A null data table or params vector
 * is replaced by a new empty one, so resumeChain receives no null for either from here.
 */
package app.trade.order;

import android.content.DialogInterface;

import java.util.Vector;

import app.data.pages.DataTable;

class ShowAlertLoadDefaultDismiss implements DialogInterface.OnDismissListener {

	final ShowAlertLoadDefault owner;

	ShowAlertLoadDefaultDismiss(ShowAlertLoadDefault owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		DataTable evt = this.owner.data;
		if (evt == null) {
			evt = new DataTable();
		}
		if (this.owner.params == null) {
			FlowManager.getInstance().resumeChain(this.owner.ctrl, evt, new Vector());
		} else {
			FlowManager.getInstance().resumeChain(this.owner.ctrl, evt, this.owner.params);
		}
	}

}
