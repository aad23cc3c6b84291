/*
 * Shows a pull-to-refresh, paged list of FiveStarYb history items, with a time-filter dropdown, a
 * bottom tag-filter popup and a search entry. onPageCreate inflates the binding, wires the list
 * and the listeners, and subscribes to StockChangeEvent; after that, onInitViews hands the view
 * model to the layout and onInitData starts the first requests. Every list request goes through
 * FiveStarYbMainViewModel with a RequestObserver whose onNext schedules updatePublishDate, which
 * copies the first visible item's date into viewModel.publishDate. The view model's ybAdapter,
 * tagAdapter, selectedTags, loading and publishDate are the state shared across these paths. Both
 * popups are built on first use and then reused.
 */
package cn.galvizo.acg.act.fivestaryb

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.galvizo.acg.helper.rxbus.RxBus
import cn.galvizo.acg.helper.rxbus.StockChangeEvent

import cn.galvizo.acg.act.common.CommonSearchAct
import cn.galvizo.acg.act.quote.QuoteHomeAct
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarHistoryYbResponse
import cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarTagListResponse
import cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarTagModel
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl

import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.widget.FilterPopup
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.EmptyViewInfoBinding
import cn.galvizo.emstock.databinding.PageFiveStarYbHistoryBinding
import cn.galvizo.emstock.databinding.PopWxybFilterBinding

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jingchen.pulltorefresh.PullToRefreshLayout
import com.trello.rxlifecycle3.android.FragmentEvent

import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import cn.galvizo.acg.helper.router.UrlRouter

import cn.galvizo.acg.helper.rx.EventObserver
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.share.SimpleObserver
import cn.galvizo.acg.helper.rx.onClick
import app.dialog.DialogHelper

class FiveStarYbHistoryPage : BindingPageImpl() {
    private val viewModel: FiveStarYbMainViewModel = FiveStarYbMainViewModel()

    /**
     * Assigned in onPageCreate before initRecyclerView and bindListeners run; any access before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PageFiveStarYbHistoryBinding

    /**
     * Inflated on first access, which happens in initRecyclerView, so a host activity must already
     * exist by then.
     */
    private val emptyViewBinding: EmptyViewInfoBinding by lazy {
        EmptyViewInfoBinding.inflate(LayoutInflater.from(getHostActivity()))
    }

    /**
     * Each of the three popup fields is built on first use and reused afterwards; filterWindow
     * wraps the root of filterPopBinding, so those two are created together.
     */
    private var filterPopup: FilterPopup? = null
    private var filterPopBinding: PopWxybFilterBinding? = null
    private var filterWindow: PopupWindow? = null

    private fun initRecyclerView() {
        binding.coordinatorLayout.setRecyclerView(binding.recyclerView)

        binding.recyclerView.layoutManager = LinearLayoutManager(getHostActivity())
        val adapter = viewModel.ybAdapter
        adapter.bindToRecyclerView(binding.recyclerView)
        viewModel.ybAdapter.setLoadMoreView(PinnedLoadMoreView())
        viewModel.ybAdapter.setEnableLoadMore(true)

        // The adapter shows this view whenever it has no rows; it starts with the loading text
        // because the first request has not finished yet.
        viewModel.ybAdapter.emptyView = emptyViewBinding.root
        emptyViewBinding.setText("加载中...")

        // Swaps the empty view's text as loading toggles, so a finished request with zero items
        // leaves the no-reports text instead of the loading text.
        viewModel.loading.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val refreshing = viewModel.loading.get()
                emptyViewBinding.setText(if (refreshing) "加载中..." else "暂无研报信息")
            }
        })

        binding.refreshLayout.setPullDownEnable(true)
        binding.refreshLayout.setCustomHeaderView(InfoNewsPtrHeaderView(getHostActivity()))
    }

    private fun bindListeners() {
        // The dropdown, its items and its click listener are set up only on the first click; later
        // clicks only call show.
        binding.linearLayout.onClick {
            if (filterPopup == null) {
                filterPopup = FilterPopup(getHostActivity())
                    .setUpIcon(R.drawable.arrow_up2)
                    .setDownIcon(R.drawable.arrow_down2)
                    .setHighlightColor(ThemeUtil.getTheme().accentColor)
                    .setBackgroundColor(Color.WHITE)
                    .setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_28px))
                    .setItemPadding(ResUtil.getRDimensionPixelSize(R.dimen.dimen_16px))
                filterPopup!!.setItems(FiveStarYbHomeAct.getTabItems())
                filterPopup!!.setOnItemClickListener { view, item, position ->
                    viewModel.changeTimeFilter(item.value, object : RequestObserver<FiveStarHistoryYbResponse>() {
                        override fun onNext(response: FiveStarHistoryYbResponse) {
                            binding.recyclerView.postDelayed(
                                { updatePublishDate() },
                                100
                            )
                        }

                    })

                    // The label changes as soon as an item is tapped, without waiting for the
                    // request to succeed.
                    binding.textView.text = item.text

                    AnalysisUtil.addEventRecord(
                        EventId.getInstance().FiveStarReport_Home_ChangeTimeFilter,
                        getPageId(),
                        AnalysisUtil.getJsonString("type", item.text)
                    )
                }
            }

            filterPopup!!.show(
                binding.linearLayout,
                ResUtil.getRDimensionPixelSize(R.dimen.dimen_24px),
                ResUtil.getRDimensionPixelSize(R.dimen.dimen_110px),
                ResUtil.getRDimensionPixelSize(R.dimen.dimen_110px),
                ResUtil.getRDimensionPixelSize(R.dimen.dimen_214px),
                0
            )
        }

        binding.imageViewFirst.onClick {
            showTagPopup()
        }

        binding.imageViewSecond.onClick {
            // This class name is sent as the search source; the StockChangeEvent subscriber in
            // onPageCreate compares event.source with the same name, so only stocks picked from
            // this search open FiveStarYbListAct.
            CommonSearchAct.start(getHostActivity(), FiveStarYbHistoryPage::class.java.name)
            AnalysisUtil.addEventRecord(
                EventId.getInstance().FiveStarReport_Home_SearchBtn, getPageId(),
                null
            )
        }
        // Scrolling to the end requests the next page with loadMore = true, while pull-to-refresh
        // below reloads with false.
        viewModel.ybAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            requestHistory(true)

        }, binding.recyclerView)

        viewModel.ybAdapter.setOnItemClickListener { adapter, view, position ->
            val model = viewModel.ybAdapter.getItem(position)!!
            UrlRouter.openUrl(getHostActivity(), model.url, getPageId())

            AnalysisUtil.addEventRecord(
                EventId.getInstance().FiveStarReport_Home_ClickHistoryListItem,
                getPageId(),
                AnalysisUtil.getJsonString("id", model.reportid, "url", model.url)
            )
        }

        viewModel.ybAdapter.setOnGoodsClickListener { model, goods ->
            val data = ArrayList<Goods>()
            viewModel.ybAdapter.data.forEach {
                data.add(it.stock.localGoods)
            }
            QuoteHomeAct.launchAtGoods(getHostActivity(), data, goods)
            AnalysisUtil.addEventRecord(
                EventId.getInstance().FiveStarReport_Home_ClickGoods,
                getPageId(),
                AnalysisUtil.getJsonString("id", model.reportid, "goodsId", goods.goodsId)
            )
        }

        binding.refreshLayout.setOnPullListener(object : PullToRefreshLayout.OnPullListener {
            override fun onRefresh(layout: PullToRefreshLayout?) {
                requestHistory(false)
            }
        })

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Runs on every scroll callback so publishDate always follows the top visible row.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updatePublishDate()
            }
        })
    }

    private fun showTagPopup() {
        // Tags not loaded yet: fetch them first, then reopen the popup
        if (Util.isEmpty(viewModel.tagAdapter.data)) {
            DialogHelper.showLoading(getHostActivity()) {

            }
            viewModel.requestTagList(object : Observer<FiveStarTagListResponse> {
                override fun onComplete() {
                    DialogHelper.dismissLoading()
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(o: FiveStarTagListResponse) {
                    // If the response still leaves the tag list empty, a toast is shown instead of
                    // recursing, which stops showTagPopup from calling itself endlessly.
                    if (Util.isNotEmpty(viewModel.tagAdapter.data)) {
                        showTagPopup()
                    } else {
                        DialogHelper.showToast("返回数据错误")
                    }
                }

                // onComplete does not follow an error, so the loading dialog has to be dismissed
                // here as well.
                override fun onError(e: Throwable) {
                    DialogHelper.dismissLoading()
                }

            })
            return
        }

        // The tag grid uses two columns; tagAdapter is bound to it once, so the tags' isChecked
        // values persist between openings of the popup.
        if (filterPopBinding == null) {
            filterPopBinding = DataBindingUtil.inflate<PopWxybFilterBinding>(
                LayoutInflater.from(
                    getHostActivity()
                ), R.layout.pop_wxyb_filter, null, false
            )

            filterPopBinding!!.recyclerView.run {
                layoutManager = GridLayoutManager(getHostActivity(), 2)
                viewModel.tagAdapter.bindToRecyclerView(this)
            }

            // Cancel: restore the check states of the currently applied tags
            filterPopBinding!!.firstTextView.setOnClickListener {
                filterWindow!!.dismiss()
                // Each tag is rechecked only if selectedTags contains it (matched by equals); when
                // selectedTags is null or empty, every tag ends up unchecked.
                viewModel.tagAdapter.data.forEach {
                    if (Util.isNotEmpty(viewModel.selectedTags)) {
                        if (viewModel.selectedTags!!.contains(it)) {
                            it.isChecked.set(true)
                            return@forEach
                        }
                    }
                    it.isChecked.set(false)
                }

                // The event's type 2 here and type 1 in the confirm handler tell the two buttons
                // apart in the records.
                AnalysisUtil.addEventRecord(
                    EventId.getInstance().FiveStarReport_Home_PopTypeFilter,
                    getPageId(),
                    AnalysisUtil.getJsonString("type", 2)
                )
            }

            filterPopBinding!!.secondTextView.setOnClickListener {
                filterWindow!!.dismiss()

                // Collects the checked tags in adapter order; their tag strings are also gathered
                // and serialized to a JSON array for the event record. When nothing is checked, an
                // empty list is still passed to filterByTags.
                val data = ArrayList<FiveStarTagModel>()
                val ids = ArrayList<String>()
                viewModel.tagAdapter.data.forEach {
                    if (it.isChecked?.get() == true) {
                        data.add(it)
                        ids.add(it.tag)
                    }
                }
                viewModel.filterByTags(data, object : RequestObserver<FiveStarHistoryYbResponse>() {
                    override fun onNext(response: FiveStarHistoryYbResponse) {
                        binding.recyclerView.postDelayed({ updatePublishDate() }, 100)
                    }
                })

                AnalysisUtil.addEventRecord(
                    EventId.getInstance().FiveStarReport_Home_PopTypeFilter,
                    getPageId(),
                    AnalysisUtil.getJsonString("type", 1, "ids", JSON.toJSONString(ids))
                )
            }
        }

        // Built once, spanning the full display width in pixels with wrap-content height; the
        // transparent background drawable together with isOutsideTouchable lets a tap outside
        // close it.
        if (filterWindow == null) {
            val point = Point()
            getHostActivity().window.windowManager
                .defaultDisplay.getSize(point)
            filterWindow = PopupWindow(
                filterPopBinding!!.root,
                point.x,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                isTouchable = true
                isOutsideTouchable = true
                isFocusable = true
                setBackgroundDrawable(ColorDrawable(0x00000000))
                setAnimationStyle(R.style.anim_top_in_bottom_out_style)
                // Every way of closing the window (cancel, confirm, outside tap, back) passes
                // through here, undoing the 0.5 dim applied after showAtLocation.
                setOnDismissListener {
                    Util.darkenBackground(getHostActivity(), 1f)
                }
            }
        }

        // The window is anchored to the bottom of the page root, and the background is dimmed only
        // after it is shown.
        filterWindow!!.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
        Util.darkenBackground(getHostActivity(), 0.5f)
    }

    private fun updatePublishDate() {
        // The cast relies on the LinearLayoutManager set in initRecyclerView.
        val manager = binding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
        // Skips -1 (nothing visible, e.g. an empty list) and positions past the data, such as the
        // load-more footer: with 20 items the footer sits at 20, which fails the size check.
        if (firstVisibleItemPosition < 0 || firstVisibleItemPosition >= viewModel.ybAdapter.data.size) {
            return
        }
        val model = viewModel.ybAdapter.data[firstVisibleItemPosition]
        viewModel.publishDate.set(model.publDate)
    }

    /**
     * The loadMore flag is passed straight to the view model, which decides whether to append or
     * replace.
     */
    private fun requestHistory(loadMore: Boolean) {
        viewModel.requestHistoryList(loadMore,
            object : RequestObserver<FiveStarHistoryYbResponse>() {
                override fun onNext(response: FiveStarHistoryYbResponse) {
                    // finishRefresh(0) is called on both success and error so the pull header
                    // always closes; on error publishDate is left unchanged.
                    binding.refreshLayout.finishRefresh(0)
                    binding.recyclerView.postDelayed({ updatePublishDate() }, 100)
                }

                override fun onError(e: Throwable) {
                    // super.onError keeps RequestObserver's default error handling before the
                    // header is closed.
                    super.onError(e)
                    binding.refreshLayout.finishRefresh(0)
                }

            })
    }

    /**
     * The single view model is handed to the base page through this list.
     */
    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    /**
     * Used as the page id in every event record and in UrlRouter.openUrl.
     */
    fun getPageId(): String {
        return PageId.getInstance().FiveStarReport_Home
    }

    override fun onInitViews() {
        binding.setViewModel(viewModel)
    }

    /**
     * Tags are fetched up front and any result is ignored, so the first tag-popup opening can
     * usually skip its loading pass; the history list loads its first page as a refresh.
     */
    override fun onInitData() {
        viewModel.requestTagList(SimpleObserver())
        requestHistory(false)
    }

    override fun onPageCreate() {
        super.onPageCreate()
        // The binding must be assigned before initRecyclerView and bindListeners, because both
        // read it.
        binding = setDataBindingView(R.layout.page_five_star_yb_history) as PageFiveStarYbHistoryBinding

        initRecyclerView()
        bindListeners()

        // The subscription lasts until the fragment's DESTROY event; events without goods or from
        // another source are ignored.
        RxBus.getInstance().toObservable(StockChangeEvent::class.java)
            .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object : EventObserver<StockChangeEvent>() {
                override fun onEvent(event: StockChangeEvent?) {
                    if (event?.goods != null && FiveStarYbHistoryPage::class.java.name == event.source) {
                        FiveStarYbListAct.start(getHostActivity(), event.goods)
                    }
                }
            })
    }
}
