/*
 * Shows the user's own fund portfolios in a list driven by FundPackMyVM and routes taps to the
 * create, manage and detail screens. onCreateView inflates the layout binding, then calls
 * initRecycler before initListeners, because the listeners use the empty-state binding that
 * initRecycler creates. Data reloads on every onResume through onInitData. That call raises the
 * loading flag only when no items are held yet and clears it when the request ends, whether it
 * succeeds or fails.
 */
package cn.galvizo.acg.act.fund.pack

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cn.galvizo.acg.act.fund.pack.detail.FundPackDetailAct
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.FundPackMyEmptyCreatelayoutBinding
import cn.galvizo.emstock.databinding.PageFundPackMyBinding
import cn.galvizo.sky.libs.http.ApiResult
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.helper.rx.RxClickUtil
import app.dialog.DialogHelper

class FundPackMyPage : BindingPageImpl() {

    private lateinit var bind: PageFundPackMyBinding
    /**
     * Created with the page and handed to the base class through getLifecycleHelpers.
     */
    private val viewModel = FundPackMyVM()
    private lateinit var emptyBinding: FundPackMyEmptyCreatelayoutBinding

    companion object {
        @JvmStatic
        fun newInstance(): FundPackMyPage {
            val args = Bundle()
            val fragment = FundPackMyPage()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLifecycleHelpers(): List<BaseViewModel> = mutableListOf(viewModel)

    fun getPageId() = PageId.getInstance().Fund_Pack_My

    override fun onPageStay(pageTime: Long) {
        super.onPageStay(pageTime)
        // Records how long the page was shown, under its fixed page id.
        AnalysisUtil.addPageRecord(pageTime, getPageId(), null)
    }

    override fun onInitViews() {
        bind.setViewModel(viewModel)
    }

    override fun onInitData() {
        // 如果数据为空则显示loading
        if (viewModel.getItems().size == 0) {
            viewModel.getLoading().set(true)
        }
        viewModel.loadData(object : RequestObserver<ApiResult>() {
            // Both outcomes clear the flag, so the empty view leaves its loading state even after
            // a failed request.
            override fun onError(e: Throwable) {
                viewModel.getLoading().set(false)
            }

            override fun onNext(o: ApiResult) {
                viewModel.getLoading().set(false)
            }
        })
    }

    override fun onCreateView() {
        super.onCreateView()
        setEmbedded(true)
        // bind is lateinit and must be set here before onInitViews or initRecycler dereference it.
        bind = inflateBinding(R.layout.page_fund_pack_my) as PageFundPackMyBinding
        initRecycler()
        initListeners()
    }

    override fun onPageDestroy() {}

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the page resumes, not only on first display.
        onInitData()
    }

    fun initRecycler() {
        bind.listView.layoutManager = LinearLayoutManager(act);
        // 初始化空状态布局
        emptyBinding = FundPackMyEmptyCreatelayoutBinding.inflate(LayoutInflater.from(act))
        // The empty view is bound to the same loading flag that onInitData toggles.
        emptyBinding.emptyState = viewModel.getLoading()
        viewModel.getAdapter().apply {
            setEmptyView(emptyBinding.root)
            bindToRecyclerView(bind.listView)
            // Load-more is turned off, so the list has no paging here.
            setEnableLoadMore(false)
        }
    }

    /**
     * Must run after initRecycler, which creates emptyBinding; the empty-state click at the end
     * starts the same creation flow as the create button.
     */
    fun initListeners() {
        // 组合子项点击
        viewModel.getAdapter().setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.ll_fund_pack_my_create -> {
                    FundPackCreateStepAct.start(act)
                }
                R.id.iv_fund_pack_my_manage -> {
                    // Managing needs at least one portfolio; with none, a toast is shown and no
                    // screen opens.
                    if (viewModel.getItems().size == 0) {
                        DialogHelper.showToast("请选创建一只基金组合")
                        return@setOnItemChildClickListener
                    }
                    // 跳转管理界面
                    val items = viewModel.getItems()
                    FundPackManageAct.start(act, items)
                }
            }
        }
        // 组合点击
        viewModel.getAdapter().setOnItemClickListener { _, _, position ->
            viewModel.getAdapter().getItem(position)?.run {
                // Only type 0 rows open the detail screen, passing that row's FundPFID and code; a
                // plain tap on a row of any other type does nothing.
                if (itemType == 0) {
                    // 跳转我的组合详情页面
                    FundPackDetailAct.start(act, this.getFundPFID(), this.getCode())
                }
            }
        }
        // 空状态点击
        RxClickUtil.setOnClick(emptyBinding.root) {
            // 创建组合
            FundPackCreateStepAct.start(act)
        }
    }
}
