/*
 * Lets the user reorder and tick the fund packs passed in from another screen. start() turns the
 * packs into a JSON string extra, and FundPackManageVM is built from the intent extras and holds
 * the item list and the adapter. The activity connects a RecyclerView to that adapter with drag
 * handles, a move-to-top button and a checkbox. initView must create the binding and view model
 * before setupRecyclerView, because every listener reads viewModel.items and viewModel.adapter. A
 * custom title bar gives a back item and a title, and time spent on the page goes to analytics.
 */
package cn.galvizo.acg.act.fund.pack

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PageFundpackManageBinding
import cn.galvizo.sky.libs.act.EMActivity
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.ViewItem
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import cn.galvizo.sky.libs.log.Logger

class FundPackManageAct : BindingActivityImpl() {

    private lateinit var binding: PageFundpackManageBinding

    private lateinit var viewModel: FundPackManageVM

    private lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * Analytics page id that onPageStay passes to AnalysisUtil.addPageRecord.
     */
    fun getPageId(): String {
        return PageId.getInstance().Fund_Pack_Manage
    }

    /**
     * Passed as the page name in the analytics record.
     */
    fun getPageName(): String {
        return ""
    }

    override fun initView() {
        super.initView()
        binding = bindContentView(R.layout.page_fundpack_manage) as PageFundpackManageBinding
        // The extras carry the KEY_MY_PACKS JSON array that start() writes.
        viewModel = FundPackManageVM(intent.extras)
        binding.viewModel = viewModel
        setTitleBarId(R.id.titleBar)
        setupRecyclerView()
    }

    override fun onInitData() {}

    override fun onInitViews() {}

    /**
     * The view model is the only lifecycle helper this page registers.
     */
    override fun getLifecycleHelpers(): MutableList<BaseViewModel> {
        return mutableListOf(viewModel)
    }

    override fun onConfigTitleBar(bar: Bar, menu: BarMenu): Boolean {
        val view = LayoutInflater.from(this@FundPackManageAct).inflate(R.layout.layout_titlebar_back, null)
        // Item id 0 is the back button; onMenuItemSelected keys on this id to finish the page.
        val backItem = ViewItem(0, view).apply {
            setAlign(TitleBar.Region2.LEFT)
        }
        menu.addItem(backItem)
        // Id 1 is only a label; onMenuItemSelected reacts to id 0 alone.
        val titleItem = TextItem(1, "管理").apply {
            setAlign(TitleBar.Region2.CENTER)
        }
        menu.addItem(titleItem)
        return true
    }


    override fun onMenuItemSelected(menuItem: BarItem) {
        when (menuItem.itemId) {
            0 -> {
                finish()
            }
            else -> {
            }
        }
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this@FundPackManageAct)
        binding.recyclerView.layoutManager = linearLayoutManager
        // Only drag end does anything, and it just logs the item that now sits at the final
        // position.
        viewModel.adapter.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                Logger.log("sky-fundpack_manage", "onItemDragEnd:", viewModel.items[pos].pack.getName())
            }
        })
        viewModel.adapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.currentTop -> {
                    // Position 0 is already on top and is skipped. From position 3, the item is
                    // removed and inserted at index 0, so old items 0..2 shift to 1..3.
                    // notifyItemMoved(3, 0) then animates the move without rebinding the other
                    // rows.
                    if (position > 0) {
                        //修改数据
                        viewModel.items.add(0, viewModel.items.removeAt(position))
                        //更新当前置顶
                        viewModel.adapter.notifyItemMoved(position, 0)
                    }
                }
                R.id.checkBox -> {
                    // Flips the item's selected flag, then refreshAdapterData redraws the list so
                    // the checkbox shows the new state.
                    viewModel.items[position].selected.set(!viewModel.items[position].selected.get())
                    viewModel.refreshAdapterData()
                    Logger.log("sky-option_group_edit", "group check")
                }
                else -> {
                }
            }
        }
        // The library's drag-and-swipe callback moves items inside the adapter's data when a row
        // is dragged.
        itemTouchHelper = ItemTouchHelper(viewModel.adapter.run {
            ItemDragAndSwipeCallback(viewModel.adapter)
        }.also {
            // Dragging is limited to vertical moves, which suits a linear list.
            it.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        })

        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        // Drag starts from the view with id move. The false flag means a long press on the row
        // does not start a drag.
        viewModel.adapter.enableDragItem(itemTouchHelper, R.id.move, false)
        // The adapter is set after the touch helper is attached and drag is enabled, so rows are
        // bound with drag support already set up.
        binding.recyclerView.adapter = viewModel.adapter
    }

    override fun onPageStay(timeSpan: Long) {
        super.onPageStay(timeSpan)
        AnalysisUtil.addPageRecord(timeSpan, getPageId(), getPageName())
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Intent extra key for the serialized pack list read by FundPackManageVM.
         */
        private const val KEY_MY_PACKS = "KEY_MY_PACKS"

        @JvmStatic
        fun start(from: EMActivity, lstMyPacks: MutableList<FundPackMyVM.PackItem>) {
            val intent = Intent(from, FundPackManageAct::class.java);
            val array = JSONArray().apply {
                addAll(lstMyPacks.run {
                    map {
                        JSONObject().apply {
                            put("id", it.getFundPFID())
                            put("name", it.getName())
                        }
                    }
                })
            }.toString()
            intent.putExtra(KEY_MY_PACKS, array)
            from.startIntentSafely(intent)
        }
    }
}
