/*
 * Hosts a title bar with previous and next arrows above a container that shows one LinkFundPage
 * for the selected Goods. The launcher packs the goods list, starting index and page type into
 * extras, and receiveData reads them back into goodsList, goodsIndex and pageType. initView then
 * calls switchGoods(0), which builds the page for that index and sets the title. Each arrow tap
 * moves the index by one with wraparound and builds a new page. Every switch reads and updates
 * goodsIndex and lastClickTime.
 */
package cn.galvizo.acg.act.fund.goodslink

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
import cn.galvizo.sky.libs.bar.ViewItem
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.TitleBar

import cn.galvizo.sky.libs.page.PageRecord

class LinkFundHomeAct : BindingActivityImpl() {

    /**
     * The keys written here must match the ones read in receiveData.
     */
    companion object Launcher {
        /**
         * Opens the activity with the given goods list, starting position and page type. The index
         * is not checked against the list size here, because switchGoods wraps any out-of-range
         * value.
         */
        @JvmStatic
        fun start(act: EMActivity, pageType: Int, list: ArrayList<Goods>, index: Int) {
            val args = Bundle()
            args.putParcelableArrayList("list", list)
            args.putInt("index", index)
            args.putInt("key_page_type", pageType)

            act.startActivityWithBundle(args, LinkFundHomeAct::class.java)
        }
    }

    /**
     * Time of the last accepted switch, which switchGoods uses to drop switches that come within
     * 300 ms. It starts at 0, so the first switch always gets through.
     */
    private var lastClickTime: Long = 0L

    /**
     * Position in goodsList of the shown goods. It may hold an out-of-range value from the extras
     * until the next switchGoods wraps it.
     */
    private var goodsIndex = 0
    private var pageType = 0

    private val titleBinding: ViewStrategyDetailTitleBinding by lazy {
        ViewStrategyDetailTitleBinding.inflate(LayoutInflater.from(context))
    }

    val goodsList = mutableListOf<Goods>()
    /**
     * Goods at goodsIndex, or null when the list is empty or the index is out of range; in that
     * case switchGoods and refreshTitle do nothing.
     */
    private val currentGoods: Goods?
        get() {
            return goodsList.getOrNull(goodsIndex)
        }

    override fun initView() {
        super.initView()
        val binding = bindContentView<ActivityBsIndexLinkFundBinding>(R.layout.activity_bs_index_link_fund)
        setTitleBarId(R.id.titlebar)
        initViews()
        initListeners()
        // Offset 0 shows the goods at the index from the extras without moving it, after wrapping
        // the index if it is out of range.
        switchGoods(0)
    }

    override fun receiveData(intent: Intent) {
        super.receiveData(intent)

        val args = intent.extras ?: return
        // goodsList is replaced only when the extra holds a non-null list, so a missing list
        // leaves whatever goodsList already holds.
        if (args.containsKey("list")) {
            val list = args.getParcelableArrayList<Goods>("list")
            if (list != null) {
                goodsList.clear()
                goodsList.addAll(list)
            }
        }

        if (args.containsKey("index")) {
            goodsIndex = args.getInt("index", 0)
        }

        if (args.containsKey("key_page_type")) {
            pageType = args.getInt("key_page_type")
        }
    }

    private fun initViews() {
    }

    private fun initListeners() {
    }

    override fun onConfigTitleBar(bar: Bar?, menu: BarMenu): Boolean {
        // The back button gets item id 0, which onMenuItemSelected maps to goBack. The centre
        // title view uses id 1 and has no action there.
        val leftView = LayoutInflater.from(this).inflate(R.layout.layout_titlebar_btn_back, null)
        val backItem = ViewItem(0, leftView)
        backItem.setAlign(TitleBar.Region2.LEFT)
        menu.addItem(backItem)

        titleBinding.ivPrev.setOnClickListener { onPrevClicked(it) }
        titleBinding.ivNext.setOnClickListener { onNextClicked(it) }

        val middleItem = ViewItem(1, titleBinding.root)
        middleItem.setAlign(TitleBar.Region2.CENTER)
        menu.addItem(middleItem)

        //有且只有一支股票，前后股票箭头就隐藏
        if (Util.isEmpty(goodsList) || goodsList.size <= 1) {
            // An empty list also hides both arrows. INVISIBLE keeps the arrows' space in the
            // layout, unlike GONE.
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
        when (menuitem.itemId) {
            0 -> this.goBack()
        }
    }

    override fun onInitViews() {
    }

    override fun onInitData() {
    }

    override fun onPageStay(start: Long) {
        super.onPageStay(start)
        // Records the time spent on this page under the id from getPageId.
        AnalysisUtil.addPageRecord(start, getPageId(), null)
    }

    fun getPageId(): String {
        return PageId.getInstance().Fund_BSTracingList
    }

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return ArrayList()
    }

    /**
     * 上支股票
     */
    private fun onPrevClicked(it: View) {
        switchGoods(-1)
    }

    /**
     * 下一股票
     */
    private fun onNextClicked(it: View) {
        switchGoods(1)
    }

    /**
     * 切换子页面
     *
     * [offset] 偏移量，可以取值：+1（下一项）、-1（上一项）和0（当前项）
     */
    private fun switchGoods(offset: Int) {
        if (Util.isEmpty(goodsList)) {
            return
        }

        // 300毫秒内的重复切换忽略
        val currentTime: Long = System.currentTimeMillis()
        // Math.abs also rejects a switch when the clock has moved back by less than 300 ms. The
        // initial switchGoods(0) sets lastClickTime too, so an arrow tap within 300 ms of opening
        // is ignored.
        if (Math.abs(currentTime - lastClickTime) < 300) {
            return
        }
        lastClickTime = currentTime

        // Wraps at both ends. With 3 goods, index 0 and offset -1 gives -1, which is reset to 2;
        // index 2 and offset +1 gives 3, which is reset to 0. An index of 7 from the extras lands
        // on 0, and -4 lands on 2.
        goodsIndex += offset
        if (goodsIndex < 0) {
            goodsIndex = goodsList.size - 1
        }
        if (goodsIndex > goodsList.size - 1) {
            goodsIndex = 0
        }

        val goods = currentGoods ?: return
        // A new page is built on every switch with the goods and pageType as its arguments, and it
        // is handed to showPage for R.id.container.
        val fragment = LinkFundPage.create(goods, pageType)
        val trans = PageRecord(null, fragment)
        trans.setArguments(fragment.arguments)
        // 关闭切换动画
        trans.setAnimated(false)
        // 只切换数据页面
        trans.setFlags(1)
        showPage(R.id.container, trans, false)

        //刷新标题
        refreshTitle()
    }

    /**
     * 刷新标题
     */
    private fun refreshTitle() {
        val goods = currentGoods
        if (goods != null) {
            // The title is the goods name, a full-width dash, and the title of the FundPageType
            // that matches pageType.
            titleBinding.tvTitle.text = goods.name + "－" + FundPageType.fromType(pageType).title
        }
    }


}
