/*
 * Binds the recommended-goods grid and gives each cell a rank number equal to its adapter position
 * plus one. The first three ranks get highlighted colours and their own badge backgrounds, and
 * every later rank uses the normal theme style.
 */
package cn.galvizo.acg.act.search.longhu

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemLonghuSearchHotGridBinding
import com.chad.library.adapter.base.BaseViewHolder

class LonghuSearchHotGridAdapter(list: List<Goods>) :
    BaseDatabindingQuickAdapter<Goods, BaseViewHolder>(R.layout.item_longhu_search_hot_grid, list) {

    override fun convert(helper: BaseViewHolder, item: Goods?) {
        // Assumes the row was inflated through data binding, and the !! throws if it was not.
        val binding = DataBindingUtil.getBinding<ItemLonghuSearchHotGridBinding>(helper.itemView)!!
        binding.goods = item
        val position = helper.adapterPosition
        binding.digitalView.text = (position + 1).toString()
        // Position 0 shows "1" on the first-place background, positions 1 and 2 get their own
        // drawables, and position 3 onward ("4", "5"…) uses the normal background.
        when (position) {
            0 -> {
                binding.digitalView.setTextColor(ThemeUtil.getTheme().rankTopTextColor)
                binding.digitalView.setBackgroundResource(ThemeUtil.getTheme().rankFirstBackground)
            }
            1 -> {
                binding.digitalView.setTextColor(ThemeUtil.getTheme().rankTopTextColor)
                binding.digitalView.setBackgroundResource(R.drawable.drawable_index_count_bg_2)
            }
            2 -> {
                binding.digitalView.setTextColor(ThemeUtil.getTheme().rankTopTextColor)
                binding.digitalView.setBackgroundResource(R.drawable.drawable_index_count_bg_3)
            }
            else -> {
                binding.digitalView.setTextColor(ThemeUtil.getTheme().normalTextColor)
                binding.digitalView.setBackgroundResource(ThemeUtil.getTheme().rankNormalBackground)
            }
        }
        // Both branches set the name colour because rows are recycled, so a reused top-three row
        // must not keep its highlight.
        if (position < 3) {
            binding.nameText.setTextColor(ThemeUtil.getTheme().highlightTextColor)
        } else {
            binding.nameText.setTextColor(ThemeUtil.getTheme().normalTextColor)
        }
        // Applies the goods binding immediately rather than on the next frame, so the recycled row
        // never shows stale data.
        binding.executePendingBindings()
    }
}
