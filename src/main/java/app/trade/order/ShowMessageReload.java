/*
 * Shows a one-button dialog with a caller-supplied title and message when run. Dismissing it
 * resumes the FlowManager chain with the control, data table and params vector captured at
 * construction.
 */
package app.trade.order;

import com.galvizo.trade.ui.EmBaseCtrl;

import java.util.Vector;

import app.data.pages.DataTable;
import app.web.TradeView;

class ShowMessageReload implements Runnable {

	final ActionHandler actionHandler;

	final String title;
	final String message;
	final EmBaseCtrl ctrl;
	final DataTable data;
	final Vector params;

	ShowMessageReload(ActionHandler handler, String title, String message, EmBaseCtrl ctrl, DataTable data, Vector params) {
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
		.setOnDismissListener(new ShowMessageReloadDismiss(this));
	}

}
