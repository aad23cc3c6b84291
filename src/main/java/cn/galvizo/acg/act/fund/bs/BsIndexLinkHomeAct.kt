/*
 * Hosts a page for one Goods at a time and lets the user step through a list of them with prev and
 * next arrows in a custom title bar. start packs the list and starting index into a bundle, and
 * receiveData copies them into goodsList and currentIndex. initView binds the layout and calls
 * switchPage(0) to show the first page. Each later switch wraps the index around the list, shows a
 * fresh BsIndexLinkFundPage in the container, and rewrites the title. The time spent on the page
 * is reported under a fixed page id.
 */
package cn.galvizo.acg.act.fund.bs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActivityBsIndexLinkFundBinding
import cn.galvizo.emstock.databinding.ViewStrategyDetailTitleBinding
import cn.galvizo.sky.libs.act.EMActivity
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.ViewItem
import cn.galvizo.sky.libs.page.PageRecord

/**
 * 指数挂钩基金容器Activity
 * 用于在多个指数的挂钩基金页面之间切换
 */
class BsIndexLinkHomeAct : BindingActivityImpl() {

    companion object {
        @JvmStatic
        fun start(act: EMActivity, list: ArrayList<Goods>, index: Int) {
            // The keys "list" and "index" must match the ones receiveData reads back.
            val bundle = Bundle().apply {
                putParcelableArrayList("list", list)
                putInt("index", index)
            }
            act.startActivityWithBundle(bundle, BsIndexLinkHomeAct::class.java)
        }
    }

    // 标题栏自定义布局 binding
    private val titleBinding by lazy { ViewStrategyDetailTitleBinding.inflate(LayoutInflater.from(getContext())) }
    /**
     * Filled only from the intent in receiveData; getGoodsList returns this same list, not a copy.
     */
    private val goodsList = mutableListOf<Goods>()
    /**
     * This is taken as-is from the intent, so it may start out of range; switchPage wraps it
     * before use.
     */
    private var currentIndex = 0

    // 防抖相关
    private var lastClickTime = 0L

    override fun receiveData(intent: Intent) {
        super.receiveData(intent)
        // 解析传递的goodsList参数
        intent.extras?.apply {
            // A missing or null list leaves goodsList unchanged, and a missing "index" key leaves
            // currentIndex at 0.
            if (containsKey("list")) {
                val list = getParcelableArrayList<Goods>("list")
                if (list != null) {
                    goodsList.clear()
                    goodsList.addAll(list)
                }
            }
            if (containsKey("index")) {
                currentIndex = getInt("index", 0)
            }
        }
    }

    override fun onConfigTitleBar(bar: Bar?, menu: BarMenu): Boolean {
        // 左侧返回按钮使用自定义布局
        val leftView = LayoutInflater.from(this).inflate(R.layout.view_bs_index_back, null)
        // Id 0 is the one onMenuItemSelected maps to goBack.
        val leftItem = ViewItem(0, leftView)
        leftItem.setPosition(TitleBar.Region2.LEFT)
        menu.addItem(leftItem)
        titleBinding.ivPrev.setOnClickListener(::onPrevClick)
        titleBinding.ivNext.setOnClickListener(::onNextClick)
        val titleItem = ViewItem(1, titleBinding.root)
        titleItem.setPosition(TitleBar.Region2.CENTER)
        menu.addItem(titleItem)

        // 只有多个指数时才显示左右切换按钮
        if (goodsList.isEmpty() || goodsList.size <= 1) {
            titleBinding.ivPrev.visibility = View.INVISIBLE
            titleBinding.ivNext.visibility = View.INVISIBLE
        } else {
            titleBinding.ivPrev.visibility = View.VISIBLE
            titleBinding.ivNext.visibility = View.VISIBLE
        }
        return true
    }

    override fun onMenuItemSelected(menuItem: BarItem) {
        super.onMenuItemSelected(menuItem)
        when (menuItem.getItemId()) {
            0 -> goBack()
        }
    }

    private fun onPrevClick(v: View) {
        switchPage(-1)
    }

    private fun onNextClick(v: View) {
        switchPage(1)
    }

    /**
     * 获取当前的goods
     */
    private fun getCurrentGoods(): Goods? {
        // After switchPage has wrapped the index, this returns null only when the list is empty.
        if (goodsList.isEmpty() || currentIndex < 0 || currentIndex >= goodsList.size) return null
        return goodsList[currentIndex]
    }

    /**
     * 切换页面
     * @param delta 切换的偏移量，-1表示上一个，1表示下一个
     */
    private fun switchPage(delta: Int) {
        if (Util.isEmpty(goodsList)) return
        val now = System.currentTimeMillis()
        // The first call, from initView, passes because lastClickTime starts at 0. Any switch
        // within 300 ms of the previous one is dropped, so rapid arrow taps are ignored.
        if (Math.abs(now - lastClickTime) < 300) return
        lastClickTime = now

        // 更新索引
        var newIndex = currentIndex + delta
        // This wraps in both directions. With 3 goods, index 0 and delta -1 give 2, and index 2
        // and delta 1 give 3, which becomes 0. An out-of-range start is also corrected:
        // switchPage(0) with index 5 gives 0.
        if (newIndex < 0) newIndex = goodsList.size - 1
        if (newIndex > goodsList.size - 1) newIndex = 0
        currentIndex = newIndex

        // Each switch builds a new page instance instead of reusing the previous one.
        val goods = getCurrentGoods() ?: return

        // 构建页面参数
        val content = BsIndexLinkFundPage.newInstance(goods)
        val request = PageRecord(null, content)
        // The page's own arguments are copied onto the request so showPage hands the selected
        // goods to the new page.
        request.setArguments(content.arguments)
        request.setAnimated(false)
        request.setFlags(1)
        showPage(R.id.ac_bs_index_container, request, false)

        updateTitle()
    }

    /**
     * 更新标题显示
     */
    private fun updateTitle() {
        val goods = getCurrentGoods()
        // With no current goods, the title keeps its previous text.
        goods?.let {
            titleBinding.tvTitle.text = "${it.name}－跟踪基金"
        }
    }

    override fun initView() {
        super.initView()
        // The content layout must be bound before switchPage runs, because showPage targets the
        // container inside it.
        val binding =
            bindContentView(R.layout.activity_bs_index_link_fund) as ActivityBsIndexLinkFundBinding
        setTitleBarId(R.id.iv_left)
        setupViews()
        loadData()
        // 显示初始索引对应的页面
        switchPage(0)
    }

    private fun setupViews() {
    }

    private fun loadData() {
    }

    override fun onInitData() {}

    override fun onInitViews() {}

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return ArrayList()
    }

    fun getPageId(): String {
        return PageId.getInstance().Fund_BSTracingList
    }

    override fun onPageStay(time: Long) {
        super.onPageStay(time)
        // The stay time is recorded against the Fund_BSTracingList id from getPageId.
        AnalysisUtil.addPageRecord(time, getPageId(), null)
    }

    fun getGoodsList(): List<Goods> = goodsList
}
