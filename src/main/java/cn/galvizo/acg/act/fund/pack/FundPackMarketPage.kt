/*
 * Fragment that lists market fund packs and filters them by concern, source and sort. Each filter
 * is an ObservableInt on FundPackMarketVM. A popup writes the chosen index into it, and the
 * property callbacks added in setupList rerun applyFilters. initView inflates the layout, sets up
 * the list and listeners, then calls onInitData, which requests the list and clears the loading
 * flag that the empty view binds to. FundPackChangeEvents from RxBus update matching items in
 * place until the fragment is destroyed. Tapping a row opens FundPackDetailAct.
 */
package cn.galvizo.acg.act.fund.pack

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import cn.galvizo.acg.act.fund.pack.detail.FundPackDetailAct
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.widget.ListPopup
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding
import cn.galvizo.emstock.databinding.PageFundPackMarketBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.rxlifecycle3.android.FragmentEvent
import cn.galvizo.acg.helper.rxbus.FundPackChangeEvent
import cn.galvizo.acg.helper.rxbus.RxBus
import cn.galvizo.sky.libs.http.ApiResult
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.share.SimpleObserver
import cn.galvizo.acg.helper.rx.rxClicks

class FundPackMarketPage : BindingPageImpl() {

    private lateinit var binding: PageFundPackMarketBinding

    private lateinit var emptyBinding: EmptyViewSimpleBinding

    /**
     * Created with the fragment, so it already exists when initView and getLifecycleHelpers run.
     */
    private val viewModel = FundPackMarketVM()

    companion object {
        @JvmStatic
        fun newInstance(): FundPackMarketPage {
            val bundle = Bundle()

            val fragment = FundPackMarketPage()
            fragment.arguments = bundle
            return fragment
        }
    }

    fun getPageId(): String {
        return PageId.getInstance().Fund_Pack_List
    }

    override fun getLifecycleHelpers(): MutableList<BaseViewModel> {
        return mutableListOf(viewModel)
    }

    override fun onInitViews() {
        binding.setViewModel(viewModel)
    }

    override fun onPageStay(timeSpan: Long) {
        super.onPageStay(timeSpan)
        AnalysisUtil.addPageRecord(timeSpan, getPageId(), getPageName())
    }

    override fun initView() {
        super.initView()
        binding = inflateBinding(R.layout.page_fund_pack_market) as PageFundPackMarketBinding
        // Full width and content height for the page root.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        setupList()
        setupListeners()
        onInitData()
    }

    override fun onPagePause() {
        super.onPagePause()
    }

    override fun onPageResume() {
        super.onPageResume()
    }

    fun setupList() {
        binding.listView.apply {
            layoutManager = LinearLayoutManager(act)
        }
        // The empty view binds the same loading flag that onInitData sets, so it can show progress
        // while the list is empty.
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(act)).also {
            it.loading = viewModel.loading
        }
        val adapter = viewModel.adapter as BaseQuickAdapter<*, *>
        // Keeps the header and footer visible while the empty view is shown.
        adapter.setHeaderFooterEmpty(true, true)
        adapter.emptyView = emptyBinding.root
        adapter.bindToRecyclerView(binding.listView)
        // Load-more is off; one request gets the whole list.
        adapter.setEnableLoadMore(false)

        // Each of the three filters triggers the same applyFilters, so any change re-filters and
        // re-sorts using the current values of all three.
        viewModel.concernFilter.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                viewModel.applyFilters()
            }
        })
        viewModel.sourceFilter.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                viewModel.applyFilters()
            }
        })
        viewModel.sortFilter.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                viewModel.applyFilters()
            }
        })
    }

    /**
     * The popup lists options from the second entry on, and it tags each entry with its popup
     * position. So for options [A, B, C] it shows B (tag 0) and C (tag 1), and picking C sets
     * curIdx to 1. setSelectedIndex highlights the popup row at curIdx.
     */
    private fun showFilterPopup(anchorView: View, curIdx: ObservableInt, options: List<String>) {
        ListPopup(act).apply {
            setPopupWidth(ResUtil.getRDimensionPixelSize(R.dimen.dp200)).setGravity(Gravity.CENTER)
            setTextColor(ThemeUtil.getTheme().textColorNormal).setSelectedTextColor(ThemeUtil.getTheme().textColorSelected)
            setItemHeight(ResUtil.getRDimensionPixelSize(R.dimen.titlebar_height)).setPopupWidth(ResUtil.getRDimensionPixelSize(R.dimen.dp200))
            setPopupBgColor(ThemeUtil.getTheme().bgColor).setDividerColor(ThemeUtil.getTheme().dividerColor)
            setMaxHeight(ResUtil.getRDimensionPixelSize(R.dimen.toolbar_height))
            setItems(options.drop(1).mapIndexed { i, e -> ListPopup.Item(i, e, i) })
            setSelectedIndex(curIdx.get())
            setOnItemClickListener { view, item, position ->
                curIdx.set(item.tag as Int)
            }
            show(anchorView, ResUtil.getRDimensionPixelSize(R.dimen.dp225), 0, 10, 0, 0)
        }
    }

    fun setupListeners() {
        // rxClicks hands over the clicked view, which becomes the popup anchor.
        binding.filterFocus.rxClicks {
            showFilterPopup(it, viewModel.concernFilter, FundPackMarketVM.concernOptions)
        }
        binding.filterFrom.rxClicks {
            showFilterPopup(it, viewModel.sourceFilter, FundPackMarketVM.sourceOptions)
        }
        binding.filterSort.rxClicks {
            showFilterPopup(it, viewModel.sortFilter, FundPackMarketVM.sortOptions)
        }

        viewModel.adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = viewModel.adapter.getItem(position)
            when (view.id) {
                else -> {

                }
            }
        }
        // getItem can return null, so the detail page opens only for a real item, with its
        // fundPfid and sharer.
        viewModel.adapter.setOnItemClickListener { adapter, view, position ->
            val item = viewModel.adapter.getItem(position)
            item?.let {
                FundPackDetailAct.start(act, it.fundPfid, it.sharer)
            }
        }

        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so events
        // stop reaching a dead page.
        RxBus.getInstance().toObservable(FundPackChangeEvent::class.java).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(object : SimpleObserver<FundPackChangeEvent>() {
            override fun onNext(t: FundPackChangeEvent) {
                // Only the first item with the same fundPfid is updated. Each non-null event field
                // overwrites that field, and null fields leave the old value. applyFilters runs
                // even when no item matches.
                viewModel.items.firstOrNull { it.fundPfid == t.fundPfid }?.also { item ->
                    t.concerned?.run { item.concerned = this }
                    t.name?.run { item.name = this }
                    t.tags?.run { item.tags = this.toMutableList() }
                    t.concerned?.run { item.concerned = this }
                    t.remark?.run { item.remark = this }
                }
                viewModel.applyFilters()
            }
        })
    }

    override fun onInitData() {
        // The loading state is shown only when the list is empty, so a reload over existing data
        // shows no spinner. Both onError and onNext clear it.
        if (viewModel.items.size == 0) viewModel.loading.set(true)
        viewModel.requestList(object : RequestObserver<ApiResult>() {
            override fun onError(e: Throwable) {
                viewModel.loading.set(false)
            }

            override fun onNext(t: ApiResult) {
                viewModel.loading.set(false)
            }
        })
    }
}
