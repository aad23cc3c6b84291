/*
 * Handles the positive button of the contract picker. It closes the picker and puts a spinner on
 * the shared ActionHandler. It then dispatches the query for the owner's record to the owner's
 * listener.
 */
package app.trade.order;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import app.web.TradeView;

class ContractConfirmClickListener implements DialogInterface.OnClickListener {

	final ContractPickerCallback owner;

	ContractConfirmClickListener(ContractPickerCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		// The spinner is kept on the shared handler so that ContractPickerCallback.onData and
		// onMessage can find it and close it when a reply arrives.
		this.owner.actionHandler.progressDialog = new ProgressDialog(TradeView.instance.getContext());
		this.owner.actionHandler.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.owner.actionHandler.progressDialog.setCancelable(true);
		this.owner.actionHandler.progressDialog.setMessage("正在请求数据，请稍后...");
		this.owner.actionHandler.progressDialog.setCanceledOnTouchOutside(false);
		this.owner.actionHandler.progressDialog.setOnCancelListener(new ContractProgressCancelListener(this));
		this.owner.actionHandler.progressDialog.show();

		TradeView.instance.dispatchQuery(this.owner.listener, this.owner.record);
		// The picker was dismissed above, so its stored reference is cleared.
		this.owner.actionHandler.warnDialog = null;
	}

}
