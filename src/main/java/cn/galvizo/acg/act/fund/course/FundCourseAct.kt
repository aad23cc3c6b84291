/*
 * Shows a pull-to-refresh list of fund course chapters that FundCourseChapterViewModel loads and
 * its adapter holds. initView inflates the binding, then initViews sets up the refresh layout and
 * adapter, and initListeners wires the events. Pull-down refresh and the adapter's load-more both
 * call loadData, which passes the loadMore flag to the view model and closes the refresh indicator
 * when the load finishes. onResume loads the first page only while the adapter has no data.
 * Tapping a chapter opens its route and records an analytics event.
 */
package cn.galvizo.acg.act.fund.course

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.helper.router.AppRouter
import cn.galvizo.acg.share.SimpleObserver
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActFundCourseBinding
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.ViewItem
import com.jingchen.pulltorefresh.PullToRefreshLayout

class FundCourseAct : BindingActivityImpl() {

    private val viewModel = FundCourseChapterViewModel();


    /**
     * Inflated on first use. The adapter shows it when it has no chapters.
     */
    private val emptyViewBinding: EmptyViewSimpleBinding by lazy {
        EmptyViewSimpleBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Assigned in initView before initViews and initListeners run. Any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActFundCourseBinding

    private fun initViews() {
        // Pull-up is off because paging goes through the adapter's load-more, so the refresh
        // layout's onLoadMore is left empty.
        binding.pullToRefreshLayout.setPullUpEnable(false)
        binding.pullToRefreshLayout.setPullDownEnable(true)
        binding.pullToRefreshLayout.setCustomHeaderView(InfoNewsPtrHeaderView(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        emptyViewBinding.loading = viewModel.loading
        viewModel.adapter.apply {
            bindToRecyclerView(binding.recyclerView)
            setEmptyView(emptyViewBinding.root)
            setEnableLoadMore(true)
            setLoadMoreView(PinnedLoadMoreView())
        }

    }

    private fun loadData(loadMore: Boolean) {

        // The observer only ends the refresh indicator, and it does so for both refresh and
        // load-more calls. Filling the adapter happens inside loadChapters.
        viewModel.loadChapters(object : SimpleObserver<Any>() {
            override fun onError(e: Throwable) {
                // The base observer's error handling runs before the indicator is closed with the
                // failure code.
                super.onError(e)
                // 1: refresh failed
                binding.pullToRefreshLayout.finishRefresh(1)
            }

            override fun onNext(t: Any) {
                // 0: refresh succeeded
                binding.pullToRefreshLayout.finishRefresh(0)
            }
        }, loadMore)

    }

    private fun initListeners() {
        binding.pullToRefreshLayout.setOnPullListener(object :
            PullToRefreshLayout.OnPullListener {
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {
                loadData(false)
            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {
            }
        })

        // getItem can return null, and the `!!` throws in that case. The same route drives both
        // the navigation and the "url" field of the analytics JSON.
        viewModel.adapter.setOnItemClickListener { adapter, view, position ->
            val chapter = viewModel.adapter.getItem(position)
            AppRouter.openRoute(this, chapter!!.route, pageName)
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_ClickCourseItem, pageName,
                AnalysisUtil.getJsonString("url", chapter.route)
            )
        }

        // The listener is tied to the RecyclerView, so the adapter fires it when the list is
        // scrolled to its end.
        viewModel.adapter.setOnLoadMoreListener({
            loadData(true)
        }, binding.recyclerView)
    }

    override fun initView() {
        super.initView()
        setBgColor(-2)

        // This must come before initViews and initListeners, because both use binding.
        binding = bindContentView(R.layout.act_fund_course) as ActFundCourseBinding

        setTitleBarId(R.id.title_bar)

        initViews()
        initListeners()
    }

    /**
     * The left view item gets id 0, and onMenuItemSelected treats id 0 as back. The centered text
     * item gets id 1.
     */
    override fun onConfigTitleBar(bar: Bar?, menu: BarMenu): Boolean {
        val left = LayoutInflater.from(this).inflate(R.layout.actionbar_camera_middle, null)
        val menuItem1: BarItem = ViewItem(0, left)
        menuItem1.tag = TitleBar.Region2.LEFT
        menu.add(menuItem1)

        val menuItem2: BarItem = TextItem(1, "基金小知识")
        menuItem2.tag = TitleBar.Region2.CENTER
        menu.add(menuItem2)

        return true
    }

    override fun onMenuItemSelected(menuitem: BarItem) {
        if (menuitem.resourceId == 0) {
            goBack()
        }
    }

    override fun onPageStay(enterTimeStamp: Long) {
        super.onPageStay(enterTimeStamp)
        // Logs how long the page was shown, from the given enter timestamp, under this page's
        // name.
        AnalysisUtil.addPageRecord(
            enterTimeStamp,
            pageName, null
        )
    }

    override fun onInitViews() {
        // Gives the layout's binding expressions access to the view model.
        binding.course = viewModel
    }

    override fun onResume() {
        super.onResume()
        // Returning to a screen that already holds chapters does not reload it. Only pull-down
        // refresh forces a reload.
        if (Util.isEmpty(viewModel.adapter.data)) {
            loadData(false)
        }
    }

    override fun onInitData() {

    }

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return listOf<BaseViewModel>(viewModel)
    }

    companion object {
        /**
         * Lets Java callers use FundCourseAct.launch(context) without going through Companion.
         */
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, FundCourseAct::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the PageId singleton on every access, not cached.
     */
    private val pageName: String get() = PageId.getInstance().Fund_Course

}
