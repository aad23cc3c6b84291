/*
 * Shows a fund list as a table with a fixed first column, horizontally scrolling sortable headers,
 * a letter index bar and a summary link. launch puts the data type into the arguments.
 * onPageCreate inflates the binding, builds GoodsListViewModel from those arguments, then sets up
 * the headers, list and listeners, which all read viewModel. Scroll, edge and horizontal-scroll
 * events go to the view model. Header taps re-sort through it and return the list to the top,
 * while row taps open LinkFundHomeAct with the whole list. applyTheme reapplies the colours that
 * initSortHeaders set.
 */
package cn.galvizo.acg.act.fund.goodslink

import android.graphics.Paint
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
import cn.galvizo.emstock.databinding.PageFundGoodsListBinding
import cn.galvizo.sky.libs.act.EMActivity
import cn.galvizo.sky.libs.widget.FixedHeaderListview

import cn.galvizo.acg.helper.rx.onClick
import cn.galvizo.acg.helper.router.UrlRouter

import cn.galvizo.sky.libs.device.HeaderStyler as SortHelper


class GoodsListPage : BindingPageImpl() {

    /**
     * Assigned in onPageCreate, so getLifecycleHelpers and every other member that reads it must
     * run after that.
     */
    private lateinit var viewModel: GoodsListViewModel
    private lateinit var binding: PageFundGoodsListBinding
    /**
     * Created in initSortHeaders, and applyTheme later recolours the same instance.
     */
    private lateinit var sortHelper: SortHelper

    private var noticeHandler: Handler? = null
    /**
     * Assigned in initListView; showNotice posts it to hide tvNotice again.
     */
    private lateinit var abcNoticeRunable: Runnable

    companion object {
        @JvmStatic
        fun launch(from: EMActivity, dataType: Int) {
            val param = Bundle().apply {
                putInt("key_page_type", dataType)
            }

            ActivityShell.startWithTitle(
                from,
                GoodsListPage::class.java,
                param,
                FundPageType.fromType(dataType).title
            )
        }

    }

    fun getPageId(): String {
        return PageId.getInstance().Fund_BSList
    }

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun onPageCreate() {
        super.onPageCreate()
        binding = inflateBinding(R.layout.page_fund_goods_list) as PageFundGoodsListBinding
        // arguments carries the key_page_type that launch stored.
        viewModel = GoodsListViewModel(arguments)
        bindAdapter()
        initListeners()
    }


    private fun bindAdapter() {
        // Position of the header whose param equals the current sort field's param. It is -1 when
        // none matches, so no header is marked, and the !! throws if no sort field is set.
        val dzIndexOfParmsForOrigin: Int =
            viewModel.headerFields().indexOfFirst { fieldModel -> fieldModel.param == viewModel.currentSortField().get()!!.param }
        initSortHeaders(dzIndexOfParmsForOrigin)
        initListView()
        // The adapter is attached only after initListView has given it its header content.
        binding.listView.adapter = viewModel.listAdapter()
    }

    private fun initListeners() {
        //右侧上下滚动同步
        binding.listView.setOnFixedScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                viewModel.setScrollState(scrollState)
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
                viewModel.setAlignSide(1)
            }

            override fun onLeaveEdge() {
                viewModel.setAlignSide(0)
            }

            override fun onReachEnd() {
                viewModel.setAlignSide(2)
            }
        })
        binding.listView.setHorizontalScrollListener { count ->
            viewModel.setHorizontalScroll(count)
        }
        // 条目点击
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            if (position in viewModel.dataList().indices) {

                // The list of simplified goods from every row is passed along, and position then
                // indexes the tapped row within it.
                val stockIdCollection = viewModel.dataList().map { dzHqDataModel ->
                    dzHqDataModel.goods.createSimple()
                }
                val groupId = ArrayList(stockIdCollection)

                LinkFundHomeAct.start(
                    act,
                    viewModel.linkParam(),
                    groupId,
                    position,
                )
            }
        }
        binding.layoutSummary.onClick {
            // Nothing happens while no summary is loaded. Otherwise the click is recorded with its
            // url before the url is opened.
            viewModel.summary().get()?.let {
                AnalysisUtil.addEventRecord(
                    EventId.getInstance().Fund_ClickCourse, getPageId(),
                    AnalysisUtil.getJsonString("url", it.url))
                UrlRouter.open(act, it.url, getPageId())
            }

        }
    }

    private fun initListView() {
        viewModel.listAdapter().setHeaderContent(
            findView(R.id.list_ad) as ViewGroup,
            ResUtil.getRDimensionPixelSize(R.dimen.fund_group_space_width),
            1,
            3
        )
        // Load-more and scrolling of the fixed side are both switched off for this list.
        binding.listView.setEnableLoadMore(false)
        binding.listView.setFixdSideEnableScroll(false)
        // Paint used by the letter bar for its enlarged letter, taking its colour from the current
        // theme.
        val paint = Paint().apply {
            color = ThemeUtil.getTheme().letterTipColor
            textSize = ResUtil.getRDimensionPixelSize(R.dimen.dimen_18).toFloat()
            isFakeBoldText = true
        }
        binding.letterBar.setBigTextPaint(paint)
        binding.letterBar.setOnStrSelectCallBack { _, selectStr ->
            val position = viewModel.indexOfLetter(selectStr)
            showNotice(selectStr)
            // A letter with no matching row still shows the notice, but the list keeps its
            // position.
            if (position >= 0 && position < viewModel.dataList().size) {
                binding.listView.setSelection(position)
            }
        }
        abcNoticeRunable = Runnable {
            binding.tvNotice.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows tip in tvNotice and posts abcNoticeRunable on the main looper to hide it 800 ms later.
     */
    private fun showNotice(tip: String) {
        noticeHandler?.removeCallbacks(abcNoticeRunable)
        if (noticeHandler == null) {
            val handler = Handler(Looper.getMainLooper())
            binding.tvNotice.text = tip
            binding.tvNotice.visibility = View.VISIBLE
            handler.postDelayed(abcNoticeRunable, 800)
        }
    }


    /**
     * Builds the header row. Column 0 is the fixed tvHeaderName, added to sortHelper with type 1.
     * Columns 1 to count-1 are inflated into llHeaderSlidetabContent with type 3. Only a column i
     * that equals sortField gets the view model's sort order, so a sortField of 0 or -1 marks no
     * header.
     */
    private fun initSortHeaders(sortField: Int): Int {
        sortHelper = SortHelper()
        sortHelper.setNormalTextColor(ThemeUtil.getTheme().textColorNormal)
        sortHelper.setNormalIconColor(ThemeUtil.getTheme().textColorNormal)
        sortHelper.setSelectedTextColor(ThemeUtil.getTheme().textColorHighlight)
        sortHelper.setDescIconColor(ThemeUtil.getTheme().textColorHighlight)
        sortHelper.setAscIconColor(ThemeUtil.getTheme().textColorHighlight)
        sortHelper.setDescSuffix("")
        sortHelper.setAscSuffix("")
        // get view kit & init
        var view = binding.tvHeaderName
        // headerNames and headerFields are read by the same index, so both lists must have the
        // same order and length.
        view.text = viewModel.headerNames()[0] as CharSequence
        view.setTag(R.id.tag_key, viewModel.headerFields()[0])
        sortHelper.addSortView(binding.tvHeaderName, 1, viewModel.headerNames()[0] as String)
        binding.headerMark.visibility = View.GONE
        binding.llHeaderSlidetabContent.run {
            val count = viewModel.headerNames().size
            for (i in 1 until count) {
                val kit = DataBindingUtil.inflate<IncludeListmoreHeaerOneitemBangdanBinding?>(
                    LayoutInflater.from(act),
                    R.layout.include_listmore_heaer_oneitem_bangdan,
                    null,
                    false
                )
                view = kit!!.tvHeaderSlidetab
                val name = viewModel.headerNames()[i] as String
                view.text = Html.fromHtml(name)
                // Names longer than 5 characters drop to 11dip unless DataUtils.isCpxParam accepts
                // the field's param. For example, a 6-character name shrinks when its param is not
                // cpx.
                if (view.length() > 5) {
                    if (!DataUtils.isCpxParam((viewModel.headerFields().get(i)).param)) {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                    }
                }

                // The FieldModel tag is what onSortItemClick reads to know which field was tapped.
                view.setTag(R.id.tag_key, viewModel.headerFields().get(i))
                // add
                addView(kit.root)
                sortHelper.addSortView(view, 3, name)
                // select by param
                if (i == sortField) {
                    sortHelper.setSortState(view, viewModel.sortOrder())
                }
            }
        }
        // add cb
        sortHelper.setOnSortListener { tv: TextView?, position: Int ->
            onSortItemClick(this, tv!!, position)
        }
        // The caller ignores this fixed return value.
        return 1
    }

    private fun onSortItemClick(f: GoodsListPage, tv: TextView, pos: Int) {
        val fieldModel = tv.getTag(R.id.tag_key) as FieldModel
        // changeSort runs first. The scroll to row 0 is then posted to the main looper, so
        // setSelection(0) runs on a later message instead of inside this click.
        f.viewModel.changeSort(fieldModel, pos)
        // scroll list back to top
        Handler(Looper.getMainLooper()).postDelayed({
            scrollListToTop(f)
        }, 1)
    }

    private fun scrollListToTop(f: GoodsListPage) {
        f.binding.listView.setSelection(0)
    }

    override fun applyTheme() {
        super.applyTheme()
        // sort helper styles
        sortHelper.setNormalTextColor(ThemeUtil.getTheme().textColorNormal)
        sortHelper.setNormalIconColor(ThemeUtil.getTheme().textColorNormal)
        sortHelper.setSelectedTextColor(ThemeUtil.getTheme().textColorHighlight)
        sortHelper.setDescIconColor(ThemeUtil.getTheme().textColorHighlight)
        sortHelper.setAscIconColor(ThemeUtil.getTheme().textColorHighlight)
        // table list
        binding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector))
        binding.listView.setDivider(ColorDrawable(ThemeUtil.getTheme().dividerColor))
        binding.listView.setDividerHeight(1)
        // adapter
        viewModel.listAdapter().notifyDataSetChanged()
    }

    override fun onInitViews() {
        binding.setVm(viewModel)
        // Runs after onPageCreate, so viewModel already exists when it is bound to the layout and
        // asked for data.
        viewModel.requestData(ResponseSubscriber())
    }

    override fun onInitData() {
    }

    override fun onPageResume() {
        super.onPageResume()
        // Rows are refreshed each time the page resumes.
        viewModel.listAdapter().notifyDataSetChanged()

    }

    override fun onPageStay(startTime: Long) {
        super.onPageStay(startTime)
        // Records the time spent on the page under this page id and pageName, counted from
        // startTime.
        AnalysisUtil.addPageRecord(startTime, getPageId(), pageName)
    }

    fun initExtras() {}




}
