/*
 * A fund list page shows ETF rows in a list with a fixed header and columns that scroll sideways;
 * tapping a column header re-sorts the rows, and a summary strip opens a linked URL. onPageCreate
 * inflates the binding and creates BsIndexViewModel, then builds the headers and the list before
 * it wires the listeners. Sort taps go through applySort into the view model and come back out
 * through the shared adapter's notifyDataSetChanged. applyTheme reads sortHelper, which only
 * setupHeaders assigns, so it needs onPageCreate to have run first.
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
import cn.galvizo.acg.act.market.listmore.FieldModel
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.uibase.ActivityShell
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.DataUtils
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBangdanBinding
import cn.galvizo.emstock.databinding.PageFundBsIndexListmoreBinding
import cn.galvizo.sky.libs.act.EMActivity
import cn.galvizo.sky.libs.widget.FixedHeaderListview
import cn.galvizo.acg.helper.router.UrlRouter
import cn.galvizo.sky.libs.http.ApiResult
import cn.galvizo.sky.libs.device.HeaderStyler as SortHeaderHelper
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.helper.rx.onClick

class BsIndexPage : BindingPageImpl() {

    private lateinit var binding: PageFundBsIndexListmoreBinding
    private lateinit var viewModel: BsIndexViewModel
    /**
     * Created anew by each setupHeaders call; applyTheme recolours this same instance.
     */
    private lateinit var sortHelper: SortHeaderHelper

    companion object {
        @JvmStatic
        fun launch(from: EMActivity) {
            ActivityShell.startWithTitle(from, BsIndexPage::class.java, Bundle(), "BS点选ETF基金")
        }
    }

    /**
     * Called only from the header click listener. It stores the new sort in the view model, then
     * notifies the adapter so the rows redraw in the new order.
     */
    private fun applySort(param: Int, order: Int) {
        viewModel.setSort(param, order)
        viewModel.adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        viewModel.adapter.notifyDataSetChanged()
    }

    /**
     * Headers are built before the adapter gets the container, so the container already holds
     * every sliding column.
     */
    private fun initList() {
        // Evaluates to -1 when no field matches selectedParam. In that case no header is given an
        // initial sort state, because setupHeaders only checks columns 1 and up.
        val curSelIndex = viewModel.fieldModels.indexOfFirst {
            it.param == viewModel.selectedParam
        }
        setupHeaders(curSelIndex)

        val adapter = viewModel.adapter
        // This is the container that setupHeaders just filled, because data binding exposes
        // ll_header_slidetab_content as llHeaderSlidetabContent.
        adapter.setHeaderContent(findView(R.id.ll_header_slidetab_content) as ViewGroup,
                ResUtil.getRDimensionPixelSize(R.dimen.fund_group_space_width), 1, 3)

        // With load-more off, the list never asks for further pages.
        binding.listView.setEnableLoadMore(false)
        binding.listView.setFixdSideEnableScroll(false)
        binding.listView.adapter = viewModel.adapter
    }

    private fun bindListeners() {
        // Only scroll-state changes reach the view model; onScroll deliberately does nothing.
        binding.listView.setOnFixedScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                viewModel.onScrollStateChanged(scrollState)
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            }
        })
        // Maps edge events to codes for the view model: 1 at the start, 2 at the end, 0 after
        // leaving either edge.
        binding.listView.setAlignSideCallback(object : FixedHeaderListview.AlignSideCallback {
            override fun onReachStart() = viewModel.onAlignSideChanged(1)
            override fun onLeaveEdge() = viewModel.onAlignSideChanged(0)
            override fun onReachEnd() = viewModel.onAlignSideChanged(2)
        })
        binding.listView.setHorizontalScrollListener {
            viewModel.onHorizontalScroll(it)
        }
        binding.listView.onItemClickListener = AdapterView.OnItemClickListener {
            _,_,position,_ ->
            if (position < 0 || position >= viewModel.goods.size){
                return@OnItemClickListener
            }
            // The whole list is passed along with the tapped index. For example, tapping the third
            // row sends every item's simple copy with position 2.
            val goodsSources = viewModel.goods.map {
                it.getGoods().createSimple()
            }
            BsIndexLinkHomeAct.start(act, ArrayList(goodsSources), position)
        }

        binding.layoutSummary.onClick {
            // The summary may be null; only a set summary records the click event and opens its
            // URL.
            viewModel.summary.get()?.let {
                AnalysisUtil.addEventRecord(EventId.getInstance().Fund_ClickCourse, getPageId(), AnalysisUtil.getJsonString("url", it.url))
                UrlRouter.open(act, it.url, getPageId())
            }
        }
    }

    /**
     * Column 0 is the fixed title view, and columns 1 and up are inflated into the sliding
     * container. This relies on titles and fieldModels lining up by index and titles being
     * non-empty. It always returns true.
     */
    private fun setupHeaders(defaultSortIndex: Int): Boolean {
        sortHelper = SortHeaderHelper()
        sortHelper.selectedTextColor = ThemeUtil.getTheme().headerTextColor
        sortHelper.normalTextColor = ThemeUtil.getTheme().headerTextColor
        sortHelper.selectedArrowColor = ThemeUtil.getTheme().sortArrowColor
        sortHelper.normalArrowColor = ThemeUtil.getTheme().sortArrowColor
        sortHelper.defaultArrowColor = ThemeUtil.getTheme().sortArrowColor
        sortHelper.setUpSortKey("")
        sortHelper.setDownSortKey("")
        binding.sortTitle.text = viewModel.titles[0]
        binding.sortTitle.setTag(R.id.sort_field_model, viewModel.fieldModels[0])
        binding.sortDivider.visibility = View.GONE
        val containerView = binding.llHeaderSlidetabContent

        val maxRange = viewModel.titles.size
        for (i in 1 until maxRange){
            val slidetabBinding = DataBindingUtil.inflate<IncludeListmoreHeaerOneitemBangdanBinding>(
                    LayoutInflater.from(act),
                    R.layout.include_listmore_heaer_oneitem_bangdan,
                    null,
                    false)
            val view = slidetabBinding.tvHeaderSlidetab
            val title = viewModel.titles[i]

            // Titles may carry HTML, so the length check below counts the rendered characters, not
            // the markup.
            view.text = Html.fromHtml(title)

            // For example, a title that renders as 6 characters drops to 11dip, unless
            // DataUtils.isCpxParam accepts its field's param.
            if (view.length() > 5) {
                val field = viewModel.fieldModels[i]
                if (!DataUtils.isCpxParam(field.param)) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                }
            }

            // The FieldModel is stored on the view so the click listener can recover its param
            // from the tapped TextView.
            view.setTag(R.id.sort_field_model, viewModel.fieldModels[i])
            containerView.addView(slidetabBinding.root)
            sortHelper.bindHeader(view, 3, title)
            // Only the column at the view model's selected index shows the view model's starting
            // sort order.
            if (defaultSortIndex == i) {
                sortHelper.setSortState(view, viewModel.sortOrder)
            }
        }
        sortHelper.setOnSortClickListener { tv: TextView, order: Int ->
            val field = tv.getTag(R.id.sort_field_model) as FieldModel
            applySort(field.param, order)

            // scroll back to the top once the re-sorted list is laid out
            Handler(Looper.getMainLooper()).postDelayed({
                binding.listView.setSelection(0)
            }, 1)
        }
        return true
    }

    /**
     * Reapplies the same theme colours that setupHeaders set, then restyles the list selector and
     * its 1-pixel divider, and redraws the rows.
     */
    override fun applyTheme() {
        super.applyTheme()
        sortHelper.selectedTextColor = ThemeUtil.getTheme().headerTextColor
        sortHelper.normalTextColor = ThemeUtil.getTheme().headerTextColor
        sortHelper.selectedArrowColor = ThemeUtil.getTheme().sortArrowColor
        sortHelper.normalArrowColor = ThemeUtil.getTheme().sortArrowColor
        sortHelper.defaultArrowColor = ThemeUtil.getTheme().sortArrowColor

        binding.listView.selector = ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector)
        binding.listView.setDivider(ColorDrawable(ThemeUtil.getTheme().dividerColor))
        binding.listView.dividerHeight = 1
        viewModel.adapter.notifyDataSetChanged()
    }

    override fun onPageCreate() {
        super.onPageCreate()
        // binding and viewModel must exist before initList and bindListeners, which both read
        // them.
        binding = inflateBinding(R.layout.page_fund_bs_index_listmore) as PageFundBsIndexListmoreBinding

        viewModel = BsIndexViewModel()

        initList()
        bindListeners()
    }

    override fun onInitData() {
        // The binding's viewModel is set only here, after onPageCreate has already built the list
        // around the same instance.
        binding.viewModel = viewModel
        viewModel.subscribe(object : RequestObserver<ApiResult>() {
            override fun onNext(ret: ApiResult) {
                val code = ret.code
            }
        })
    }

    /**
     * Records how long the page stayed open under this page's id and name.
     */
    override fun onPageStay(duration: Long) {
        super.onPageStay(duration)

        AnalysisUtil.addPageRecord(duration, getPageId(), pageName)
    }

    fun getPageId(): String {
        return PageId.getInstance().Fund_BSList
    }

    /**
     * Hands the single view model to the base class's lifecycle handling.
     */
    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return arrayListOf(viewModel)
    }

    override fun onInitViews() {
    }
}
