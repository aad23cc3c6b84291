package cn.galvizo.acg.act.quote.pk

import android.text.Spannable
import android.text.SpannableString
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import cn.galvizo.acg.act.market.option.OptionGoodsManager
import cn.galvizo.acg.act.multistock.MultiStockActivity
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.GoodsUtil
import cn.galvizo.acg.util.Util

/**
 * 比一比：三个比较位，以及自选分组（-2为持仓）的股票网格
 */
class PkViewModel : BaseViewModel() {

    //比较位
    val pkItems: List<ObservableField<Goods>> = listOf(ObservableField(), ObservableField(), ObservableField())

    //页面绑定读取的比较位
    val goodsLists: List<ObservableField<Goods>>
        get() = pkItems

    /**
     * The group picked last time, read from the local store; 0 when none was saved.
     */
    var savedGroupId: Long = Util.getDBHelper().getLong(KEY_PK_GROUP_ID, 0L)

    //当前分组，-2为持仓
    val selectedGroupId = ObservableLong(savedGroupId)

    //页面绑定以pkTime读取当前分组，以selectedTime读取保存的分组
    val pkTime: ObservableLong
        get() = selectedGroupId

    val selectedTime: Long
        get() = savedGroupId

    val gridItems = mutableListOf<PkGoodsGridAdapter.GoodsItem>()

    val adapter = PkGoodsGridAdapter(gridItems)

    // BaseViewModel runs initData from its constructor, before the fields above exist; the grid loads once they do
    init {
        loadGoods()
    }

    override fun initData() {
    }

    //分组名称
    fun getPkTimeText(groupId: Long): Spannable =
        SpannableString(OptionGoodsManager.getInstance().findGroup(groupId)?.groupName ?: "")

    fun containsGoods(goods: Goods?): Boolean = goods != null && containsGoodsId(goods.goodsId)

    /**
     * Empty slots never match, so any id is free while all three slots are empty.
     */
    fun containsGoodsId(goodsId: Int): Boolean = pkItems.any { it.get()?.goodsId == goodsId }

    fun saveGroupId(groupId: Long) {
        // Only the stored id and selectedTime follow; selectedGroupId is left as it is.
        savedGroupId = groupId
        Util.getDBHelper().putLong(KEY_PK_GROUP_ID, groupId)
    }

    /**
     * 按当前分组加载网格股票，已在比较位的标为选中
     */
    fun loadGoods() {
        // Cleared and refilled in place because the adapter was built on this same list.
        gridItems.clear()
        // Ids with no goods found are skipped, so the grid can hold fewer items than the group.
        MultiStockActivity.getGroupGoodsIds(selectedGroupId.get()).forEach { id ->
            GoodsUtil.getGoodsByGoodsId(id)?.let { goods ->
                gridItems.add(PkGoodsGridAdapter.GoodsItem(goods).apply { selected.set(containsGoodsId(id)) })
            }
        }
    }

    companion object {
        private const val KEY_PK_GROUP_ID = "key_quote_pk_group_id"
    }
}
