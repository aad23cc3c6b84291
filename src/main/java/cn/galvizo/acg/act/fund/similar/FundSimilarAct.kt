/*
 * Shows funds similar to one chosen fund in a list with a pinned first column, sortable header
 * columns and a sideways-scrolling body. All state lives in the view model: the selected fund, the
 * sort column and direction, the edge alignment, the scroll offset and the intro URL. initView
 * must assign the binding before the header and list setup that read it, and it then requests the
 * summary that supplies the intro URL. A fund is added from the search screen's result and removed
 * with the icon, and either change reloads the list.
 */
package cn.galvizo.acg.act.fund.similar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import cn.galvizo.acg.act.fund.search.FundSearchAct
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct
import cn.galvizo.acg.act.market.listmore.FieldModel
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple
import cn.galvizo.acg.data.protocol.webapi.fund.FundSimilarSummaryResponse
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActFundSimilarBinding
import cn.galvizo.emstock.databinding.IncludeLayoutTitlebarItemTxtBinding
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.ViewItem
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.widget.FixedHeaderListview

import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.share.SimpleObserver
import cn.galvizo.acg.helper.rx.click
import app.dialog.DialogHelper
import cn.galvizo.sky.libs.device.HeaderStyler
import cn.galvizo.acg.helper.router.UrlRouter

class FundSimilarAct : BindingActivityImpl() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FundSimilarAct::class.java))
        }
    }

    private lateinit var binding: ActFundSimilarBinding

    /**
     * Created with the activity and handed to the base class through getLifecycleHelpers.
     */
    private val viewModel = FundSimilarViewModel()

    /**
     * 表头样式
     */
    private val headerHelper = HeaderStyler()

    /**
     * Called only from onActivityResult. The selection is set before reloading so the request sees
     * the new fund, and the fund id is then logged.
     */
    private fun addFund(fi: FundItemSimple) {
        viewModel.getSelectedFund().set(fi)
        loadData()
        AnalysisUtil.addEventRecord(
            EventId.getInstance().Fund_SearchSimilar_Add,
            getPageId(),
            AnalysisUtil.getJsonString("id", fi.fundId)
        )

    }

    /**
     * The first column goes only to the pinned emptyText view, and each later column gets its own
     * sortable header view. For example, four titles give sortable views for indices 1, 2 and 3.
     * The field list is read with the same indices as the title list, so it must be at least as
     * long, and index 0 is read even when there is a single title.
     */
    private fun initHeaderTabs() {

        headerHelper.setNormalColor(ThemeUtil.getTheme().headerTextColor)
        headerHelper.setNormalArrowColor(ThemeUtil.getTheme().headerTextColor)
        headerHelper.setSelectedColor(ThemeUtil.getTheme().headerSelectedColor)
        headerHelper.setAscColor(ThemeUtil.getTheme().headerSelectedColor)
        headerHelper.setDescColor(ThemeUtil.getTheme().headerSelectedColor)
        headerHelper.setAscText("")
        headerHelper.setDescText("")

        // TabPinned 绑定第一个Field
        binding.emptyText.setTag(R.id.view_tag_field, viewModel.getFieldList()[0])

        val fieldSize = viewModel.getHeaderTitles().size
        if (fieldSize > 1) {
            for (i in 1 until fieldSize) {
                val itemHolder: IncludeListmoreHeaerOneitemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(act),
                        R.layout.include_listmore_heaer_oneitem,
                        null,
                        false
                    )
                val title = itemHolder.tvHeaderSlidetab
                val text = viewModel.getHeaderTitles()[i]
                title.text = Html.fromHtml(text)
                title.setTag(R.id.view_tag_field, viewModel.getFieldList()[i])
                binding.contentLayout.addView(itemHolder.root)
                // Each sortable title is registered with the header's styler so that its taps
                // change sort states and reach the sort listener below.
                headerHelper.addSortView(title, 3, text)

                // Only the column whose param matches the current sort param gets an initial sort
                // state, in the header's states, the same mapping the sort listener reads back.
                if (viewModel.getSortParam() == viewModel.getFieldList()[i].param) {
                    headerHelper.setSortState(title, if (viewModel.isSortDesc()) HeaderStyler.SORT_DESC else HeaderStyler.SORT_ASC)
                }
            }
        }

        // The casted tag comes from the loop above; a sortable view without a FieldModel tag would
        // throw here.
        headerHelper.setOnSortListener { v, sortState ->
            val field = v.getTag(R.id.view_tag_field) as FieldModel
            viewModel.setSortParam(field.param)
            // SORT_DESC means descending; any other state the helper reports is treated as
            // ascending.
            viewModel.setSortDesc(sortState == HeaderStyler.SORT_DESC)
            // The sort column and direction are both stored first, so the sort runs with the new
            // values.
            viewModel.sortList()
        }
    }

    /**
     * Results come back through FetchObserver, which only reacts to failures, with a toast.
     */
    private fun loadData() {
        viewModel.requestSimilarList(FetchObserver())
    }

    /**
     * Header tabs are built before the adapter binds its header into list_parent.
     */
    private fun initListView() {
        initHeaderTabs()
        viewModel.getListAdapter().bindHeaderView(
            findViewById<View>(R.id.list_parent) as ViewGroup,
            viewModel.getHeaderConfig(),
            1
        )
    }

    /**
     * Applies theme colours again and then wires the list to the shared adapter. Loading more is
     * turned off, so the list holds a single full result set.
     */
    private fun configListView() {
        headerHelper.setNormalColor(ThemeUtil.getTheme().headerTextColor)
        headerHelper.setNormalArrowColor(ThemeUtil.getTheme().headerTextColor)
        headerHelper.setSelectedColor(ThemeUtil.getTheme().headerSelectedColor)
        headerHelper.setAscColor(ThemeUtil.getTheme().headerSelectedColor)
        headerHelper.setDescColor(ThemeUtil.getTheme().headerSelectedColor)

        binding.listView.selector = ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector)
        // 设置固定侧边栏可以滚动
        binding.listView.setFixdSideEnableScroll(true)
        binding.listView.setDivider(ColorDrawable(ThemeUtil.getTheme().dividerColor))
        binding.listView.setDividerHeight(1)
        binding.listView.setAdapter(viewModel.getListAdapter())
        // 禁用加载更多
        binding.listView.setEnableLoadMore(false)

        // 同步侧边对齐状态
        binding.listView.setAlignSideCallback(object : FixedHeaderListview.AlignSideCallback {
            override fun onReachEnd() {
                viewModel.setAlignSide(1)
            }

            override fun onLeaveEdge() {
                viewModel.setAlignSide(0)
            }

            override fun onReachStart() {
                viewModel.setAlignSide(2)
            }
        })
        binding.listView.setHorizontalScrollListener { left -> viewModel.setScrollOffset(left) }
        // The detail screen gets every fund currently in the adapter plus the tapped position, so
        // it can page through them.
        binding.listView.setOnItemClickListener { _, _, index, _ ->
            FinancialFundDetailAct.start(act, viewModel.getListAdapter().getItems().map { it.getFund() }, index)
        }
    }

    private fun initViews() {
        initListView()
        configListView()
    }

    private fun requestSummary() {
        viewModel.requestSummary(SummaryObserver())
    }

    private fun initClickListeners() {
        // 去添加
        binding.errorLayout.click {
            // Opens the fund search screen; its pick comes back in onActivityResult.
            FundSearchAct.launchForResult(act, true, true)
        }

        // 删除
        binding.itemBinding.iconView.click {
            // The fund is captured before the selection is cleared, so the removal log still has
            // its id. If nothing was selected, the list still reloads but no event is logged.
            val removed = viewModel.getSelectedFund().get()
            viewModel.getSelectedFund().set(null)
            loadData()
            removed?.let {
                AnalysisUtil.addEventRecord(
                    EventId.getInstance().Fund_SearchSimilar_Del,
                    getPageId(),
                    AnalysisUtil.getJsonString("id", it.fundId)
                )
            }
        }
    }

    override fun initView() {
        super.initView()
        // Must run before initViews, because the lateinit binding is read there and would throw if
        // it were still unset.
        binding = setDataBindingView(R.layout.act_fund_similar) as ActFundSimilarBinding
        setTitleBarId(R.id.layout_bar)

        initViews()
        initClickListeners()
        requestSummary()
    }

    /**
     * Item ids 0 (back, left) and 2 (intro text, right) are the ids matched in onMenuItemSelected.
     */
    override fun onConfigTitleBar(bar: Bar?, menu: BarMenu): Boolean {
        // 返回箭头
        menu.addItem(ViewItem(0,
            LayoutInflater.from(this).inflate(R.layout.my_menu_back, null)).apply {
            this.setAlign(TitleBar.Region2.LEFT)
        })

        menu.addItem(
            ViewItem(
                2,
                DataBindingUtil.inflate<IncludeLayoutTitlebarItemTxtBinding>(
                    LayoutInflater.from(this),
                    R.layout.include_layout_titlebar_item_txt,
                    null,
                    false
                ).apply {
                    titleTxt.setText("什么是相似基金?")
                }.root
            ).apply {
                setAlign(TitleBar.Region2.RIGHT)
            }
        )

        return true
    }

    override fun onMenuItemSelected(menuitem: BarItem) {
        when (menuitem.getItemId()) {
            0 -> {
                goBack()
            }

            2 -> {
                // With no intro URL yet, the summary is requested again and a failure toast is
                // shown, so a later tap can succeed once the URL arrives.
                if (Util.isEmpty(viewModel.getIntroUrl())) {
                    requestSummary()
                    DialogHelper.showToast("获取数据失败，请稍后重试")
                    return
                }
                UrlRouter.open(this, viewModel.getIntroUrl(), getPageId())
                AnalysisUtil.addEventRecord(
                    EventId.getInstance().Fund_SearchSimilar_ClickVideo,
                    getPageId(),
                    null
                )
            }
        }
    }

    /**
     * Logs the time spent on the page under this screen's page id.
     */
    override fun onPageStay(resumeTime: Long) {
        super.onPageStay(resumeTime)
        AnalysisUtil.addPageRecord(resumeTime, getPageId(), null)
    }

    fun getPageId(): String {
        return PageId.getInstance().Fund_SearchSimilar
    }

    override fun getLifecycleHelpers(): MutableList<BaseViewModel> {
        return mutableListOf(viewModel)
    }

    override fun onInitData() {
    }

    override fun onInitViews() {
        binding.setViewModel(viewModel)
    }

    /**
     * Has no overrides, so the summary response is handled by SimpleObserver's default behaviour.
     */
    class SummaryObserver :
        SimpleObserver<FundSimilarSummaryResponse>()

    class FetchObserver : RequestObserver<Any>() {
        /**
         * The returned value is ignored here.
         */
        override fun onNext(t: Any) {
        }

        override fun onError(e: Throwable) {
            // The base error handling runs before the toast.
            super.onError(e)
            DialogHelper.showToast("获取失败")
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 201 with RESULT_OK is handled. A missing intent or a missing
        // SELECT_FUND extra leaves the selection unchanged.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<FundItemSimple>("SELECT_FUND")?.let { addFund(it) }
        }
    }
}
