/*
 * Fills each strategy row. It marks whether the strategy id counts as a year strategy, then shows
 * at most the first two funds of the current pool. Each fund gets a trend field looked up by fund
 * id: a year strategy reads the month map, any other strategy reads the year map, and a missing
 * entry gets a new empty field. Clicks on the row and on either fund item go to the listener that
 * the activity sets.
 */
package cn.galvizo.acg.act.fund.strategy.home

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyModel
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundStrategyHomeBinding
import com.chad.library.adapter.base.BaseViewHolder
import cn.galvizo.acg.helper.rx.RxClickUtil
class FundStrategyHomeAdapter(
        list: List<FundStrategyModel>,
        val fundYearTrendMap: Map<Int, ObservableField<Goods>>,
        val fundMonthTrendMap: Map<Int, ObservableField<Goods>>)
    : BaseDatabindingQuickAdapter<FundStrategyModel, BaseViewHolder>(R.layout.item_fund_strategy_home, list) {

    /**
     * While this is null, every click on the row is ignored.
     */
    var listener: FundStrategyClickListener? = null

    override fun convert(helper: BaseViewHolder, item: FundStrategyModel) {
        // The !! expects the base adapter to have inflated the row through data binding.
        val binding = DataBindingUtil.getBinding<ItemFundStrategyHomeBinding>(helper.itemView)!!
        val isYearStrategy = FundStrategyHomeViewModel.isYearStrategy(item.id)
        binding.run {
            strategyModel = item
            selected = isYearStrategy
            RxClickUtil.click(frameView) {
                // adapterPosition is read at click time, so it gives the row's current position
                // rather than the one it had when bound.
                listener?.onDetailClick(item, helper.adapterPosition)
            }
        }

        val simpleItems = mutableListOf<FundListItem>()
        var firstTrend = ObservableField<Goods>()
        var secondTrend = ObservableField<Goods>()

        // A null pool or list leaves simpleItems empty and both trend fields blank. A pool of
        // three funds shows the first two, and that two-item list is what onFundClick receives.
        val fetchList = item.currentPool?.fundList?.list
        fetchList?.getOrNull(0)?.let {
            simpleItems.add(it)
            firstTrend = if (isYearStrategy)
                fundMonthTrendMap[it.fundId.toInt()] ?: ObservableField()
            else
                fundYearTrendMap[it.fundId.toInt()] ?: ObservableField()
        }

        fetchList?.getOrNull(1)?.let {
            simpleItems.add(it)
            secondTrend = if (isYearStrategy)
                fundMonthTrendMap[it.fundId.toInt()] ?: ObservableField()
            else
                fundYearTrendMap[it.fundId.toInt()] ?: ObservableField()
        }


        binding.firstFundItem.setGoodsField(firstTrend)
        binding.secondFundItem.setGoodsField(secondTrend)
        RxClickUtil.click(binding.firstFundItem.root) {
            // This relies on firstFundItem.fundItem having been set by the layout binding. With no fund
            // at index 0 the !! throws on click.
            listener?.onFundClick(item, binding.firstFundItem.fundItem!!, simpleItems)
        }
        RxClickUtil.click(binding.secondFundItem.root) {
            listener?.onFundClick(item, binding.secondFundItem.fundItem!!, simpleItems)
        }

        // Applies the new variables at once, so a recycled row does not briefly show the strategy
        // it held before.
        binding.executePendingBindings()
    }


    interface FundStrategyClickListener {
        fun onFundClick(item: FundStrategyModel, fund: FundListItem, list: List<FundListItem>)
        fun onDetailClick(item: FundStrategyModel, position: Int)
    }
}
