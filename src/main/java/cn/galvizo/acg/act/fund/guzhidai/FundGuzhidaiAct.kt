/*
 * Shows a fund's web page for one fund picked from a list passed in through the intent, and lets
 * the user step through that list or choose another fund by searching. openAct packs the list into
 * a JSON string and the start index into a string. readIntentFunds unpacks them into fundState
 * before initWebPage builds the page URL from the selected fund. The title arrows move the
 * selection in a loop and send the new fund id to the page through a JavaScript call. That call
 * also runs whenever the page reports it has loaded.
 */
package cn.galvizo.acg.act.fund.guzhidai

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import cn.galvizo.acg.act.browser.EMJavascriptObject
import cn.galvizo.acg.act.browser.GeneralWebPage
import cn.galvizo.acg.act.fund.FundTypeHelper
import cn.galvizo.acg.act.fund.search.FundSearchAct
import cn.galvizo.acg.data.RequestUrl
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActQuoteWebSwtichableBinding
import cn.galvizo.emstock.databinding.ViewSearchBinding
import cn.galvizo.emstock.databinding.ViewTitleGuzhidaiBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.ViewItem
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import cn.galvizo.sky.libs.page.PageRecord
import cn.galvizo.acg.helper.rx.click
import app.dialog.DialogHelper

class FundGuzhidaiAct : BindingActivityImpl() {
    private var webPage: GeneralWebPage? = null
    private val fundState = FundListState()
    private val centerTitleBinding by lazy { ViewTitleGuzhidaiBinding.inflate(LayoutInflater.from(act)) }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches the started state.
     */
    private val searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r ->
        onFundSearchResult(r)
    }

    /**
     * Fills the "{id}" placeholder of the fund URL template with the selected fund's id. Returns
     * an empty string when nothing is selected, for example when the intent carried no list.
     */
    fun getFundUrl(): String {
        return fundState.selected.get()?.let {
            RequestUrl.FUND_GUZHIDAI.replace("{id}", it.fundId.toString())
        } ?: ""
    }

    fun getFundAbbr(): String {
        return fundState.selected.get()?.fundAbbr ?: ""
    }

    override fun initView() {
        super.initView()

        // 设置布局文件
        val binding = setDataBindingView(R.layout.act_quote_web_swtichable) as ActQuoteWebSwtichableBinding
        setTitleBarId(binding.titleBar.id)

        // Must run before initWebPage, because the first URL is built from the fund selected here.
        readIntentFunds()
        initWebPage()
        bindTitleClicks()
    }

    private fun initWebPage() {
        webPage = GeneralWebPage.newInstance(getFundUrl(), "")
        webPage!!.setJsListener(object : EMJavascriptObject.JsListenerAdapter() {
            // Sends the selection again once the page is ready, so the page gets the current fund
            // even if the selection changed while it was loading.
            override fun onPageLoaded() {
                super.onPageLoaded()
                pushFundToWeb()
            }
        })
        val req = PageRecord(null, webPage)
        req.setArguments(webPage!!.arguments)
        showPage(R.id.container, req, true)
    }

    private fun bindTitleClicks() {
        // 左箭头-切换上一只基金
        centerTitleBinding.iconLeft.click {
            switchFund(false)
        }
        centerTitleBinding.iconRight.click {
            switchFund(true)
        }
    }

    private fun switchFund(isRight: Boolean) {
        // Looks the current fund up by id rather than by object. If it is not in the list,
        // stepping starts from index 0, so "right" lands on index 1.
        var index = fundState.list.indexOfFirst {
            it.fundId == fundState.selected.get()?.fundId
        }
        if (index == -1) index = 0
        index = if (isRight) index + 1 else index - 1
        // Wraps around at both ends: with 3 funds, "left" from index 0 gives -1, which becomes 2,
        // and "right" from 2 gives 3, which becomes 0.
        if (index < 0) index = fundState.list.size - 1
        if (index > fundState.list.size - 1) index = 0
        fundState.selected.set(fundState.list[index])
        centerTitleBinding.setText(getFundAbbr())
        pushFundToWeb()
    }

    private fun readIntentFunds() {
        if (intent == null) return
        if (!intent.hasExtra("list")) return
        try {
            // An unparsable index falls back to 0. An out-of-range index throws inside the try
            // block, leaving the list filled but nothing selected.
            val index = Util.parseInt(intent.getStringExtra("index"), 0)
            val list = JSON.parseArray(intent.getStringExtra("list"), FundItemSimple::class.java)
            fundState.list.addAll(list)
            fundState.selected.set(fundState.list[index])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pushFundToWeb() {
        // Wraps the id in single quotes so the script receives it as a string literal. The id is
        // empty when nothing is selected.
        webPage!!.callJs("changeFund", "'${fundState.selected.get()?.fundId ?: ""}'")
    }

    private fun onFundSearchResult(r: ActivityResult?) {
        if (r != null && r.resultCode == Activity.RESULT_OK) {
            val fund = r.data?.getParcelableExtra<FundItemSimple>("SELECT_FUND")
            fund?.let { selectFund ->
                if (FundTypeHelper.isSupportGuzhidai(selectFund.fundType)) {
                    // Restarts the screen with a one-item list, so the switching arrows end up
                    // disabled.
                    finish()
                    // 重建新页面
                    openAct(act, selectFund)
                } else {
                    DialogHelper.showToast("不支持该类型基金")
                }
            }
        }
    }

    override fun onConfigTitleBar(bar: Bar?, menu: BarMenu): Boolean {
        val v = LayoutInflater.from(this).inflate(R.layout.view_title_left_icon, null)
        // Item ids 0, 1 and 2 must match the cases in onMenuItemSelected: 0 goes back, 2 opens
        // search, and 1 (the centre title) has no action.
        val mi = ViewItem(0, v)
        mi.setAlign(TitleBar.Region2.LEFT)
        menu.addItem(mi)

        centerTitleBinding.setText(getFundAbbr())
        // The arrows only make sense with at least two funds to switch between.
        listOf(centerTitleBinding.iconLeft, centerTitleBinding.iconRight).forEach { it.isEnabled = fundState.list.size >= 2 }
        val mi3 = ViewItem(1, centerTitleBinding.root)
        mi3.setAlign(TitleBar.Region2.CENTER)
        menu.addItem(mi3)

        val titleRight = ViewSearchBinding.inflate(LayoutInflater.from(act))
        val mi5 = ViewItem(2, titleRight.root)
        mi5.setAlign(TitleBar.Region2.RIGHT)
        menu.addItem(mi5)

        return true
    }

    override fun onMenuItemSelected(menuitem: BarItem) {
        when (menuitem.itemId) {
            0 -> goBack()
            2 -> {
                val i = FundSearchAct.createIntent(act, true, true)
                searchLauncher.launch(i)
            }
        }
    }

    override fun onInitData() {
        // 无需额外处理
    }

    override fun onInitViews() {
        // 无需额外处理
    }

    /**
     * Hands fundState to the base class so it follows this activity's lifecycle.
     */
    override fun getLifecycleHelpers(): MutableList<FundListState> {
        return mutableListOf(fundState)
    }

    companion object {
        /**
         * 打开基金估值代页面
         *
         * @param context 上下文
         * @param fundItem 基金项
         */
        @JvmStatic
        fun openAct(context: Context, fundItem: FundItemSimple) {
            // Uses the list form with a one-item list and index 0, so both entry points share the
            // same intent format.
            openAct(context, mutableListOf(fundItem), 0)
        }

        /**
         * 打开基金估值代页面
         *
         * @param context 上下文
         * @param fundList 基金列表
         * @param initialIndex 初始索引
         */
        @JvmStatic
        fun openAct(context: Context, fundList: List<FundItemSimple>, initialIndex: Int) {
            val i = Intent(context, FundGuzhidaiAct::class.java)

            // Each fund is converted with fastjson and the whole array is sent as one string. The
            // index also travels as a string, which readIntentFunds parses back with
            // Util.parseInt.
            val list = JSONArray()
            fundList.forEach {
                list.add(JSON.toJSON(it))
            }
            i.putExtra("list", list.toJSONString())
            i.putExtra("index", "$initialIndex")

            context.startActivity(i)
        }
    }

}
