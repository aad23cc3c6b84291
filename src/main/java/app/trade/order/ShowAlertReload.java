/*
 * Shows a fixed-title system alert with one OK button and the given message when run. Closing the
 * alert resumes the FlowManager chain with the control, data and params captured at construction.
 */
package app.trade.order;

import com.galvizo.trade.ui.EmBaseCtrl;

import java.util.Vector;

import app.data.pages.DataTable;
import app.web.TradeView;

class ShowAlertReload implements Runnable {

	final ActionHandler actionHandler;

	final String message;
	final EmBaseCtrl ctrl;
	final DataTable data;
	final Vector params;

	ShowAlertReload(ActionHandler handler, String message, EmBaseCtrl ctrl, DataTable data, Vector params) {
		this.actionHandler = handler;

		this.message = message;
		this.ctrl = ctrl;
		this.data = data;
		this.params = params;
	}

	@Override
	public void run() {
		TradeView.loginErrorManager.showDialog("系统提示", this.message, "确定")
		.setOnDismissListener(new ShowAlertReloadDismiss(this));
	}
}
