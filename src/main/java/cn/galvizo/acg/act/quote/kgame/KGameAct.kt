/*
 * Runs a candlestick trading challenge screen in two modes taken from the view model: mode 0 plays
 * a new round, where buy and sell taps step the chart and a score is committed at the end, and
 * mode 1 loads a recorded round for step-by-step manual replay. The activity hosts a KGamePage
 * fragment that owns the chart and the trade records, and its callbacks fill the view model's
 * observable fields, which the data-bound layout shows through paired portrait and landscape
 * controls. state is set to 0 when a round loads, to 1 after a trade step and to 2 when the round
 * ends or a finished record is shown. Sensor rotation, a global exit event and the share and
 * comment dialogs coordinate through canChangeOri, requestOri and notifyStoped.
 */
package cn.galvizo.acg.act.quote.kgame

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import cn.galvizo.acg.data.RequestUrl
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.UploadImageResponse
import cn.galvizo.acg.share.model.UserManager
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.BitmapUtils
import cn.galvizo.acg.util.DateUtils
import cn.galvizo.acg.util.EMFileUtils
import cn.galvizo.acg.util.ImageUploadUtils
import cn.galvizo.acg.util.OrientationReset
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.widget.AnchoredPopup
import cn.galvizo.acg.widget.SharePop
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActKGamePortraitBinding
import cn.galvizo.emstock.databinding.PopKGameMenuBinding
import cn.galvizo.emstock.databinding.ViewHomeTitlebarImgBinding
import cn.galvizo.emstock.databinding.ViewKgameShareBinding
import cn.galvizo.emstock.databinding.ViewTitlebarMenuMoreBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.ViewItem
import cn.galvizo.sky.libs.bar.TitleBar
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.cpiz.android.bubbleview.RelativePos
import com.cpiz.android.bubbleview.BubbleStyle
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import cn.galvizo.acg.helper.router.UrlRouter
import cn.galvizo.acg.helper.rxbus.AppEvent
import cn.galvizo.acg.helper.rxbus.RxBus
import cn.galvizo.acg.helper.social.ShareManager
import cn.galvizo.sky.libs.log.Logger
import razerdp.basepopup.BasePopupWindow
import cn.galvizo.sky.libs.http.ApiException
import cn.galvizo.acg.data.protocol.webapi.WebResponse
import cn.galvizo.acg.data.protocol.webapi.kgame.KGameCommitResponse
import cn.galvizo.sky.libs.page.PageRecord
import cn.galvizo.acg.helper.rx.EventObserver
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.helper.rx.ViewClickBinder
import app.dialog.ButtonClickListener
import app.dialog.DialogHelper
import app.dialog.InputDialog
import kgame.KgameFinishDialog

class KGameAct : BindingActivityImpl() {

    /**
     * Data-bound layout that holds both the portrait controls and their "Land" twins, which are
     * enabled, disabled and relabelled together everywhere below.
     */
    private lateinit var bind: ActKGamePortraitBinding

    /**
     * Built from the launching intent's extras in initView; mode, replayId and every observable
     * field that drives the layout and the flow live here.
     */
    private lateinit var viewModel: KGameViewModel

    /**
     * Chart fragment that performs each buy and sell step and keeps the list of trade records that
     * scoring reads.
     */
    private lateinit var gamePage: KGamePage

    /**
     * Source of device rotation angles; it is started in onResume and stopped in onPause, so
     * rotation is only followed while this screen is in front.
     */
    private lateinit var mOrientationReset: OrientationReset

    //输入弹窗弹出的时候，不要切换屏幕方向
    private var canChangeOri = true

    /**
     * Action to run once the screen is back in portrait: 0 means none, 1 means share and 2 means
     * the comment dialog. It is set by the landscape share and comment buttons and consumed in
     * onConfigurationChanged.
     */
    private var requestOri = 0

    //收到退出事件时不在前台，恢复后重新打开页面
    private var notifyStoped = false

    //游戏结束后，分享和评价框
    private lateinit var finishDialog: KgameFinishDialog

    /**
     * Assigned only in onConfigTitleBar when mode is 0, which is also the only case that adds menu
     * item 3, the sole route into showMenuPopup where it is read.
     */
    private lateinit var menuBinding: ViewTitlebarMenuMoreBinding

    /**
     * Order matters here: viewModel must exist before onConfigTitleBar reads its mode,
     * finishDialog is created in bindGameCallbacks before the rate and score callbacks can fire,
     * and mOrientationReset must be assigned before observeOrientation subscribes to it.
     */
    override fun initView() {
        super.initView()
        bind = setDataBindingView(R.layout.act_k_game_portrait) as ActKGamePortraitBinding
        viewModel = KGameViewModel(intent.extras)
        gamePage = KGamePage.newInstance()
        // Embeds gamePage in the container without animation, passing the fragment's own arguments
        // through the page record.
        val pageParams = PageRecord(null, gamePage)
        pageParams.setArguments(gamePage.arguments)
        pageParams.setAnimated(false)
        showPage(R.id.kgame_activer_fragment_container, pageParams, false)
        setTitleBarId(2131298823)
        initTitleBar()
        bindGameCallbacks()
        bindClickListeners()
        mOrientationReset = OrientationReset(act)
        observeOrientation()
        observeExitEvent()
        loadSavedScore()
        // Nothing starts until the chart reports it is ready. Mode 0 opens a new round at once,
        // while mode 1 only loads a replay when a replayId is present, so mode 1 without one
        // leaves the chart empty.
        gamePage.setReadyListener {
            if (viewModel.mode == 0) {
                startGame()
            } else if (viewModel.mode == 1) {
                if (Util.isNotEmpty(viewModel.replayId)) {
                    startManualReplay()
                }
            }
        }
    }

    /**
     * Resubmits a score record left in local storage, for example by a round whose commit never
     * completed. Only mode 0 does this, and a missing or unparsable entry is skipped without
     * notice.
     */
    private fun loadSavedScore() {
        if (viewModel.mode != 0) {
            return
        }
        val json = Util.getDBHelper().getString("key_kgame_score_record", null)
        if (json != null) {
            // Strips a leading "gameid-…|" prefix. Because .+ is greedy, everything up to the last
            // '|' on the line is removed: "gameid-12|{...}" becomes "{...}".
            val finalJson = json.replace("^gameid-.+\\|".toRegex(), "")
            // A malformed value makes parseObject throw; runCatching turns that into null, so bad
            // storage never reaches commitScore.
            val scoreObj = kotlin.runCatching {
                JSON.parseObject(finalJson)
            }.getOrNull()
            if (scoreObj != null) {
                commitScore(scoreObj)
            }
        }
    }

    /**
     * Listens on the app-wide RxBus until this activity is destroyed. An event of type 0 restarts
     * this screen as a fresh instance, launched without a game id.
     */
    private fun observeExitEvent() {
        RxBus.getDefault().toObservable(AppEvent::class.java)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : EventObserver<AppEvent>() {
                override fun onEvent(data: AppEvent) {
                    val closeEvent = listOf(0).contains(data.type)
                    if (closeEvent) {
                        // Replay mode ignores the event, so a record under review is not thrown
                        // away.
                        if (viewModel.mode == 1) {
                            return
                        }
                        // A restart is only done while in front. Otherwise the request is
                        // remembered and carried out by onResume.
                        if (resumed) {
                            finish()
                            launch(act)
                        } else {
                            notifyStoped = true
                        }
                    }
                }
            })
    }

    /**
     * Maps the sensor angle to a requested orientation. debounce keeps only an angle that has
     * stayed unchanged for 50 ms, so a rotation passing through several angles triggers one
     * change.
     */
    private fun observeOrientation() {
        mOrientationReset.register
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .debounce(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RequestObserver<Number>() {
                override fun onNext(value: Number) {
                    val degress = value.toInt()
                    Logger.log("sky-land", "setChangeListener->KGameAct:$degress")
                    // While a share popup or the comment dialog is open, rotation is ignored so
                    // the dialog is not torn down by a configuration change.
                    if (!canChangeOri) {
                        return
                    }
                    // Integer division selects the quarter turn: 90 gives 1 and 270 gives 3, both
                    // odd, so landscape; 0 and 180 give even values, so portrait; 135 gives 1, so
                    // landscape.
                    when ((degress / 90) % 2) {
                        1 -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        else -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    }
                }
            })
    }

    private fun hideStatusBar() {
        // Called only from setFullScreen when the screen is in landscape.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Wires every control twice, once for the portrait view and once for its landscape twin, so
     * both layouts behave the same.
     */
    fun bindClickListeners() {
        // The buy button steps the chart through updateHoldingState. A throw from the chart is
        // caught and shown as a toast instead of crashing.
        Util.singleClick(bind.tvBuy, {
            kotlin.runCatching {
                updateHoldingState()
            }.onFailure {
                DialogHelper.showToast("暂无法操作")
            }
        }, 100)

        // The sell button steps the chart through refreshBuyState, with the same toast on any
        // failure.
        Util.singleClick(bind.tvSell, {
            kotlin.runCatching {
                refreshBuyState()
            }.onFailure {
                DialogHelper.showToast("暂无法操作")
            }
        }, 100)

        ViewClickBinder.bindClick(bind.tvRestart) {
            kotlin.runCatching {
                startGame()
            }.onFailure {
                DialogHelper.showToast("暂无法操作")
            }
        }

        Util.singleClick(bind.tvBuyLand, {
            kotlin.runCatching {
                updateHoldingState()
            }.onFailure {
                DialogHelper.showToast("暂无法操作")
            }
        }, 100)

        Util.singleClick(bind.tvSellLand, {
            kotlin.runCatching {
                refreshBuyState()
            }.onFailure {
                DialogHelper.showToast("暂无法操作")
            }
        }, 100)

        ViewClickBinder.bindClick(bind.tvRestartLand) {
            kotlin.runCatching {
                startGame()
            }.onFailure {
                DialogHelper.showToast("暂无法操作")
            }
        }

        // Closing landscape simply requests portrait, and onConfigurationChanged then restores the
        // system bars.
        ViewClickBinder.bindClick(bind.btnCloseLand) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        ViewClickBinder.bindClick(bind.ivShare) {
            startShare()
        }

        // Share is not run in landscape. It records request 1 and forces portrait, and
        // onConfigurationChanged runs startShare 200 ms after the switch.
        ViewClickBinder.bindClick(bind.ivShareLand) {
            requestOri = 1
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        ViewClickBinder.bindClick(bind.ivChosen) {
            showCommentDialog()
        }

        // Same deferral as share, with request 2 opening the comment dialog once the screen is
        // back in portrait.
        ViewClickBinder.bindClick(bind.ivChosenLand) {
            requestOri = 2
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Steps a loaded record forward. It does nothing until questionData with tradeIndexes is
        // present, for example right after startGame clears questionData.
        Util.singleClick(bind.tvNext, {
            val bean = viewModel.questionData
            if (bean?.tradeIndexes == null) {
                return@singleClick
            }

            kotlin.runCatching {
                // Once the record is at its end (state 2), the button only scrolls the chart back
                // to the latest bar.
                if (viewModel.state.get() == 2) {
                    gamePage.resetToLatest()
                    return@runCatching
                }

                onReplayChoice()
            }.onFailure {
                DialogHelper.showToast("暂无法操作")
            }
        }, 100)

        Util.singleClick(bind.tvNextLand, {
            val bean = viewModel.questionData
            if (bean?.tradeIndexes == null) {
                return@singleClick
            }

            kotlin.runCatching {
                if (viewModel.state.get() == 2) {
                    gamePage.resetToLatest()
                    return@runCatching
                }

                onReplayChoice()
            }.onFailure {
                DialogHelper.showToast("暂无法操作")
            }
        }, 100)

        // Receives the three kinds of load from the chart. Each stores questionData, sets the
        // counters and fills the stock name, code and date range in both layouts.
        gamePage.setKLineDataListener(object : KGamePage.KLineDataListener {
            // A finished record is being shown: nothing remains to play, state goes straight to 2,
            // and result supplies the final rate, so it has to be non-null here.
            override fun onRecordLoaded(questionData: KGameQuestionData?, result: KGameResult?) {
                questionData ?: return
                viewModel.questionData = questionData
                Logger.log("sky-kgame", JSON.toJSONString(questionData))
                viewModel.remainCount.set(0)
                viewModel.stepCount.set(questionData.totalCount - questionData.startPlayPos)
                viewModel.state.set(2)
                viewModel.rate.set(result!!.tradeRate)
                //判断是否是当前用户自己的题目
                var isMyselfQuestion = false
                // A uid of 0 or less is treated as not logged in, so the question counts as the
                // user's own only for a logged-in player with a matching playerId.
                if (UserManager.getInstance().getUid() > 0) {
                    val currentUserId = UserManager.getInstance().getUid()
                    val questionUserId = questionData.playerId
                    isMyselfQuestion = currentUserId == questionUserId
                }
                viewModel.isMyQuestion.set(isMyselfQuestion)
                bind.tvStockName.text = questionData.stock.name
                bind.tvStockCode.text = questionData.stock.code
                bind.tvStockNameLand.text = questionData.stock.name
                bind.tvStockCodeLand.text = questionData.stock.code
                val time =
                    DateUtils.formatDateYYYY_M_D(questionData.startDate, ".") + "~" + DateUtils.formatDateYYYY_M_D(
                        questionData.endDate,
                        "."
                    )
                bind.tvDateRange.text = "（" + time + "）"
                bind.tvDateRangeLand.text = time

                // Reviewing a record disables trading, leaving only the manual replay button
                // active.
                bind.tvBuy.setEnabled(false)
                bind.tvBuyLand.setEnabled(false)
                bind.tvSell.setEnabled(false)
                bind.tvSellLand.setEnabled(false)
                bind.tvNextLand.setEnabled(true)
                bind.tvNext.setEnabled(true)
                bind.tvNextLand.setText("手动复盘")
                bind.tvNext.setText("手动复盘")
            }

            override fun onGameLoaded(questionData: KGameQuestionData?) {
                questionData ?: return
                viewModel.questionData = questionData
                Logger.log("sky-kgame", JSON.toJSONString(questionData))
                // Counts are measured from startPlayPos. With totalCount 100 and startPlayPos 60,
                // stepCount is 40 and remainCount is 39, because the bar at startPlayPos is
                // already shown.
                viewModel.remainCount.set(questionData.totalCount - questionData.startPlayPos - 1)
                viewModel.stepCount.set(questionData.totalCount - questionData.startPlayPos)
                viewModel.state.set(0)
                viewModel.rate.set(0)
                bind.tvStockName.text = questionData.stock.name
                bind.tvStockCode.text = questionData.stock.code
                bind.tvStockNameLand.text = questionData.stock.name
                bind.tvStockCodeLand.text = questionData.stock.code
                val time =
                    DateUtils.formatDateYYYY_M_D(questionData.startDate, ".") + "~" + DateUtils.formatDateYYYY_M_D(
                        questionData.endDate,
                        "."
                    )
                bind.tvDateRange.text = "（" + time + "）"
                bind.tvDateRangeLand.text = time

                // A fresh round is playable, so both buy and sell are enabled.
                bind.tvBuy.setEnabled(true)
                bind.tvBuyLand.setEnabled(true)
                bind.tvSell.setEnabled(true)
                bind.tvSellLand.setEnabled(true)
            }

            // Resets the counters like onGameLoaded but keeps trading disabled and enables the
            // next-step button instead, so the round is advanced with "下一步".
            override fun onGameRestart(questionData: KGameQuestionData?) {
                questionData ?: return
                viewModel.questionData = questionData
                Logger.log("sky-kgame", JSON.toJSONString(questionData))
                viewModel.remainCount.set(questionData.totalCount - questionData.startPlayPos - 1)
                viewModel.stepCount.set(questionData.totalCount - questionData.startPlayPos)
                viewModel.state.set(0)
                viewModel.rate.set(0)
                bind.tvStockName.text = questionData.stock.name
                bind.tvStockCode.text = questionData.stock.code
                bind.tvStockNameLand.text = questionData.stock.name
                bind.tvStockCodeLand.text = questionData.stock.code
                val time =
                    DateUtils.formatDateYYYY_M_D(questionData.startDate, ".") + "~" + DateUtils.formatDateYYYY_M_D(
                        questionData.endDate,
                        "."
                    )
                bind.tvDateRange.text = "（" + time + "）"
                bind.tvDateRangeLand.text = time

                bind.tvBuy.setEnabled(false)
                bind.tvBuyLand.setEnabled(false)
                bind.tvSell.setEnabled(false)
                bind.tvSellLand.setEnabled(false)
                bind.tvNextLand.setEnabled(true)
                bind.tvNext.setEnabled(true)
                bind.tvNextLand.setText("下一步")
                bind.tvNext.setText("下一步")
            }
        })
        // The chart's own rotate button toggles between forced portrait and sensor landscape,
        // based on the current landscape flag.
        gamePage.setLandscapeClickListener {
            requestedOrientation =
                if (viewModel.landscape.get()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    /**
     * Leaving an unfinished round in play mode needs confirmation. A finished round (state 2) or
     * replay mode closes at once.
     */
    override fun onBackPressedSupport() {
        if (viewModel.state.get() != 2) {
            if (viewModel.mode != 1) {
                showExitConfirm()
                return
            }
        }
        finish()
    }

    private fun showExitConfirm() {
        DialogHelper.showDialog(
            this, "",
            "确定要提前结束本局操盘吗？",
            "确定",
            "取消",
            object : ButtonClickListener {
                override fun onClickConfirmBtn() {
                    finish()
                }

                override fun onClickCancelBtn() {
                }
            })
    }

    /**
     * Builds a fresh bubble popup each time it is opened. Every button dismisses it before acting.
     */
    private fun showMenuPopup() {
        val contentBinding = PopKGameMenuBinding.inflate(LayoutInflater.from(act))
        contentBinding.setMenuVisible(viewModel.menuVisible.get())
        val popupWindow = AnchoredPopup(contentBinding.root, contentBinding.root as BubbleStyle)
        ViewClickBinder.bindClick(contentBinding.btnJhq) {
            popupWindow.dismiss()
            UrlRouter.open(act, RequestUrl.K_HERO_JHQ_ROUTE, getPageId())
        }
        ViewClickBinder.bindClick(contentBinding.btnMy) {
            popupWindow.dismiss()
            UrlRouter.open(act, RequestUrl.K_HERO_MY_RECORD, getPageId())
        }
        ViewClickBinder.bindClick(contentBinding.btnShare) {
            popupWindow.dismiss()
            // Sharing needs a finished round, because the share image shows the final rate.
            if (viewModel.state.get() != 2) {
                DialogHelper.showToast("请先挑战，再秀自己")
                return@bindClick
            }
            startShare()
        }
        ViewClickBinder.bindClick(contentBinding.btnInfo) {
            popupWindow.dismiss()
            UrlRouter.open(act, RequestUrl.K_HERO_RULE, getPageId())
        }
        popupWindow.setMargin(ResUtil.getRDimensionPixelSize(2131167213))
        // Anchored to the title bar's "more" icon, which exists only in mode 0.
        popupWindow.showArrowTo(
            menuBinding.ivMore,
            RelativePos(0, 2),
            ResUtil.getRDimensionPixelSize(2131166625),
            ResUtil.getRDimensionPixelSize(2131166570)
        )
    }

    /**
     * Sets up the end-of-round dialog and keeps its texts in step with the view model.
     */
    fun bindGameCallbacks() {
        // Clicks are identified by the id of the view clicked inside the dialog: "nice" closes it,
        // and the two rank buttons open the personal and overall rankings.
        finishDialog = KgameFinishDialog(act) {
            when (it) {
                R.id.nice -> {
                    finishDialog.dismiss()
                }
                R.id.myrank_btn -> {
                    UrlRouter.open(act, RequestUrl.K_HERO_MY, getPageId())
                }
                R.id.rank_btn -> {
                    UrlRouter.open(act, RequestUrl.K_HERO_RANK, getPageId())
                }
            }
        }
        // Any change to rate recomputes rateDesc. rate is divided by 100 first, so a rate of 1250
        // gives a scale of 12.5, which falls in the (10, 20] band.
        viewModel.rate.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                val scale = viewModel.rate.get() / 100f
                viewModel.rateDesc.set(describeRate(scale))
            }
        })
        // Refreshes the finish dialog whenever a new score result arrives, for example after
        // commitScore.
        viewModel.scoreInfo.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                finishDialog.updateScoreInfo(viewModel.scoreInfo.get())
            }
        })
        // Trading stays disabled until onGameLoaded enables it.
        bind.tvBuy.setEnabled(false)
        bind.tvBuyLand.setEnabled(false)
        bind.tvSell.setEnabled(false)
        bind.tvSellLand.setEnabled(false)
    }

    /**
     * Item ids 0 to 3 must match the cases in onMenuItemSelected. Id 1, the title, has no action
     * there.
     */
    override fun onConfigTitleBar(bar: Bar, container: BarMenu): Boolean {
        val leftMenu = LayoutInflater.from(act).inflate(2131494326, null)
        val backMenu: BarItem = ViewItem(0, leftMenu)
        backMenu.setAlign(TitleBar.Region2.LEFT)
        container.add(backMenu)
        //中间显示的标题
        val title: BarItem = TextItem(1, "K线英雄")
        title.setAlign(TitleBar.Region2.CENTER)
        container.add(title)
        // The rank and "more" items are added only in mode 0, so replay mode shows just back and
        // the title.
        if (viewModel.mode == 0) {
            val rankBinding = ViewHomeTitlebarImgBinding.inflate(LayoutInflater.from(act))
            rankBinding.ivTitleImg.setPadding(
                ResUtil.getRDimensionPixelSize(2131166547),
                0, ResUtil.getRDimensionPixelSize(2131166659),
                0
            )
            rankBinding.ivTitleImg.setImageResource(2131232051)
            val rankMenuItem: BarItem = ViewItem(2, rankBinding.root)
            rankMenuItem.setAlign(TitleBar.Region2.RIGHT)
            container.add(rankMenuItem)

            menuBinding = ViewTitlebarMenuMoreBinding.inflate(LayoutInflater.from(act))
            val moreMenuItem: BarItem = ViewItem(3, menuBinding.root)
            moreMenuItem.setAlign(TitleBar.Region2.RIGHT)
            container.add(moreMenuItem)
        }

        return true
    }

    override fun onMenuItemSelected(menuitem: BarItem) {
        when (menuitem.itemId) {
            0 -> onBackPressedSupport()
            2 -> UrlRouter.open(act, RequestUrl.K_HERO_RANK_V2_ROUTE, getPageId())
            3 -> showMenuPopup()
        }
    }

    override fun onInitData() {

    }

    override fun onInitViews() {
        bind.setViewModel(viewModel)
    }

    fun getPageId(): String = PageId.getInstance().KHero_Home

    /**
     * Lists viewModel as the only lifecycle helper for this activity.
     */
    override fun getLifecycleHelpers(): List<BaseViewModel> = listOf(viewModel)

    override fun onPageStay(pageId: Long) {
        super.onPageStay(pageId)
        AnalysisUtil.addPageRecord(pageId, getPageId(), null)
    }

    /**
     * Clears the chart and view model for a new round. It is refused while the chart is still
     * scrolling.
     */
    fun startGame() {
        if (!gamePage.isScrollIdle()) {
            return
        }
        bind.tvRestartLand.setEnabled(false)
        bind.tvRestart.setEnabled(false)
        DialogHelper.showLoadingWithMessage(this, "正在开局...", null)
        gamePage.resetChart()
        // Clearing questionData makes the next-step buttons do nothing until a load callback
        // supplies new data.
        viewModel.questionData = null

        viewModel.rate.set(0)
        viewModel.buyText.set("买入")
        viewModel.sellText.set("观望")
        // remainCount is -1 until a load callback sets the real count.
        viewModel.remainCount.set(-1)
        bind.tvDateRange.text = ""

        // The loading dialog is closed and restart re-enabled after a fixed 1300 ms on the main
        // thread, whatever the load outcome, which also stops restart from being tapped twice in
        // that window.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                DialogHelper.dismissLoading()
                bind.tvRestartLand.setEnabled(true)
                bind.tvRestart.setEnabled(true)
            }, 1300
        )
    }

    /**
     * Starts loading the record named by replayId. The next buttons stay disabled until
     * onRecordLoaded enables them.
     */
    private fun startManualReplay() {
        bind.tvNextLand.text = "手动复盘"
        bind.tvNext.text = "手动复盘"
        bind.tvRestartLand.setEnabled(false)
        bind.tvRestart.setEnabled(false)
        bind.tvNext.setEnabled(false)
        bind.tvNextLand.setEnabled(false)
        DialogHelper.showLoadingWithMessage(this, "数据获取中...", null)
        // Non-null is expected here because the ready listener only calls this after checking that
        // replayId is not empty.
        val delta = viewModel.replayId!!
        gamePage.loadGame(delta)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                DialogHelper.dismissLoading()
            }, 500
        )
    }

    /**
     * Runs after each rotation, because this activity receives configuration changes itself
     * instead of being recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.log("sky-kgame", "onConfigurationChanged:" + newConfig)
        viewModel.landscape.set(!Util.isScreenPortrait())
        // setFullScreen takes the portrait flag, so portrait restores the system bars and
        // landscape hides the status bar.
        setFullScreen(!viewModel.landscape.get())
        if (!viewModel.landscape.get()) {
            // Only after returning to portrait is a pending landscape request run. The 200 ms
            // delay lets the new layout settle before the share capture or the dialog, and
            // requestOri is then cleared so it runs once.
            if (requestOri > 0) {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        if (requestOri == 1) {
                            startShare()
                        } else if (requestOri == 2) {
                            showCommentDialog()
                        }
                        requestOri = 0
                    }, 200
                )
            }
        }
    }

    private fun setFullScreen(isPortrait: Boolean) {
        // Trading on the chart is enabled only in landscape.
        gamePage.setTradeEnabled(!isPortrait)
        if (isPortrait) {
            showSystemBars()
        } else {
            hideStatusBar()
        }
    }

    private fun showSystemBars() {
        val attrs = window.attributes
        // Clears only the fullscreen bit with a mask, leaving every other window flag as it was.
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attrs
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    /**
     * Handles the buy or hold action. gamePage.buy returns the new remaining count, the rate and a
     * state code: -1 ends the round without saving, -2 changes nothing, and any other value is a
     * normal step.
     */
    private fun updateHoldingState() {
        val result = gamePage.buy()
        viewModel.remainCount.set(result.remainCount)
        viewModel.rate.set(result.tradeRate)
        when (result.state) {
            -1 -> {
                updateResultPanel(false)
            }
            -2 -> {

            }
            else -> {
                // In play mode, a snapshot of the round is saved after each step so the score can
                // be recovered later.
                if (viewModel.mode == 0) {
                    val set = gamePage.getKGameRecords()
                    // Records come in buy and sell pairs, so an odd count means a position is
                    // open. A closing item at the current bar's close is added so the saved record
                    // prices that open position. For example, [buy@10] becomes [buy@10,
                    // exit@current].
                    if (set.size % 2 == 1) {
                        result.kLineAtom?.let {
                            set.add(KGameItem(result.kLineIndex, it.mTime, it.mClose))
                        }
                    }
                    val bean = viewModel.buildScoreRecord(set, gamePage.getIndicatorName())
                    if (bean != null) {
                        viewModel.saveScoreRecord(bean)
                    }
                }

                // Reaching the last bar ends the round and commits the score. Otherwise the player
                // now holds a position, so the buttons read hold and sell.
                if (result.remainCount == 0) {
                    updateResultPanel(true)
                } else {
                    viewModel.state.set(1)

                    viewModel.buyText.set("持有")
                    viewModel.sellText.set("卖出")
                }
            }
        }
    }

    /**
     * Handles the sell or wait action with the same state codes as updateHoldingState. After a
     * normal step the player is flat again, so the buttons return to buy and wait.
     */
    private fun refreshBuyState() {
        val result = gamePage.sell()
        viewModel.remainCount.set(result.remainCount)
        viewModel.rate.set(result.tradeRate)
        when (result.state) {
            -1 -> {
                updateResultPanel(false)
            }
            -2 -> {

            }
            else -> {
                if (result.remainCount == 0) {
                    updateResultPanel(true)
                } else {
                    viewModel.state.set(1)
                    viewModel.buyText.set("买入")
                    viewModel.sellText.set("观望")
                }
            }
        }
    }

    /**
     * Ends the round: state becomes 2 and the result text is chosen. saveRecord is true only when
     * the last bar was reached normally, which is the only case where the score is committed.
     */
    private fun updateResultPanel(saveRecord: Boolean) {
        viewModel.state.set(2)
        val questionData = viewModel.questionData
        if (questionData != null) {
            // A round with no trades gets a fixed message that replaces the banded text. Callers
            // set rate before calling this, so the rate callback has already written rateDesc, and
            // this overrides it.
            if (Util.isEmpty(gamePage.getKGameRecords())) {
                viewModel.rateDesc.set("空仓也是一种智慧")
            } else {
                val scale = viewModel.rate.get() / 100f
                viewModel.rateDesc.set(describeRate(scale))
            }

            // The finish dialog is filled only in play mode. Replay mode just locks the next
            // buttons below.
            if (viewModel.mode == 0) {
                val dateRange =
                    DateUtils.formatDateYYYY_M_D(questionData.startDate, "-") + " ~ " + DateUtils.formatDateYYYY_M_D(
                        questionData.endDate,
                        "-"
                    )
                val stockItem = KgameFinishDialog.ResultData(
                    viewModel.rateDesc.get() as String,
                    questionData.stock.name,
                    questionData.stock.code,
                    dateRange,
                    viewModel.rate.get()
                )
                finishDialog.setResultData(stockItem)
                finishDialog.updateScoreInfo(viewModel.scoreInfo.get())
            }
        }

        if (viewModel.mode == 1) {
            bind.tvNextLand.setEnabled(false)
            bind.tvNext.setEnabled(false)
            bind.tvNextLand.setText("复盘结束")
            bind.tvNext.setText("复盘结束")
        } else if (saveRecord) {
            // The commit is posted 10 ms later, after the current click handling has finished, and
            // reads the records at that moment.
            Handler(Looper.getMainLooper()).postDelayed({
                val set = gamePage.getKGameRecords()
                val bean = viewModel.buildScoreRecord(set, gamePage.getIndicatorName())
                if (bean != null) {
                    commitScore(bean)
                }
            }, 10)
        }
    }

    /**
     * Replays one step by reproducing what the recorded player did at the current bar.
     */
    private fun onReplayChoice() {
        val questionData = viewModel.questionData ?: return
        // Current bar index. With totalCount 100 and remainCount 39 it is 60, the first playable
        // bar.
        val index = questionData.totalCount - viewModel.remainCount.get() - 1
        val optionIndexes = questionData.tradeIndexes

        // tradeIndexes alternate between buy and sell bars, so an even position in that list is a
        // buy and an odd position is a sell.
        val replayId = optionIndexes.indexOf(index)
        // Example: with tradeIndexes [62, 70], index 62 is at position 0 and triggers a buy, and
        // index 70 is at position 1 and triggers a sell.
        if (replayId >= 0) {
            if (replayId % 2 == 0) {
                updateHoldingState()
            } else {
                refreshBuyState()
            }
        } else {
            //未触发过提示
            val set = gamePage.getKGameRecords()
            //新一波开始
            if (set.size % 2 == 0) {
                // With no trade at this bar, the step keeps the current position: flat uses sell,
                // labelled "观望" (wait), and holding uses buy, labelled "持有" (hold), so the chart
                // only advances one bar.
                refreshBuyState()
            } else {
                //一波中间
                updateHoldingState()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mOrientationReset.stop()
    }

    override fun onResume() {
        super.onResume()
        // Carries out an exit event that arrived while in the background: the screen is restarted
        // as soon as it returns.
        if (notifyStoped) {
            notifyStoped = false
            finish()
            launch(act)
        }
        mOrientationReset.start()
    }

    /**
     * Sends a score record through the view model. On success the dialog refresh is posted to the
     * next main-loop turn, so it reads the scoreInfo the view model stores.
     */
    private fun commitScore(gameRecord: JSONObject) {
        viewModel.commitScore(gameRecord, object : RequestObserver<KGameCommitResponse>() {
            override fun onNext(response: KGameCommitResponse) {
                Logger.log("sky-kgame", "commit score success")
                Handler(Looper.getMainLooper()).postDelayed({
                    finishDialog.updateScoreInfo(viewModel.scoreInfo.get())
                }, 1)
            }
        })
    }

    /**
     * Builds and offers a long share image. The chart is refreshed first, and the capture is
     * posted 5 ms later so that it includes the redrawn chart.
     */
    private fun startShare() {
        gamePage.refreshChart()
        Handler(Looper.getMainLooper()).postDelayed({
            val bitmap = gamePage.captureChartBitmap()
            BitmapUtils.saveBitmap(
                "${EMFileUtils.getKGameCacheDirPath()}kg${System.currentTimeMillis()}.jpg",
                bitmap, false, 100
            )
            // The share layout is never attached to a window, so it is measured and laid out by
            // hand below before it can be drawn.
            val shareBinding = ViewKgameShareBinding.inflate(LayoutInflater.from(act))!!
            // Without questionData the layout is drawn with no bound values.
            viewModel.questionData?.let {
                shareBinding.setShareText(DateUtils.formatDateYYYY_M_D(it.startDate, "-"))
                shareBinding.setShareTitle(DateUtils.formatDateYYYY_M_D(it.endDate, "-"))
                shareBinding.setGoods(it.stock)
                shareBinding.imageView.setImageBitmap(bitmap)
                shareBinding.setShareType(viewModel.rate.get())
                shareBinding.setShareUrl(describeRate(viewModel.rate.get() / 100f))
                shareBinding.executePendingBindings()
            }

            val rootView = act.window.decorView
            val width: Int = rootView.width
            val height: Int = rootView.height
            // The width is fixed to the window width, while an UNSPECIFIED height lets the layout
            // grow to its full content height, which sets the bitmap height.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val heightSpec =
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED)
            shareBinding.root.measure(widthSpec, heightSpec)
            shareBinding.root.layout(
                0, 0, shareBinding.root.measuredWidth,
                shareBinding.root.measuredHeight
            )
            // 创建长图
            val longBitmap = Bitmap.createBitmap(
                width,
                shareBinding.root.measuredHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(longBitmap)
            shareBinding.root.draw(canvas)
            val popu = SharePop(act)
            // The long image is saved to disk because the platform share reads it from longPath,
            // while the popup preview uses the in-memory bitmap.
            val longPath = "${EMFileUtils.getKGameCacheDirPath()}kgf${System.currentTimeMillis()}.jpg"
            BitmapUtils.saveBitmap(longPath, longBitmap, false, 100)
            popu.setShareBitmap(longBitmap)
            popu.setOnPlatformClickListener {
                ShareManager.shareImage(
                    act, it, object : ShareManager.ShareCallback {
                        override fun onSuccess(plateForm: String) {
                            DialogHelper.showToast("分享成功")
                        }

                        override fun onFail(msg: String) {}
                    }, longPath
                )
            }

            // The popup is shown 50 ms later on the main thread. Rotation is blocked while it is
            // open, and its dismiss listener turns rotation back on.
            AndroidSchedulers.mainThread().scheduleDirect({
                popu.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        canChangeOri = true
                    }
                })
                popu.showPopupWindow()
                canChangeOri = false
            }, 50, TimeUnit.MILLISECONDS)
        }, 5)
    }

    /**
     * Collects a comment, uploads a chart capture and sends both as an application through
     * viewModel.applyJoin. Rotation is blocked while the dialog is open.
     */
    private fun showCommentDialog() {
        val commentDialog = InputDialog(act, object : InputDialog.OnInputListener {
            override fun onCancel() {
            }

            override fun onConfirm(editStr: String, dialog: InputDialog) {
                // Submitting is marked until a result or an error arrives, and every path below
                // clears it again.
                dialog.setSubmitting(true)
                val comment = editStr.trim().toString()
                Util.lengthEx(comment)
                gamePage.refreshChart()
                Handler(Looper.getMainLooper()).postDelayed({
                    val bitmap = gamePage.captureChartBitmap()
                    val fullPath =
                        "${EMFileUtils.getKGameCacheDirPath()}kg${System.currentTimeMillis()}.jpg"
                    BitmapUtils.saveBitmap(fullPath, bitmap, false, 100)
                    // The upload result is a map keyed by local path. A missing entry or an empty
                    // url becomes an ApiException(-1) error, so the join request is never sent
                    // without an image.
                    ImageUploadUtils.uploadImages(listOf(fullPath))
                        .flatMap {
                            val path = (it[fullPath] as UploadImageResponse.ImageItem?)?.url
                            path?.let {
                                viewModel.applyJoin(path, comment)
                            } ?: Observable.error(ApiException(-1, "生成图片失败"))
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : RequestObserver<WebResponse>() {
                            // Errors from either the upload or the join request end here. Only an
                            // ApiException shows the server's message.
                            override fun onError(throwable: Throwable) {
                                dialog.setSubmitting(false)
                                DialogHelper.showToast(
                                    if (throwable is ApiException) "提交失败:" + throwable.errorMessage
                                    else "提交失败:接口异常"
                                )
                            }

                            override fun onNext(requestRet: WebResponse) {
                                dialog.setSubmitting(false)
                                // A result code of 0 counts as success and closes the dialog. Any
                                // other code keeps the dialog open so the text can be resubmitted.
                                if (requestRet.result.code == 0) {
                                    DialogHelper.showToast("提交成功")
                                    dialog.dismiss()
                                } else {
                                    DialogHelper.showToast("提交失败:" + requestRet.result.msg)
                                }
                            }
                        })
                }, 5)
            }
        })

        commentDialog.setTitle("申请加入精华圈")
        commentDialog.setTitleSize(ResUtil.getRDimensionPixelSize(2131167642))
        commentDialog.setTitleBold(true)
        commentDialog.setButtons("取消", "确认")
        commentDialog.setButtonColors(ThemeUtil.getTheme().textColorNormal, ThemeUtil.getTheme().textColorHighlight)
        commentDialog.setPosition(Gravity.TOP or Gravity.CENTER_HORIZONTAL, ResUtil.getRDimensionPixelSize(2131166631))
        commentDialog.setHint("请描述本局K线挑战的感想（100字以内）")
        commentDialog.setTitleSize(ResUtil.getRDimensionPixelSize(2131167642))
        commentDialog.setInputTextSize(ResUtil.getRDimensionPixelSize(2131167638))
        commentDialog.setMultiLine(true)
        commentDialog.setInputGravity(Gravity.TOP or Gravity.LEFT)
        // Caps the input at 100 characters, matching the hint text.
        commentDialog.setMaxLength(100)
        commentDialog.setInputHeight(ResUtil.getRDimensionPixelSize(2131166771))
        commentDialog.setCancelable(true)
        // Back cancels the dialog, but a touch outside does not, which protects typed text.
        commentDialog.setCanceledOnTouchOutside(false)
        commentDialog.setShowWordCount(true)
        commentDialog.setOnDismissListener {
            canChangeOri = true
        }
        commentDialog.show()
        canChangeOri = false
    }

    companion object {

        /**
         * Starts this screen. The game id extra is added only when given, and the exit-event
         * restart calls this without one.
         */
        @JvmStatic
        fun launch(context: Context, gameId: String? = null) {
            val intent = Intent(context, KGameAct::class.java)
            if (gameId != null) {
                intent.putExtra("key_game_id", gameId)
            }
            context.startActivity(intent)
        }

        /**
         * Maps a percentage scale to a result phrase. Bands include their outer bound: exactly 1
         * gives the first positive band, 50 gives the (40, 50] band, -2 gives the first loss band,
         * and -100 gives the [-100, -50) band.
         */
        fun describeRate(scale: Float): String {
            return when {
                // Exactly zero has its own text. Positive values are checked before negative ones,
                // and the cases are disjoint.
                scale == 0f -> {
                    "0蛋，还需加油!"
                }
                scale > 0f && scale <= 1f -> {
                    "苍蝇腿也是肉，哈哈!"
                }
                scale > 1f && scale <= 10f -> {
                    "不多不少，赚钱就好!"
                }
                scale > 10f && scale <= 20f -> {
                    "小手一抖，钞票到手!"
                }
                scale > 20f && scale <= 30f -> {
                    "天天赚钱，挺烦的!"
                }
                scale > 30f && scale <= 40f -> {
                    "这次红包，不小!"
                }
                scale > 40f && scale <= 50f -> {
                    "我的钱包，快撑破了!"
                }
                scale > 50f -> {
                    "请叫我，股神!"
                }
                scale >= -2f && scale < 0f -> {
                    "这点钱能叫亏么？"
                }
                scale >= -5f && scale < -2f -> {
                    "小不忍则乱大钱"
                }
                scale >= -10f && scale < -5f -> {
                    "放开那搓衣板，我来跪"
                }
                scale >= -20f && scale < -10f -> {
                    "灯灭了，面也吃不起"
                }
                scale >= -30f && scale < -20f -> {
                    "亏肿了，求红包安慰~"
                }
                scale >= -50f && scale < -30f -> {
                    "扶我起来，我还可以回本"
                }
                scale >= -100f && scale < -50f -> {
                    "世界真美，我出去溜溜"
                }
                // Only NaN fails every comparison and reaches the empty string.
                scale < -100f -> {
                    "别找我了，我会回来的"
                }
                else -> {
                    ""
                }
            }
        }
    }
}
