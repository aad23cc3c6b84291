/*
 * Shows the screen for editing an existing fund portfolio's name, tags and remark. `initView`
 * inflates the binding and builds `FundPackEditVM` from the page arguments before wiring the tag
 * list and the commit button, so both setup steps depend on that order. Tapping the add row opens
 * an input dialog whose confirmed text goes to `viewModel.addTag`. A tag's close button removes
 * that tag. Commit checks the name, sends the trimmed fields through `updatePack`, and closes the
 * page 1.5 s after success. `start` carries the id, name, tags and remark in the bundle.
 */
package cn.galvizo.acg.act.fund.pack

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.uibase.ActivityShell
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PageFundPackEditBinding
import cn.galvizo.sky.libs.act.EMActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import cn.galvizo.sky.libs.http.ApiResult
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.helper.rx.click
import app.dialog.DialogHelper
import app.dialog.InputDialog

class FundPackEditPage : BindingPageImpl() {

    private lateinit var binding: PageFundPackEditBinding
    private lateinit var viewModel: FundPackEditVM

    /**
     * Each stay is reported with its duration, this page's id and a JSON string holding the pack
     * id.
     */
    override fun onPageStay(duration: Long) {
        super.onPageStay(duration)
        AnalysisUtil.addPageRecord(duration, getPageId(), getPageArgs())
    }

    override fun initView() {
        super.initView()

        setEmbedded(true)
        binding = inflateBinding(R.layout.page_fund_pack_edit) as PageFundPackEditBinding
        // The view model must exist before `setupList` and `setupCommit`, since both read it while
        // wiring listeners.
        viewModel = FundPackEditVM(arguments)
        binding.setViewModel(viewModel)


        setupList()
        setupCommit()
    }

    override fun onInitViews() {

    }

    override fun onPageResume() {
        super.onPageResume()

    }

    override fun onPagePause() {
        super.onPagePause()
    }

    fun getPageId(): String {
        return PageId.getInstance().Fund_Pack_EditPack
    }

    fun getPageArgs(): String {
        // This runs during page-record reporting, so viewModel must already be set by initView.
        return Util.getJsonString("id", viewModel.packId)
    }

    override fun getLifecycleHelpers(): MutableList<BaseViewModel>? {
        return null
    }

    override fun onInitData() {

    }

    fun setupList() {
        binding.rvTags.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Nested scrolling is turned off so this horizontal strip does not take part in the
        // parent's nested scrolling.
        binding.rvTags.isNestedScrollingEnabled = false

        viewModel.tagsAdapter.apply {
            bindToRecyclerView(binding.rvTags)
            setEnableLoadMore(false)
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                when (viewModel.tags[position].itemType) {
                    1 -> {
                        val dialog = InputDialog(getHostActivity(), object : InputDialog.OnInputListener {
                            override fun onCancel() {

                            }

                            override fun onConfirm(editStr: String, dialog: InputDialog) {
                                val tag = editStr.trim()
                                // A blank entry shows a toast and returns without dismissing, so
                                // the dialog stays open for another try.
                                if (Util.lengthEx(tag) == 0) {
                                    DialogHelper.showToast("标签名不能为空")
                                    return
                                }

                                dialog.dismiss()

                                viewModel.addTag(tag)
                                // A full refresh is used because adding a tag can change several
                                // rows at once, for instance when a new tag replaces the add row.
                                viewModel.tagsAdapter.notifyDataSetChanged()
                            }
                        })
                        dialog.setTitle("添加标签")
                        dialog.setTitleGravity(Gravity.CENTER)
                        dialog.setButtons("确认", "取消")
                        dialog.setButtonColors(ThemeUtil.getTheme().accentColor, ThemeUtil.getTheme().secondaryTextColor)
                        dialog.setPosition(Gravity.TOP or Gravity.CENTER_HORIZONTAL, ResUtil.getRDimensionPixelSize(R.dimen.x44))
                        dialog.setHint("限五个字符")
                        // The limit of 5 characters matches the hint above.
                        dialog.setMaxLength(5)
                        dialog.setCancelable(true)
                        // The back key can still cancel the dialog, but touches outside it do not.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                    }

                    else -> Unit
                }
            }
            onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                when (view?.id) {
                    R.id.close -> {
                        // The tapped row's position indexes `viewModel.tags` directly. `addTag()`
                        // is then called with no tag before the removal is signalled.
                        viewModel.tags.removeAt(position)
                        viewModel.addTag()
                        viewModel.tagsAdapter.notifyItemRemoved(position)
                    }
                }
            }
        }
    }

    fun setupCommit() {
        // The page is captured here because, inside the anonymous observer, `this` refers to the
        // observer.
        val activity = this
        binding.tvCommit click {
            // `trim` makes a whitespace-only name count as empty, so it is rejected just like an
            // empty one.
            if (Util.isEmpty(viewModel.name.get()!!.trim())) {
                DialogHelper.showToast("组合名不能为空")
                return@click
            }

            activity.viewModel.updatePack(
                object : RequestObserver<ApiResult>() {
                    override fun onError(e: Throwable) {
                        DialogHelper.showToast("修改失败")
                    }

                    override fun onNext(result: ApiResult) {
                        DialogHelper.showToast("组合信息修改成功")
                        // The finish is posted to the main looper 1500 ms later, so the success
                        // toast is visible before the page closes.
                        Handler(Looper.getMainLooper()).postDelayed({ reloadPage(activity) }, 1500L)
                    }

                    private fun reloadPage(activity: FundPackEditPage) {
                        activity.finishPage()
                    }
                },
                viewModel.name.get()!!.trim(),
                viewModel.tags.filter { it.type == 0 }
                    .map { it.text ?: "" },
                viewModel.remark.get()!!.trim()
            )
        }
    }

    companion object {

        const val KEY_ID = "KEY_ID"

        @JvmStatic
        fun start(from: EMActivity, packId: String, name: String?, tags: String?, remark: String?) {
            val bundle = Bundle()
            bundle.putString(KEY_ID, packId)
            bundle.putString("KEY_NAME", name)
            bundle.putString("KEY_TAGS", tags)
            bundle.putString("KEY_REMARK", remark)
            ActivityShell.startWithTitle(
                from, FundPackEditPage::class.java, bundle,
                "修改组合信息"
            )
        }

    }
}
