package app.trade.order;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import app.web.TradeView;

/**
 * The confirm button closes the list, shows a cancelable spinner and sends the query for the
 * record.
 */
class ContractConfirmClickListener implements DialogInterface.OnClickListener {

	final ContractPickerCallback owner;

	ContractConfirmClickListener(ContractPickerCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		// A new spinner replaces the previous reference; onData and onMessage dismiss it once a
		// result arrives.
		this.owner.actionHandler.progressDialog2 = new ProgressDialog(TradeView.instance.getContext());
		this.owner.actionHandler.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.owner.actionHandler.progressDialog2.setCancelable(true);
		this.owner.actionHandler.progressDialog2.setMessage("正在请求数据，请稍后...");
		// Touching outside does not close the spinner, but the back key can.
		this.owner.actionHandler.progressDialog2.setCanceledOnTouchOutside(false);
		this.owner.actionHandler.progressDialog2.setOnCancelListener(new ContractProgressCancelListener(this));
		this.owner.actionHandler.progressDialog2.show();

		TradeView.instance.dispatchQuery(this.owner.listener, this.owner.record);
		// The list dialog reference is cleared after it is dismissed.
		this.owner.actionHandler.contractDialog = null;
	}

}
