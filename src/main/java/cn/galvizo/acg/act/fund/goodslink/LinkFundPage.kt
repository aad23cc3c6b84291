/*
 * Shows, for one Goods passed in its arguments, a header area and a list with a fixed first column
 * and sortable columns, driven by BsIndexLinkFundViewModel. create packs the goods and page type
 * into the arguments. initView hands them to the view model before building the column headers and
 * binding the list to the view model's adapter. Header taps sort through the view model and redraw
 * the list, while scroll, edge and horizontal-offset events from the list are forwarded to the
 * view model. Data is requested again on every resume, and each result refreshes the header
 * layout.
 */
package cn.galvizo.acg.act.fund.goodslink

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView

import androidx.databinding.DataBindingUtil

import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct
import cn.galvizo.acg.act.market.listmore.FieldModel
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.DataUtils
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBangdanBinding
import cn.galvizo.emstock.databinding.PageFundBsIndexLinkfundListmoreBinding
import cn.galvizo.sky.libs.widget.FixedHeaderListview

import cn.galvizo.acg.act.fund.bs.BsIndexLinkFundViewModel
import cn.galvizo.sky.libs.http.ApiResult

import cn.galvizo.acg.helper.rx.RequestObserver

import cn.galvizo.sky.libs.device.HeaderStyler

class LinkFundPage : BindingPageImpl() {

    companion object Factory {
        @JvmStatic
        fun create(index: Goods, pageType: Int): LinkFundPage {
            val bundle = Bundle()
            bundle.putParcelable("key_index", index)
            bundle.putInt("key_page_type", pageType)
            val fragment = LinkFundPage()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: PageFundBsIndexLinkfundListmoreBinding
    private lateinit var viewModel: BsIndexLinkFundViewModel

    private lateinit var sortHelper: HeaderStyler

    override fun initView() {
        super.initView()
        binding = inflateBinding(R.layout.page_fund_bs_index_linkfund_listmore) as PageFundBsIndexLinkfundListmoreBinding
        // The view model must exist before bindList runs, because bindList reads its field models,
        // header names and sort field. It must also exist before getLifecycleHelpers, because
        // reading an uninitialized lateinit property throws.
        viewModel = BsIndexLinkFundViewModel(arguments)

        bindList()
        setupListeners()
    }

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return mutableListOf(viewModel)
    }

    override fun onInitViews() {
        binding.setFundIndex(viewModel)
        binding.headerLayout.setGoods(viewModel.indexGoods)
    }

    override fun onPageResume() {
        super.onPageResume()
        // Subscribes a new observer to loadData on every resume.
        observeData()

        //如果没有拉到数据 应该尽快重拉一次
        if (isPageVisible() && !lazyLoaded) {
            lazyLoad()
        }

        binding.headerLayout.onResume()
    }

    override fun onPagePause() {
        // The header layout is paused before the base class handles the pause, just as
        // onPageDestroy releases it before the base destroy.
        binding.headerLayout.onPause()
        super.onPagePause()
    }

    override fun onPageDestroy() {
        binding.headerLayout.release()
        super.onPageDestroy()
    }

    override fun applyTheme() {
        super.applyTheme()
        // Repeats the colours set in setupSortHelper so the headers follow a theme change. It
        // relies on bindList having already created sortHelper.
        sortHelper.setTextColor(ThemeUtil.getTheme().u)
        sortHelper.setSelectedTextColor(ThemeUtil.getTheme().u)
        sortHelper.setArrowColor(ThemeUtil.getTheme().sortIconColor)
        sortHelper.setArrowUpColor(ThemeUtil.getTheme().sortIconColor)
        sortHelper.setArrowDownColor(ThemeUtil.getTheme().sortIconColor)
        binding.listView.selector = ThemeUtil.getDrawble(ThemeUtil.getTheme().itemSelector)
        binding.listView.setDivider(ColorDrawable(ThemeUtil.getTheme().dividerColor))
        // dividerHeight is in pixels, so the divider stays one pixel thick at any density.
        binding.listView.dividerHeight = 1
        // Asks the adapter to redraw its rows under the new theme.
        viewModel.adapter.notifyDataSetChanged()
    }

    override fun onRefresh(onStart: Boolean) {
        // Only the header layout is refreshed here, and onStart is ignored. List data is requested
        // through loadData on resume.
        binding.headerLayout.refresh()
    }

    protected override fun onInitData() {
    }

    private fun bindList() {
        // Finds the column that holds the current sort field. With params [a, b, c] and sort field
        // b this gives 1. It gives -1 when no column matches, and 0 is the fixed column that the
        // header loop skips, so in both of those cases no header shows a sort state.
        val sortIndex = viewModel.fieldModels.indexOfFirst { it.param == viewModel.sortField.param }
        setupSortHelper(sortIndex)
        setupListAdapter()

        val listView = binding.listView
        listView.adapter = viewModel.adapter
    }

    private fun setupSortHelper(sort: Int): Int {
        sortHelper = HeaderStyler()
        sortHelper.setTextColor(ThemeUtil.getTheme().u)
        sortHelper.setSelectedTextColor(ThemeUtil.getTheme().u)
        sortHelper.setArrowColor(ThemeUtil.getTheme().sortIconColor)
        sortHelper.setArrowUpColor(ThemeUtil.getTheme().sortIconColor)
        sortHelper.setArrowDownColor(ThemeUtil.getTheme().sortIconColor)
        sortHelper.setAscSuffix("")
        sortHelper.setDescSuffix("")

        val viewGroup = binding.containerLayout

        // 固定数据项 用作左侧标题头
        binding.titleText.text = viewModel.headerNames[0]
        // The FieldModel tag lets the sort listener find the field of a tapped header.
        binding.titleText.setTag(R.id.key_field, viewModel.fieldModels[0])
        binding.subtitleText.visibility = View.GONE

        // 第一个数据需要忽略
        for (i in 1 until viewModel.headerNames.size) {
            // headerNames and fieldModels are read by the same index, so fieldModels must have at
            // least as many entries as headerNames.
            val innerBinding = DataBindingUtil.inflate<IncludeListmoreHeaerOneitemBangdanBinding>(LayoutInflater.from(act), R.layout.include_listmore_heaer_oneitem_bangdan, null, false)
            val tv = innerBinding.tvHeaderSlidetab
            val header = viewModel.headerNames[i]
            // The header text is parsed as HTML, so tv.length() below counts the displayed
            // characters, not the markup.
            tv.text = Html.fromHtml(header)
            // 文案过长时，调小字号
            if (tv.length() > 5) {
                // 非关联指标需要缩小字体
                if (!DataUtils.isCpxParam((viewModel.fieldModels[i]).param)) {
                    // For example, a six-character header whose field param fails isCpxParam is
                    // set to 11 dip. Headers of five characters or fewer keep the layout's size.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
                }
            }
            tv.setTag(R.id.key_field, viewModel.fieldModels[i])
            viewGroup.addView(innerBinding.root)

            // Registers the header with sortHelper under its header name, so its sort state can be
            // set and its taps reach the listener set below.
            sortHelper.addSortView(tv, 3, header)
            // 选中当前字段
            if (i == sort) {
                // Only the column found in bindList gets the view model's current sort order.
                sortHelper.setSortState(tv, viewModel.sortOrder)
            }
        }
        sortHelper.setOnSortListener { tv, order ->
            val field = (tv.getTag(R.id.key_field) as FieldModel)
            onFieldSorted(field.param, order)

            // 切换时 将列表滚到顶部
            Handler(Looper.getMainLooper()).postDelayed({
                // Posting defers the jump to a later main-thread message instead of running it
                // inside the sort callback.
                binding.listView.setSelection(0)
            }, 1)
        }
        return 1
    }

    /**
     * 点击表头
     */
    private fun onFieldSorted(field: Int, order: Int) {
        // Sorts the view model's data by the field param and order, then notifies the adapter so
        // the rows are rebuilt.
        viewModel.sort(field, order)
        viewModel.adapter.notifyDataSetChanged()
    }

    private fun setupListAdapter() {
        val adapter = viewModel.adapter
        // Binds the header row and the view model's scroll info to the adapter. The cast fails if
        // the layout has no ll_listmore_header view.
        val layout = findViewById(R.id.ll_listmore_header) as ViewGroup
        adapter.bindHeader(layout, viewModel.scrollInfo, 1)

        // Load-more is turned off, and side scrolling is disabled for the fixed column.
        binding.listView.setEnableLoadMore(false)
        binding.listView.setFixdSideEnableScroll(false)
    }

    private fun observeData() {
        // Only onNext is overridden, so errors and completion fall to RequestObserver's own
        // handling.
        viewModel.loadData(object : RequestObserver<ApiResult>() {
            override fun onNext(t: ApiResult) {
                binding.headerLayout.refresh()
            }

        })
    }

    private fun setupListeners() {
        // Forwards list events to the view model: the scroll state, an edge code (0 at the start,
        // 1 at the end, 2 after leaving an edge) and the horizontal offset from sideways
        // scrolling.
        binding.listView.setOnFixedScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                viewModel.setScrollState(scrollState)
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            }
        })

        binding.listView.setAlignSideCallback(object : FixedHeaderListview.AlignSideCallback {
            override fun onReachEnd() {
                viewModel.setAlignSide(1)
            }

            override fun onReachStart() {
                viewModel.setAlignSide(0)
            }

            override fun onLeaveEdge() {
                viewModel.setAlignSide(2)
            }
        })
        binding.listView.setHorizontalScrollListener { offset -> onHorizontalScroll(offset) }
        binding.listView.setOnItemClickListener { parent, view, position, id -> onItemClick(parent, view, position, id) }
    }

    private fun onHorizontalScroll(offset: Int) {
        viewModel.setHorizontalOffset(offset)
    }

    private fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Positions outside dataList are dropped first, so no out-of-range index reaches
        // dataList[position].
        if (position < 0) {
            return
        }
        if (position >= viewModel.dataList.size) {
            return
        }

        // Opens the detail screen with the goods of every row, the clicked goods and its position.
        FinancialFundDetailAct.startWithGoods(act, viewModel.dataList.map { it.goods }, viewModel.dataList[position].goods, position)
    }


}
