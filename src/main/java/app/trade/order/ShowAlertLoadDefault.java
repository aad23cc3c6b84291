/*
 * Shows a one-button system alert with the given message when run. Its dismiss listener resumes
 * the FlowManager chain, and first swaps a null data table or null params vector for an empty one.
 */
package app.trade.order;

import com.galvizo.trade.ui.EmBaseCtrl;

import java.util.Vector;

import app.data.pages.DataTable;
import app.web.TradeView;

class ShowAlertLoadDefault implements Runnable {

	final ActionHandler actionHandler;

	final String message;
	final DataTable data;
	final Vector params;
	final EmBaseCtrl ctrl;

	ShowAlertLoadDefault(ActionHandler handler, String message, DataTable data, Vector params, EmBaseCtrl ctrl) {
		this.actionHandler = handler;

		this.message = message;
		this.data = data;
		this.params = params;
		this.ctrl = ctrl;
	}

	@Override
	public void run() {
		TradeView.loginErrorManager.showDialog("系统提示", this.message, "确定")
		.setOnDismissListener(new ShowAlertLoadDefaultDismiss(this));
	}

}
