/*
 * Shows a system alert whose text is the first entry of the handler's params array when run.
 * Closing the alert resumes the flow chain with the stored control, data and params.
 */
package app.trade.order;

import com.galvizo.trade.ui.EmBaseCtrl;

import java.util.Vector;

import app.data.pages.DataTable;
import app.web.TradeView;

class ShowFirstErrorLoad implements Runnable {

	final ActionHandler actionHandler;

	final EmBaseCtrl ctrl;
	final DataTable data;
	final Vector params;

	ShowFirstErrorLoad(ActionHandler handler, EmBaseCtrl ctrl, DataTable data, Vector params) {
		this.actionHandler = handler;

		this.ctrl = ctrl;
		this.data = data;
		this.params = params;
	}

	@Override
	public void run() {
		// The text is read when run rather than at construction, so it reflects whatever params
		// holds then. The array must have at least one entry.
		TradeView.loginErrorManager.showDialog("系统提示", this.actionHandler.params[0], "确定")
		.setOnDismissListener(new ShowFirstErrorLoadDismiss(this));
	}

}
