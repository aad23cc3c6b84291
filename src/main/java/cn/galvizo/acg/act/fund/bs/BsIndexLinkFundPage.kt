/*
 * Shows the funds linked to one index as a list with a fixed first column and sortable header
 * columns beside it. newInstance packs the index Goods into the fragment arguments, and
 * onCreateView hands that bundle to BsIndexLinkFundViewModel before building the headers and
 * listeners. A header tap goes through HeaderStyler to onSortClick, which passes the field's param
 * and sort state to the view model, redraws the adapter and moves the list back to its first row.
 * A row tap opens the fund detail screen with the whole list, and scroll and edge events go to the
 * view model. applyTheme reads sortHelper, which is assigned only in initHeaders.
 */
package cn.galvizo.acg.act.fund.bs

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
import android.widget.TextView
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
import kotlin.jvm.JvmStatic
import cn.galvizo.sky.libs.http.ApiResult
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.sky.libs.device.HeaderStyler

class BsIndexLinkFundPage: BindingPageImpl() {

    companion object {
        @JvmStatic
        fun newInstance(index: Goods): BsIndexLinkFundPage {
            val bundle = Bundle().apply {
                // onCreateView passes this whole bundle to the view model constructor.
                putParcelable("key_index", index)
            }
            return BsIndexLinkFundPage().apply { arguments = bundle }
        }
    }

    private lateinit var binding: PageFundBsIndexLinkfundListmoreBinding
    private lateinit var viewModel: BsIndexLinkFundViewModel
    private lateinit var sortHelper: HeaderStyler

    /**
     * The adapter is notified after the view model's sort changes so that the visible rows redraw.
     */
    private fun updateSort(param: Int, state: Int) {
        viewModel.setSort(param, state)
        viewModel.adapter.notifyDataSetChanged()
    }

    private fun setupListView() {
        viewModel.adapter.setupHeader(
            findViewById(R.id.header_layout) as ViewGroup,
            viewModel.headerData,
            1
        )
        // Turns off load-more and scrolling of the fixed side.
        binding.listView.setEnableLoadMore(false)
        binding.listView.setFixdSideEnableScroll(false)
    }

    private fun initListView() {
        // Finds the header to mark as sorted by matching param, so fields with params [a, b, c]
        // and a selected b give 1. If nothing matches, it stays -1 and no header is marked. Index
        // 0 is never marked because initHeaders registers columns only from 1.
        var selectedIndex = -1
        for (i in viewModel.fields.indices) {
            if (viewModel.fields[i].param == viewModel.selectedField.param) {
                selectedIndex = i
                break
            }
        }

        initHeaders(selectedIndex)

        setupListView()

        // The adapter is attached only after the header views have been built.
        binding.listView.adapter = viewModel.adapter
    }

    private fun observeData() {
        // Each ApiResult from the view model refreshes the header layout. A new observer is
        // created each time onStart runs.
        val observer = object : RequestObserver<ApiResult>() {
            override fun onNext(t: ApiResult) {
                binding.headerLayout.refresh()
            }
        }
        viewModel.observe(observer)
    }

    private fun setListeners() {
        binding.listView.setOnFixedScrollListener( object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                viewModel.onScrollStateChanged(scrollState)
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }
        })

        // The view model receives 1 at the start edge, 2 at the end edge and 0 once the list
        // leaves either edge.
        binding.listView.setAlignSideCallback(object : FixedHeaderListview.AlignSideCallback {
            override fun onReachStart() {
                viewModel.onAlignSide(1)
            }

            override fun onLeaveEdge() {
                viewModel.onAlignSide(0)
            }

            override fun onReachEnd() {
                viewModel.onAlignSide(2)
            }
        })

        binding.listView.setHorizontalScrollListener { scrollX -> onHorizontalScroll(scrollX) }

        binding.listView.setOnItemClickListener { parent, view, position, id ->
            onItemClick(parent, view, position, id)
        }
    }

    private fun initHeaders(selectedIndex: Int): Int {
        sortHelper = HeaderStyler()

        sortHelper.setUpArrowColor(ThemeUtil.getTheme().sortIconColor)
        sortHelper.setDownArrowColor(ThemeUtil.getTheme().sortIconColor)

        sortHelper.setNormalTextColor(ThemeUtil.getTheme().headerTextColor)
        sortHelper.setSortTextColor(ThemeUtil.getTheme().headerTextColor)

        sortHelper.setSelectedTextColor(ThemeUtil.getTheme().headerTextColor)

        sortHelper.setAscSymbol("")
        sortHelper.setDescSymbol("")

        // 固定列
        binding.titleText.text = viewModel.titles[0]
        // The FieldModel tag is how onSortClick recovers the field from a clicked header. This
        // fixed column is never added to sortHelper.
        binding.titleText.setTag(R.id.tag_key, viewModel.fields[0])
        binding.subtitleText.visibility = View.GONE

        // 添加除第一列之外项
        val container = binding.containerLayout
        // Starts at 1 because column 0 is the fixed title above. titles and fields are read with
        // the same index, so they must line up.
        for (i in 1 until viewModel.titles.size) {
            val binding = DataBindingUtil.inflate<IncludeListmoreHeaerOneitemBangdanBinding>(
                LayoutInflater.from(act),
                R.layout.include_listmore_heaer_oneitem_bangdan,
                null,
                false
            )

            val headerText = binding.tvHeaderSlidetab
            val title = viewModel.titles[i]

            headerText.text = Html.fromHtml(title)
            // Titles longer than 5 rendered characters shrink to 11dp unless isCpxParam holds for
            // that field. For example, a 6-character title on such a field keeps its size, while
            // on any other field it drops to 11dp.
            if (headerText.length() > 5) {
                if (!DataUtils.isCpxParam(viewModel.fields[i].param)) {
                    headerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                }
            }
            headerText.setTag(R.id.tag_key, viewModel.fields[i])
            container.addView(binding.root)

            sortHelper.addHeader(headerText, 3, title)
            // Only the header at selectedIndex starts with the view model's current sortState.
            if (i == selectedIndex) {
                sortHelper.selectHeader(headerText, viewModel.sortState)
            }
        }

        sortHelper.setOnSortListener { tv, showType -> onSortClick(tv, showType) }
        // The returned 1 is not read by initListView.
        return 1
    }

    override fun onInitViews() {
        binding.setFundIndex(viewModel)
        binding.headerLayout.setGoods(viewModel.goods)
    }

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun applyTheme() {
        super.applyTheme()

        sortHelper.setUpArrowColor(ThemeUtil.getTheme().sortIconColor)
        sortHelper.setDownArrowColor(ThemeUtil.getTheme().sortIconColor)

        sortHelper.setNormalTextColor(ThemeUtil.getTheme().headerTextColor)
        sortHelper.setSortTextColor(ThemeUtil.getTheme().headerTextColor)

        sortHelper.setSelectedTextColor(ThemeUtil.getTheme().headerTextColor)

        // ListView takes dividerHeight in pixels, so the themed divider is one pixel high.
        with(binding.listView) {
            selector = ThemeUtil.getDrawble(ThemeUtil.getTheme().itemSelector)
            divider = ColorDrawable(ThemeUtil.getTheme().dividerColor)
            dividerHeight = 1
        }

        viewModel.adapter.notifyDataSetChanged()
    }

    override fun onStop() {
        binding.headerLayout.loadData()
    }

    override fun onCreateView() {
        super.onCreateView()

        binding = inflateBinding(R.layout.page_fund_bs_index_linkfund_listmore) as PageFundBsIndexLinkfundListmoreBinding
        viewModel = BsIndexLinkFundViewModel(arguments)

        initListView()
        setListeners()
    }

    override fun onPause() {
        binding.headerLayout.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.headerLayout.onResume()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        observeData()

        // lazyLoad runs only while the page is visible and has not loaded yet.
        if (isVisibleToUser() && !lazyLoaded) {
            lazyLoad()
        }

        binding.headerLayout.release()
    }

    override fun onInitData() {
    }

    private fun scrollToFirstColumn() {
        binding.listView.setSelection(0)
    }

    private fun onHorizontalScroll(scrollX: Int) {
        viewModel.onHorizontalScrolled(scrollX)
    }

    private fun onItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // Out-of-range positions are ignored, so position 5 with five goods returns.
        if (position < 0 || position >= viewModel.goodsList.size) {
            return
        }

        act.let {
            // The full goods list goes to the detail screen together with the tapped item and its
            // position.
            val gls = ArrayList(viewModel.goodsList.map { item -> item.goods })
            FinancialFundDetailAct.startWithGoods(it, gls, gls[position], position)
        }
    }

    private fun onSortClick(tv: TextView, showType: Int) {
        val field = tv.getTag(R.id.tag_key) as FieldModel
        updateSort(field.param, showType)

        // Posting with a 1 ms delay runs the jump after the current main-thread message, which
        // includes the adapter notify from updateSort.
        Handler(Looper.getMainLooper()).postDelayed({ scrollToFirstColumn() }, 1)
    }
}
