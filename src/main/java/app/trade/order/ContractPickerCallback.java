/*
 * Receives query results for a record and drives the contract picker. onData swaps the spinner for
 * a dialog that lists the record's images, onItems appends later pages, and onMessage turns a
 * failure into an alert. All state lives on the shared ActionHandler, whose spinner, list,
 * adapter, loading flag and dialog fields the listeners in this package also read and write.
 */
package app.trade.order;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import cn.galvizo.trade2.R;

import com.galvizo.trade.widgets.ListViewLoadMore;

import app.data.pages.QuoteRecord;
import app.web.DataListener;
import app.web.ImageAdapter;
import app.web.TradeView;

import java.util.List;

/**
 * 查询回调：显示合同列表对话框。
 */
class ContractPickerCallback implements DataListener {

	final ActionHandler actionHandler;

	/**
	 * The record and listener are handed to the confirm and load-more listeners, which query again
	 * with them.
	 */
	final QuoteRecord record;
	final DataListener listener;

	ContractPickerCallback(ActionHandler handler, QuoteRecord record, DataListener listener) {
		this.actionHandler = handler;

		this.record = record;
		this.listener = listener;
	}

	@Override
	public void onData(QuoteRecord data) {
		// The spinner may never have been created or may already be closed, so both checks are
		// needed.
		if (this.actionHandler.progressDialog != null && this.actionHandler.progressDialog.isShowing()) {
			this.actionHandler.progressDialog.dismiss();
		}

		// The list is built from the record given at construction rather than from the data
		// argument.
		LayoutInflater inflater = LayoutInflater.from(TradeView.instance.getContext());
		// 动态布局加载
		this.actionHandler.rootView = inflater.inflate(R.layout.ctrade_ca_contract, null);

		this.actionHandler.listView = (ListViewLoadMore) this.actionHandler.rootView.findViewById(R.id.lvContract);
		// The first page shows at most three entries: a count of 2 gives 2, a count of 10 gives 3,
		// and the rest come in through load-more.
		if (this.record.getCount() <= 3) {
			this.actionHandler.imageAdapter = new ImageAdapter(TradeView.instance.getContext(), this.record, this.record.getCount());
		} else {
			this.actionHandler.imageAdapter = new ImageAdapter(TradeView.instance.getContext(), this.record, 3);
		}

		this.actionHandler.listView.setOnLoadMoreListener(new ContractLoadMoreListener(this));

		this.actionHandler.listView.setAdapter(this.actionHandler.imageAdapter);
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(TradeView.instance.getContext(), R.style.Theme_Transparent));
		builder.setView(this.actionHandler.rootView);
		builder.setPositiveButton("确定", new ContractConfirmClickListener(this));
		builder.setNegativeButton("取消", new ContractCancelClickListener(this));

		this.actionHandler.warnDialog = builder.show();
	}

	@Override
	public void onItems(List<String> items) {
		// Clearing the flag lets ContractLoadMoreListener send its next range request.
		this.actionHandler.loadingMore = false;
		this.actionHandler.listView.setLoadState(false);
		this.actionHandler.imageAdapter.addItems(items);
	}

	@Override
	public void onFlag(boolean flag) {
	}

	@Override
	public void onMessage(String error) {
		if (this.actionHandler.progressDialog != null && this.actionHandler.progressDialog.isShowing()) {
			this.actionHandler.progressDialog.dismiss();
		}
		// A non-empty message is shown as it is; a null or empty one falls back to a generic
		// network-error text.
		if (!TextUtils.isEmpty(error)) {
			TradeView.loginErrorManager.showDialog("系统提示", "" + error, "确定")
			.setOnDismissListener(new ContractErrorDismissListener(this));
		} else {
			TradeView.loginErrorManager.showDialog("系统提示", "网络异常，请稍候再试！", "确定")
			.setOnDismissListener(new ContractNetworkErrorDismissListener(this));
		}
	}

}
