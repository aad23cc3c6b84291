/*
 * Pages more entries into the contract list when the list asks for them. While the adapter holds
 * fewer entries than the record counts, it sends one range request at a time. Otherwise it stops
 * the footer and shows a toast.
 */
package app.trade.order;

import android.widget.Toast;

import com.galvizo.trade.widgets.ListViewLoadMore;

import app.web.TradeView;

class ContractLoadMoreListener implements ListViewLoadMore.OnLoadMoreListener {

	final ContractPickerCallback owner;

	ContractLoadMoreListener(ContractPickerCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		// For example, a count of 7 with 3 shown sends a request, and once the adapter reaches 7
		// the else branch runs.
		if (this.owner.actionHandler.imageAdapter.size() < this.owner.record.getCount()) {
			// This flag blocks a second request while one is still pending.
			// ContractPickerCallback.onItems clears it when items arrive.
			if (!this.owner.actionHandler.loadingMore) {
				this.owner.actionHandler.loadingMore = true;
				this.owner.actionHandler.queryMode++;

				TradeView.instance.dispatchQueryWithRange(
						this.owner.actionHandler.dataListener,
						this.owner.record,
						TradeView.instance.getContext(),
						this.owner.actionHandler.queryMode,
						3,
						true
				);

			}
		} else {
			this.owner.actionHandler.listView.setLoadState(false);
			Toast.makeText(TradeView.instance.getContext(), "没有更多图片了！", Toast.LENGTH_SHORT).show();
		}
	}

}
