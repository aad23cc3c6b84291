/*
 * Hosts the three pack-creation steps in a page switcher and gives all of them the same
 * FundPackCreateStepVM, so input from every step reaches the create request on step 3. The integer
 * in getTagCount() serves as the index of the shown step. Pages move to it when it changes, and
 * the title bar's left item steps it back, or closes the screen when it is zero.
 */
package cn.galvizo.acg.act.fund.pack

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.Observable
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActFundPackCreateStepBinding
import cn.galvizo.sky.libs.act.EMActivity
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.ViewItem
import kotlin.jvm.JvmStatic

class FundPackCreateStepAct : BindingActivityImpl() {

    companion object {
        
        @JvmStatic
        fun start(act: EMActivity) {
            val args: Bundle = Bundle()
            val cla = FundPackCreateStepAct::class.java

            val intent = Intent(act, cla)
            intent.putExtras(args)
            act.startIntentSafely(intent)
        }
    }

    private lateinit var binding: ActFundPackCreateStepBinding

    /**
     * One instance per activity, handed to each page and returned as the lifecycle helper.
     */
    private val viewModel = FundPackCreateStepVM()

    override fun initView() {
        super.initView()

        binding = bindContentView(R.layout.act_fund_pack_create_step) as ActFundPackCreateStepBinding
        setTitleBarId(R.id.titlebar)

        // Runs after the binding is set, since the switcher comes from it.
        initSteps()
        initEmptyHook()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun onInitViews() {
        binding.setViewModel(viewModel)
    }

    override fun onInitData() {
    }


    override fun onConfigTitleBar(bar: Bar, menu: BarMenu): Boolean {
        val left: View = LayoutInflater.from(this).inflate(
            R.layout.item_pack_detail_menu,
            null
        )
        // Item id 0 is the one onMenuItemSelected treats as back.
        val home: BarItem = ViewItem(0, left)
        home.setAlign(TitleBar.Region2.LEFT)
        menu.addItem(home)

        val title: BarItem = TextItem(1, "创建组合")
        title.setAlign(TitleBar.Region2.CENTER)
        menu.addItem(title)

        return true
    }

    override fun onMenuItemSelected(menuitem: BarItem) {
        super.onMenuItemSelected(menuitem)

        if (menuitem.itemId == 0) {
            // Example: on step 3 the value is 2; a tap sets it to 1 and the callback shows step 2.
            // At 0 the activity finishes.
            if (viewModel.getTagCount().get() > 0) {
                viewModel.getTagCount().set(viewModel.getTagCount().get() - 1)
            } else {
                finish()
            }
        }
    }

    fun pageId(): String {
        return PageId.getInstance().Fund_Pack_CreatePack
    }

    override fun onPageStay(time: Long) {
        super.onPageStay(time)
        AnalysisUtil.addPageRecord(time, pageId(), null)
    }

    private fun initSteps() {
        val page1 = FundPackCreateStep1Page.newInstance()
        page1.viewModel = viewModel
        binding.pageSwitcher.addPage(page1, "step1")

        val page2 = FundPackCreateStep2Page.newInstance()
        page2.viewModel = viewModel
        binding.pageSwitcher.addPage(page2, "step2")
        
        val page3 = FundPackCreateStep3Page.create()
        page3.viewModel = viewModel
        binding.pageSwitcher.addPage(page3, "step3")

        // Swiping is turned off, so the shown step follows the getTagCount() value rather than
        // user swipes.
        binding.pageSwitcher.setSwitchable(false)
        setupPageSwitcher(binding.pageSwitcher)

        // The switcher starts on the step the current value points at, and later changes animate
        // to it.
        binding.pageSwitcher.setCurrentItem(viewModel.getTagCount().get())
        viewModel.getTagCount().addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Values of 3 or more leave the shown page unchanged, since only indexes 0 to 2
                // exist.
                if (viewModel.getTagCount().get() < 3) {
                    binding.pageSwitcher.setCurrentItem(viewModel.getTagCount().get(), true)
                }
            }
        })
    }

    
    private fun initEmptyHook() {
        
    }
}
