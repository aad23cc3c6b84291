/*
 * Shows a one-button dialog whose title and message are both chosen by the caller, unlike the
 * alert runnables, whose title is fixed. Closing the dialog resumes the FlowManager chain with the
 * stored control, data and params.
 */
package app.trade.order;

import com.galvizo.trade.ui.EmBaseCtrl;

import java.util.Vector;

import app.data.pages.DataTable;
import app.web.TradeView;

class ShowMessageLoad implements Runnable {

	final ActionHandler actionHandler;

	final String title;
	final String message;
	final EmBaseCtrl ctrl;
	final DataTable data;
	final Vector params;

	ShowMessageLoad(ActionHandler handler, String title, String message, EmBaseCtrl ctrl, DataTable data, Vector params) {
		this.actionHandler = handler;

		this.title = title;
		this.message = message;
		this.ctrl = ctrl;
		this.data = data;
		this.params = params;
	}

	@Override
	public void run() {
		TradeView.loginErrorManager.showDialog(this.title, this.message, "确定")
		.setOnDismissListener(new ShowMessageLoadDismiss(this));
	}

}
