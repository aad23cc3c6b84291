/*
 * Shows a new-user guide screen for the teams features, places its content below the status bar
 * and header, logs page stays and button taps, and sends each feature tap to an in-app browser
 * page. closeFlag links the click handlers, onResume and getExitAnim. Only the close button sets
 * it to true, so leaving through close fades out. Opening a feature or coming back to the screen
 * clears it, so the default exit animation is used. Both animations are 0 while the title bar is
 * hidden.
 */
package cn.galvizo.acg.act.guide4newuser

import android.widget.LinearLayout
import cn.galvizo.acg.data.RequestUrl
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActGuideTeamsBinding
import cn.galvizo.acg.helper.router.UrlRouter
import cn.galvizo.acg.util.URLUtils

/**
 * 新手引导：炒股团队功能导览
 */
class GuideTeamsAct : BindingActivityImpl() {
    lateinit var bind: ActGuideTeamsBinding
    var closeFlag = false
    override fun getEnterAnim(): Int = if (isTitleBarVisible) R.anim.anim_in_left_right else 0
    override fun getExitAnim(): Int =
        if (isTitleBarVisible) (if (closeFlag) R.anim.anim_fade_out else super.getExitAnim()) else 0

    override fun initView() {
        super.initView()
        bind = setDataBindingView(R.layout.act_guide_teams) as ActGuideTeamsBinding

        // -2 leaves the content background alone.
        setBgColor(-2)

        //获取状态栏高度
        val statusBarH = Util.getStatusBarHeight()
        //顶bar
        val topMargin =
            statusBarH + ResUtil.getRDimensionPixelSize(R.dimen.headerbar_height) + ResUtil.getRDimension(
                R.dimen.home_margin_space
            )
        // The cast assumes llContent sits in a LinearLayout. Assigning layoutParams back makes the
        // view lay out again with the new margin.
        var lp = bind.llContent.layoutParams
        (lp as LinearLayout.LayoutParams).setMargins(0, topMargin.toInt(), 0, 0)
        bind.llContent.layoutParams = lp

        bindClickListeners()
    }

    override fun onInitViews() {}
    override fun onInitData() {}
    override fun onPageStay(enterTime: Long) {
        super.onPageStay(enterTime)
        // Records the time spent on this screen under the teams guide page id.
        AnalysisUtil.addPageRecord(enterTime, getPageId(), null)
    }

    override fun onResume() {
        super.onResume()
        closeFlag = false
    }

    fun getPageId(): String = PageId.getInstance().WelcomeNewUser_TEAMS
    /**
     * No view models need lifecycle handling here, so the list is empty.
     */
    override fun getLifecycleHelpers(): List<BaseViewModel> = ArrayList()

    private fun bindClickListeners() {
        //关闭
        bind.ivClose.setOnClickListener {
            AnalysisUtil.addEventRecord(
                EventId.getInstance().WelcomeNewUser_Teams_CloseBtn, getPageId(),
                null
            )
            closeFlag = true
            finish()
        }
        //立即体验
        bind.btnExperience.setOnClickListener {
            AnalysisUtil.addEventRecord(
                EventId.getInstance().WelcomeNewUser_Teams_ExpeBtn, getPageId(),
                null
            )
            openFunctionUrl(0)
        }
        //股票实时回复
        bind.llStockReply.setOnClickListener {
            openFunctionUrl(0)
        }
        //原创视频直播
        bind.llVideoLive.setOnClickListener {
            openFunctionUrl(1)
        }
        //权威媒体解读
        bind.llMediaInterpret.setOnClickListener {
            openFunctionUrl(2)
        }
        //炒股专家互动
        bind.llExpertInteract.setOnClickListener {
            openFunctionUrl(3)
        }
    }

    /**
     * Appends the index, 0 to 3, to the feature URL. It then percent-encodes that URL as the url
     * parameter of a browser route, opens it and finishes the guide. The experience button and the
     * stock-reply row both use index 0.
     */
    private fun openFunctionUrl(which: Int) {
        closeFlag = false
        val link: String = RequestUrl.GUIDE_TEAMS_FUNCTION + which
        val browserUrl =
            "skstock://browser?titlebarstytle=1&thirdapp=false&url=" + URLUtils.encode(link)
        UrlRouter.open(this, browserUrl, getPageId())
        finish()
    }
}
