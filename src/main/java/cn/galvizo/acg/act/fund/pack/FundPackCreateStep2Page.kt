/*
 * Shows the second pack-creation step, where the shared FundPackCreateStepVM holds the entered
 * amount in etAmount. The next button checks that amount and only then sets the view model's tag
 * count to 2. initView binds whatever viewModel is set at that moment, and a null view model makes
 * the click do nothing. Stay time is recorded as in step 1, with step 2 as the parameter.
 */
package cn.galvizo.acg.act.fund.pack

import android.os.Bundle
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.DataUtils
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PageFundPackCreateStep2Binding
import cn.galvizo.acg.helper.rx.RxClickUtil
import app.dialog.DialogHelper

class FundPackCreateStep2Page : BindingPageImpl() {

    companion object {
        @JvmStatic
        fun newInstance(): FundPackCreateStep2Page {
            return FundPackCreateStep2Page().apply {
                val args = Bundle()
                arguments = args
            }
        }
    }

    /**
     * Must be assigned before initView, since the binding reads it only once there.
     */
    var viewModel: FundPackCreateStepVM? = null
    private lateinit var bind: PageFundPackCreateStep2Binding

    override fun onPageStay(duration: Long) {
        super.onPageStay(duration)
        AnalysisUtil.addPageRecord(duration, getPageId(), getPageParam())
    }

    fun getPageParam(): String {
        return Util.getJsonString("step", 2)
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

        bind = inflateBinding(R.layout.page_fund_pack_create_step2) as PageFundPackCreateStep2Binding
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
            viewModel?.let {
                // min and max are parsed from the same etAmount text, so the check is 1 ≤ amount ≤
                // 10000, in units of ten thousand yuan per the toast; a null etAmount throws here.
                val min = DataUtils.convertToInt(it.etAmount.get()!!.trim())
                val max = DataUtils.convertToInt(it.etAmount.get()!!.trim())
                if (min < 1 || max > 10000) {
                    DialogHelper.showToast("初始资金范围1-10000(万元)")
                    return@setOnClick
                }
                // Reached only when the range check passes; the toast branch returns before this.
                it.getTagCount().set(2)
            }
        }
    }

}
