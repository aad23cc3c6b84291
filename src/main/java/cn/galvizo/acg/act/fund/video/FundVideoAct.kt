/*
 * Shows fund videos in a two-column grid whose adapter and loading state come from
 * FundLiveVideoListPage. Pull-down refresh, the adapter's load-more callback and a resume with an
 * empty list all go through loadVideos. loadVideos hands off to the view model and ends the
 * refresh animation when the observer reports a result or an error. initView must set the binding
 * before the view, listener and title setup read it. Item taps open the video's route and record
 * an event under the same page id that page-stay records use.
 */
package cn.galvizo.acg.act.fund.video

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.helper.router.AppRouter
import cn.galvizo.acg.share.SimpleObserver
import cn.galvizo.acg.share.m.isEmptyValue
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActFundVideoBinding
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.ViewItem
import com.jingchen.pulltorefresh.PullToRefreshLayout

class FundVideoAct : BindingActivityImpl() {

    private lateinit var binding: ActFundVideoBinding

    private val viewModel = FundLiveVideoListPage()

    /**
     * Inflated on first use in initViews and installed as the adapter's empty view, with its
     * loading flag tied to the view model's.
     */
    private val emptyViewBinding: EmptyViewSimpleBinding by lazy {
        EmptyViewSimpleBinding.inflate(LayoutInflater.from(this))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, FundVideoAct::class.java)
            context.startActivity(intent)
        }
    }

    override fun onPageStay(enterTimeStamp: Long) {
        super.onPageStay(enterTimeStamp)
        AnalysisUtil.addPageRecord(enterTimeStamp, pageId(), null)
    }

    private fun pageId(): String {
        return PageId.getInstance().Fund_Shizhan
    }

    override fun onInitData() {
    }

    override fun initView() {
        super.initView()
        // Must run before initViews and initListeners, which read the lateinit binding;
        // setTitleBarId then refers to the title bar inside this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.act_fund_video)
        setTitleBarId(R.id.title_bar)

        initViews()
        initListeners()
    }

    private fun initViews() {
        with(binding.refreshLayout) {
            setPullDownEnable(true)
            // Pull-up is off because paging is driven by the adapter's load-more listener set in
            // initListeners.
            setPullUpEnable(false)
            setCustomHeaderView(InfoNewsPtrHeaderView(this@FundVideoAct))
        }

        binding.listView.apply {
            layoutManager = GridLayoutManager(this@FundVideoAct, 2)
        }

        emptyViewBinding.loading = viewModel.loading

        viewModel.adapter.apply {
            bindToRecyclerView(binding.listView)
            setEmptyView(emptyViewBinding.root)
            setEnableLoadMore(true)
            setLoadMoreView(PinnedLoadMoreView())
            // Items of LabelItemType take one of the two columns, so two sit side by side; every
            // other type spans both columns and fills a row.
            setSpanSizeLookup { gridLayoutManager, position ->
                if (viewModel.adapter.getItemViewType(position) == FundVideoAdapter.Companion.LabelItemType) 1 else 2
            }
        }
    }

    override fun onConfigTitleBar(bar: Bar?, menu: BarMenu): Boolean {
        val customView = LayoutInflater.from(this).inflate(R.layout.layout_simple_backward, null)
        menu.add(ViewItem(0, customView).apply {
            tag = TitleBar.Region2.LEFT
        })

        menu.add(TextItem(1, "基金实战").apply {
            tag = TitleBar.Region2.CENTER
        })

        return true
    }

    override fun onMenuItemSelected(menuItem: BarItem) {
        // Only id 0, the custom back view added in onConfigTitleBar, is handled; taps on the
        // centered title item (id 1) do nothing.
        when (menuItem.resourceId) {
            0 -> {
                goBack()
            }
        }
    }

    override fun onInitViews() {
        // Reads the lateinit binding, so it throws if called before initView has set it.
        binding.viewModel = viewModel
    }

    private fun initListeners() {
        viewModel.adapter.apply {
            setOnItemClickListener { adapter, view, position ->
                val item = viewModel.adapter.getItem(position)
                // A null item or video passes a null route and a null id on to the router and the
                // event record.
                AppRouter.openRoute(this@FundVideoAct, item?.video?.route, pageId())

                AnalysisUtil.addEventRecord(
                    EventId.getInstance().Fund_ClickShizhanItem,
                    pageId(), AnalysisUtil.getJsonString("id", item?.video?.videoSourceId)
                )
            }
        }

        binding.refreshLayout.setOnPullListener(object : PullToRefreshLayout.OnPullListener {
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {
                //下拉刷新
                loadVideos(isLoadMore = false)
            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {
            }
        })

        // Load-more fetches the next page through the same path as refresh, with isLoadMore set.
        viewModel.adapter.setOnLoadMoreListener(
            {
                loadVideos(isLoadMore = true)
            },
            binding.listView
        )
    }

    override fun getLifecycleHelpers(): MutableList<BaseViewModel> {
        return mutableListOf(viewModel)
    }

    override fun onResume() {
        super.onResume()

        // Loads only when the list is empty, so returning to the page keeps the rows already shown
        // instead of refetching them.
        if (viewModel.adapter.data.isEmptyValue()) {
            loadVideos(false)
        }
    }

    private fun loadVideos(isLoadMore: Boolean) {
        // Both outcomes end the pull-down animation, passing 0 after a result and 1 after an
        // error, and this also happens for load-more requests.
        viewModel.loadVideos(object : SimpleObserver<Any>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                binding.refreshLayout.finishRefresh(1)
            }

            override fun onNext(t: Any) {
                binding.refreshLayout.finishRefresh(0)
            }
        }, isLoadMore)
    }
}
