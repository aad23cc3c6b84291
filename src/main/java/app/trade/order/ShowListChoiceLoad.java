/*
 * Shows a table dialog built from a title and two string arrays when run. It resumes the
 * FlowManager chain with the stored control, data and params once that dialog closes.
 */
package app.trade.order;

import com.galvizo.trade.ui.EmBaseCtrl;

import java.util.Vector;

import app.data.pages.DataTable;
import app.web.TradeView;

class ShowListChoiceLoad implements Runnable {

	final ActionHandler actionHandler;

	final String title;
	final String[] firstItems;
	final String[] secondItems;
	final EmBaseCtrl ctrl;
	final DataTable data;
	final Vector params;

	ShowListChoiceLoad(ActionHandler handler, String title, String[] firstItems, String[] secondItems, EmBaseCtrl ctrl, DataTable data, Vector params) {
		this.actionHandler = handler;

		this.title = title;
		this.firstItems = firstItems;
		this.secondItems = secondItems;
		this.ctrl = ctrl;
		this.data = data;
		this.params = params;
	}

	@Override
	public void run() {
		// The second argument is passed as null, and both arrays are handed over as they are.
		TradeView.loginErrorManager.showTableDialog(this.title, null, this.firstItems, this.secondItems)
		.setOnDismissListener(new ShowListChoiceLoadDismiss(this));
	}

}
