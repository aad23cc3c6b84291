/*
 * Third and last step of pack creation: it edits tags in a horizontal list and, on the next
 * button, checks the name and initial amount before sending the create request through the shared
 * view model. The hosting activity must assign the view model before initView, because the binding
 * and the tag adapter are read from it there. The request result goes to CreateSubscriber, which
 * closes the loading dialog shown here.
 */
package cn.galvizo.acg.act.fund.pack

import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.DataUtils
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PageFundPackCreateStep3Binding
import kotlin.jvm.JvmStatic
import cn.galvizo.acg.helper.rx.RxClickUtil
import app.dialog.DialogHelper
import app.dialog.InputDialog

class FundPackCreateStep3Page : BindingPageImpl() {
    companion object {
        
        @JvmStatic
        fun create(): FundPackCreateStep3Page {
            // Arguments are an empty bundle, because the page takes no parameters.
            val args: Bundle = Bundle()
            val page = FundPackCreateStep3Page()
            page.arguments = args
            return page
        }
    }

    private lateinit var binding: PageFundPackCreateStep3Binding
    
    var viewModel: FundPackCreateStepVM? = null

    fun pageId(): String {
        return PageId.getInstance().Fund_Pack_CreatePack
    }

    fun pageBuilder(): String {
        // Passed with the page id to the stay record in onPageStay, marking this as step 3.
        return Util.getJsonString("step", 3)
    }

    override fun initView() {
        super.initView()
        
        binding = inflateBinding(R.layout.page_fund_pack_create_step3) as PageFundPackCreateStep3Binding
        binding.viewModel = viewModel
        
        initRecyclerView()
        initNextButton()
    }

    fun initNextButton() {
        RxClickUtil.onClick(binding.tvNextBtn) {
            // Clicks are ignored while no view model has been assigned.
            val vm = viewModel ?: return@onClick
            val name = vm.getName().get()!!.trim()
            if (Util.isEmpty(name)) {
                DialogHelper.showToast("组合名不能为空")
                return@onClick
            }

            val amountText: String = vm.etAmount.get()!!.trim()

            // An amount that converts to zero or a negative number is rejected, so the request is
            // only sent when the converted amount is above zero.
            if (DataUtils.convertToInt(amountText) <= 0) {
                DialogHelper.showToast("初始资金错误")
                return@onClick
            }

            DialogHelper.showLoadingWithMessage(act, "正在创建组合...", null)
            val subscriber = CreateSubscriber(this)

            val amountText2: String = vm.etAmount.get()!!.trim()
            val remark: String = vm.getRemark().get()!!.trim()

            val amount = DataUtils.convertToInt(amountText2)
            // Only entries whose type is 0 are sent, each by its text, and a null text is sent as
            // an empty string.
            val tagNames = vm.getTags().filter { it.type == 0 }.map { it.text ?: "" }
            vm.createPack(subscriber, name, amount, tagNames, remark, null)
        }
    }

    override fun onPagePause() {
        super.onPagePause()
    }

    override fun onPageResume() {
        super.onPageResume()
    }

    fun initRecyclerView() {
        binding.rvTags.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvTags.isNestedScrollingEnabled = false
        // When the view model or its adapter is missing, the list keeps its layout manager but
        // gets no adapter or listeners.
        val adapter = viewModel?.getTagsAdapter() ?: return
        adapter.bindToRecyclerView(binding.rvTags)
        adapter.setEnableLoadMore(false)
        adapter.setOnItemClickListener { adapter, view, position ->
            if (viewModel!!.getTags()[position].itemType == 1) {
                val dialog = InputDialog(act, object : InputDialog.OnInputListener {
                    override fun onConfirm(editStr: String, editDialog: InputDialog) {
                        var name = editStr.trim()
                        // Returning before dismiss keeps the dialog open, so a blank name can be
                        // typed again.
                        if (Util.lengthEx(name) == 0) {
                            DialogHelper.showToast("标签名不能为空")
                            return
                        }
                        
                        editDialog.dismiss()
                        viewModel!!.addTag(name)
                        // A full refresh is used because the list content changes after addTag.
                        viewModel!!.getTagsAdapter().notifyDataSetChanged()
                    }

                    override fun onCancel() {

                    }
                })
                dialog.setTitle("添加标签")
                dialog.setTitleGravity(Gravity.CENTER)
                dialog.setButtons("确认","取消")
                dialog.setButtonColors(ThemeUtil.getTheme().dialogConfirmTextColor, ThemeUtil.getTheme().dialogCancelTextColor);
                dialog.setPosition(Gravity.TOP or Gravity.CENTER_HORIZONTAL, ResUtil.getRDimensionPixelSize(R.dimen.dp_13))
                dialog.setHint("限五个字符")
                dialog.setMaxLength(5)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_iv_del) {
                // The entry is removed by adapter position, and addTag() with no name is called
                // before the adapter is told of the single removal.
                viewModel!!.getTags().removeAt(position)
                viewModel!!.addTag()
                viewModel!!.getTagsAdapter().notifyItemRemoved(position)
            }
        }
    }

    override fun getLifecycleHelpers(): List<BaseViewModel>? {
        return null
    }

    override fun onPageStay(time: Long) {
        super.onPageStay(time)
        AnalysisUtil.addPageRecord(time, pageId(), pageBuilder())
    }

    override fun onInitViews() {
    }

    override fun onInitData() {
    }
}
