/*
 * Hosts two pages, today's picks and history picks, behind a tab indicator, under a title bar that
 * has a back item and a fixed title. initView inflates the binding first, then builds the pager
 * and indicator, and can jump to a tab named by the "tab" intent extra. Theme colours are applied
 * during indicator setup and again on every applyTheme, so the indicator follows theme switches.
 * Page stay time is reported under the home page id.
 */
package cn.galvizo.acg.act.fivestaryb

import android.view.LayoutInflater

import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.widget.FilterPopup
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActFiveStarYbHomeBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.ViewItem
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.widget.TabPageIndicator

class FiveStarYbHomeAct : BindingActivityImpl() {

    /**
     * Item ids do not follow list order: the last two entries carry 4 and then 3, so code that
     * maps a chosen item back to a range should read its id, not its position.
     */
    companion object {
        // Time range filter options shared by the report pages
        private val tabItems: List<FilterPopup.Item> = listOf(
                FilterPopup.Item(0, "近三天"),
                FilterPopup.Item(1, "近一周"),
                FilterPopup.Item(2, "近一月"),
                FilterPopup.Item(4, "近一年"),
                FilterPopup.Item(3, "近半年")
        )

        fun getTabItems(): List<FilterPopup.Item> {
            return tabItems
        }
    }

    /**
     * Assigned in initView, and every other member here reads it, so they rely on initView having
     * run.
     */
    private lateinit var binding: ActFiveStarYbHomeBinding


    /**
     * Holds only colours, so it can rerun on a theme change without resetting sizes or mode. The
     * divider colour comes from a fixed resource and does not follow the theme.
     */
    private fun applyThemeColors() {
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().accentColor)
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().accentColor)
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().textColor)
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor)
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.F4F4F4))
    }
    private fun initViewPager() {
        // Pages and titles are paired by index, so both arrays must keep the same length and
        // order.
        val pages = arrayOf(
                FiveStarYbTodayPage(),
                FiveStarYbHistoryPage()
        )
        val titles = arrayOf("今日精选", "历史精选")
        for (i in pages.indices) {
            binding.pageSwitcher.addPage(pages[i], titles[i])
        }
        setupPageSwitcher(binding.pageSwitcher)
        // The indicator is attached after all pages are added, so it gets one tab per page.
        // Styling follows after that.
        binding.tabIndicator.setViewPager(binding.pageSwitcher)

        initIndicatorStyle()
    }


    private fun initIndicatorStyle() {
        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME)
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.sp_3))
        binding.tabIndicator.setIndicatorWidth(Util.px(R.dimen.sp_54))
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.sp_26))
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.sp_26))
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp_2))
        applyThemeColors()
    }

    override fun applyTheme() {
        super.applyTheme()
        applyThemeColors()
    }

    override fun initView() {
        binding = setDataBindingView(R.layout.act_five_star_yb_home) as ActFiveStarYbHomeBinding
        initViewPager()
        setTitleBarId(R.id.titlebar)

        // The extra is parsed from a string. A missing, null or non-numeric value throws
        // NumberFormatException, which is caught, and the default tab stays. For example, "1"
        // selects the history tab.
        if (intent != null && intent.hasExtra("tab")) {
            try {
                val tab = Integer.valueOf(intent.getStringExtra("tab"))

                selectTab(tab)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun selectTab(currentItem: Int) {
        binding.tabIndicator.setCurrentItem(currentItem)
    }

    override fun getLifecycleHelpers(): MutableList<BaseViewModel> {
        return mutableListOf()
    }

    /**
     * These ids link to onMenuItemSelected: id 0 is the back view, which closes the screen, and id
     * 1 is the centred title.
     */
    override fun onConfigTitleBar(bar: Bar, menu: BarMenu): Boolean {
        var view = LayoutInflater.from(this).inflate(R.layout.view_back, null)
        val back = ViewItem(0, view)
        back.setAlign(TitleBar.Region2.LEFT)
        menu.addItem(back)

        val title = TextItem(1, "五星研报")
        title.setAlign(TitleBar.Region2.CENTER)
        menu.addItem(title)

        return true
    }

    override fun onMenuItemSelected(menuitem: BarItem) {
        super.onMenuItemSelected(menuitem)
        if (menuitem.itemId == 0) {
            finish()
        }
    }


    override fun onInitData() {

    }

    protected override fun onPageStay(duration: Long) {
        super.onPageStay(duration)
        AnalysisUtil.addPageRecord(duration, getPageId(), null)
    }

    override fun onInitViews() {

    }


    fun getPageId(): String = PageId.getInstance().FiveStarReport_Home



}
