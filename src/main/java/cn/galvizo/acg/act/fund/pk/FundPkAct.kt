/*
 * Hosts the fund comparison screen, where funds arrive from launch extras, the search screen's
 * result or a bus event. Every fund goes through addFunds, which rewrites the view model's history
 * so new funds sit first and are selected. Tapping rows toggles their selection, and the compare
 * text opens a route only when exactly two distinct funds are selected. The view model owns the
 * adapter, the history and the shown rows. This activity binds the adapter to the list view and
 * calls refresh and getSelectedStocks after each change and on every resume.
 */
package cn.galvizo.acg.act.fund.pk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DialogHelper
import cn.galvizo.acg.act.fund.search.FundSearchAct
import cn.galvizo.acg.data.RequestUrl
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple
import cn.galvizo.acg.helper.rxbus.FundSelectEvent
import cn.galvizo.acg.helper.rxbus.RxBus
import cn.galvizo.acg.helper.router.AppRouter
import cn.galvizo.acg.share.ActionObserver
import cn.galvizo.acg.share.setSingleClickListener
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActFundPkBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.ViewItem
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers

class FundPkAct : BindingActivityImpl() {

    companion object Starter {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, FundPkAct::class.java)
            context.startActivity(intent)
        }

        /**
         * 在跳转并进行初始化的时候添加两个基金
         */
        @JvmStatic
        fun startWithFunds(
            context: Context,
            fund1: FundItemSimple?,
            fund2: FundItemSimple?
        ) {
            // Only non-null funds are written, under pk_fund_1 and pk_fund_2, the same keys
            // initView reads back, so either fund may be absent.
            val intent = Intent(context, FundPkAct::class.java)
            val bundle = Bundle()
            fund1?.also { bundle.putParcelable("pk_fund_1", it) }
            fund2?.also { bundle.putParcelable("pk_fund_2", it) }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActFundPkBinding

    private val viewModel by lazy { FundPkPage() }

    /**
     * Does nothing when no funds are passed. Otherwise the passed funds, deduplicated by fundId,
     * go in front and any history entry with the same fundId is dropped, capped at 10. Example:
     * funds A, B with history C, A, D yields A, B, C, D, where A and B are fresh selected entries.
     */
    private fun addFunds(vararg funds: FundItemSimple) {
        if (funds.isEmpty()) {
            return
        }

        // 新加入的基金去重后排在最前，历史中去掉相同基金，最多保留10条
        val newHistory = funds.associateBy { it.fundId }
            .values.toList()
            .let { uniqueFunds ->
                val fundIds = uniqueFunds.map { it.fundId }
                // Entries whose fundItem is null never match, so they stay in the history.
                viewModel.historyItems.filterNot {
                    it.fundItem?.fundId in fundIds
                }.toMutableList()
                    .apply {
                        addAll(
                            0, uniqueFunds.map {
                                FundPkItem(it, true).apply { selected.set(true) }
                            })
                    }
            }
            .take(10)

        // The history list is cleared and refilled in place rather than replaced, then refreshed,
        // its selection recounted and saved, in that order.
        with(viewModel.historyItems) {
            clear()
            addAll(newHistory)
        }
        viewModel.refresh()
        viewModel.getSelectedStocks()
        viewModel.saveHistory()
    }

    override fun initView() {
        super.initView()
        setUseThemeBackground(false)
        binding = setDataBindingView(R.layout.act_fund_pk) as ActFundPkBinding
        binding.viewModel = viewModel
        setTitleBarId(R.id.title_bar)
        initRecycler()
        initListeners()

        // Launch extras may hold zero, one or two funds. Both are passed in one call so fund 1
        // keeps the front slot, and equal fundIds collapse to a single entry.
        intent.extras?.also {
            val fund1: FundItemSimple? = it.getParcelable("pk_fund_1")
            val fund2: FundItemSimple? = it.getParcelable("pk_fund_2")
            with(listOfNotNull(fund1, fund2)) {
                addFunds(*this.toTypedArray())
            }
        }
    }

    override fun onInitViews() {

    }

    override fun onInitData() {
    }

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    /**
     * Adds a custom view with id 0 on the left and the title text with id 1 in the center.
     */
    override fun onConfigTitleBar(bar: Bar?, menu: BarMenu): Boolean {
        val relativeLayout =
            LayoutInflater.from(this).inflate(R.layout.view_titlebar_fundpk, null)
        //设置item
        val menuitem = ViewItem(0, relativeLayout)
        menuitem.tag = TitleBar.Region2.LEFT
        menu.add(menuitem)

        val item1 = TextItem(1, "基金对比")
        item1.tag = TitleBar.Region2.CENTER
        menu.add(item1)
        return true
    }

    override fun onMenuItemSelected(menuitem: BarItem) {
        // Only 0, the id given to the left view item above, leads back.
        if (menuitem.resourceId == 0) {
            this.goBack()
        }
    }

    override fun onPageStay(enterTimeStamp: Long) {
        super.onPageStay(enterTimeStamp)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Results under request code 201 are read the same way as in the launcher below, from
            // the SELECT_FUND extra.
            201 -> {
                if (Activity.RESULT_OK == resultCode) {
                    data?.getParcelableExtra<FundItemSimple>("SELECT_FUND")
                        ?.let { addFunds(it) }
                }
            }
        }
    }

    private fun initRecycler() {
        binding.listView.layoutManager = LinearLayoutManager(this)
        viewModel.adapter.apply {
            bindToRecyclerView(binding.listView)
            setEnableLoadMore(false)
        }
    }

    private fun initListeners() {
        viewModel.adapter.setOnItemClickListener { _, _, pos ->
            val item = viewModel.shownItems[pos] as FundPkItem
            // Header rows (item type 1) never toggle, but the selection is recounted on every tap.
            if (item.itemType != 1) {
                item.selected.set(!item.selected.get())
            }
            viewModel.getSelectedStocks()
        }

        // Registered during initView, before the activity starts, as the activity result API
        // requires. An OK result carries the chosen fund as SELECT_FUND.
        val resultRegister =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null && Activity.RESULT_OK == result.resultCode) {
                    result.data?.getParcelableExtra<FundItemSimple>("SELECT_FUND")
                        ?.let { addFunds(it) }
                }
            }

        binding.rankIcon.setSingleClickListener {
            val intent = FundSearchAct.createIntent(
                this,
                true,
                true
            )
            resultRegister.launch(intent)
        }

        binding.nameText.setSingleClickListener {
            val selectedFunds = viewModel.getSelectedStocks()
            with(selectedFunds) {
                // Comparing needs exactly two selected funds with different fundIds. If either
                // check fails, the same toast is shown and the click stops there.
                if (size != 2) {
                    DialogHelper.showToast("请选择两只不同的基金对比")
                    return@setSingleClickListener
                } else {
                    if (this[0].fundId == this[1].fundId) {
                        DialogHelper.showToast("请选择两只不同的基金对比")
                        return@setSingleClickListener
                    }
                }
            }

            // The route template's {fundid1} and {fundid2} are filled with the first and second
            // selected ids.
            val fundPkUrl = RequestUrl.FUND_PK
                ?.replace("{fundid1}", selectedFunds[0].fundId.toString())
                ?.replace("{fundid2}", selectedFunds[1].fundId.toString())
            AppRouter.openRoute(this, fundPkUrl, null)
        }

        // Each FundSelectEvent adds its fund on the main thread, and the subscription ends when
        // the activity is destroyed.
        RxBus.getInstance().observeEvent(FundSelectEvent::class.java)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ActionObserver<FundSelectEvent>() {
                override fun handleValue(t: FundSelectEvent) {
                    addFunds(t.fund)
                }
            })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the shown rows and the selection whenever the screen returns to the front.
        viewModel.refresh()
        viewModel.getSelectedStocks()
    }

}
