/*
 * Shows two list pages (ExpandFundListPage built with 5 and 6) in a page switcher, with a
 * two-button segment placed in the centre of the title bar. start passes the starting tab as a
 * string extra; initView inflates the binding, builds the pages and segment, wires the listeners,
 * then moves to that tab. Checking a radio button calls selectTab, which resizes the button texts
 * and moves the switcher, while a page change checks the matching button and records an analytics
 * event, so each control follows the other. A touch outside a focused EditText hides the soft
 * keyboard while it seems open.
 */
package cn.galvizo.acg.act.fund.list

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import cn.galvizo.acg.act.fund.list.expand.ExpandFundListPage
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.InputMethodUtil
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActFundCompanyAndManagerBinding
import cn.galvizo.emstock.databinding.SegmentTwoBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.ViewItem

/**
 *
 *     基金公司/经理 承接页
 *
 * */
class FundCompanyAndManagerAct : BindingActivityImpl() {

    companion object {
        @JvmStatic
        fun start(context: Context, tabIndex: Int) {
            val intent = Intent(context, FundCompanyAndManagerAct::class.java)
            // The tab travels as a string and initView reads it back with Integer.parseInt, so
            // both sides must keep the string form.
            intent.putExtra("tab", tabIndex.toString())
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActFundCompanyAndManagerBinding

    private lateinit var childPages: Array<BindingPageImpl>

    private lateinit var segmentBinding: SegmentTwoBinding

    private lateinit var radioButtons: Array<RadioButton>

    private var tabIndex = 0

    override fun initView() {
        super.initView()
        binding = setDataBindingView(R.layout.act_fund_company_and_manager) as ActFundCompanyAndManagerBinding
        setTitleBarId(R.id.act_fund_company_and_manager_titleBar)
        // setupViews has to run before bindListeners, because the listeners use segmentBinding and
        // the switcher pages, which are lateinit and set only by setupViews.
        setupViews()
        bindListeners()
        if (intent != null && intent.hasExtra("tab")) {
            // A value that is not a number makes parseInt throw; 0 is already the first page, so
            // only positive indices move the switcher.
            tabIndex = Integer.parseInt(intent.getStringExtra("tab"))
            if (tabIndex > 0) {
                binding.pageSwitcher.currentItem = tabIndex
            }
        }
    }

    override fun onInitViews() {

    }

    override fun onInitData() {

    }

    private fun setupViews() {
        createChildPages()
        setupPages()
        initSegmentBinding()
    }

    private fun setupPages() {
        binding.pageSwitcher.addPage(childPages[0], "长跑冠军")
        binding.pageSwitcher.addPage(childPages[1], "金牛基金")
        setupPageSwitcher(binding.pageSwitcher)
    }

    private fun createChildPages() {
        // childPages keeps the page built with 5 at index 0 and the one built with 6 at index 1;
        // setupPages, the segment buttons and the tab indices all rely on this order.
        val expandManagerPage = ExpandFundListPage.newInstance(5)
        val expandFundCompanyPage = ExpandFundListPage.newInstance(6)
        childPages = arrayOf<BindingPageImpl>(expandManagerPage, expandFundCompanyPage)
    }

    private fun initSegmentBinding() {
        segmentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.segment_two, null, false)
        segmentBinding.rbLeft.text = " 基金经理 "
        segmentBinding.rbRight.text = " 基金公司 "
        radioButtons = arrayOf(segmentBinding.rbLeft, segmentBinding.rbRight)
        // Only the left button starts at the larger sp_16 size, matching page 0 shown by default;
        // selectTab later moves sp_16 to the chosen button and gives the other sp_15.
        radioButtons[0].setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ResUtil.getRDimensionPixelSize(R.dimen.sp_16).toFloat()
        )
    }

    private fun bindListeners() {
        segmentBinding.segmentGroup.setOnCheckedChangeListener { _, i -> onSegmentChecked(i) }
        binding.pageSwitcher.setOnPageSwitchListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(index: Int) {
                // Any index other than 0 counts as the second page, which fits the two pages added
                // in setupPages.
                if (index == 0) {
                    segmentBinding.rbLeft.isChecked = true
                } else {
                    segmentBinding.rbRight.isChecked = true
                }

                // Index 0 logs name 长跑冠军 with listType 1, any other index logs 金牛基金 with listType
                // 2, each with the result of getPageName.
                if (index == 0) {
                    AnalysisUtil.addEventRecord(
                        EventId.getInstance().Fund_SwitchTab, getPageName(),
                        AnalysisUtil.getJsonString("index", index, "name", "长跑冠军", "listType", 1)
                    )
                } else {
                    AnalysisUtil.addEventRecord(
                        EventId.getInstance().Fund_SwitchTab, getPageName(),
                        AnalysisUtil.getJsonString("index", index, "name", "金牛基金", "listType", 2)
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun onSegmentChecked(id: Int) {
        // Ids other than the two segment radio ids are ignored.
        when (id) {
            R.id.segment_two_firstRadio -> {
                selectTab(0)
            }
            R.id.segment_two_secondRadio -> {
                selectTab(1)
            }
        }
    }

    private fun selectTab(pos: Int) {
        // The early return stops the two listeners from looping: a page change checks a radio
        // button, and the selectTab call that follows finds the switcher already at pos and stops
        // there.
        if (binding.pageSwitcher.currentItem == pos) {
            return
        }
        var i = 0
        val length = radioButtons.size
        // For example, pos 1 sets button 1 to sp_16 and button 0 to sp_15, both in pixels from
        // ResUtil.
        while (i < length) {
            if (i == pos) {
                radioButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.sp_16).toFloat())
            } else {
                radioButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.sp_15).toFloat())
            }
            i++
        }
        binding.pageSwitcher.currentItem = pos
    }

    override fun onConfigTitleBar(
        bar: Bar?,
        menu: BarMenu
    ): Boolean {
        // The back item is created with 0, the value onMenuItemSelected compares resourceId
        // against to close the activity.
        val backView: View = LayoutInflater.from(this).inflate(R.layout.include_titlebar_back, null)
        val backItem = ViewItem(0, backView)
        backItem.tag = TitleBar.Region2.LEFT
        menu.add(backItem)

        // Uses segmentBinding.root, so initSegmentBinding must already have inflated the segment
        // when the bar is configured.
        val segmentView = segmentBinding.root
        val segmentItem: BarItem = ViewItem(1, segmentView)
        segmentItem.tag = TitleBar.Region2.CENTER
        menu.add(segmentItem)

        return true
    }

    override fun onMenuItemSelected(menuItem: BarItem) {
        if (menuItem.resourceId == 0) {
            finish()
        }
    }

    override fun finish() {
        // Hides the soft keyboard before the activity closes, whichever way finish is reached.
        InputMethodUtil.closeSoftKeyBoard(this)
        super.finish()
    }

    fun getPageName(): String {
        return ""
    }

    // 点击输入框以外区域隐藏键盘方法start
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, once at the start of each gesture; the event is always
        // passed on to super, so the touch still reaches its target.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && isKeyboardVisible && isTouchOutsideEditText(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isTouchOutsideEditText(v: View?, ev: MotionEvent): Boolean {
        // A focused view that is not an EditText returns false, so the keyboard stays. The bounds
        // are strict: an EditText at (20, 100) sized 200 by 50 counts as touched only for 20 < x <
        // 220 and 100 < y < 150, and a touch on an edge counts as outside.
        if (v is EditText) {
            val location =
                intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val right = left + v.width
            val bottom = top + v.height
            if (ev.x > left && ev.x < right && ev.y > top && ev.y < bottom) {
                return false
            }
            return true
        }
        return false
    }

    // 自带系统的软键盘是否打开
    private val isKeyboardVisible: Boolean
        get() {
            // Any gap between the decor view height and the bottom of the visible frame counts as
            // an open keyboard, e.g. height 2000 with bottom 1200 leaves 800 and gives true.
            val heightDiff = window.decorView.height
            val r = Rect()
            window.decorView.getWindowVisibleDisplayFrame(r)
            return heightDiff - r.bottom != 0
        }
    // 点击输入框以外区域隐藏键盘方法 end

    override fun getLifecycleHelpers(): List<BaseViewModel>? {
        // No view models are handed to the base class from this activity.
        return null
    }

}
