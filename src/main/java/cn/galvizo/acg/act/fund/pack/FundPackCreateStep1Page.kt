/*
 * Shows the first pack-creation step, bound to a FundPackCreateStepVM that the caller must assign
 * before initView. Its next button sets that view model's tag count to 1. Page stay time is
 * recorded under the pack-creation page id, with step 1 as the parameter.
 */
package cn.galvizo.acg.act.fund.pack

import android.os.Bundle
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PageFundPackCreateStep1Binding
import cn.galvizo.acg.helper.rx.RxClickUtil
class FundPackCreateStep1Page : BindingPageImpl() {

    companion object {
        @JvmStatic
        fun newInstance(): FundPackCreateStep1Page {
            return FundPackCreateStep1Page().apply {
                val args = Bundle()
                arguments = args
            }
        }
    }

    /**
     * Must be set before initView, because it is bound once there. If it stays null, the next
     * button does nothing.
     */
    var viewModel: FundPackCreateStepVM? = null
    private lateinit var bind: PageFundPackCreateStep1Binding

    override fun onPageStay(duration: Long) {
        super.onPageStay(duration)
        // Uses the same page id as step 2; the two pages differ only in the step parameter.
        AnalysisUtil.addPageRecord(duration, getPageId(), getPageParam())
    }

    fun getPageParam(): String {
        return Util.getJsonString("step", 1)
    }

    fun getPageId(): String {
        return PageId.getInstance().Fund_Pack_CreatePack
    }

    override fun onInitViews() {
        // do nothing
    }

    override fun onInitData() {
        // do nothing
    }

    override fun initView() {
        super.initView()

        bind = inflateBinding(R.layout.page_fund_pack_create_step1) as PageFundPackCreateStep1Binding
        bind.viewModel = viewModel

        initViews()
        bindNextButton()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun getLifecycleHelpers(): MutableList<BaseViewModel>? {
        // do nothing
        return null
    }

    fun initViews() {
    }

    fun bindNextButton() {
        RxClickUtil.setOnClick(bind.tvNextBtn) {
            // Sets the count to 1 outright rather than incrementing it; with a null view model the
            // click does nothing.
            viewModel?.getTagCount()?.set(1)
        }
    }
}
