/*
 * Steps through a list of fund strategies, showing one detail page at a time in the content area
 * under a title bar that names the current strategy. start packs the list into the bundle as a
 * JSON string of name and id pairs, plus a string index and an optional pool id, and receiveData
 * rebuilds the models from that bundle. initView then shows the entry at the received index
 * through switchStrategy(0). The title-bar arrows call switchStrategy with -1 or +1, which wraps
 * the shared index, replaces the content page and refreshes the title. strategyList and index must
 * be filled by receiveData before initView runs, otherwise no page is shown.
 */
package cn.galvizo.acg.act.fund.strategy.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyModel
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.AtyFundStrategyDetailHomeBinding
import cn.galvizo.emstock.databinding.ViewStrategyDetailTitleBinding
import cn.galvizo.sky.libs.act.EMActivity
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.ViewItem
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import cn.galvizo.sky.libs.page.PageRecord

class FundStrategyDetailHomeAct : BindingActivityImpl() {

    /**
     * Time of the last accepted switch; it starts at 0, so the first switch, including the one
     * from initView, is never debounced.
     */
    private var lastClickTime: Long = 0
    /**
     * Center title view holding the prev/next arrows and the title text; it is inflated on first
     * use and shared by onConfigTitleBar and updateTitle.
     */
    private val titleBinding by lazy {
        ViewStrategyDetailTitleBinding.inflate(LayoutInflater.from(getContext()))
    }

    /**
     * Stays null unless the bundle carries pool_id, and is passed unchanged to every detail page.
     */
    private var poolId:Int? = null

    private val strategyList = ArrayList<FundStrategyModel>()

    /**
     * Position in strategyList of the shown strategy; switchStrategy wraps it back into 0..size-1
     * before it is used.
     */
    private var index = 0

    /**
     * Yields null for an empty list or an index past the end, e.g. index 4 with 3 entries;
     * negative indexes are not checked here because switchStrategy wraps them first.
     */
    private val currentModel: FundStrategyModel?
        get() {
            return if (Util.isEmpty(strategyList) || index >= strategyList!!.size) {
                null
            } else {
                strategyList!![index]
            }
        }

    override fun initView() {
        super.initView()
        val binding: AtyFundStrategyDetailHomeBinding =
            bindContentView(R.layout.aty_fund_strategy_detail_home) as AtyFundStrategyDetailHomeBinding
        setTitleBarId(R.id.titlebar)
        initViews()
        initPageData()

        // Step 0 keeps the received index, or wraps an out-of-range value to 0, and shows that
        // strategy's page.
        switchStrategy(0)
    }

    override fun receiveData(intent: Intent) {
        super.receiveData(intent)
        val bundle = intent.extras ?: return
        if (bundle.containsKey("list")) {
            try {
                // A malformed string throws into the catch below, and any entries added before the
                // failure stay in the list.
                val arr = JSON.parseArray(bundle.getString("list"), JSONObject::class.java)
                for (obj in arr) {
                    val model = FundStrategyModel().apply {
                        name = obj.getString("name")
                        // Only name and id survive the trip through the bundle; other model fields
                        // keep their defaults.
                        id = obj.getIntValue("id")
                    }
                    strategyList.add(model)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (bundle.containsKey("index")) {
            // A non-numeric value falls back to 0, and an index beyond the list is later wrapped
            // to 0 by switchStrategy.
            index = Util.parseInt(bundle.getString("index"), 0)
        }
        if (bundle.containsKey("pool_id")) {
            poolId = Util.parseInt(bundle.getString("pool_id"), 0)
        }
    }

    private fun initViews() {

    }

    private fun initPageData() {

    }

    override fun onConfigTitleBar(titlebar: Bar?, menu: BarMenu): Boolean {
        val itemView = LayoutInflater.from(this).inflate(R.layout.bar_item_back, null)
        // The back item uses MENU_NAV so that onMenuItemSelected can recognize it.
        menu.addItem(ViewItem(MENU_NAV, itemView).apply {
            setAlign(TitleBar.Region2.LEFT)
        })
        titleBinding.ivPrev.setOnClickListener { onPrevClick(it) }
        titleBinding.ivNext.setOnClickListener { onNextClick(it) }
        menu.addItem(ViewItem(MENU_NAV + 1, titleBinding.root).apply {
            setAlign(TitleBar.Region2.CENTER)
        })

        // With zero or one strategy there is nothing to step to; INVISIBLE rather than GONE keeps
        // the arrows' space in the layout.
        if (Util.isEmpty(strategyList) || strategyList.size <= 1) {
            titleBinding.ivPrev.visibility = View.INVISIBLE
            titleBinding.ivNext.visibility = View.INVISIBLE
        } else {
            titleBinding.ivPrev.visibility = View.VISIBLE
            titleBinding.ivNext.visibility = View.VISIBLE
        }
        return true
    }

    override fun onMenuItemSelected(menuitem: BarItem) {
        super.onMenuItemSelected(menuitem)
        if (menuitem.getItemId() == MENU_NAV) {
            goBack()
        }
    }

    private fun onPrevClick(view: View) {
        switchStrategy(-1)
    }

    private fun onNextClick(view: View) {
        switchStrategy(1)
    }

    private fun switchStrategy(step: Int) {
        if (Util.isEmpty(strategyList)) {
            return
        }

        // 300 毫秒内的重复切换忽略
        if (abs(System.currentTimeMillis() - lastClickTime) < 300) {
            return
        }

        lastClickTime = System.currentTimeMillis()
        // Wrap example: with 3 strategies, index 0 and step -1 gives -1, which is reset to 2;
        // index 2 and step +1 gives 3, which is reset to 0.
        index += step
        if (index < 0) {
            index = strategyList.size - 1
        }
        if (index > strategyList.size - 1) {
            index = 0
        }

        val currentModel = currentModel ?: return
        val page = FundStrategyDetailPage.create(model = currentModel, poolId = poolId)
        // The page is not added to the back stack, so repeated switches replace the shown page
        // instead of piling up entries.
        showPage(R.id.id_content, PageRecord(null, page).apply {
            setAddToBackStack(false)
            setFlags(1)
        }, false)

        // The title is refreshed only after a page is shown; an empty list returns earlier and
        // leaves the title unset.
        updateTitle()
    }

    private fun updateTitle() {
        val model = currentModel ?: return
        titleBinding.tvTitle.text = model.name
    }

    /**
     * No view models are tied to this activity's lifecycle; each detail page returns its own.
     */
    override fun getLifecycleHelpers(): List<BaseViewModel> {
        val pages = ArrayList<BaseViewModel>()
        return pages
    }

    override fun onInitViews() {
    }

    override fun onInitData() {
    }

    companion object {
        private const val MENU_NAV = 0


        /**
         * Builds the bundle that receiveData reads back, sending the index as a string that is
         * parsed there.
         */
        @JvmStatic
        fun start(act: EMActivity, list: List<FundStrategyModel>, index: Int, poolId:Int? = null) {
            val bundle = Bundle()

            val arr = JSONArray()
            for (model in list) {
                val obj = JSONObject()
                obj["name"] = model.name
                obj["id"] = model.id
                arr.add(obj)
            }
            bundle.putString("list", arr.toJSONString())
            bundle.putString("index", index.toString())
            // pool_id is omitted when null so receiveData leaves poolId null instead of 0.
            if (poolId != null) {
                bundle.putString("pool_id", poolId.toString())
            }
            act.startActivityWithBundle(bundle, FundStrategyDetailHomeAct::class.java)
        }
    }

}
