/*
 * Shows a two-tab fund home screen: a watchlist page and a strategy-selection page held in a page
 * switcher, with the tab strip placed in the title bar's left slot and a search icon on its right.
 * onPageCreate sets the data binding and builds the switcher, which opens on the strategy tab.
 * Later, canConfigureBar inflates the tab strip, links it to the same switcher and adds both
 * title-bar items. releasePage moves the tab strip to a given index, retrying once after 100 ms if
 * it cannot do so yet. bind must be set before either canConfigureBar or getPage runs.
 */
package cn.galvizo.acg.act.fund.pick.home

import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import cn.galvizo.acg.helper.PageProvider
import cn.galvizo.acg.act.fund.fundoption.FundOptionPage
import cn.galvizo.acg.act.fund.pick.strategysel.StrategySelPage
import cn.galvizo.acg.act.fund.search.FundSearchAct
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.ColorUtils
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PageFundselHomeBinding
import cn.galvizo.emstock.databinding.ViewFundSelHomeRightBinding
import cn.galvizo.emstock.databinding.ViewFundselHomeLeftBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.ViewItem
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.page.Page
import cn.galvizo.sky.libs.widget.TabPageIndicator
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import cn.galvizo.acg.helper.rx.ViewClickBinder
class FundSelHomePage : BindingPageImpl(), PageProvider {

    /**
     * Child pages in tab order: index 0 is the watchlist page and index 1 is the strategy page.
     * These are the same indexes that getPage and releasePage receive.
     */
    private val pages: Array<Page?> = arrayOfNulls(2)

    /**
     * Assigned only in canConfigureBar. Being lateinit, it throws if read before the title bar has
     * been configured.
     */
    lateinit var leftBinding: ViewFundselHomeLeftBinding

    /**
     * Assigned in onPageCreate. Every switcher call in this class goes through it.
     */
    lateinit var bind: PageFundselHomeBinding

    /**
     * Pages are added before setCurrentItem(1), so index 1 exists when it is selected. The
     * switcher is registered only once both pages are in it.
     */
    private fun initPageSwitcher() {
        pages[0] = FundOptionPage()
        pages[1] = StrategySelPage()

        bind.pageSwitcher.addPage(pages[0], "   自选  ")
        bind.pageSwitcher.addPage(pages[1], "  策略选基  ")
        bind.pageSwitcher.setSwitchable(true)
        registerPageSwitcher(bind.pageSwitcher)
        bind.pageSwitcher.setCurrentItem(1)//默认选择策略选基页面
        bind.pageSwitcher.setOnPageSwitchListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    /**
     * Indicator, underline and divider all use em_sky_blue. styleLeftBinding sets the indicator
     * and underline heights to 0, though. The text colours are both derived from the theme's title
     * colour.
     */
    private fun applyLeftIndicatorColors(binding: ViewFundselHomeLeftBinding) {
        binding.tabIndicator.setIndicatorColor(ResUtil.getRColor(R.color.em_sky_blue))
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().titleTextColor)
        binding.tabIndicator.setTextColor(ColorUtils.formatColor(50, ThemeUtil.getTheme().titleTextColor))
        binding.tabIndicator.setUnderlineColor(ResUtil.getRColor(R.color.em_sky_blue))
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.em_sky_blue))
    }

    private fun setupPager() {
        initPageSwitcher()
    }

    /**
     * With both line heights at 0, a selected tab is marked only by text size (sky_fontsize_110
     * against sky_fontsize_90) and by text colour.
     */
    private fun styleLeftBinding(binding: ViewFundselHomeLeftBinding) {
        binding.tabIndicator.setIndicatorTransitionAnimation(true)
        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME)
        binding.tabIndicator.setIndicatorHeight(0)
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.sky_fontsize_90))
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.sky_fontsize_110))
        binding.tabIndicator.setUnderlineHeight(0)
        applyLeftIndicatorColors(binding)
    }

    /**
     * Reads from the switcher rather than from the pages array.
     */
    override fun getPage(index: Int): Page {
        return bind.pageSwitcher.getPage(index)
    }

    /**
     * Uses bind.pageSwitcher, so it must run after onPageCreate. The left item gets id 0 and the
     * right item id 1. Returning true accepts the bar configuration.
     */
    override fun canConfigureBar(bar: Bar, menu: BarMenu): Boolean {
        val binding = ViewFundselHomeLeftBinding.inflate(LayoutInflater.from(act))
        leftBinding = binding
        leftBinding.tabIndicator.setViewPager(bind.pageSwitcher)
        styleLeftBinding(leftBinding)
        val menuItem: BarItem = ViewItem(0, leftBinding.root)
        menuItem.setAlign(TitleBar.Region2.LEFT)
        menu.addItem(menuItem)

        val rightBinding = ViewFundSelHomeRightBinding.inflate(LayoutInflater.from(context))
        val rightMenuItem: BarItem = ViewItem(1, rightBinding.root)
        rightMenuItem.setAlign(TitleBar.Region2.RIGHT)
        // Tapping the right-hand icon opens the fund search screen.
        ViewClickBinder.bindClick(rightBinding.imageView) {
            FundSearchAct.launch(act)
        }
        menu.addItem(rightMenuItem)

        return true
    }

    override fun onBarMenuSelected(menuitem: BarItem) {
        super.onBarMenuSelected(menuitem)
    }

    /**
     * Selects tab i directly when possible. Otherwise it schedules a single retry on the main
     * thread after 100 ms, and there is no further retry.
     */
    override fun releasePage(i: Int) {
        if (leftBinding != null && getPage(i) != null) {
            leftBinding.tabIndicator.selectTab(i)
        } else {
            //左侧Tab未就绪时，延迟100ms后再滑动到对应Tab
            val fundSelHomePage = this
            AndroidSchedulers.mainThread().scheduleDirect({ scrollLeftTab(fundSelHomePage, i) }, 100, TimeUnit.MILLISECONDS)
        }
    }

    override fun getLifecycleHelpers(): MutableList<BaseViewModel> {
        return ArrayList()
    }


    override fun onInitViews() {
    }

    override fun onInitData() {
    }

    override fun onPageCreate() {
        super.onPageCreate()
        // bind is assigned before setupPager, because initPageSwitcher reads bind.pageSwitcher.
        bind = setDataBindingView(R.layout.page_fundsel_home) as PageFundselHomeBinding
        setTitleBarId(R.id.root)
        setupPager()
    }

    protected override fun onPageShow() {
    }

    protected override fun onPageHide() {
    }

    companion object {
        /**
         * Takes the page explicitly because the companion object has no instance. It selects the
         * tab only if leftBinding passes the check.
         */
        private fun scrollLeftTab(page: FundSelHomePage, i: Int) {
            if (page.leftBinding != null) {
                page.leftBinding.tabIndicator.selectTab(i)

            }
        }
    }
}
