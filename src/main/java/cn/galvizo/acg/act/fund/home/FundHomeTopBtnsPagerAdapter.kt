/*
 * Each adapter item is one page: a list of FundTabItem buttons bound into
 * pager_fund_home_top_btns. Button clicks from every page go through one per-page callback to the
 * shared listener.
 */
package cn.galvizo.acg.act.fund.home

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.acg.share.ValueCallback2
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PagerFundHomeTopBtnsBinding
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 存放tab的pager
 */
class FundHomeTopBtnsPagerAdapter(list: List<List<FundTabItem>>) :
    BaseDatabindingQuickAdapter<List<FundTabItem>, BaseViewHolder>(
        R.layout.pager_fund_home_top_btns,
        list
    ) {

    /**
     * Read when a click happens, not when the page is bound, so it can be set or swapped after
     * pages exist.
     */
    public var listener: ValueCallback2<FundTabItem>? = null

    override fun convert(helper: BaseViewHolder, item: List<FundTabItem>) {
        val binding = DataBindingUtil.getBinding<PagerFundHomeTopBtnsBinding>(helper.itemView)!!
        binding.buttonList = item
        binding.topButtons = ValueCallback2 {
            listener?.onValueReceived(it)
        }

        if (data.size > 1) { // 如果大于一项 weightSum = 第一项个数
            // Every page uses the first page's size. For example, with a first page of 4 and a
            // last page of 2, the last page's weights are measured against 4 instead of 2. A
            // weightSum of 0 makes LinearLayout total its children's weights instead.
            binding.linearLayout.weightSum = (data[0] as List<*>).size.toFloat()
        } else {
            binding.linearLayout.weightSum = 0f
        }

        binding.executePendingBindings()
    }

}
