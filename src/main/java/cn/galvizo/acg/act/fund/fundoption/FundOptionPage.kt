/*
 * Shows the fund option screen: a swipeable pager of index goods with a position indicator, above
 * a sortable fund list whose footer has add and edit actions. Data and both adapters live in
 * FundOptionViewModel. The page wires them to views, builds the sort header tabs and sends clicks
 * on to the search, edit, detail and quote screens. onPageCreate has to run before the other
 * methods, because it assigns the lateinit binding they all use. Showing the page starts the view
 * model's refresh, and pausing the page stops it.
 */
package cn.galvizo.acg.act.fund.fundoption

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.account.api.FundListStore
import cn.galvizo.acg.act.fund.my.edit.FundOptionEditAct
import cn.galvizo.acg.act.fund.search.FundSearchAct
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct
import cn.galvizo.acg.act.market.listmore.FieldModel
import cn.galvizo.acg.act.market.listmore.SortDisplayOption
import cn.galvizo.acg.act.quote.QuoteHomeAct
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemAutoshrinkBinding
import cn.galvizo.emstock.databinding.ItemFundOptionFooterBinding
import cn.galvizo.emstock.databinding.PageFundOptionBinding
import common.AdItemListener
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.helper.rx.click
import cn.galvizo.sky.libs.device.HeaderStyler
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.ResUtil

class FundOptionPage : BindingPageImpl() {
    private val viewModel = FundOptionViewModel()
    private lateinit var binding: PageFundOptionBinding
    private val headerTabStyler = HeaderStyler()
    /**
     * This is inflated on its first use, which is addFooterView in setupListViews. The click
     * handlers in bindListeners then reuse that same instance.
     */
    private val footerBinding: ItemFundOptionFooterBinding by lazy {
        ItemFundOptionFooterBinding.inflate(LayoutInflater.from(act))
    }

    override fun onPageCreate() {
        super.onPageCreate()
        // This must come before setupListViews and bindListeners, since both read the binding.
        binding = setDataBindingView(R.layout.page_fund_option) as PageFundOptionBinding
        setupListViews()
        bindListeners()
    }

    /**
     * The same five theme colours are set again in applyTheme, so the two places must be kept
     * matching.
     */
    private fun setupHeaderTabs(sort: SortDisplayOption, index: Int) {
        headerTabStyler.setNormalTextColor(ThemeUtil.getTheme().headerTextColor)
        headerTabStyler.setSelectedTextColor(ThemeUtil.getTheme().headerTextColor)
        headerTabStyler.setSelectedArrowColor(ThemeUtil.getTheme().highlightColor)
        headerTabStyler.setAscColor(ThemeUtil.getTheme().highlightColor)
        headerTabStyler.setDescColor(ThemeUtil.getTheme().highlightColor)

        val count: Int = viewModel.headerTabs.size
        // The loop starts at 1, so the first entry of headerTabs and headerFields gets no tab view
        // here.
        for (i in 1 until count) {
            val res = R.layout.include_listmore_heaer_oneitem_autoshrink
            val headerBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), res, null, false) as IncludeListmoreHeaerOneitemAutoshrinkBinding
            val itemText = headerBinding.autoShrinkView
            val txt = viewModel.headerTabs[i]
            itemText.text = txt

            // The FieldModel is stored on the view, so that onHeaderTabClick can read its param
            // back when the tab is clicked.
            itemText.setTag(R.id.item_data, viewModel.headerFields[i])
            binding.headerLayout.addView(headerBinding.root)

            headerTabStyler.addHeaderView(itemText, sort.displayType, txt)
            // Only the tab whose position equals the matched index shows the starting sort arrow.
            // When the index is -1, no tab is marked.
            if (i == index) headerTabStyler.setSortState(itemText, sort.style)
        }
        headerTabStyler.setOnSortListener { t: TextView?, i: Int -> onHeaderTabClick(t!!, i) }
    }

    /**
     * The list scrolls back to its top before the new sort is handed to the view model. The
     * styler's index is passed on together with the clicked field's param.
     */
    private fun onHeaderTabClick(t: TextView, index: Int) {
        //赋值sort并执行,
        binding.listView.setSelection(0)
        val model = t.getTag(R.id.item_data) as FieldModel
        viewModel.updateSort(index, model.param)
    }

    /**
     * This finds where the default sort field sits among the header fields. For example, if it
     * matches headerFields[2], then index is 2 and the third tab is marked. If nothing matches,
     * index stays -1.
     */
    private fun initHeaderSort() {
        val sort = SortDisplayOption(7)

        var index = -1
        val count = viewModel.headerFields.size

        for (i in 0 until count) {
            if (sort.field == viewModel.headerFields[i].param) {
                index = i
                break
            }
        }

        setupHeaderTabs(sort, index)
    }


    private fun setupListViews() {
        binding.viewPager.adapter = viewModel.indexPageAdapter
        initHeaderSort()

        val indicator = viewModel.listAdapter
        // The view model's list adapter is also bound to the tabLayout container, with an argument
        // of 1.
        indicator.bindHeaderContainer(binding.tabLayout, 1)

        binding.listView.apply {
            setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector))
            // Scrolling of the fixed side of the list is turned off.
            setFixdSideEnableScroll(false)

            divider = ColorDrawable(ThemeUtil.getTheme().dividerColor)
            dividerHeight = 1
            setEnableLoadMore(false)
            // The footer is added before setAdapter is called.
            addFooterView(footerBinding.root) // 底部增加点击列表
            setAdapter(viewModel.listAdapter)
        }
    }

    override fun onPageShow() {
        super.onPageShow()
        // This syncs the indicator when the page appears, because the page-change callback only
        // fires when the user swipes.
        binding.indicator.setCountAndSelection(viewModel.indexPageAdapter.itemCount, binding.viewPager.currentItem)
        viewModel.refresh()
        // The option list is requested only when the shared store holds none yet; otherwise the
        // cached list is used.
        if (Util.isEmpty(FundListStore.getInstance().items)) {
            subscribeOptionData()
        }
        // The lazy load runs only once, and only while the page is visible to the user.
        if (!lazyLoaded && userVisibleHint) {
            lazyLoad()
        }
    }


    private fun subscribeOptionData() {
        viewModel.requestOptionList(FundOptionObserver())
    }

    private fun bindListeners() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This reads the pager's current item rather than position, so the count and
                // selection come from the live pager state.
                binding.indicator.setCountAndSelection(viewModel.indexPageAdapter.itemCount, binding.viewPager.currentItem)
            }
        })

        footerBinding.tvAdd.click {
            FundSearchAct.launch(act)
        }
        footerBinding.tvEdit.click {
            FundOptionEditAct.start(act)
        }
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            FinancialFundDetailAct.start(act, viewModel.fundItems.map { it.data }, position)
        }
        // The quote screen is opened on the clicked goods, together with the view model's full
        // goodsList.
        viewModel.indexPageAdapter.listener = AdItemListener<Goods> { goods -> QuoteHomeAct.launchAtGoods(act, viewModel.goodsList, goods) }
        // When the list is empty, tapping the placeholder text opens fund search, just like the
        // footer add button.
        binding.emptyText.setOnClickListener {
            FundSearchAct.launch(act)
        }
    }

    /**
     * Only subscribes to the option list request. Received values are not handled here.
     */
    private class FundOptionObserver : RequestObserver<Any>() {
        override fun onNext(t: Any) {

        }

    }

    fun pageId(): String {
        return PageId.getInstance().FundPick_Option
    }


    override fun onInitViews() {
        binding.setViewModel(viewModel)
    }

    /**
     * The time spent on the page, cl, is recorded under this page's id.
     */
    override fun onPageStay(cl: Long) {
        super.onPageStay(cl)
        AnalysisUtil.addPageRecord(cl, pageId(), null)
    }

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun onInitData() {

    }

    override fun applyTheme() {
        super.applyTheme()
        headerTabStyler?.run {
            setNormalTextColor(ThemeUtil.getTheme().headerTextColor)
            setSelectedTextColor(ThemeUtil.getTheme().headerTextColor)
            setSelectedArrowColor(ThemeUtil.getTheme().highlightColor)

            setAscColor(ThemeUtil.getTheme().highlightColor)
            setDescColor(ThemeUtil.getTheme().highlightColor)
        }
        binding.run {
            listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector))
            listView.divider = ColorDrawable(ThemeUtil.getTheme().dividerColor)
            listView.setDividerHeight(1)
        }
        // The list adapter is told to redraw so that existing rows pick up the new theme.
        viewModel.listAdapter.notifyDataSetChanged()

    }

    override fun onPagePause() {
        super.onPagePause()
        // This pairs with viewModel.refresh() in onPageShow, so refreshing runs only while the
        // page is shown.
        viewModel.stopRefresh()
    }
}
