/*
 * Shows the fund pack home screen: an ad banner above two switchable pages, the pack market and
 * the user's own packs, with a back button and a search entry in the title bar. initView binds the
 * layout, builds the pages, tab indicator and banner style, and attaches the banner click
 * listener. Each onResume asks the view model for ads, and its callback pushes their image URLs
 * into the banner. A banner click looks up the ad by position in that same ad list, so click
 * positions line up with the images taken from it.
 */
package cn.galvizo.acg.act.fund.pack

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import cn.galvizo.acg.helper.router.UrlRouter
import cn.galvizo.acg.act.fund.search.FundSearchAct
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.helper.ad.AdSourceTracker
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.DateUtils
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActFundPackListBinding
import cn.galvizo.sky.libs.act.EMActivity
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.ViewItem
import cn.galvizo.sky.libs.widget.TabPageIndicator

class FundPackListAct : BindingActivityImpl() {

    private lateinit var binding: ActFundPackListBinding

    /**
     * Created with the activity and handed both to the base class through getLifecycleHelpers and
     * to the layout in onInitViews.
     */
    private val viewModel = FundPackListViewModel()

    private fun setupBanner() {
        binding.banner.setBannerStyle(1)
        binding.banner.setIndicatorStyle(7)
        binding.banner.setPlayInterval(10000)
    }

    private fun setupTabs() {
        // The banner style is set here, before any images arrive from requestBanners.
        setupBanner()

        binding.pageSwitcher.addPage(FundPackMarketPage.Companion.newInstance(), "基金荟组合")
        binding.pageSwitcher.addPage(FundPackMyPage.Companion.newInstance(), "我的组合")
        binding.pageSwitcher.setSwitchable(true)
        setupPageSwitcher(binding.pageSwitcher)
        // The indicator is attached only after both pages are added, with tab 0 the market and tab
        // 1 the user's packs.
        binding.tabIndicator.setViewPager(binding.pageSwitcher)
        styleTabIndicator()
    }

    private fun setBannerImages() {
        // Image order follows the ad list order, which onBannerClick relies on when it indexes the
        // list by position.
        val imagesUrl = viewModel.getAdList().map { it.imageUrl }
        binding.banner.setImageUrls(imagesUrl)
    }

    private fun styleTabIndicator() {
        binding.tabIndicator.setIndicatorTransitionAnimation(true)
        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME)
        binding.tabIndicator.setIndicatorWidth(ResUtil.getRDimensionPixelSize(R.dimen.y76))
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.y6))
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.y28))
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.y28))
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.y1))
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().highlightColor)
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().highlightColor)
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().textColor)
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor)
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.transparent))
    }

    private fun setBannerListener() {
        binding.banner.setOnItemClickListener {
            onBannerClick(this, it)
        }
    }

    private fun requestBanners() {
        // Runs on every resume, so the banner images are replaced each time the callback fires.
        viewModel.requestAds {
            refreshBanner(this)
        }
    }

    override fun initView() {
        super.initView()
        // binding is lateinit, so everything that uses it must run after this assignment, as
        // setupTabs and setBannerListener do.
        binding = bindContentView(R.layout.act_fund_pack_list) as ActFundPackListBinding
        setTitleBarId(R.id.act_top)
        setupTabs()
        setBannerListener()
    }

    override fun onConfigTitleBar(bar: Bar, menu: BarMenu): Boolean {
        // The item ids set here (0 back, 1 title, 2 search) are the ones onMenuItemSelected
        // switches on.
        val titleView = LayoutInflater.from(this).inflate(R.layout.item_topbar_back,null)
        ViewItem(0, titleView).apply {
            setPosition(TitleBar.Region2.LEFT)
            menu.add(this)
        }
        TextItem(1, "基金组合").apply {
            setPosition(TitleBar.Region2.CENTER)
            menu.add(this)
        }
        val rightView = LayoutInflater.from(getContext()).inflate(R.layout.item_fund_search_act_top_bar, null)
        ViewItem(2,rightView).apply {
            setPosition(TitleBar.Region2.RIGHT)
            menu.add(this)
        }
        return true
    }

    override fun onMenuItemSelected(menuitem: BarItem) {
        super.onMenuItemSelected(menuitem)
        // Id 1 is the centre title and has no action.
        when (menuitem.getItemId()) {
            0 -> {
                finish()
            }
            2 -> {
                FundSearchAct.launch(this)
            }
        }
    }

    override fun onInitData() {

    }

    override fun onPageStay(l: Long) {
        super.onPageStay(l)
        // Records the stay time l under this screen's page id.
        AnalysisUtil.addPageRecord(l, getPageId(), null)
    }

    fun getPageId(): String {
        return PageId.getInstance().Fund_Pack_Home

    }

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun onInitViews() {
        binding?.setViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        requestBanners()
    }

    companion object {

        @JvmStatic
        fun start(act: EMActivity) {
            // An empty bundle is attached, and nothing in this activity reads it.
            val bundle = Bundle()
            val intent = Intent(act, FundPackListAct::class.java)
            intent.putExtras(bundle)
            act.startIntentSafely(intent)
        }

        private fun refreshBanner(act: FundPackListAct) {
            act.setBannerImages()
        }

        private fun onBannerClick(act: FundPackListAct, position: Int) {
            // An empty list or an out-of-range position ends the click with no action; for
            // example, position 3 with three ads is ignored.
            if (Util.isEmpty(act.viewModel.getAdList())) {
                return
            }
            if (position < 0 || position >= act.viewModel.getAdList().size) {
                return
            }
            // The same track key is appended to the ad's link before opening and then uploaded
            // with a timestamp. This tags the visit with this ad's id under the fundgroupad
            // source.
            var trackLink = AdSourceTracker.buildTrackKey(true, "fundgroupad", act.viewModel.getAdList()[position].id)
            var url = AdSourceTracker.appendSourcePath(trackLink, act.viewModel.getAdList()[position].linkUrl)
            UrlRouter.open(act, url, act.getPageId())
            AdSourceTracker.uploadSourcePath(trackLink, DateUtils.getTimestampFixed())
        }

    }

}
