/*
 * Runs a candlestick trading quiz on the chart view `kView`, where the user steps forward one bar
 * at a time, buys or sells, and gets the stock's change and the compounded return of the trades.
 * `resetChart` requests a new question and shows only the bars up to `startPlayPos`. `buy` and
 * `sell` each advance one bar and record trades both in the chart's record helper and in
 * `viewModel.selectedInds`, with `viewModel.curIndex` as the holding flag. When no bars remain,
 * gestures unlock, and `calcPerformance` turns the trade list into results for
 * `KLineDataListener`. `loadGame` replays a stored record instead, and held arrow buttons drive
 * one shared timer for scrolling or zooming.
 */
package cn.galvizo.acg.act.quote.kgame

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import cn.galvizo.acg.act.quote.ind.IndPopupView
import cn.galvizo.acg.act.quote.ind.IndicatorUtil
import cn.galvizo.acg.data.UserSetting
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.BitmapUtils
import cn.galvizo.acg.util.DataUtils
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.widget.CenterLinearLayoutManager
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.KGameFragBinding
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.helper.rx.ViewClickBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import app.dialog.DialogHelper

class KGamePage : BindingPageImpl(), View.OnTouchListener {

    private lateinit var binding: KGameFragBinding
    private val viewModel = KGamePageVM()

    /**
     * Invoked at the end of onPageCreate, so it has to be set before the page is created to be
     * called at all.
     */
    private var readyListener: ReadyListener? = null
    private var kLineDataListener: KLineDataListener? = null
    private var landscapeClickListener: LandscapeClickListener? = null

    /**
     * Pointer position at ACTION_DOWN; ACTION_MOVE measures from it to cancel a hold once the
     * finger drifts past touch slop.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Direction flags set only at ACTION_DOWN and read on every tick of the running timer.
     */
    private var scrollUp = false
    private var zoomOut = false
    /**
     * The single hold timer for scroll or zoom; null means no hold is running, which isScrollIdle
     * relies on.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Start of the current scroll hold, from which each tick works out how far to jump.
     */
    private var startTime = 0L

    override fun getLifecycleHelpers(): MutableList<BaseViewModel> = mutableListOf(viewModel)

    /**
     * The binding must be assigned before initChart and bindClickListeners, since both read views
     * from it.
     */
    override fun onPageCreate() {
        super.onPageCreate()
        binding = setDataBindingView(R.layout.k_game_frag) as KGameFragBinding
        initChart()
        bindClickListeners()
        readyListener?.onReady()
    }

    override fun onInitData() {}

    override fun onInitViews() {
        binding.setPageVM(viewModel)
    }

    fun setReadyListener(listener: ReadyListener?) {
        readyListener = listener
    }

    fun setKLineDataListener(listener: KLineDataListener?) {
        kLineDataListener = listener
    }

    fun setLandscapeClickListener(listener: LandscapeClickListener?) {
        landscapeClickListener = listener
    }

    fun getKLineDataListener(): KLineDataListener? = kLineDataListener
    fun getLandscapeClickListener(): LandscapeClickListener? = landscapeClickListener

    /**
     * Listeners go on first and chart defaults before the indicator list, so setInd runs on an
     * already configured view.
     */
    fun initChart() {
        setupScrollListeners()
        configureChartDefaults()
        setupRecyclerView()
        initIndicatorSelection()
    }

    private fun setupScrollListeners() {
        binding.kView.setScrollChangeListener(ScrollChangeListener())
        // Pins the control bar just above the date-time layer on each layout: with a layer top of
        // 800 and a bar height of 40, translationY becomes 800 - 40 - 6 = 754.
        binding.kView.setLayoutListener { _, _, _, _ ->
            val kDateTimeLayerRect = binding.kView.getkDateTimeLayer().bounds
            val timeBarTop = (kDateTimeLayerRect.top - binding.llControlBar.measuredHeight).toInt()
            binding.llControlBar.translationY = (timeBarTop - 6).toFloat()
            binding.llControlBar.visibility = View.VISIBLE
        }
    }

    /**
     * Puts the chart into its locked preview state with scrolling off and most overlays hidden;
     * loadGame, setupKLineDefaults and the end of a round turn gestures and overlays back on.
     */
    private fun configureChartDefaults() {
        binding.kView.getGestureHelper().setScrollable(false)
        binding.kView.setPeriod(10000)
        binding.kView.selectCrossIndex(-1)
        binding.kView.setInitScale(1f)
        binding.kView.setkLineHeightRatio(0.73f)
        binding.kView.setShowQk(false)
        binding.kView.setShowMinMax(false)
        binding.kView.setShowBs(false)
        binding.kView.setShowLthyIndBg(false)
        binding.kView.setKStoryData(null)
        binding.kView.setIsKStory(false)
        binding.kView.setShowTimeBar(false)
        binding.kView.setShowFhspLayer(false)
        binding.kView.setShowLthyIndBg(false)
        binding.kView.setShowIndCount(1)
        binding.kView.setShowIndValue(false)
        binding.kView.setShowMAValue(false)
        binding.kView.setShowLeftYAlias(false)
        binding.kView.getKGameRecordHelper().setShowRecord(true)
        binding.kView.invalidate()
    }

    private fun setupRecyclerView() {
        binding.rvIndList.layoutManager = CenterLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewModel.adapter.bindToRecyclerView(binding.rvIndList)
        // Tapping a chip replaces the only active indicator, slot 0, then syncs the highlighted
        // position and saves the choice as the default for later rounds.
        viewModel.adapter.setOnItemClickListener { adapter, _, position ->
            val indName = (adapter.data[position] as KGamePageVM.KGameIndItem).indName
            if (applyIndicator(0, indName)) {
                viewModel.indPos.set(UserSetting.getKGameIndList().indexOf(viewModel.indNames[0]))
                UserSetting.setKGameChooseInd(viewModel.indNames[0])
            }
        }
        viewModel.indPos.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The scroll is posted 10 ms later on the main looper, so it runs outside the
                // property callback and reads the position current at that moment.
                Handler(Looper.getMainLooper()).postDelayed({
                    (binding.rvIndList.layoutManager as? CenterLinearLayoutManager)?.smoothScrollToPosition(
                        binding.rvIndList,
                        RecyclerView.State(),
                        viewModel.indPos.get()
                    )
                }, 10)
            }
        })
    }

    /**
     * Starts with exactly one indicator, the saved choice; if that name is not in the game list,
     * indexOf gives -1 for indPos.
     */
    private fun initIndicatorSelection() {
        UserSetting.isLandQuotePage = false
        viewModel.indNames.clear()
        viewModel.indLineMap.clear()
        val kGameChooseInd = UserSetting.getKGameChooseInd()
        viewModel.indNames.add(kGameChooseInd)
        viewModel.indPos.set(UserSetting.getKGameIndList().indexOf(kGameChooseInd))
        binding.kView.setInd(viewModel.indNames)
    }

    private fun bindClickListeners() {
        // Tapping an indicator label opens the picker anchored to that layer's bounds, for that
        // slot.
        binding.kView.setIndLayerTextClickListener { position ->
            showIndicatorPopup(binding.kView.getIndLayer(position).bounds, position)
        }
        // Arrow buttons use raw touch handling instead of clicks, so holding them can repeat
        // scrolling or zooming.
        binding.ivUp.setOnTouchListener(this)
        binding.tvUp.setOnTouchListener(this)
        binding.ivDown.setOnTouchListener(this)
        binding.tvDown.setOnTouchListener(this)
        ViewClickBinder.bindClick(binding.ivLandscape) {
            getLandscapeClickListener()?.onClick(it)
        }
    }

    /**
     * The popup needs an anchor view at the indicator layer's position, so a temporary FrameLayout
     * with the layer's height is added to kFrame and removed when the popup's callback runs.
     */
    private fun showIndicatorPopup(cRect: RectF, pos: Int) {
        val archView = FrameLayout(pageContext)
        val archParams = ConstraintLayout.LayoutParams(
            ResUtil.getRDimensionPixelSize(2131166565),
            cRect.height().toInt()
        )
        archParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        archParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        val kframeLoc = IntArray(2)
        val hlocInwindow = IntArray(2)
        binding.kFrame.getLocationInWindow(kframeLoc)
        binding.kView.getLocationInWindow(hlocInwindow)
        // Converts the layer top from kView coordinates to kFrame coordinates: with kView at
        // window y 300, kFrame at 200 and cRect.top 500, the margin is 300 - 200 + 500 = 600.
        archParams.topMargin = (hlocInwindow[1] - kframeLoc[1] + cRect.top).toInt()
        archView.layoutParams = archParams
        binding.kFrame.addView(archView)

        val dialog = IndPopupView(pageContext)
        // Choosing a name replaces indicator `pos`, and the popup is dismissed whatever was
        // picked.
        dialog.show(UserSetting.getKGameIndList(), viewModel.indNames[pos]) { selectedName ->
            if (applyIndicator(pos, selectedName)) {
                viewModel.indPos.set(UserSetting.getKGameIndList().indexOf(viewModel.indNames[pos]))
                UserSetting.setKGameChooseInd(viewModel.indNames[pos])
            }
            dialog.dismiss()
        }
        // Posted so that the anchor has been laid out before the popup measures its position.
        binding.kFrame.post { dialog.showAt(archView, 0, 0) { binding.kFrame.removeView(archView) } }
    }

    /**
     * Clears the crosshair before swapping the indicator, then reports success; callers only sync
     * indPos and settings when this returns true.
     */
    private fun applyIndicator(index: Int, indName: String): Boolean {
        binding.kView.selectCrossIndex(-1)
        updateIndicator(index, indName)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPageResume() {
        super.onPageResume()
        onRefresh(false)
    }

    /**
     * Replays a finished record: gestures and overlays are enabled up front, then the stored
     * trades are restored and scored as if the last bar had been reached.
     */
    fun loadGame(gameId: String) {
        binding.kView.resetView()
        binding.kView.getGestureHelper().setScrollable(true)
        binding.kView.getGestureHelper().setScaleEnabled(true)
        binding.kView.getGestureHelper().setLongPressEnabled(true)
        binding.kView.getGestureHelper().setDoubleClickEnabled(true)
        binding.kView.getGestureHelper().setClickEnabled(true)
        binding.kView.setShowTimeBar(true)
        binding.kView.setShowCrossLayer(true)
        binding.kView.setShowCrossDate(true)
        binding.kView.setShowIndValue(true)
        binding.kView.setShowMAValue(true)
        binding.kView.setFixShowKLineCount(-1)
        binding.kView.setShowMinMax(true)
        binding.kView.setShowLeftYAlias(true)
        binding.layoutResult.visibility = View.VISIBLE
        requestData(gameId).subscribe(object : RequestObserver<ColumnListResponse>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                viewModel.loadingFlag.set(false)
                getKLineDataListener()?.onGameLoaded(null)
            }

            override fun onNext(response: ColumnListResponse) {
                viewModel.loadingFlag.set(false)
                if (response.retCode == 0) {
                    // The round spans the bar at startPlayPos to the last bar, and those two times
                    // become the question's date range.
                    viewModel.questionData.endDate = viewModel.klineList.last().mTime
                    viewModel.questionData.startDate = (viewModel.klineList[viewModel.questionData.startPlayPos] as ColumnarAtom).mTime
                    // Limits the view to the bars from startDisplayPos onward while data and
                    // records are set, then -1 on setFixShowKLineCount lifts the limit again.
                    binding.kView.setFixShowKLineCount(viewModel.questionData.totalCount - viewModel.questionData.startDisplayPos)
                    // The record's indicator is applied only if it is still in the user's game
                    // indicator list; the saved default is left unchanged here.
                    if (UserSetting.getKGameIndList().contains(viewModel.questionData.indName)) {
                        if (applyIndicator(0, viewModel.questionData.indName)) {
                            viewModel.indPos.set(UserSetting.getKGameIndList().indexOf(viewModel.indNames[0]))
                        }
                    }
                    // Trade indexes alternate buy and sell, and they fill both the chart markers
                    // and selectedInds so that calcPerformance pairs them the same way as in live
                    // play.
                    val positions = viewModel.questionData.tradeIndexes
                    if (positions != null) {
                        binding.kView.getKGameRecordHelper().setRecords(positions)
                        viewModel.selectedInds.addAll(positions.map {
                            KGameItem(
                                it,
                                (viewModel.klineList[it] as ColumnarAtom).mTime,
                                (viewModel.klineList[it] as ColumnarAtom).mClose
                            )
                        })
                    }
                    binding.kView.setGoods(viewModel.questionData.stock)
                    binding.kView.setData(viewModel.currentData)
                    binding.kView.setFixShowKLineCount(-1)
                    // A replay is scored at the final bar, so remainCount is 0 and calcPerformance
                    // measures up to the last close.
                    val result = KGameResult().apply {
                        setRemainCount(0)
                        setKLineIndex(viewModel.questionData.totalCount - 1)
                        setTotalCount(viewModel.questionData.totalCount)
                        setKLineAtom(viewModel.klineList.last())
                    }
                    calcPerformance(result)
                    getKLineDataListener()?.onRecordLoaded(viewModel.questionData, result)
                }
            }
        })
    }

    /**
     * Sets loadingFlag before the request; every subscriber above clears it again in both onNext
     * and onError.
     */
    private fun requestData(gameId: String?): io.reactivex.Observable<ColumnListResponse> {
        viewModel.loadingFlag.set(true)
        return viewModel.requestGame(gameId)
    }

    /**
     * Run when a round ends with no bars left: resets the view, unlocks all gestures and overlays
     * so the full history can be browsed, and removes the fixed bar count.
     */
    private fun setupKLineDefaults() {
        binding.kView.resetView()
        binding.kView.getGestureHelper().setScrollable(true)
        binding.kView.getGestureHelper().setScaleEnabled(true)
        binding.kView.getGestureHelper().setLongPressEnabled(true)
        binding.kView.getGestureHelper().setDoubleClickEnabled(true)
        binding.kView.getGestureHelper().setClickEnabled(true)
        binding.kView.setShowTimeBar(true)
        binding.kView.setShowCrossLayer(true)
        binding.kView.setShowCrossDate(true)
        binding.kView.setShowIndValue(true)
        binding.kView.setShowMAValue(true)
        binding.kView.setShowMinMax(true)
        binding.kView.setShowLeftYAlias(true)
        binding.kView.setFixShowKLineCount(viewModel.questionData.totalCount - viewModel.questionData.startDisplayPos)
        binding.kView.selectCrossIndex(-1)
        binding.kView.setFixShowKLineCount(-1)
        binding.layoutResult.visibility = View.VISIBLE
    }

    private fun updateIndicator(index: Int, indName: String) {
        // A goodsId of 0 means no stock is loaded, and then nothing changes, not even the name in
        // indNames; `index` has to exist in indNames, because the assignment below does not add
        // slots.
        if (viewModel.questionData.stock.goodsId != 0) {
            viewModel.indNames[index] = indName
            binding.kView.updateInd(viewModel.indNames)
            // The check uses the same period value given to setPeriod; an unsuitable indicator
            // keeps its slot but shows the notice instead of computed values.
            if (!IndicatorUtil.isIndDisabled(
                    indName,
                    viewModel.questionData.stock.exchange,
                    viewModel.questionData.stock.category,
                    10000
                )
            ) {
                binding.kView.setIndNotice(index, false, "")
                viewModel.calcIndicators(index)
            } else {
                binding.kView.setIndNotice(index, true, "当前股票/周期不适用该指标")
            }
            // Data is set again after computing, so the chart redraws with the new indicator
            // lines.
            binding.kView.setData(viewModel.currentData)
        }
    }

    fun getIndicatorName(): String = viewModel.indNames[0]

    /**
     * Sets and then clears the fixed bar count after a reset, as loadGame does, leaving the full
     * range visible.
     */
    fun refreshChart() {
        binding.kView.resetView()
        binding.kView.setFixShowKLineCount(viewModel.questionData.totalCount - viewModel.questionData.startDisplayPos)
        binding.kView.setFixShowKLineCount(-1)
    }

    /**
     * Restarts the current question without a new request: timers, trades and markers are cleared,
     * and gestures go back to the locked state while clicks stay enabled.
     */
    fun resetToLatest() {
        viewModel.loadingFlag.set(false)
        binding.kView.stopScroll()
        cancelTimer()
        binding.kView.resetView()
        binding.kView.selectCrossIndex(-1)
        binding.kView.setShowCrossLayer(false)
        binding.kView.setShowCrossDate(false)
        binding.kView.setShowTimeBar(false)
        binding.kView.getGestureHelper().setScrollable(false)
        binding.kView.getGestureHelper().setScaleEnabled(false)
        binding.kView.getGestureHelper().setLongPressEnabled(false)
        binding.kView.getGestureHelper().setDoubleClickEnabled(false)
        binding.kView.getGestureHelper().setClickEnabled(true)
        binding.kView.setShowIndValue(false)
        binding.kView.setShowMAValue(false)
        binding.kView.setShowMinMax(false)
        binding.kView.setShowLeftYAlias(false)
        binding.kView.getKGameRecordHelper().clear()
        viewModel.selectedInds.clear()
        binding.layoutResult.visibility = View.GONE
        // Shows the bars from startDisplayPos to startPlayPos inclusive: with startDisplayPos 20
        // and startPlayPos 79 that is 79 - 20 + 1 = 60 bars.
        binding.kView.setFixShowKLineCount(viewModel.questionData.startPlayPos - viewModel.questionData.startDisplayPos + 1)
        binding.kView.setData(viewModel.currentData)
        // Shifts the view back by the number of bars after startPlayPos: with 120 bars and
        // startPlayPos 79 that is 120 - 79 - 1 = 40.
        binding.kView.moveKLine(viewModel.klineList.size - viewModel.questionData.startPlayPos - 1)
        kLineDataListener?.onGameRestart(viewModel.questionData)
    }

    /**
     * Starts a new question: the chart and view-model state are wiped before the request so
     * nothing from the last round stays visible while loading.
     */
    fun resetChart() {
        binding.kView.stopScroll()
        cancelTimer()
        binding.kView.resetView()
        binding.kView.clearData()
        binding.kView.setInitScale(1f)
        binding.kView.selectCrossIndex(-1)
        binding.kView.setShowCrossLayer(false)
        binding.kView.setShowCrossDate(false)
        binding.kView.setShowTimeBar(false)
        binding.kView.getGestureHelper().setScrollable(false)
        binding.kView.getGestureHelper().setScaleEnabled(false)
        binding.kView.getGestureHelper().setLongPressEnabled(false)
        binding.kView.getGestureHelper().setDoubleClickEnabled(false)
        binding.kView.getGestureHelper().setClickEnabled(true)
        binding.kView.setShowIndValue(false)
        binding.kView.setShowMAValue(false)
        binding.kView.setShowMinMax(false)
        binding.kView.setShowLeftYAlias(false)
        binding.kView.getKGameRecordHelper().clear()
        // Clears view-model state, which includes the trade list, before new data arrives.
        viewModel.reset()
        binding.kView.invalidate()
        binding.layoutResult.visibility = View.GONE
        requestData(null).subscribe(object : RequestObserver<ColumnListResponse>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                viewModel.loadingFlag.set(false)
                getKLineDataListener()?.onGameLoaded(null)
            }

            override fun onNext(response: ColumnListResponse) {
                viewModel.loadingFlag.set(false)
                if (response.retCode == 0) {
                    // The same window and offset as resetToLatest, applied once the new question's
                    // data has arrived.
                    binding.kView.setFixShowKLineCount(viewModel.questionData.startPlayPos - viewModel.questionData.startDisplayPos + 1)
                    binding.kView.setGoods(viewModel.questionData.stock)
                    binding.kView.setData(viewModel.currentData)
                    binding.kView.moveKLine(viewModel.klineList.size - viewModel.questionData.startPlayPos - 1)
                    viewModel.questionData.startDate = (viewModel.klineList[viewModel.questionData.startPlayPos] as ColumnarAtom).mTime
                    viewModel.questionData.endDate = viewModel.klineList.last().mTime
                    getKLineDataListener()?.onGameLoaded(viewModel.questionData)
                }
            }
        })
    }

    /**
     * Advances one bar, opening a position first if the user holds none. State -2 means the buy
     * was refused, -1 means the chart was already at its last bar, and 0 means this step reached
     * the last bar.
     */
    fun buy(): KGameResult {
        val result = KGameResult()
        val dateLen = binding.kView.getkSpec().getCount()
        val curIndex = binding.kView.getkSpec().getLastIndex()
        result.setTotalCount(dateLen)
        // At the last bar nothing moves; the result just reports the final scores with state -1.
        if (curIndex != dateLen - 1) {
            // A buy only counts when flat, with curIndex 0; when already holding, the call only
            // advances. It reads the bar before curIndex, so the visible last index must be at
            // least 1.
            if (viewModel.curIndex == 0) {
                val previous = viewModel.klineList[curIndex - 1] as ColumnarAtom
                val current = viewModel.klineList[curIndex] as ColumnarAtom
                // A bar with high equal to low that closed above the previous close is refused: a
                // toast, state -2, no record, but the chart still advances below.
                if (current.mHigh == current.mLow && current.mClose > previous.mClose) {
                    DialogHelper.showToast("当天一字涨停,不能买入")
                    result.setState(-2)
                } else {
                    viewModel.curIndex = 1
                    binding.kView.getKGameRecordHelper().addRecord(curIndex)
                    viewModel.selectedInds.add(KGameItem(curIndex, (viewModel.klineList[curIndex] as ColumnarAtom).mTime, (viewModel.klineList[curIndex] as ColumnarAtom).mClose))
                }
            }
            // moveKLine(-1) steps one bar forward, and the new last visible index is read back
            // from kSpec instead of being computed.
            binding.kView.moveKLine(-1)
            val newIndex = binding.kView.getkSpec().getLastIndex()
            result.setKLineIndex(newIndex)
            result.setKLineAtom(viewModel.klineList[newIndex] as ColumnarAtom)
            // Any position still held when the final bar appears is closed there automatically, so
            // selectedInds ends with a sell and every buy has a partner.
            if (newIndex == dateLen - 1 && viewModel.curIndex == 1) {
                viewModel.curIndex = 0
                binding.kView.getKGameRecordHelper().addRecord(newIndex)
                viewModel.selectedInds.add(KGameItem(newIndex, (viewModel.klineList[newIndex] as ColumnarAtom).mTime, (viewModel.klineList[newIndex] as ColumnarAtom).mClose))
            }
            // Bars still hidden after this one: with 120 bars and newIndex 119, this gives 0, and
            // the round ends.
            result.setRemainCount(dateLen - newIndex - 1)
            if (result.getRemainCount() == 0) {
                setupKLineDefaults()
                result.setState(0)
            }
            return calcPerformance(result)
        } else {
            result.setRemainCount(0)
            result.setState(-1)
            result.setKLineIndex(curIndex)
            result.setKLineAtom(viewModel.klineList[curIndex] as ColumnarAtom)
            return calcPerformance(result)
        }
    }

    // Stock change since the question start, and the compounded return of each buy/sell pair
    private fun calcPerformance(result: KGameResult): KGameResult {
        // Scores at the newest revealed bar: with 120 bars and remainCount 5, predict is 120 - 5 -
        // 1 = 114.
        val predict = viewModel.klineList.size - result.getRemainCount() - 1
        val predictRate = DataUtils.fixHalfUp(
            ((viewModel.klineList[predict] as ColumnarAtom).mClose -
                    (viewModel.klineList[viewModel.questionData.startPlayPos] as ColumnarAtom).mClose) * 1f /
                    (viewModel.klineList[viewModel.questionData.startPlayPos] as ColumnarAtom).mClose.toDouble(),
            4
        )
        // Rates are sent as integers scaled by 10000: a start close of 10 and a close of 11 give
        // 0.1, so stockRate is 1000.
        result.setStockRate((predictRate * 10000).toInt())
        var indRate = 0f
        var index = 0
        // Walks selectedInds in steps of two, pairing each buy with the following sell; a buy with
        // no sell yet is valued at the close at predict.
        while (index < viewModel.selectedInds.size) {
            val baseClose = viewModel.selectedInds[index].close
            val targetClose = if (index + 1 < viewModel.selectedInds.size) {
                viewModel.selectedInds[index + 1].close
            } else {
                (viewModel.klineList[predict] as ColumnarAtom).mClose
            }
            // Compounds the return of each pair: buying at 10 and selling at 12 gives 0.2, then
            // buying at 12 and selling at 9 gives 1.2 × 0.75 - 1 = -0.1.
            indRate = (1 + indRate) * ((targetClose - baseClose) * 1f / baseClose + 1) - 1
            index += 2
        }
        result.setTradeRate((DataUtils.fixHalfUp(indRate.toDouble(), 4) * 10000).toInt())
        return result
    }

    /**
     * Returns a copy, so callers cannot change the list that calcPerformance reads.
     */
    fun getKGameRecords(): MutableList<KGameItem> = viewModel.selectedInds.toMutableList()

    fun setTradeEnabled(enabled: Boolean) {
        viewModel.emptyVisible.set(enabled)
    }

    /**
     * Reports idle only when the chart is not scrolling and no hold timer runs; otherwise it stops
     * both and returns false, so calling it again can return true.
     */
    fun isScrollIdle(): Boolean {
        return if (binding.kView.getGestureHelper().getScrollState() == 0 && timerDisposable == null) {
            true
        } else {
            binding.kView.stopScroll()
            cancelTimer()
            false
        }
    }

    /**
     * Keeps the top 76.55% of the rendered chart: a 1000 px tall view gives a 765 px bitmap, since
     * toInt truncates 765.5.
     */
    fun captureChartBitmap(): Bitmap {
        val chartBitmap = BitmapUtils.viewConvertBitmap(binding.kView)
        return BitmapUtils.cropBitmap(
            chartBitmap,
            0,
            0,
            chartBitmap.width,
            (chartBitmap.height * 0.7655f).toInt()
        )
    }

    /**
     * The counterpart of buy: it closes a held position and refuses only when the bar has high
     * equal to low and closed below the previous close. The advance, the auto-close at the final
     * bar and the result states match buy.
     */
    fun sell(): KGameResult {
        val result = KGameResult()
        val dateLen = binding.kView.getkSpec().getCount()
        val curIndex = binding.kView.getkSpec().getLastIndex()
        result.setTotalCount(dateLen)
        if (curIndex != dateLen - 1) {
            // Selling while flat records nothing and only advances one bar.
            if (viewModel.curIndex == 1) {
                val previous = viewModel.klineList[curIndex - 1] as ColumnarAtom
                val current = viewModel.klineList[curIndex] as ColumnarAtom
                if (current.mHigh == current.mLow && current.mClose < previous.mClose) {
                    DialogHelper.showToast("当天一字跌停,不能卖出")
                    result.setState(-2)
                } else {
                    viewModel.curIndex = 0
                    binding.kView.getKGameRecordHelper().addRecord(curIndex)
                    viewModel.selectedInds.add(KGameItem(curIndex, (viewModel.klineList[curIndex] as ColumnarAtom).mTime, (viewModel.klineList[curIndex] as ColumnarAtom).mClose))
                }
            }
            binding.kView.moveKLine(-1)
            val newIndex = binding.kView.getkSpec().getLastIndex()
            result.setKLineIndex(newIndex)
            result.setKLineAtom(viewModel.klineList[newIndex] as ColumnarAtom)
            if (newIndex == dateLen - 1 && viewModel.curIndex == 1) {
                viewModel.curIndex = 0
                binding.kView.getKGameRecordHelper().addRecord(newIndex)
                viewModel.selectedInds.add(KGameItem(newIndex, (viewModel.klineList[newIndex] as ColumnarAtom).mTime, (viewModel.klineList[newIndex] as ColumnarAtom).mClose))
            }
            result.setRemainCount(dateLen - newIndex - 1)
            if (result.getRemainCount() == 0) {
                setupKLineDefaults()
                result.setState(0)
            }
            return calcPerformance(result)
        } else {
            result.setRemainCount(0)
            result.setState(-1)
            result.setKLineIndex(curIndex)
            result.setKLineAtom(viewModel.klineList[curIndex] as ColumnarAtom)
            return calcPerformance(result)
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            // A press starts a hold timer at once; cancelTimer inside each start method keeps only
            // one timer running.
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                when (view.id) {
                    R.id.iv_up, R.id.tv_up -> {
                        // Stops parent views from taking over the gesture while a button is held.
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        scrollUp = view.id == R.id.iv_up
                        startScrollTimer()
                    }
                    R.id.iv_down, R.id.tv_down -> {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        // zoomOut is true only for tv_down, and toggleZoom inverts it, so tv_down
                        // shrinks by 0.9 and iv_down enlarges by 1.1.
                        zoomOut = view.id == R.id.tv_down
                        binding.kView.selectCrossIndex(-1)
                        startZoomTimer()
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val offsetX = abs(downX - event.x)
                val offsetY = abs(downY - event.y)
                // Moving the finger beyond touch slop ends the hold and hands the gesture back to
                // the parent.
                if (max(offsetX, offsetY) > ViewConfiguration.get(view.context).scaledTouchSlop) {
                    cancelTimer()
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                cancelTimer()
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Every event is consumed, so these buttons never get ordinary click handling.
        return true
    }

    private fun startScrollTimer() {
        startTime = System.currentTimeMillis()
        // The first one-bar step happens immediately; the timer only takes over after its 100 ms
        // initial delay.
        binding.kView.moveKLine(if (scrollUp) 1 else -1)
        // Disposes any earlier timer before the new one is stored, so two timers never move the
        // chart at once.
        cancelTimer()
        // The step grows with the time the button is held, capped at 200
        timerDisposable = AndroidSchedulers.mainThread()
            .schedulePeriodicallyDirect({
                // Whole seconds held times 3, plus 1: held 0.5 s gives 1 bar per tick and 2.4 s
                // gives 7, and after 67 s the value 202 is capped to 200. Ticks run every 50 ms.
                val offset = ((System.currentTimeMillis() - startTime) / 1000).toInt() * 3 + 1
                binding.kView.moveKLine(
                    if (scrollUp) {
                        if (offset <= 0) 1 else if (offset > 200) 200 else offset
                    } else {
                        if (offset <= 0) -1 else if (offset > 200) -200 else -offset
                    }
                )
            }, 100, 50, TimeUnit.MILLISECONDS)
    }

    /**
     * Zoom ticks start at once and repeat every 100 ms, so each tick applies one 1.1 or 0.9 factor
     * until the hold ends.
     */
    private fun startZoomTimer() {
        cancelTimer()
        timerDisposable = AndroidSchedulers.mainThread()
            .schedulePeriodicallyDirect({ toggleZoom() }, 0, 100, TimeUnit.MILLISECONDS)
    }

    private fun toggleZoom() {
        applyZoom(!zoomOut)
    }

    /**
     * Nulling the field matters as well as disposing, because isScrollIdle treats any non-null
     * timer as active.
     */
    private fun cancelTimer() {
        if (timerDisposable?.isDisposed == false) {
            timerDisposable?.dispose()
        }
        timerDisposable = null
    }

    private fun applyZoom(enlarge: Boolean) {
        val scaleFactor = if (enlarge) 1.1f else 0.9f
        binding.kView.zoom(scaleFactor)
    }

    /**
     * Results go out through these calls: onGameLoaded gets null after a failed request,
     * onRecordLoaded gets the question and the final scores of a replay, and onGameRestart fires
     * from resetToLatest.
     */
    interface KLineDataListener {
        fun onGameLoaded(state: KGameQuestionData?)
        fun onRecordLoaded(state: KGameQuestionData?, result: KGameResult?)
        fun onGameRestart(state: KGameQuestionData?)
    }

    fun interface ReadyListener {
        fun onReady()
    }

    fun interface LandscapeClickListener {
        fun onClick(view: View)
    }

    companion object {
        @JvmStatic
        fun newInstance(): KGamePage {
            // Attaches an empty Bundle so that arguments is never null for this page.
            return KGamePage().apply { arguments = Bundle() }
        }
    }
}
