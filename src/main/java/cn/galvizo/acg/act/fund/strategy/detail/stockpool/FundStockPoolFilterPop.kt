/*
 * Shows a bottom popup where the user toggles filter items in a two-column grid, sees a live count
 * of matching stocks, and gets back the chosen items on confirm. Each toggle, and each opening of
 * the popup, pushes the selected-ids string from the view model into a PublishSubject. After 600
 * ms with no new value, the latest string is sent to queryStockCount, and the count is shown only
 * if the selection still matches. setItems fills the grid, and confirm hands the listener the
 * items whose selected flag is set.
 */
package cn.galvizo.acg.act.fund.strategy.detail.stockpool

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.acg.widget.BaseBottomPopupWindow
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemPopFundStockPoolFilterBinding
import cn.galvizo.emstock.databinding.PopFundStockPoolFilterBinding
import com.chad.library.adapter.base.BaseViewHolder
import io.reactivex.subjects.PublishSubject
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.helper.rx.RxClickUtil
import java.util.concurrent.TimeUnit

class FundStockPoolFilterPop(context: Context, val poolViewModel: FundStrategyStockPoolViewModel) :
    BaseBottomPopupWindow(context) {

    /**
     * Binds lazily to the view built by onCreateContentView; the !! throws if that view carries no
     * data binding.
     */
    private val bindingLazy = lazy { DataBindingUtil.bind<PopFundStockPoolFilterBinding>(getContentView())!! }
    val binding: PopFundStockPoolFilterBinding
        get() = bindingLazy.value

    val adapter = ListAdapter()
    /**
     * Carries the selected-ids string, with a null from getSelectedIds sent as an empty string.
     */
    private val subjectLazy = lazy { PublishSubject.create<String>() }
    val searchSubject: PublishSubject<String>
        get() = subjectLazy.value

    var listener: OnFilterConfirmListener? = null

    init {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        adapter.bindToRecyclerView(binding.recyclerView)

        RxClickUtil.click(binding.tvLeft) { dismiss() }
        // Confirm dismisses first, then passes a new list holding only the selected items, in grid
        // order; nothing is sent when listener is null.
        RxClickUtil.click(binding.tvRight) {
            dismiss()
            val onConfirmListener = listener
            onConfirmListener?.onConfirm(ArrayList<FundStrategyStockPoolViewModel.FilterItem>().apply {
                adapter.data.forEach { item ->
                    if(item.selected) {
                        add(item)
                    }
                }
            })
        }

        // A burst of toggles within 600 ms yields a single count query, for the last selection
        // only.
        searchSubject.debounce(600, TimeUnit.MILLISECONDS)
            .subscribe(object : RequestObserver<String>() {
                override fun onNext(t: String) {
                    poolViewModel.queryStockCount(t)
                        // drop results for a selection that has changed since the request
                        .filter { _ -> t == (poolViewModel.getSelectedIds(adapter.data) ?: "") }
                        .subscribe(object : RequestObserver<Int>() {
                            // Clears the shown count on failure so a number for an older selection
                            // does not linger.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                binding.setSelected(null)
                                binding.executePendingBindings()
                            }

                            // Here t is the stock count, shadowing the ids string of the outer
                            // onNext.
                            override fun onNext(t: Int) {
                                binding.setSelected(t)
                                binding.executePendingBindings()
                            }

                        })
                }

            })
    }

    override fun onBeforeShow(): Boolean {

        // Requests a count for the current selection on each opening; through the debounce, it
        // arrives no sooner than 600 ms later.
        searchSubject.onNext(poolViewModel.getSelectedIds(adapter.data) ?: "")
        return super.onBeforeShow()
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_fund_stock_pool_filter)
    }

    /**
     * Passes a null from getSelectedIds through unchanged, whereas the subject path turns it into
     * an empty string.
     */
    fun getCurrentIds(): String? {
        return poolViewModel.getSelectedIds(adapter.data)
    }

    /**
     * Replaces the whole grid, so toggles made on earlier items are dropped.
     */
    fun setItems(items: List<FundStrategyStockPoolViewModel.FilterItem>) {
        adapter.data.clear()
        // copies, so toggling here leaves the caller's items untouched
        adapter.data.addAll(items.map { item ->
            item.copy()
        })
        adapter.notifyDataSetChanged()
    }

    inner class ListAdapter :
        BaseDatabindingQuickAdapter<FundStrategyStockPoolViewModel.FilterItem, BaseViewHolder>(R.layout.item_pop_fund_stock_pool_filter, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: FundStrategyStockPoolViewModel.FilterItem) {
            val binding: ItemPopFundStockPoolFilterBinding =
                DataBindingUtil.getBinding(helper.itemView)!!
            binding.setText(item.text)
            binding.setSelected(item.selected)
            RxClickUtil.click(binding.root) {
                // Flips the flag on the item object held in adapter.data, so confirm and
                // getSelectedIds see it without a rebind.
                item.selected = !item.selected
                binding.setSelected(item.selected)
                binding.executePendingBindings()

                // Queues a count query for the selection as it stands after this toggle.
                searchSubject.onNext(poolViewModel.getSelectedIds(adapter.data) ?: "")
            }
            binding.executePendingBindings()
        }
    }

    interface OnFilterConfirmListener {
        fun onConfirm(filterItems: MutableList<FundStrategyStockPoolViewModel.FilterItem>)
    }

}
