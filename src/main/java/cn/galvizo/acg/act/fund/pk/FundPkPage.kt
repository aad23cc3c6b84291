/*
 * Builds the list for the fund comparison picker from two sources: up to 10 saved comparison
 * history entries and, when the user has any, the user's own fund list under a "自选基金" title entry.
 * refresh() rebuilds shownItems with history first and then the user's funds, so history rows
 * always occupy the leading positions. Deleting a row updates the shown list, the history list,
 * the selected count and the stored history together.
 */
package cn.galvizo.acg.act.fund.pk

import androidx.databinding.ObservableInt
import app.account.api.FundListStore
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple
import cn.galvizo.acg.share.m.isNotEmptyValue
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.Util

class FundPkPage : BaseViewModel() {
    /**
     * Backing list that the adapter is built with, so it is changed in place and never reassigned.
     */
    val shownItems = mutableListOf<FundPkItem>()
    val adapter = FundPkAdapter(shownItems)

    /**
     * 历史对比记录
     * */
    val historyItems = mutableListOf<FundPkItem>()

    /**
     * 自选基金
     * */
    private val optionItems = mutableListOf<FundPkItem>()

    val selectedCount = ObservableInt(0)

    companion object {
        private const val PK_HISTORY_KEY = "key_fundpk_select_history"
    }

    override fun initData() {
    }

    init {
        val historyPkFund = Util.getDBHelper().getList(PK_HISTORY_KEY, FundItemSimple::class.java)
        // take(10) is applied after loading, so a longer stored list shows only its first 10
        // entries.
        historyItems.addAll(historyPkFund.map { FundPkItem(it, true) }.take(10))
        val fundOptions = FundListStore.getInstance().getItems()
        if (fundOptions.isNotEmptyValue()) {
            // The title entry is added only when the user's fund list is not empty, so an empty
            // list adds nothing at all.
            optionItems.add(FundPkItem("自选基金"))
            optionItems.addAll(fundOptions.map { FundPkItem(it.cloneSimple()) })
        }
        refresh()

        adapter.listener = object : FundPkAdapter.OnDeleteClickListener {
            override fun onDelete(position: Int) {
                shownItems.removeAt(position)
                adapter.notifyItemRemoved(position)

                // The same index is used on historyItems because refresh() puts history rows first
                // in shownItems.
                historyItems.removeAt(position)
                // Called for its side effect of updating selectedCount after the row is gone.
                getSelectedStocks()
                saveHistory()
            }
        }
    }

    fun refresh(resetSelection: Boolean = false) {
        shownItems.clear()
        shownItems.addAll(historyItems)
        // With resetSelection, only the user's fund rows are unselected and history rows keep
        // their state.
        if (resetSelection) optionItems.forEach { it.selected.set(false) }
        shownItems.addAll(optionItems)
        adapter.notifyDataSetChanged()
    }

    /**
     * 返回选中的基金
     * */
    fun getSelectedStocks(): Array<FundItemSimple> {
        // mapNotNull drops rows without a fundItem, such as the title entry, so they never count
        // as selected.
        val selectedItems = shownItems.filter { it.selected.get() }.mapNotNull { it.fundItem }.toTypedArray()
        selectedCount.set(selectedItems.count())
        return selectedItems
    }

    fun saveHistory() {
        Util.getDBHelper().putList(PK_HISTORY_KEY, historyItems.map { it.fundItem })
    }
}
