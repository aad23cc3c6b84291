/*
 * Shows a one-button system alert with the supplied message when run. On dismissal, the
 * FlowManager chain resumes with the stored control, and empty replacements are used wherever the
 * data table or params vector is null.
 */
package app.trade.order;

import com.galvizo.trade.ui.EmBaseCtrl;

import java.util.Vector;

import app.data.pages.DataTable;
import app.web.TradeView;

class ShowDefaultLoad implements Runnable {

	final ActionHandler actionHandler;

	final String message;
	final DataTable data;
	final Vector params;
	final EmBaseCtrl ctrl;

	ShowDefaultLoad(ActionHandler handler, String message, DataTable data, Vector params, EmBaseCtrl ctrl) {
		this.actionHandler = handler;

		this.message = message;
		this.data = data;
		this.params = params;
		this.ctrl = ctrl;
	}

	@Override
	public void run() {
		TradeView.loginErrorManager.showDialog("系统提示", this.message, "确定")
		.setOnDismissListener(new ShowDefaultLoadDismiss(this));
	}

}
