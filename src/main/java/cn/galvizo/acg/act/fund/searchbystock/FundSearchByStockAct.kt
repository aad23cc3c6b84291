/*
 * Screen where the user picks stocks and sees the funds that relate to them, sorted by a chosen
 * return period. Each stock returned from the search screen becomes a chip in filterFlexbox,
 * inserted before the last child. The chips themselves are the only record of the selection,
 * because getSelectedGoods() reads it back from the child views' bindings. Every add or remove
 * sends the whole chip list to the view model again. The sort header and the period popup both
 * call sortItems on the view model, and the popup also changes the adapter's list type and the
 * shown label.
 */
package cn.galvizo.acg.act.fund.searchbystock

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import cn.galvizo.acg.act.common.CommonSearchAct
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.share.SimpleObserver
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.share.setSingleClickListener
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.widget.PopupListMenu
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActFundSearchByStockBinding
import cn.galvizo.emstock.databinding.ItemFundSearchByStockAddedStockBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.ViewItem
import cn.galvizo.sky.libs.device.HeaderStyler
import app.dialog.DialogHelper
import kotlin.math.max

class FundSearchByStockAct : BindingActivityImpl() {
    /**
     * Set in initView; onInitViews and every other method that touches views need it to be set
     * first.
     */
    private lateinit var binding: ActFundSearchByStockBinding
    /**
     * Sent with the search launch in bindListeners and matched again in onActivityResult.
     */
    private val searchRequestCode = 100
    private val viewModel = FundSearchByStockViewModel()

    private val headerStyler = HeaderStyler()
    /**
     * Filled by initTimeItems and handed to each popup when it opens.
     */
    private var timeItems = ArrayList<PopupListMenu.ListItem>()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, FundSearchByStockAct::class.java)
            context.startActivity(starter)
        }
    }

    override fun initView() {
        super.initView()
        // The binding must be assigned here, before initRecyclerView and bindListeners, which both
        // read its views.
        binding = setDataBindingView(R.layout.act_fund_search_by_stock) as ActFundSearchByStockBinding
        setTitleBarId(R.id.titleBar)
        initRecyclerView()
        bindListeners()
    }

    override fun onInitViews() {
        binding.viewModel = viewModel
    }

    override fun onConfigTitleBar(bar: Bar?, menu: BarMenu): Boolean {
        val view = LayoutInflater.from(this).inflate(R.layout.titlebar_fund_search_by_stock, null)
        val left1Item = ViewItem(0, view)
        left1Item.setTag(TitleBar.Region2.LEFT)
        menu.add(left1Item)
        return true
    }

    override fun onMenuItemSelected(menuitem: BarItem) {
        // Resource id 0 matches the ViewItem(0, view) added in onConfigTitleBar, so tapping that
        // custom title view goes back.
        if (menuitem.getResourceId() == 0) {
            goBack()
        }
    }

    override fun onPageStay(enterTimeStamp: Long) {
        super.onPageStay(enterTimeStamp)
        AnalysisUtil.addPageRecord(enterTimeStamp, getPageId(), null)
    }

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return arrayListOf(viewModel)
    }

    override fun onInitData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A chip is added only when the request code matches, the result is RESULT_OK and a Goods
        // is present under "key_search_goods".
        if (requestCode == searchRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val goods = data?.getParcelableExtra<Goods>("key_search_goods")
                if (goods != null) {
                    addGoodsView(goods)
                }
            }
        }
    }

    private fun addGoodsView(goods: Goods) {
        // Stops the same goodsId from being added twice, since the chips are the only record of
        // what is selected.
        if (getSelectedGoods().any { it.goodsId == goods.goodsId }) return
        val addedStockBinding = ItemFundSearchByStockAddedStockBinding.inflate(LayoutInflater.from(this), binding.filterFlexbox, false)
        addedStockBinding.goods = goods
        addedStockBinding.btnClose.setSingleClickListener {
            // Removes this chip, then re-queries so the results match the remaining chips.
            binding.filterFlexbox.removeView(addedStockBinding.root)
            refreshGoodsList()
            AnalysisUtil.addEventRecord(EventId.getInstance().Fund_RemoveSearchStock, getPageId(),
                    AnalysisUtil.getJsonString("goodsId", goods.goodsId))
        }
        // 添加在最后一个子视图（添加按钮）之前
        binding.filterFlexbox.addView(addedStockBinding.root, max(0, binding.filterFlexbox.childCount - 1))
        // max(0, …) keeps the index at 0 when the box is empty. With only the add button,
        // childCount 1 gives index 0. With two chips plus the button, childCount 3 gives index 2.
        refreshGoodsList()

        AnalysisUtil.addEventRecord(EventId.getInstance().Fund_AddSearchStock, getPageId(),
                AnalysisUtil.getJsonString("goodsId", goods.goodsId))
    }

    private fun refreshGoodsList() {
        val list = getSelectedGoods()
        // A failure only shows a toast, and onNext does nothing here.
        viewModel.searchGoods(list, object : SimpleObserver<Any>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                DialogHelper.showToast("获取失败")
            }

            override fun onNext(t: Any) {

            }
        })
    }

    private fun getPageId(): String {
        return PageId.getInstance().Fund_SearchByStock
    }

    /**
     * Rebuilds the selection by scanning the children in order. Children with another binding
     * type, or none, are skipped, as are chips without goods.
     */
    private fun getSelectedGoods(): ArrayList<Goods> {
        val list = arrayListOf<Goods>()
        (0..binding.filterFlexbox.childCount - 1).forEach {
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(binding.filterFlexbox.getChildAt(it))
            if (binding is ItemFundSearchByStockAddedStockBinding) {
                binding.goods?.let { goods ->
                    list.add(goods)
                }
            }
        }
        return list
    }

    private fun initTimeItems() {
        timeItems = ArrayList()
        timeItems.add(PopupListMenu.ListItem(-50002, "昨日", "昨日涨幅"))
        timeItems.add(PopupListMenu.ListItem(-50003, "今年以来", "今年以来"))
        timeItems.add(PopupListMenu.ListItem(-50004, "近一月", "近1月涨幅"))
        timeItems.add(PopupListMenu.ListItem(-50005, "近一年", "近1年涨幅"))
        timeItems.add(PopupListMenu.ListItem(-50006, "近三年", "近3年涨幅"))

    }

    private fun initHeaderStyler() {
        headerStyler.setTextColor(ThemeUtil.getTheme().normalColor)
        headerStyler.setBackgroundColor(ThemeUtil.getTheme().normalColor)
        headerStyler.setSelectedTextColor(ThemeUtil.getTheme().selectedColor)
        headerStyler.setSelectedBackgroundColor(ThemeUtil.getTheme().selectedColor)
        headerStyler.setSelectedBorderColor(ThemeUtil.getTheme().selectedColor)
        headerStyler.setTitle(binding.hintText, 3, binding.hintText.text.toString())
        headerStyler.setStyle(binding.hintText, 2)
        // Header taps sort by the fixed key -50020. Position 4 forces descending, and any other
        // position sorts ascending only when it is 1. For example, position 1 gives ascending and
        // position 2 gives descending.
        headerStyler.setOnItemSelectedListener { view, position ->
            if (view == binding.hintText) {
                if (position == 4) {
                    viewModel.setAscending(false)
                    viewModel.sortItems(viewModel.isAscending, -50020)
                } else {
                    viewModel.setAscending(position == 1)
                    viewModel.sortItems(viewModel.isAscending, -50020)
                }
            }

        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // initTimeItems and initHeaderStyler run here because they need the binding, which already
        // exists at this point.
        viewModel.adapter.bindToRecyclerView(binding.recyclerView)
        initTimeItems()
        initHeaderStyler()
    }

    private fun bindListeners() {
        binding.addItemBinding.root.setSingleClickListener {
            CommonSearchAct.startForResult(this, "op_code_fund_search_by_stock", "搜索", searchRequestCode)
        }

        binding.resultText.setSingleClickListener {
            val popup = PopupListMenu(this)
            popup.setItemHeight(ResUtil.getRDimensionPixelSize(R.dimen.sp_43))
            popup.setItemPadding(ResUtil.getRDimensionPixelSize(R.dimen.sp_13))
            popup.setTextColor(ThemeUtil.getTheme().textColor)
            popup.setItemWidth(ResUtil.getRDimensionPixelSize(R.dimen.rvw_208))

            popup.setItems(timeItems)
            popup.setOnItemClickListener { _, item, _ ->
                headerStyler.setStyle(binding.hintText, 4)
                viewModel.yieldLabel.set(item.tag.toString())
                viewModel.adapter.setListType(item.type)
                viewModel.sortItems(false, item.type)
            }
            popup.show(binding.resultText, ResUtil.getRDimensionPixelSize(R.dimen.rvw_345))
        }

        viewModel.adapter.setOnItemClickListener { _, _, position ->
            val item = viewModel.adapter.getItem(position)
            // Passes the adapter's whole data list together with the tapped item to the detail
            // screen.
            FinancialFundDetailAct.startByFund(this, viewModel.adapter.data, item)
        }

    }
}
