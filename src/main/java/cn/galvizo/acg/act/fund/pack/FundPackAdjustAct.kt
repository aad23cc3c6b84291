/*
 * Shows a screen for editing the list of funds in a pack and each fund's holding percentage, then
 * submits the result. The view model owns the item list, the adapter and a loading flag. Every
 * handler that changes that list directly must call regroupItems afterwards so the adapter shows
 * the change. Funds come from the initial load, from a search screen launched for a result, and
 * from long-press removal through a bubble popup. The activity also watches touch-down events to
 * show or hide the soft keyboard around the focused EditText.
 */
package cn.galvizo.acg.act.fund.pack

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import cn.galvizo.acg.act.fund.search.FundSearchAct
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.InputMethodUtil
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding
import cn.galvizo.emstock.databinding.ItemOptionLongclickPopcontrolBinding
import cn.galvizo.emstock.databinding.LayoutOptionLongclickPopcontrolBinding
import cn.galvizo.emstock.databinding.PageFundPackAdjustBinding
import cn.galvizo.sky.libs.act.EMActivity
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.ViewItem
import com.cpiz.android.bubbleview.BubbleFrameLayout
import com.cpiz.android.bubbleview.RelativePos
import cn.galvizo.sky.libs.http.ApiResult
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.helper.rx.RxClickUtil
import app.dialog.DialogHelper
import com.cpiz.android.bubbleview.BubblePopupWindow
import android.content.Intent

class FundPackAdjustAct : BindingActivityImpl() {
    /**
     * Assigned in initView from the intent extras; reading it before then throws, because it is
     * lateinit.
     */
    private lateinit var viewModel: FundPackAdjustPageVM

    /**
     * Has id 1 and starts with a fixed caption. initViews replaces that caption with the pack name
     * when the name is not empty.
     */
    private val titleItem = TextItem(1,"调仓")

    /**
     * Holds the delete popup currently shown, if any. showDeletePopup dismisses the old one first,
     * so at most one is open through this field.
     */
    private var popup: BubblePopupWindow? = null

    private lateinit var pageBinding: PageFundPackAdjustBinding
    private lateinit var emptyBinding: EmptyViewSimpleBinding

    /**
     * Used with getPageData by onPageStay to build the analytics record; getPageData wraps packId
     * as a JSON string under the key "id".
     */
    fun getPageId(): String {
        return PageId.getInstance().Fund_Pack_TradeChange
    }

    fun getPageData(): String {
        return Util.getJsonString("id", viewModel.packId)
    }

    override fun initView() {
        super.initView()
        setBgColor(-2)
        pageBinding = bindContentView(R.layout.page_fund_pack_adjust) as PageFundPackAdjustBinding
        // The view model is built from the extras and must exist before initViews, initEvent and
        // requestData, since all three read it.
        viewModel = FundPackAdjustPageVM(intent.extras)
        initViews()
        initEvent()
        setTitleBarId(R.id.rv_content)
        onInitData()
    }

    override fun onInitData() {
        // The loading indicator is turned on only when the list is still empty. Both callbacks
        // turn it off again, whether the request succeeds or fails.
        if (viewModel.items.isEmpty()) {
            viewModel.loading.set(true)
        }
        viewModel.loadTradeFunds(object : RequestObserver<ApiResult>(){
            override fun onError(e: Throwable) {
                viewModel.loading.set(false)
            }

            override fun onNext(t: ApiResult) {
                viewModel.loading.set(false)
            }
        })
    }

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    fun initViews() {
        // titlebar
        if (viewModel.packName.isNotEmpty()) {
            titleItem.setText(viewModel.packName)
        }

        // 初始化列表
        pageBinding.recyclerView.layoutManager = LinearLayoutManager(act)
        // The empty view shares the same observable loading flag that onInitData sets, so its
        // loading state follows the request.
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(act))
        emptyBinding.setTip("暂无基金")
        emptyBinding.setLoading(viewModel.loading)
        viewModel.adapter.apply {
            bindToRecyclerView(pageBinding.recyclerView)
            // Load-more is switched off, so the list holds only what loadTradeFunds and later
            // edits put there.
            setEnableLoadMore(false)
        }

    }

    // 添加基金
    private fun addFund(b: FundItemSimple?) {
        // A null fund is ignored. The duplicate check compares fundId against the adapter's data,
        // and the return inside it leaves addFund before any request is sent.
        b?.let {b ->
            viewModel.adapter.data.find { it.fundInfo?.fundId == b.fundId  }.let {
                if (it != null) {
                    DialogHelper.showToast("该基金已存在")
                    return
                }
            }

            // The item is added only after the asset type arrives, and t.data is cast to Int. On
            // error a toast is shown and the list is left unchanged.
            viewModel.loadAssetsType(b.fundId, object : RequestObserver<ApiResult>(){
                override fun onError(e: Throwable) {
                    DialogHelper.showToast("获取基金资产类型错误")
                }

                override fun onNext(t: ApiResult) {
                    viewModel.items.add(FundPackAdjustPageVM.FundPackItem().apply {
                        fundInfo = b
                        assetsType = t.data as Int
                    })
                    // items is changed directly, so the adapter must be refreshed by hand. The
                    // same applies after removal and after setAverage.
                    viewModel.regroupItems() // 手动刷新
                }
            })
        }
    }

    /**
     * The focused EditText comes from a reference held by the adapter. When that reference is
     * empty, only the keyboard is closed.
     */
    private fun clearFocusAndHideKeyboard() {
        viewModel.adapter.editTextRef?.get()?.clearFocus()//清除焦点
        InputMethodUtil.closeSoftKeyBoard(act)//关键盘
    }

    // 展示删除基金引导pop
    private fun showDeletePopup(view: View, fundId: Long) {
        popup?.dismiss()
        val titles = listOf("删除")

        val pop = DataBindingUtil.inflate<LayoutOptionLongclickPopcontrolBinding>(
            LayoutInflater.from(act),
            R.layout.layout_option_longclick_popcontrol,
            null, false)

        // Builds one row per title and adds it to the popup's linearLayout. The last row hides its
        // backgroundView.
        titles.forEachIndexed { index, t ->
            val b = DataBindingUtil.inflate<ItemOptionLongclickPopcontrolBinding>(
                LayoutInflater.from(act),
                R.layout.item_option_longclick_popcontrol, pop.linearLayout, false).apply {
                    setText(t)
                    if (index == titles.size - 1) {
                        backgroundView.visibility = View.GONE
                    }
                    executePendingBindings()
            }

            pop.linearLayout.addView(b.root)

            // The action is chosen from the text read back out of the clicked row's binding.
            // Whatever the text, the popup is then dismissed and the field cleared.
            b.root.setOnClickListener { v1 ->
                DataBindingUtil.getBinding<ItemOptionLongclickPopcontrolBinding>(v1)?.let {
                    when (it.text) {
                        "删除" -> {
                            removeFund(fundId)
                        }
                    }
                    popup?.dismiss()
                    popup = null
                }
            }
        }

        (pop.root as BubbleFrameLayout).setFillColor(ThemeUtil.getTheme().popupFillColor)
        pop.root.minimumWidth = ResUtil.getRDimensionPixelSize(R.dimen.x96)
        val popup = BubblePopupWindow(pop.root, pop.root as BubbleFrameLayout)
        popup.showArrowTo(view, RelativePos(3, 1), ResUtil.getRDimensionPixelSize(R.dimen.x23), -10)
        this.popup = popup
    }

    // 删除基金
    private fun removeFund(fundId: Long) {
        // Removes every item whose fundInfo has this fundId. Items with a null fundInfo never
        // match.
        viewModel.items.removeAll { it.fundInfo?.fundId == fundId  }
        viewModel.regroupItems() // 手动刷新
    }

    fun initEvent() {
        // The launcher is registered here, during initView, because registerForActivityResult must
        // be called before the activity reaches STARTED.
        val getContent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                val b = result.data?.getParcelableExtra<FundItemSimple>("SELECT_FUND")
                b?.let {
                    addFund(it)
                }
            }
        }

        // 设回平均仓位
        RxClickUtil.click(pageBinding.tvSetAvgBtn) {
            clearFocusAndHideKeyboard()
            // 先移除焦点
            if (viewModel.distributeEvenly()) {
                viewModel.regroupItems() // 手动刷新
            } else {
                DialogHelper.showToast("请先添加基金")
            }
        }

        // 添加基金
        RxClickUtil.click(pageBinding.tvAddNew) {
            clearFocusAndHideKeyboard()
            val intent = FundSearchAct.createIntent(act,true,true)
            getContent.launch(intent)
        }

        // 提交
        RxClickUtil.click(pageBinding.tvCommit) {
            clearFocusAndHideKeyboard()
            // Only onNext is handled here. After the success toast, the activity finishes 1500 ms
            // later on the main looper.
            viewModel.saveTrade(object : RequestObserver<ApiResult>() {
                override fun onNext(t: ApiResult) {
                    DialogHelper.showToast("提交成功")
                    Handler(Looper.getMainLooper()).postDelayed({
                        finish()
                    }, 1500)
                }
            })
        }

        // Focus and keyboard are cleared before the change. p is the adapter position and is
        // passed straight to the view model.
        viewModel.adapter.setOnItemChildClickListener { a, v, p ->
            clearFocusAndHideKeyboard()
            when(v.id) {
                R.id.iv_sub -> { //  持仓比例减少
                    // decreasePercent and increasePercent return false when the change would leave the
                    // allowed range, and a tip is shown instead. The lower limit is 0% per fund
                    // and the upper limit is a combined 100% across all funds.
                    viewModel.decreasePercent(p).takeIf {it} ?: DialogHelper.showToast("基金持仓比例不能小于0%")
                }
                R.id.iv_add -> { //  持仓比例增加
                    viewModel.increasePercent(p).takeIf {it} ?: DialogHelper.showToast("所有基金持仓比例相加不能超过100%")
                }
            }
        }
        viewModel.adapter.setOnItemClickListener { adapter, view, position ->
            val item = viewModel.adapter.getItem(position) // 拿到数据
        }
        // Only rows with itemType 1 and a non-null fundInfo open the delete popup. The handler
        // returns true for every row, so each long press is consumed.
        viewModel.adapter.setOnItemLongClickListener { a, v, p ->
            val item = viewModel.adapter.getItem(p)
            if (item != null && item.itemType == 1) {
                item.fundInfo?.also { showDeletePopup(v, it.fundId) }
            }
            true
        }
    }

    /**
     * Returns 0 when the focused view is not an EditText, 1 when the touch is strictly inside its
     * window bounds, and 2 otherwise. For example, with an EditText at (100,400) of size 200x60, a
     * touch at (150,420) gives 1, a touch at (350,420) gives 2, and a touch exactly at x=100 also
     * gives 2.
     */
    private fun getTouchArea(focusedView: View?, ev: MotionEvent): Int {
        if (focusedView != null && focusedView is EditText) {
            val location = intArrayOf(0, 0)
            focusedView.getLocationInWindow(location)
            val left = location[0]
            val right = left + focusedView.width
            val top = location[1]
            val bottom = top + focusedView.height
            return if (ev.x > left && ev.x < right && ev.y > top && ev.y < bottom) {
                1 // 点击的是EditText
            } else 2 // 点击的是其他非EditText区域
        }

        return 0 // 未处理事件
    }

    private fun isKeyboardVisible(): Boolean {
        // keypadHeight is the decor height minus the bottom of the visible frame. For example, a
        // height of 2000 with a visible bottom of 1200 gives 800, which is above the threshold, so
        // the keyboard counts as visible.
        val screenHeight = window.decorView.height
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val keypadHeight = screenHeight - rect.bottom
        // 根据实际屏幕密度和键盘高度来定义一个合理的阈值，这里简单示例使用固定像素值，实际开发中可能需要动态计算
        val threshold = 50 // 假设超过50像素认为是键盘弹出
        return keypadHeight > threshold
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is examined. Moves, ups and touches classified as 0 pass through
        // unchanged.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            when (getTouchArea(currentFocus, ev)) {
                1 -> {
                    // A tap inside the focused EditText opens the keyboard only when it is not
                    // already shown, and the event still reaches the EditText.
                    if (!isKeyboardVisible()) {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(currentFocus, 0)
                    }
                }
                2 -> {
                    clearFocusAndHideKeyboard()
                    // 点击的是其他非EditText区域
                    if (isKeyboardVisible()) {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                    }
                    // Returning true keeps this touch-down away from every child view, so a tap
                    // outside the EditText only drops focus and the keyboard.
                    return true // 处理事件
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onPageStay(enterTime: Long) {
        super.onPageStay(enterTime)
        // Records the stay with its enter time, this page's id and the pack id JSON from
        // getPageData.
        AnalysisUtil.addPageRecord(enterTime,  getPageId() , getPageData())
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onInitViews() {
        // Gives the layout the view model so its bindings can read its state.
        pageBinding.setVm(viewModel)
    }

    override fun onConfigTitleBar(bar: Bar, menu: BarMenu): Boolean {
        val d = LayoutInflater.from(act).inflate(R.layout.layout_titlebar_gray_arr_left, null)
        // The back item has id 0, which onMenuItemSelected maps to finish.
        val back: BarItem = ViewItem(0, d).apply {
            setAlign(TitleBar.Region2.LEFT)
        }
        menu.add(back)
        titleItem.setAlign(TitleBar.Region2.CENTER)
        menu.add(titleItem)
        // Returning true keeps the items added here as the bar's menu.
        return true
    }

    override fun onMenuItemSelected(item: BarItem) {
        when (item.id) {
            0 -> {
                finish()
            }
        }
    }

    companion object {
        /**
         * These keys match the literal strings that start puts into the bundle.
         */
        const val KEY_PACK_ID = "key_type_id"
        const val KEY_PACK_NAME = "key_type_name"

        @JvmStatic
        fun start(act: EMActivity, typeId: String, typeName: String?) {
            val bundle = Bundle()
            bundle.putString("key_type_id", typeId)
            typeName?.also { bundle.putString("key_type_name", it) }

            act.startIntentSafely(Intent(act, FundPackAdjustAct::class.java).putExtras(bundle))
        }
    }
}
