/*
 * Resumes the owner's flow chain after its alert closes. A null data table becomes a new empty
 * DataTable and null params become a new empty Vector, so neither reaches resumeChain as null.
 */
package app.trade.order;

import android.content.DialogInterface;

import java.util.Vector;

import app.data.pages.DataTable;

class ShowDefaultLoadDismiss implements DialogInterface.OnDismissListener {

	final ShowDefaultLoad owner;

	ShowDefaultLoadDismiss(ShowDefaultLoad owner) {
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
