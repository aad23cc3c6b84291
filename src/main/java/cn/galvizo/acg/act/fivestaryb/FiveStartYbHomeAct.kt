/*
 * Hosts a two-page tab screen. initView builds the binding, adds a today page and a history page
 * to the view pager, links the tab indicator to the pager and styles it, then jumps to a tab if
 * one is passed as a string extra. The title bar gets a back item that finishes the activity and a
 * centered text title. Indicator colors come from the current theme and are reapplied on every
 * theme change.
 */
package cn.galvizo.acg.act.fivestaryb

import android.view.LayoutInflater

import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.uibase.PageComponent
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActFiveStarYbHomeBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.ViewItem
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.widget.TabPageIndicator

class FiveStartYbHomeAct : BindingActivityImpl() {

    private lateinit var binding: ActFiveStarYbHomeBinding

    /**
     * Order matches the pages added in setupTabs: index 0 titles the today page, index 1 the
     * history page.
     */
    private val tabTitles = arrayOf(
        "今日精选",
        "历史精选"
    )

    override fun onThemeChanged() {
        super.onThemeChanged()

        // Relies on initView having run, since binding is lateinit and only assigned there.
        applyIndicatorColors()
    }

    override fun initView() {
        binding = setDataBindingView(R.layout.act_five_star_yb_home) as ActFiveStarYbHomeBinding
        // Tabs must exist before the extra is read, because selectTab drives the indicator that
        // setupTabs attaches.
        setupTabs()

        // title bar view id
        bindBar(2131298653)
        // The extra is a string such as "1" parsed to an index; a null or non-numeric value throws
        // inside the try and is only logged, leaving the default tab.
        if (intent != null && intent.hasExtra("tab")) {
            try {
                val tab = intent.getStringExtra("tab")!!.toInt()
                selectTab(tab)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupTabs() {
        binding.viewPager.addPage(FiveStarYbTodayPage(), tabTitles[0])
        binding.viewPager.addPage(FiveStarYbHistoryPage(), tabTitles[1])

        registerViewPager(binding.viewPager)
        // Attached after both pages are added, so the indicator sees every page and title.
        binding.indicator.setViewPager(binding.viewPager)
        setupIndicatorStyle()
    }

    override fun getPageComponents(): MutableList<PageComponent> {
        // An empty list, so no page components are handed to the base class.
        return ArrayList()
    }

    override fun refreshData() {}

    override fun onCreateBarMenu(bar: Bar, menu: BarMenu): Boolean {
        val v = LayoutInflater.from(this).inflate(R.layout.view_back, null)
        // Id 0 is the id onBarMenuItemClick treats as back.
        var item: BarItem = ViewItem(0, v)
        item.setAlign(TitleBar.Region2.LEFT)
        menu.addItem(item)

        item = TextItem(1, "五星研报")
        item.setAlign(TitleBar.Region2.CENTER)
        menu.addItem(item)

        return true
    }

    override fun onBarMenuItemClick(menuitem: BarItem) {
        super.onBarMenuItemClick(menuitem)
        // Only the back item closes the screen; the title item (id 1) gets just the base handling.
        if (menuitem.itemId == 0) {
            finish()
        }
    }

    override fun getPageName(): String {
        return PageId.getInstance().FiveStarReport_Home
    }

    override fun onRecordPage(time: Long) {
        super.onRecordPage(time)
        AnalysisUtil.addPageRecord(time, pageName, getPageParams())
    }

    override fun initData() {

    }

    fun selectTab(tab: Int) {
        // Indices follow setupTabs order: 0 is today, 1 is history.
        binding.indicator.setCurrentTab(tab)
    }

    /**
     * 设置indicator风格
     */
    private fun setupIndicatorStyle() {
        binding.indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME)
        binding.indicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(2131166406))
        binding.indicator.setIndicatorWidth(Util.px(2131166989))
        binding.indicator.setTextSize(ResUtil.getRDimensionPixelSize(2131167636))
        // Selected and unselected text share one size, so selection shows through color and the
        // indicator line.
        binding.indicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(2131167636))
        binding.indicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(2131166438))
        // Colors live in their own method so onThemeChanged can reapply them without redoing
        // sizes.
        applyIndicatorColors()
    }

    private fun applyIndicatorColors() {
        binding.indicator.setIndicatorColor(ThemeUtil.getTheme().highlightColor)
        binding.indicator.setTextColorSelected(ThemeUtil.getTheme().highlightColor)
        binding.indicator.setTextColor(ThemeUtil.getTheme().textColor)
        binding.indicator.setUnderlineColor(ThemeUtil.getTheme().lineColor)
        // Unlike the other colors, the divider comes from a fixed resource and does not follow the
        // theme.
        binding.indicator.setDividerColor(ResUtil.getRColor(2131100043))
    }
}
