/*
 * Lists pools by name with one highlighted row, tracked by position. Tapping a different row moves
 * the highlight and reports the new position to the listener, while selectPool moves it by
 * matching id without reporting. Taps do nothing while no listener is set.
 */
package cn.galvizo.acg.act.fund.strategy.detail.stockpool

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyPoolModel
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundStrategyPoolnameBinding
import com.chad.library.adapter.base.BaseViewHolder

class FundStockPoolNameAdater :  BaseDatabindingQuickAdapter<FundStrategyPoolModel, BaseViewHolder>(
    R.layout.item_fund_strategy_poolname, ArrayList()
) {
    /**
     * Starts at 0 so the first row is highlighted before any choice; it is not adjusted when the
     * data changes.
     */
    private var selectedPosition = 0
    var listener: OnPoolSelectedListener? = null

    override fun convert(baseViewHolder: BaseViewHolder, info: FundStrategyPoolModel) {
        val binding = DataBindingUtil.getBinding<ItemFundStrategyPoolnameBinding>(
            baseViewHolder.itemView
        )
        binding!!.setPoolName(info.name)
        binding.setSelected(baseViewHolder.adapterPosition == selectedPosition)
        binding.root.setOnClickListener {
            if (listener != null) {
                // Reads the position at click time rather than bind time, since rows can move
                // after binding.
                val adapterPosition = baseViewHolder.adapterPosition
                // A tap on the already highlighted row does nothing.
                if (adapterPosition != selectedPosition) {
                    setSelectedPosition(adapterPosition)
                    listener!!.onSelected(adapterPosition)
                }
            }
        }
        binding.executePendingBindings()
    }

    /**
     * Rebinds the whole list so both the old and the new row redraw; the same position is a no-op.
     */
    fun setSelectedPosition(position: Int) {
        if (selectedPosition != position) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    fun selectPool(pool: FundStrategyPoolModel) {
        // Matches by id rather than by object, and a pool not in the list leaves the highlight
        // where it is.
        val index = data.indexOfFirst { it.id == pool.id }
        if (index >= 0) {
            setSelectedPosition(index)
        }
    }

    /**
     * Wraps the lambda in the interface, replacing any earlier listener.
     */
    fun setOnPoolClickListener(onSelected: (Int) -> Unit) {
        listener = object : OnPoolSelectedListener {
            override fun onSelected(position: Int) = onSelected(position)
        }
    }

    interface OnPoolSelectedListener {
        fun onSelected(position: Int)
    }
}
