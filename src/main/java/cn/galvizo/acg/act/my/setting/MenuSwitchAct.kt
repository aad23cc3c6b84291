/*
 * Settings screen for choosing a static or dynamic tab bar mode, opened through start. initView
 * inflates the layout, sets up the title bar and connects the two option items. Each item writes
 * the mode to the shared DataModule flag, persists it under a fixed key and logs an analytics
 * event. The title bar holds a back item with id 0 and a centered title, and the time spent on the
 * page is recorded under this screen's page id.
 */
package cn.galvizo.acg.act.my.setting

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import cn.galvizo.acg.data.DataModule
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActMenuSwitchBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.ViewItem
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.TitleBar

class MenuSwitchAct : BindingActivityImpl() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MenuSwitchAct::class.java)
            context.startActivity(intent)
        }
    }


    lateinit var bind: ActMenuSwitchBinding


    override fun initView() {
        super.initView()
        bind = bindContentView(R.layout.act_menu_switch)
        // Follows bindContentView because the id refers to a view in the layout just inflated.
        setTitleBarId(R.id.id_title_bar)

        setupClickListeners()


    }

    private fun setupClickListeners() {
        bind.staticModeItem.setOnClickListener { onStaticModeClick(it) }
        bind.dynamicModeItem.setOnClickListener { onDynamicModeClick(it) }
    }

    private fun onStaticModeClick(v: View) {
        saveTabBarMode(false)
    }

    private fun onDynamicModeClick(v: View) {
        saveTabBarMode(true)
    }

    /**
     * The in-memory flag is set first, and both the stored value and the logged type are read back
     * from it, so all three agree.
     */
    private fun saveTabBarMode(isDynamic: Boolean) {
        DataModule.G_TAB_BAR_MODE_IS_DYNAMIC.set(isDynamic)
        Util.getDBHelper().putBoolean(
            "g_key_tab_bar_mode_is_dynamic",
            DataModule.G_TAB_BAR_MODE_IS_DYNAMIC.get()
        )

        AnalysisUtil.addEventRecord(
            EventId.getInstance().Settings_MenuSwitch_SetMode,
            getPageId(),
            AnalysisUtil.getJsonString(
                "type",
                if (!DataModule.G_TAB_BAR_MODE_IS_DYNAMIC.get()) {
                    1
                } else {
                    2
                }
            )
        )
    }

    override fun onConfigTitleBar(bar: Bar, menu: BarMenu): Boolean {
        val leftItem: BarItem =
            ViewItem(0, LayoutInflater.from(this).inflate(R.layout.layout_bar_left, null))
        leftItem.setAlign(TitleBar.Region2.LEFT)
        menu.add(leftItem)
        val titleItem: BarItem = TextItem(1, "主菜单设置")
        titleItem.setAlign(TitleBar.Region2.CENTER)
        menu.add(titleItem)
        return true
    }

    override fun onMenuItemSelected(item: BarItem) {
        super.onMenuItemSelected(item)
        // Only the left item added in onConfigTitleBar has id 0, so only it navigates back; the
        // title (id 1) does nothing.
        if (item.getItemId() == 0) {
            goBack()
        }
    }

    fun getPageId(): String {
        return PageId.getInstance().Settings_MenuSwitch
    }

    override fun onPageStay(duration: Long) {
        super.onPageStay(duration)
        // Page stay is reported with the same page id used for the mode-switch event.
        AnalysisUtil.addPageRecord(duration, getPageId(), null)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLifecycleHelpers(): MutableList<BaseViewModel> {
        return ArrayList()
    }

    override fun onInitData() {

    }

    override fun onInitViews() {
    }
}
