/*
 * Hosts a K-line chart page: it inflates a binding and wires a KLineView, an indicator bar and a
 * row of operate buttons to a KlineViewModel, pushing indicator, period and overlay flags from
 * UserSetting into the view. The goods, landscape flag, period and providers must be set before
 * onPageCreate, because that method and initKLineView read them directly. A later setPeriod resets
 * the model and repositories, then redraws. Indicator picks go through handleIndSwitch or
 * handlePairSwitch, which either apply the indicator via setIndAt or setIndPair, or open an order
 * page and keep the indicator in pendingOrderInd for onPageResume to apply. Press-and-hold buttons
 * and the side panels share one periodic timer that drives scroll or zoom ticks.
 */
package cn.galvizo.acg.act.quote.kline;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.quote.cmfb.CmfbActivity;
import cn.galvizo.acg.act.quote.ind.IndSettingAty;
import cn.galvizo.acg.act.quote.ind.IndGroup;
import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.act.quote.ind.IndPopupView;
import cn.galvizo.acg.act.quote.kanalysis.KAnalysisAct;
import cn.galvizo.acg.act.quote.kanalysis.KPaintCache;
import cn.galvizo.acg.act.quote.xt.overlay.MarkerRenderer;
import cn.galvizo.acg.act.quote.xt.cursor.CursorGestureHandler;
import cn.galvizo.acg.act.quote.xt.cursor.KLineDataStore;
import cn.galvizo.acg.act.quote.xt.view.KLineView;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryKeyDays;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.rxbus.LabelChangedEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.KFragBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.log.Logger;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class KPage extends BindingPageImpl implements View.OnTouchListener {

    /**
     * Static and shared by every instance; layoutDateLayer sets it to 68% of the main chart height
     * on each layer layout callback.
     */
    public static ObservableInt klineBottomOffset = new ObservableInt();

    /**
     * Static copy of the view's zoom, updated on every onRefresh callback from the gesture
     * handler, so the last zoom can be read outside this page.
     */
    public static float klineScale = 1.0f;

    private KlineViewModel viewModel = new KlineViewModel();

    private KFragBinding binding;

    private HeightListener heightListener;

    private Goods goods;

    /**
     * Set through setLandscape before onPageCreate, which copies it into showVolume; it also
     * decides how layoutDateLayer places the date label.
     */
    private boolean isLandscape; // 是否横屏
    /**
     * True only after setPeriod receives -200. It shifts topLayout up by the maximum bar height
     * and is mirrored into viewModel.isLoaded, which selects the KStory indicator slot.
     */
    private boolean isFullScreen;

    /**
     * Must be set via setProviders before onPageCreate, since initKLineView passes its
     * repositories to the view without a null check.
     */
    private StockNewsViewModel providers;

    /**
     * scrollLeft gives the sign of each scroll step (positive when true). scrollRight picks the
     * zoom direction: zoomTick zooms in by 1.1 while it is false and out by 0.9 while it is true.
     */
    private boolean scrollLeft;
    private boolean scrollRight;

    /**
     * Start of the current hold; scrollTick derives its growing step size from the time elapsed
     * since then.
     */
    private long scrollStartTime;

    /**
     * The single periodic task for both auto scroll and auto zoom. Starting either one disposes
     * the previous task first, so at most one task runs from this field.
     */
    private Disposable scrollTimer;

    /**
     * Indicator whose order page was opened in portrait; onPageResume applies it if it became
     * available, then resets it to an empty string.
     */
    private String pendingOrderInd;

    /**
     * Starts from the stored setting, flips in toggleCpx, and is re-read from UserSetting in each
     * updateKLine.
     */
    private boolean isShowBs = UserSetting.isShowBS();

    /**
     * showVolume was copied from isLandscape in onPageCreate, so analytics events use the
     * landscape or portrait page id to match the current layout.
     */
    private String getPageId() {
        return viewModel.showVolume.get() ? PageId.getInstance().Goods_Landscape : PageId.getInstance().Goods_Portrait;
    }

    /**
     * Slides operateLayout left by the buttons' current width and squeezes the buttons to zero
     * width when collapsed, or restores both to 0 and 1 when expanded. The switch icon is changed
     * only when the animation ends. A duration of 0 applies the state at once, which initButtons
     * uses for the first layout.
     */
    private void animateOperateButtons(int duration) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator disappear = ObjectAnimator.ofFloat(binding.operateLayout, "translationX", UserSetting.isKlineOperateExpand ? 0f : -binding.operateButtons.getWidth());
        ObjectAnimator scale = ObjectAnimator.ofFloat(binding.operateButtons, "scaleX", UserSetting.isKlineOperateExpand ? 1f : 0);
        // A pivot at the left edge makes the horizontal scale shrink toward the same side the
        // layout slides to.
        binding.operateButtons.setPivotX(0);
        binding.operateButtons.setPivotY(0);
        set.setDuration(duration);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (UserSetting.isKlineOperateExpand) {
                    binding.ivOperateSwitch.setImageResource(getTheme().operateExpandIcon);
                } else {
                    binding.ivOperateSwitch.setImageResource(getTheme().operateCollapseIcon);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Both animators run together under the set's shared duration.
        set.play(disappear).with(scale);
        set.start();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    /**
     * Builds one source key for each checked indicator that has a mapped title but is not
     * available. CPX is also checked when it is not in the list, and the flag keeps it from being
     * added twice. Example: checked list [A, CPX], both unavailable with titles: the loop adds two
     * keys and the block after the loop is skipped.
     */
    @Override
    public List<String> getUploadData() {
        boolean isRefreshCpx = false;
        List<String> list = new ArrayList<>();
        if (Util.isNotEmpty(UserSetting.checkedIndList)) {
            for (String ind : UserSetting.checkedIndList) {
                if ("CPX".equals(ind)) {
                    isRefreshCpx = true;
                }

                String title = IndicatorConfig.lookupMapping(ind);
                if (Util.isNotEmpty(title) && !IndicatorConfig.checkIndAvailable(ind)) {
                    list.add(AdSourceTracker.buildSourceKey(false, "ggzb", title));
                }
            }
        }

        if (!isRefreshCpx) {
            String cpxTitle = IndicatorConfig.lookupMapping("CPX");
            if (Util.isNotEmpty(cpxTitle) && !IndicatorConfig.checkIndAvailable("CPX")) {
                list.add(AdSourceTracker.buildSourceKey(false, "ggzb", cpxTitle));
            }
        }

        return list;
    }

    /**
     * The double-brace anonymous list registers the view model as the only lifecycle helper.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return new ArrayList<BaseViewModel>() {
            {
                add(viewModel);
            }
        };
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();

        // Loads simulated buy/sell markers only when the loader asks to load and has no businesses
        // yet; on emission the loader's markers are pushed into the view.
        if (viewModel.klineLoader.shouldLoad() && viewModel.klineLoader.businesses == null) {
            subscribeSimulateBs(new SimpleObserver() {
                @Override
                public void onNext(Object o) {
                    binding.klineView.setElementSimulateBSData(viewModel.klineLoader.getMarkers());
                }
            });
        }

        // Key-story data is fetched only in the isLoaded (full-screen) mode. An empty or null
        // result leaves the view and reason repository as they were; a non-empty one also fires
        // notifyChange so klineData observers redraw.
        if (viewModel.isLoaded.get()) {
            viewModel.loadKeyStory(new SimpleObserver<List<KStoryKeyDays.KeyStoryItem>>() {
                @Override
                public void onNext(List<KStoryKeyDays.KeyStoryItem> keyStoryItems) {
                    if (Util.isNotEmpty(keyStoryItems)) {
                        binding.klineView.setKStoryData(viewModel.keyStoryItems);
                        providers.reasonRepo.setKeyStoryItems(keyStoryItems);
                        viewModel.klineData.notifyChange();
                    }
                }
            });
        }

        refreshKStoryData();
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        // Order matters here: showVolume and isLoaded are set before initIndLayer reads isLoaded
        // to pick the selected indicator, and the view is initialised before refreshAll pushes
        // data into it.
        binding = (KFragBinding) inflateBinding(R.layout.k_frag);
        viewModel.showVolume.set(isLandscape);
        // UserSetting.isLandQuotePage is global state; refreshInds sets it again before
        // checkIndSetting runs.
        UserSetting.isLandQuotePage = isLandscape;
        viewModel.setGoods(goods);
        viewModel.isLoaded.set(isFullScreen);
        initIndLayer();
        initKLineView();
        initButtons();
        refreshAll();
        binding.klineView.setIndLayerTextClickListener(this::onIndLayerTextClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("quotem", "onDestroyView: ");
    }

    /**
     * Press position recorded on ACTION_DOWN, so ACTION_MOVE can measure how far the finger has
     * drifted.
     */
    float downX;
    float downY;

    /**
     * Shared by the four move and zoom buttons. It returns true for every event, so the buttons
     * consume their whole gesture.
     */
    @Override
    public boolean onTouch(View p1, MotionEvent evt) {
        switch (evt.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = evt.getX();
                downY = evt.getY();
                switch (p1.getId()) {
                    // Resource ids are compared as raw integers. This pair starts auto scroll,
                    // with scrollLeft true only for the first id.
                    case 2131297293:
                    case 2131297294:
                        // Stops the parent from intercepting the gesture while the button is held,
                        // so the hold is not taken over by a parent scroll.
                        p1.getParent().requestDisallowInterceptTouchEvent(true);
                        scrollLeft = p1.getId() == 2131297293;
                        startAutoScroll();
                        break;
                    // This pair starts auto zoom. scrollRight is true only for the second id,
                    // which makes zoomTick zoom out. The crosshair is cleared before zooming
                    // starts.
                    case 2131297378:
                    case 2131297379:
                        p1.getParent().requestDisallowInterceptTouchEvent(true);
                        scrollRight = p1.getId() == 2131297379;
                        binding.klineView.selectCross(-1);
                        startFastAutoZoom();
                        break;
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            // Release or cancel stops whichever timer is running and lets the parent intercept
            // touches again.
            case MotionEvent.ACTION_UP:
                Logger.log("sky-kpage", "stopTouchEvent:", evt.getAction());
                stopAutoScroll();
                p1.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // The differences are already absolute. The larger one is compared with the system
                // touch slop, so a drag beyond the slop cancels the hold as if the finger had
                // lifted.
                float x = Math.abs(downX - evt.getX());
                float y = Math.abs(downY - evt.getY());

                float slop = Math.max(Math.abs(x), Math.abs(y));
                if (slop > ViewConfiguration.get(p1.getContext()).getScaledTouchSlop()) {
                    stopAutoScroll();
                    p1.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return true;
    }

    /**
     * Applies the full-screen offset to the top layout, then handles an indicator passed in the
     * host's launch bundle before setting up the indicator bar. The cast requires the page to be
     * hosted by QuoteHomeAct.
     */
    private void initIndLayer() {
        if (isFullScreen) {
            binding.topLayout.setTranslationY(-KLineDataStore.maxBarHeight);
        } else {
            binding.topLayout.setTranslationY(0);
        }
        Bundle bundle = ((QuoteHomeAct) getActivity()).getExtraData();

        if (bundle != null && bundle.containsKey("extra_data_key_enter_ind")) {
            String ind = bundle.getString("extra_data_key_enter_ind");

            // MA, empty names and unavailable indicators in the bundle are ignored.
            if (Util.isNotEmpty(ind) && !ind.equals("MA") && IndicatorConfig.checkIndAvailable(ind)) {
                // CPX is matched case-insensitively and turns on the buy/sell overlay instead of
                // becoming the main indicator.
                if ("CPX".toLowerCase().equals(ind.toLowerCase())) {
                    UserSetting.saveCPX(1);
                    isShowBs = true;
                    binding.klineView.setShowBs(true);
                } else {
                    if (!ind.equals(UserSetting.curKlineInd)) {
                        // 判断副指标
                        if (ind.equals(UserSetting.curKlineIndSub)) {
                            // Swap case: with main A and sub B, entering with B makes A the sub
                            // indicator before B is saved as main, so one indicator is not shown
                            // in both slots.
                            UserSetting.saveCurIndByType(2, UserSetting.curKlineInd, false);
                        }

                        UserSetting.saveCurIndByType(1, ind, false);
                        // The indicator is added to the checked list only when that list is
                        // already non-empty.
                        if (Util.isNotEmpty(UserSetting.checkedIndList) && !UserSetting.checkedIndList.contains(ind)) {
                            UserSetting.checkedIndList.add(ind);
                            UserSetting.saveCheckedIndList();
                        }
                    }

                    // Selection is posted 300 ms later so it runs after the setup call below has
                    // configured the bar.
                    binding.indBar.postDelayed(() -> selectIndFromBundle(ind), 300);
                }
            }
        }

        // In isLoaded mode the bar highlights the KStory main indicator instead of the regular
        // one.
        binding.indBar.setup(false, goods, UserSetting.checkedIndList, viewModel.isLoaded.get() ? UserSetting.curKlineIndKStory : UserSetting.curKlineInd, isShowBs);

        binding.indBar.setOnIndChangedListener(this::onIndChanged);
        binding.indBar.setOnGroupIndSelectListener(this::onGroupIndSelected);
        binding.ivIndSetting.setOnClickListener(this::openIndSetting);
    }

    private void selectIndFromBundle(String ind) {
        binding.indBar.setIndSelect(ind);
    }

    /**
     * When the buttons start collapsed, the collapse is applied once the first layout gives them a
     * non-zero width, because animateOperateButtons translates by getWidth(). The listener then
     * removes itself, so this happens only once.
     */
    private void initButtons() {
        if (!UserSetting.isKlineOperateExpand) {
            binding.ivOperateSwitch.setImageResource(getTheme().operateCollapseIcon);
            binding.operateButtons.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (right != left) {
                        if (!UserSetting.isKlineOperateExpand) {
                            animateOperateButtons(0);
                        }

                        v.removeOnLayoutChangeListener(this);
                    }
                }
            });
        }
        binding.ivOperateSwitch.setOnClickListener(this::onOperateToggle);
        binding.ivScreenSwitch.setOnClickListener(this::onMenuClick);
        Util.singleClick(binding.ivKAnalysis, this::onToolClick);

        // All four buttons route through onTouch, which tells them apart by view id.
        binding.btnMoveLeft.setOnTouchListener(this);
        binding.btnMoveRight.setOnTouchListener(this);
        binding.btnZoomIn.setOnTouchListener(this);
        binding.btnZoomOut.setOnTouchListener(this);
    }

    /**
     * Passes the KStory source extra only in isLoaded mode. The model and scroll are reset right
     * after the setting screen starts, so bars are reloaded when the page returns.
     */
    private void openIndSetting(View view) {
        Intent intent = new Intent(getActivity(), IndSettingAty.class);
        if (viewModel.isLoaded.get()) {
            intent.putExtra(IndSettingAty.FROM_EXTRA_KEY, IndSettingAty.FROM_KSTORY_VALUE);
        }
        getActivity().startActivity(intent);
        viewModel.reset();
        binding.klineView.resetScroll();
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickGoodsIndSetting, getPageId(), AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0));
    }

    /**
     * updateKLine pushes display flags first, refreshInds then applies the indicators, and the
     * view is invalidated last.
     */
    private void refreshAll() {
        updateKLine();
        refreshInds();
        refreshIndLayer();
        refreshCmEntry();
        binding.klineView.invalidate();
    }

    private void refreshIndLayer() {
        binding.indBar.setIndSelect("");
    }

    /**
     * Clears the crosshair, then copies each display switch from UserSetting into the view; a
     * status value of 1 turns the matching layer on.
     */
    private void updateKLine() {
        binding.klineView.selectCross(-1);

        binding.klineView.setInd(viewModel.indicatorNames);
        binding.klineView.setPeriod(viewModel.getPeriod());
        binding.klineView.setShowQk(UserSetting.tkqkStatus == 1);
        binding.klineView.setShowMinMax(UserSetting.zgzdStatus == 1);
        isShowBs = UserSetting.isShowBS();
        binding.klineView.setShowBs(isShowBs);
        binding.klineView.setShowLthyIndBg(viewModel.showVolume.get());
        binding.klineView.setShowSubInd(viewModel.showVolume.get() || UserSetting.subIndChartStatus == 1);

        // KStory mode needs both period 10000 and isLoaded; in every other case the story data is
        // cleared before the flag is turned off.
        if (viewModel.getPeriod() == 10000 && viewModel.isLoaded.get()) {
            binding.klineView.setIsKStory(true);
            binding.klineView.setKStoryData(viewModel.keyStoryItems);
        } else {
            binding.klineView.setKStoryData(null);
            binding.klineView.setIsKStory(false);
        }

        // The expression reduces to showVolume || isLoaded. Example: portrait with isLoaded false
        // gives false, and the layer is hidden.
        binding.klineView.setShowFhspLayer(!viewModel.showVolume.get() && !viewModel.isLoaded.get() ? false : true);

        // A new helper refreshes the bar on each update. A strategy marker is placed only when the
        // tag name is non-empty and its time is not -1.
        DjjgBarHelper bar = new DjjgBarHelper((QuoteHomeAct) getActivity(), viewModel, binding, getPageId());
        bar.refreshDjjgBar();
        if (!TextUtils.isEmpty(bar.getStrategyTagName()) && bar.getStrategyTagTime() != -1) {
            binding.klineView.setClData(new MarkerRenderer.MarkerData(0, bar.getStrategyTagName(), bar.getStrategyTagTime()));
        }

        // Markers already held by the loader are reapplied, so a redraw does not lose them.
        if (viewModel.klineLoader != null && Util.isNotEmpty(viewModel.klineLoader.getMarkers())) {
            binding.klineView.setElementSimulateBSData(viewModel.klineLoader.getMarkers());
        }
        binding.klineView.invalidate();
    }

    public float[] getLastCrossPoint() {
        return binding.klineView.getLastCrossPoint();
    }

    /**
     * Re-syncs the landscape flag and settings, then applies the main indicator from the KStory
     * slot in isLoaded mode. The bar is updated with that choice before the sub indicator is
     * applied to slot 2.
     */
    private void refreshInds() {
        UserSetting.isLandQuotePage = isLandscape;
        UserSetting.checkIndSetting();

        String ind1 = viewModel.isLoaded.get() ? UserSetting.curKlineIndKStory : UserSetting.curKlineInd;
        setIndAt(1, ind1);

        binding.indBar.updateInds(UserSetting.checkedIndList, ind1, isShowBs);

        String ind2 = UserSetting.curKlineIndSub;
        setIndAt(2, ind2);
    }

    private void subscribeSimulateBs(Observer observer) {
        viewModel.klineLoader.load(observer);
    }

    /**
     * Scrolls one step immediately, then replaces any running timer with scrollTick on the main
     * thread: first tick after 100 ms, then one every 50 ms until stopAutoScroll.
     */
    private void startAutoScroll() {
        scrollStartTime = System.currentTimeMillis();
        binding.klineView.scrollBy(scrollLeft ? 1 : -1);
        stopAutoScroll();
        scrollTimer = AndroidSchedulers.mainThread()
                .schedulePeriodicallyDirect(this::scrollTick, 100, 50, TimeUnit.MILLISECONDS);
    }

    private void stopAutoScroll() {
        if (scrollTimer != null && !scrollTimer.isDisposed()) {
            scrollTimer.dispose();
        }
        scrollTimer = null;
    }

    // 按住时间越长滚动步长越大，最多 200
    private void scrollTick() {
        // Whole seconds held, times 3, plus 1. Example: a hold of 2.5 s gives 2 and a step of 7 px
        // per tick. The 200 cap is first hit at 67 s (202 clamped to 200). The px <= 0 branch
        // would only be taken if the clock went backwards.
        int px = (int) ((System.currentTimeMillis() - scrollStartTime) / 1000);
        px = px * 3 + 1;
        if (px > 0) {
            px = px > 200 ? 200 : px;
        } else {
            px = 1;
        }

        binding.klineView.scrollBy(scrollLeft ? px : -px);
    }

    /** The K-focus minute layout's side panels: a press moves one step, a long press scrolls until release. */
    public void onLeftRightPress(boolean isLeft) {
        scrollLeft = isLeft;
        binding.klineView.scrollBy(isLeft ? 1 : -1);
    }

    /**
     * A long press sets the direction and starts the timed scroll; onLeftRightRelease stops it.
     */
    public void onLeftRightLongPress(boolean moveLeft) {
        scrollLeft = moveLeft;
        startAutoScroll();
    }

    public void onLeftRightRelease() {
        stopAutoScroll();
    }

    /**
     * Zoom ticks begin with no delay and repeat every 100 ms. They share scrollTimer, so
     * stopAutoScroll on release also ends zooming.
     */
    private void startFastAutoZoom() {
        stopAutoScroll();
        scrollTimer = AndroidSchedulers.mainThread()
                .schedulePeriodicallyDirect(this::zoomTick, 0, 100, TimeUnit.MILLISECONDS);
    }

    private void zoomTick() {
        zoomKLine(!scrollRight);
    }

    /**
     * true zooms in by 1.1 and false zooms out by 0.9, and every tick records an event.
     * viewModel.goods must hold a value, since it is dereferenced here.
     */
    private void zoomKLine(boolean zoom) {
        float scaleRate = zoom ? 1.1f : 0.9f;
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ZoomKLine, getPageId(), AnalysisUtil.getJsonString("goodsId", viewModel.goods.get().getGoodsId(), "rate", scaleRate));
        binding.klineView.zoomBy(scaleRate);
    }

    /**
     * Resets zoom to 1.0 and hands the view its cross and story providers, which needs providers
     * set beforehand.
     */
    private void initKLineView() {
        binding.klineView.getkSpec().setZoom(1.0f);
        binding.klineView.setCrossProvider(providers.dianpingRepo);
        binding.klineView.setKStoryProvider(providers.reasonRepo);

        binding.klineView.getGestureHelper().setScrollable(true);

        binding.klineView.setScrollChangeListener(new CursorGestureHandler.Callback() {
            @Override
            public void onRefresh() {
                klineScale = binding.klineView.getkSpec().getZoom();
            }

            @Override
            public void onEdgeReached() {
                Log.d("quotem", "onDataFullDisplay: ");
                // Reaching the data edge and touching side 0 both request refresh(18) from the
                // model.
                viewModel.refresh(18);
            }

            @Override
            public void onPositionChanged(int firstVisable, int visiableItemCount, int itemCount) {
                Logger.log("sky-kpage", "firstVisable:", firstVisable);
                Logger.log("sky-kpage", "visiableItemCount:", visiableItemCount);
                // True when the visible window ends at the last bar. Example: first 80, 20
                // visible, 100 total gives true. refreshKStoryData reads this to decide on
                // refresh(3).
                isLastItemVisible = firstVisable + visiableItemCount == itemCount;
            }

            @Override
            public void onSideTouched(int side) {
                if (side == 0) {
                    viewModel.refresh(18);
                }
            }

            @Override
            public void onDirectionChanged(int direction) {
                if (direction == CursorGestureHandler.DIRECTION_UP) {
                    DialogHelper.showToast(ResUtil.getRString(R.string.zoom_in_tip));
                } else if (direction == CursorGestureHandler.DIRECTION_DOWN) {
                    DialogHelper.showToast(ResUtil.getRString(R.string.zoom_out_tip));
                }
            }
        });

        binding.klineView.setLayerRectListener((left, top, right, bottom) -> layoutDateLayer(left, top, right, bottom));
        binding.klineView.setkViewDoubleTapCallback(this::onDoubleTap);

        // Swiping to switch goods is enabled only when the host holds more than one goods entry;
        // otherwise the listener is cleared.
        if (getActivity() instanceof QuoteHomeAct && ((QuoteHomeAct) getActivity()).getGoodsJson() != null && ((QuoteHomeAct) getActivity()).getGoodsJson().size() > 1) {
            binding.klineView.setOnIndSwipeListener(this::onSwipeSwitchGoods);
        } else {
            binding.klineView.setOnIndSwipeListener(null);
        }
    }

    /**
     * The offset goes to the host, and the event is always recorded under the portrait page id.
     */
    private void onSwipeSwitchGoods(int offset) {
        ((QuoteHomeAct) getActivity()).notifyIndexChanged(offset);
        Logger.log("sky-kmove");

        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwipeMinutePage_SwitchGoods, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0));
    }

    /**
     * Returns true only when it opened K analysis (portrait and a supported exchange/category),
     * telling the view the double tap was handled.
     */
    private boolean onDoubleTap(MotionEvent event) {
        if (Util.isScreenPortrait() && DataUtils.isSupportKAnalysis(viewModel.goods.get().exchange, viewModel.goods.get().category)) {
            KAnalysisAct.launchFromQuoteHome((QuoteHomeAct) getActivity());

            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_DoubleClick_EnterKAnalysis, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0, "type", "k线"));
            return true;
        }

        return false;
    }

    /**
     * forHor is true in portrait, or in landscape when the layer rect is wider than it is tall.
     * The date label is then placed so its bottom meets the top of the date layer. Example: a
     * layer top of 600 and a label height of 40 give a margin of 560, and the listener receives
     * 600.
     */
    private void layoutDateLayer(int left, int top, int right, int bottom) {
        boolean forHor = isLandscape && (right - left) > (bottom - top) ||
                !isLandscape;

        if (forHor) {
            // 重新调整主指标标签的位置
            float dateTop = binding.klineView.getkDateTimeLayer().getBounds().top;
            int topMargin = (int) (dateTop - binding.dateLabelLayout.getMeasuredHeight());
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.dateLabelLayout.getLayoutParams();
            layoutParams.topMargin = topMargin;
            binding.dateLabelLayout.setLayoutParams(layoutParams);
            binding.dateLabelLayout.setVisibility(View.VISIBLE);
            if (heightListener != null) {
                heightListener.onHeightChanged(binding.dateLabelLayout.getMeasuredHeight() + topMargin);
            }
        }

        //调整底部偏移:
        int mainChartHeight = bottom - top - KLineView.sectionGap - KLineView.axisGap;
        // Example: if the rect height minus the two gaps is 400, the offset becomes 272.
        klineBottomOffset.set((int) (mainChartHeight * 0.68f));
    }

    public void setHeightListener(HeightListener heightListener) {
        this.heightListener = heightListener;
    }

    public void setProviders(StockNewsViewModel providers) {
        this.providers = providers;
    }

    public int getPeriod() {
        return viewModel.getPeriod();
    }

    /**
     * Public hooks that let the host start a hold-scroll in a direction and stop it, reusing the
     * same timer.
     */
    public void setScrollLeft(boolean left) {
        this.scrollLeft = left;
        startAutoScroll();
    }

    public void stopScroll() {
        stopAutoScroll();
    }

    /**
     * The setting is saved before the animation runs, and the animation then reads
     * UserSetting.isKlineOperateExpand to pick its end state.
     */
    private void onOperateToggle(View view) {
        UserSetting.saveIsKlineOperateExpand();
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwitchOperateButtonsStatus, getPageId(), AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0, "open", UserSetting.isKlineOperateExpand));
        animateOperateButtons(100);
    }

    /**
     * Clears the crosshair, then switches orientation only when the host is QuoteHomeAct.
     */
    private void onMenuClick(View view) {
        binding.klineView.selectCross(-1);
        EMActivity activity = getPageActivity();
        if (activity instanceof QuoteHomeAct) {
            ((QuoteHomeAct) activity).switchOrientation();
        }
    }

    private void onToolClick(View view) {
        KAnalysisAct.launchFromQuoteHome((QuoteHomeAct) getActivity());

        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickToolBtn_EnterKAnalysis, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0));
    }

    /**
     * Index 1 anchors the popup on the main indicator text bounds; any other index uses the sub
     * indicator text.
     */
    private void onIndLayerTextClick(int indicatorIndex) {
        if (indicatorIndex == 1) {
            addIndPopup(binding.klineView.getIndTextLayer().getBounds(), indicatorIndex);
        } else {
            addIndPopup(binding.klineView.getSubIndTextLayer().getBounds(), indicatorIndex);
        }
    }

    /**
     * isRightNow is true, so an unavailable indicator also uploads a source path. A CPX pick
     * toggles the overlay and is never saved as the main selection.
     */
    private void onIndChanged(String ind) {
        boolean res = handleIndSwitch(1, ind, true);
        if (res && !"CPX".equals(ind)) {
            binding.indBar.setIndSelect(ind);
            UserSetting.saveCurIndByType(1, ind, viewModel.isLoaded.get());
        }
    }

    /**
     * Flips the overlay and keeps the bar, the stored setting (1 or -1) and the view in step.
     */
    private void toggleCpx() {
        isShowBs = !isShowBs;
        binding.indBar.setCPXSelect(isShowBs);
        UserSetting.saveCPX(isShowBs ? 1 : -1);
        binding.klineView.setShowBs(isShowBs);
        binding.klineView.postInvalidate();
    }

    /**
     * Applies the group's two indicators as main and sub. On success both are saved, the main one
     * is added to a non-empty checked list if it is missing, and the bar is refreshed and
     * selected.
     */
    private void onGroupIndSelected(IndGroup group) {
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickQuickInds, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", goods == null ? 0 : goods.getGoodsId(), "name", group.name));
        boolean res = handlePairSwitch(group.inds[0], group.inds[1]);

        if (res) {
            UserSetting.saveCurIndByType(1, group.inds[0], false);
            UserSetting.saveCurIndByType(2, group.inds[1], false);

            if (Util.isNotEmpty(UserSetting.checkedIndList) && !UserSetting.checkedIndList.contains(group.inds[0])) {
                UserSetting.checkedIndList.add(group.inds[0]);
                UserSetting.saveCheckedIndList();
                binding.indBar.updateInds(UserSetting.checkedIndList, UserSetting.curKlineInd, isShowBs);
            }
            binding.indBar.setIndSelect(group.inds[0]);
        }
    }

    /**
     * Builds an invisible anchor frame, data_dp90 wide and as tall as the text rect, constrained
     * to a parent given by raw id. Its top margin is the view's offset inside rootLayout plus
     * rect.top. Example: root at y=100, view at y=300 and rect.top=20 give a margin of 220.
     */
    private void addIndPopup(RectF rect, int indType) {
        FrameLayout layer = new FrameLayout(getActivity());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ResUtil.getRDimensionPixelSize(R.dimen.data_dp90), (int) rect.height());
        layoutParams.topToTop = 2131297623;
        layoutParams.leftToLeft = 2131297623;
        int[] loc1 = new int[2];
        int[] loc2 = new int[2];

        binding.rootLayout.getLocationInWindow(loc1);
        binding.klineView.getLocationInWindow(loc2);

        layoutParams.topMargin = (int) (loc2[1] - loc1[1] + rect.top);
        layer.setLayoutParams(layoutParams);
        binding.rootLayout.addView(layer);
        IndPopupView popupView = new IndPopupView(getActivity());
        List<String> items = UserSetting.getAllIndList(true);

        // Preselects the sub indicator for type 2; otherwise the main one, using the KStory slot
        // in isLoaded mode.
        String selectInd = indType == 2 ? UserSetting.curKlineIndSub : (viewModel.isLoaded.get() ? UserSetting.curKlineIndKStory : UserSetting.curKlineInd);
        popupView.show(items, selectInd,
                (ind) -> onIndPopupSelected(indType, popupView, ind));

        // Posted so the anchor is laid out before the popup is attached to it; the dismiss
        // callback removes the anchor again.
        binding.rootLayout.post(() -> showIndPopup(popupView, layer));
    }

    /**
     * isIndSupported applies the indicator when it is available and opens the order page
     * otherwise. After success the indicator is added to a non-empty checked list, and anything
     * except CPX is saved for its slot. The bar is rebuilt when the list grew; otherwise only a
     * main pick is selected. The popup is dismissed in every case.
     */
    private void onIndPopupSelected(int indType, IndPopupView p1, String which) {
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_IndPop_SwitchKLineInd, getPageId(), AnalysisUtil.getJsonString("goodsId", goods == null ? 0 : goods.getGoodsId(), "which", indType == 2 ? "副指标" : "主指标", "name", which));
        boolean res = isIndSupported(indType, which);

        if (res) {
            boolean isAdded = false;
            // 加入自选
            if (Util.isNotEmpty(UserSetting.checkedIndList) && !UserSetting.checkedIndList.contains(which)) {
                UserSetting.checkedIndList.add(which);
                UserSetting.saveCheckedIndList();
                isAdded = true;
            }

            if (!"CPX".equals(which)) {
                UserSetting.saveCurIndByType(indType, which, viewModel.isLoaded.get());
                if (isAdded) {
                    binding.indBar.updateInds(UserSetting.checkedIndList, viewModel.isLoaded.get() ? UserSetting.curKlineIndKStory : UserSetting.curKlineInd, isShowBs);
                } else {
                    if (indType == 1) {
                        binding.indBar.setIndSelect(which);
                    }
                }
            }
        }

        p1.dismiss();
    }

    private void removePopupView(View view) {
        binding.rootLayout.removeView(view);
    }

    private void showIndPopup(IndPopupView p, View view) {
        p.showAt(view, 0, 0, () -> removePopupView(view));
    }

    /**
     * Drawn lines are cleared first, so nothing carries over from another goods or period. When
     * enabled, stored lines for the current goods and period load asynchronously from JSON.
     */
    private void refreshPaintLine() {
        binding.klineView.getUserPaintHelper().reset();
        if (UserSetting.showPaintLine == 1) {
            binding.klineView.setShowPaintLine(true);

            KPaintCache.getInstance().getPaintData(viewModel.goods.get().getGoodsId(), viewModel.getPeriod())
                    .subscribe(new SimpleObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            binding.klineView.getUserPaintHelper().loadFromJson(s);
                        }
                    });
        } else {
            binding.klineView.setShowPaintLine(false);
            binding.klineView.getUserPaintHelper().reset();
        }

    }

    /**
     * Full redraw plus user paint lines, for when the page is shown again.
     */
    public void refreshOnShow() {
        refreshAll();
        refreshPaintLine();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.klineView.selectCross(-1);
    }

    public void scrollOnce(boolean left) {
        binding.klineView.scrollBy(left ? 1 : -1);
    }

    /**
     * Same checks and effects as handleIndSwitch, but without the source path upload that
     * isRightNow adds.
     */
    public boolean isIndSupported(int indicatorIndex, String name) {
        return handleIndSwitch(indicatorIndex, name, false);
    }

    /**
     * Returns false when the indicator is not available and an order page was opened instead;
     * otherwise it applies the indicator and returns true. For CPX, switching off works even
     * without access because isShowBs is checked first. The switch event is recorded in every
     * case.
     */
    public boolean handleIndSwitch(int indicatorIndex,
                                   final String indicatorName,
                                   boolean isRightNow) {
        binding.klineView.selectCross(-1);
        // With isRightNow and an unavailable indicator that has a mapped title, a source key is
        // uploaded with a fixed timestamp.
        if (isRightNow && !IndicatorConfig.checkIndAvailable(indicatorName)) {
            String ttt = IndicatorConfig.lookupMapping(indicatorName);

            if (Util.isNotEmpty(ttt)) {
                String pathParams = AdSourceTracker.buildSourceKey(true, "ggzb", ttt);
                AdSourceTracker.uploadSourcePath(pathParams, DateUtils.getTimestampFixed());
            }
        }
        boolean isSupport = true;
        if ("CPX".equals(indicatorName)) {
            // 走权限检测
            if (isShowBs || IndicatorConfig.checkIndAvailable("CPX")) {
                toggleCpx();
            } else {
                isSupport = false;
                openIndPage(indicatorName, isRightNow);
            }
        } else {
            // 走权限检测
            if (!IndicatorConfig.checkIndAvailable(indicatorName)) {
                isSupport = false;
                openIndPage(indicatorName, isRightNow);
            } else {
                isSupport = true;
                setIndAt(indicatorIndex, indicatorName);
            }
        }

        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwitchKLineInd, getPageId(), AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0, "name", indicatorName));
        return isSupport;
    }

    /**
     * A pair containing CPX is rejected without opening anything. ind1 is checked before ind2, so
     * at most one order page opens, and setIndPair runs only when both are available.
     */
    public boolean handlePairSwitch(final String ind1,
                                    final String ind2) {
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwitchKLineInd, getPageId(), AnalysisUtil.getJsonString("goodsId", goods == null ? 0 : goods.getGoodsId(), "name", "快捷指标组合:" + ind1 + "+" + ind2));
        if ("CPX".equals(ind1) || "CPX".equals(ind2)) {
            return false;
        }

        if (!IndicatorConfig.checkIndAvailable(ind1)) {
            openIndPage(ind1, false);
            return false;
        }
        if (!IndicatorConfig.checkIndAvailable(ind2)) {
            openIndPage(ind2, false);
            return false;
        }

        setIndPair(ind1, ind2);

        return true;
    }

    /**
     * In landscape the host opens the order flow. In portrait the indicator is remembered for
     * onPageResume and the order URL opens in a browser, carrying a source key only for isRightNow
     * picks with a mapped title.
     */
    private void openIndPage(String ind, boolean isRightNow) {
        if (!Util.isScreenPortrait()) {
            ((QuoteHomeAct) getActivity()).openIndOrder(ind);
        } else {
            pendingOrderInd = ind;
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OrderInd, getPageId(), AnalysisUtil.getJsonString("goodsId", goods == null ? 0 : goods.getGoodsId(), "name", ind));
            String url = getOrderUrl(ind);
            if (isRightNow && !IndicatorConfig.checkIndAvailable(ind)) {
                String title = IndicatorConfig.lookupMapping(ind);
                if (Util.isNotEmpty(title)) {
                    url = AdSourceTracker.appendSourceKey(AdSourceTracker.buildSourceKey(true, "ggzb", title), url);
                }
            }
            BrowserAct.startWithPageId(getActivity(), url, getPageId());
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // When the host left codes while showVolume is false, they are taken as the pending
        // indicator, cleared, and their order page opened. The early return skips the refresh and
        // the label subscription below.
        if (!viewModel.showVolume.get() && !TextUtils.isEmpty(((QuoteHomeAct) getActivity()).codes)) {
            pendingOrderInd = ((QuoteHomeAct) getActivity()).codes;
            ((QuoteHomeAct) getActivity()).codes = "";
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OrderInd, getPageId(), AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0, "name", pendingOrderInd));
            String url = getOrderUrl(pendingOrderInd);
            BrowserAct.startWithPageId(getActivity(), url, getPageId());
            return;
        } else {
            if (!TextUtils.isEmpty(pendingOrderInd)) {

                if ("CPX".equals(pendingOrderInd)) {
                    boolean valid = IndicatorConfig.checkIndAvailable("CPX");

                    // CPX is enabled when it is available or its access status is 2.
                    if (valid || AccessManager.getInstance().getAccessStatus(AccessManager.authorityCodes.get("CPX")) == 2) {
                        UserSetting.saveCPX(1);
                        isShowBs = true;
                        binding.klineView.setShowBs(true);
                    }
                } else if (IndicatorConfig.checkIndAvailable(pendingOrderInd)) {
                    setIndAt(1, pendingOrderInd);
                }

                pendingOrderInd = "";
            }

            refreshAll();
            refreshPaintLine();

            // HK goods run one refresh directly; other goods start the default auto refresh only
            // when the page is visible and no refresh is already running.
            if (DataUtils.isHK(viewModel.goods.get().exchange, viewModel.goods.get().category)) {
                onAutoRefresh();
            } else {
                if (isPageVisible() && !autoRefreshing) {
                    startDefaultAutoRefresh();
                }
            }

        }

        updateFocusMinuteLabel();
        // Bound until PAUSE, so each resume subscribes again without stacking subscriptions. An
        // event with visible false restores the label.
        RxBus.getInstance().toObservable(LabelChangedEvent.class)
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new ActionObserver<LabelChangedEvent>() {
                    @Override
                    public void handleValue(LabelChangedEvent event) {
                        if (!event.visible) {
                            updateFocusMinuteLabel();
                        }
                    }
                });
    }

    /**
     * The null check covers calls made before the binding is inflated.
     */
    private void updateFocusMinuteLabel() {
        if (binding == null) {
            return;
        }
        if (isFocusMinuteEnabled()) {
            binding.klineView.setCustomCrossVerticalLabel("看当日分时");
            binding.klineView.setOnShowCurrFsListener(this::onShowFocusMinute);
            binding.klineView.postInvalidate();
        } else {
            binding.klineView.setCustomCrossVerticalLabel(null);
            binding.klineView.setOnShowCurrFsListener(null);
        }
    }

    /**
     * Posts a visible event and blanks the label while the focus-minute view is showing. goods is
     * dereferenced without a null check here, and the catch keeps a failure in the event record
     * from escaping the click.
     */
    private void onShowFocusMinute(View view) {
        RxBus.getInstance().post(new LabelChangedEvent(true));
        binding.klineView.setCustomCrossVerticalLabel("");
        binding.klineView.postInvalidate();
        try {
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickKFocusMinute, getPageId(), AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires goods, period 10000, exchange/category support and portrait.
     */
    private boolean isFocusMinuteEnabled() {
        return goods != null && viewModel.getPeriod() == 10000
                && DataUtils.isSupportKFocusFs(goods.exchange, goods.category)
                && !isLandscape;
    }

    /**
     * showMa is true only when enterChart is not -200, the page is not showing volume, and the
     * goods is a CN index that supports the entry. The click handler is set again on each call
     * once the binding exists.
     */
    public void refreshCmEntry() {

        if (viewModel == null || viewModel.goods.get() == null) {
            return;
        }

        viewModel.showMa.set(QuoteHomeAct.enterChart != -200 && !viewModel.showVolume.get() && viewModel.goods.get() != null && DataUtils.isCNIndex(viewModel.goods.get().exchange, viewModel.goods.get().category) && DataUtils.isSupportCm(viewModel.goods.get().exchange, viewModel.goods.get().category));

        if (binding != null) {
            Util.singleClick(binding.cmEntry, this::onCmClick);
        }
    }

    private void onCmClick(View view) {
        if (viewModel.goods.get() != null) {
            CmfbActivity.start(getActivity(), viewModel.goods.get().getGoodsId());
        }
    }

    /**
     * Starts true so a refresh before any scroll callback is treated as viewing the latest bars.
     */
    private boolean isLastItemVisible = true;

    /**
     * With no atoms it requests refresh(1); with atoms it requests refresh(3) only while the last
     * bar is visible, and otherwise requests nothing.
     */
    public void refreshKStoryData() {
        if (CollectionUtils.isEmpty(viewModel.atoms)) {
            viewModel.refresh(1);
        } else if (isLastItemVisible) {
            viewModel.refresh(3);
        }
    }

    /**
     * The order URL is the base plus the authority code mapped to the indicator.
     */
    private String getOrderUrl(String pendingOrderInd) {
        return RequestUrl.IND_ORDER + AccessManager.authorityCodes.get(pendingOrderInd);
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public void setLandscape(boolean landscape) {
        this.isLandscape = landscape;
    }

    /**
     * Holds the raw period passed in, including -200. Starting at Integer.MAX_VALUE makes the
     * first setPeriod call always take effect.
     */
    private int periodCode = Integer.MAX_VALUE;

    /** Drops the loaded bars, so those of another period are not mixed in. */
    public void clearData() {
        if (viewModel != null) {
            viewModel.reset();
        }
    }

    public int getPeriodCode() {
        return periodCode;
    }

    /**
     * A repeated raw value is ignored. Example: setPeriod(-200) stores -200, gives the model 10000
     * and sets isLoaded; a later setPeriod(10000) differs from -200, so it runs again with
     * isFullScreen false. Without a binding it stops after resetting the model and repositories,
     * so it can be called before onPageCreate.
     */
    public void setPeriod(int period) {
        if (period != getPeriodCode()) {
            periodCode = period;

            if (period == -200) {
                period = 10000;
                isFullScreen = true;
            } else {
                isFullScreen = false;
            }

            if (viewModel != null) {
                viewModel.setPeriod(period);
                viewModel.isLoaded.set(isFullScreen);

                viewModel.reset();
            }

            if (providers != null && providers.reasonRepo != null) {
                providers.reasonRepo.clear();
            }
            if (providers != null && providers.dianpingRepo != null) {
                providers.dianpingRepo.reset();
            }

            if (binding == null) {
                return;
            }

            if (isFullScreen) {
                binding.topLayout.setTranslationY(-KLineDataStore.maxBarHeight);
            } else {
                binding.topLayout.setTranslationY(0);
            }

            // The scroll resets to the latest bars, so the last-item flag is set to match.
            isLastItemVisible = true;
            binding.klineView.resetScroll();
            refreshAll();
            refreshPaintLine();

            // Resources are released and auto refresh restarts only while the page is visible.
            if (isPageVisible()) {
                releaseResources();
                startDefaultAutoRefresh();
            }

            updateFocusMinuteLabel();
        }
    }

    /**
     * Does nothing without goods. Otherwise it stores the name for the slot, drops the old
     * indicator's data according to hasIndicator, then either computes the slot or shows the
     * unsupported notice for this exchange, category and period.
     */
    private void setIndAt(int indicatorIndex, String indicatorName) {
        if (viewModel.goods.get() == null) {
            return;
        }

        String oldInd = viewModel.indicatorNames.get(indicatorIndex);

        viewModel.indicatorNames.put(indicatorIndex, indicatorName);
        //如果之前有副图指标 清除该指标之前的缓存数据和指标名称
        if (!viewModel.hasIndicator(oldInd)) {
            viewModel.removeIndicator(oldInd);
        }

        binding.klineView.setInd(viewModel.indicatorNames);

        if (!IndicatorConfig.isIndNotSupported(indicatorName,
                viewModel.goods.get().exchange,
                viewModel.goods.get().category,
                viewModel.getPeriod())) {
            binding.klineView.setIndUnsupportedNotice(indicatorIndex, false, "");
            viewModel.calcIndicators(indicatorIndex);
        } else {
            binding.klineView.setIndUnsupportedNotice(indicatorIndex, true, "当前股票/周期不适用该指标");
        }

        // Notifies observers of klineData so the chart redraws with the new slot.
        viewModel.klineData.notifyChange();
    }

    /**
     * Two-slot form of setIndAt. A slot whose indicator is unsupported passes -1 to
     * calcIndicators; for example, an unsupported ind2 leads to calcIndicators(1, -1).
     */
    private void setIndPair(String ind1, String ind2) {
        if (viewModel.goods.get() == null) {
            return;
        }

        String oldInd1 = viewModel.indicatorNames.get(1);
        String oldInd2 = viewModel.indicatorNames.get(2);

        viewModel.indicatorNames.put(1, ind1);
        viewModel.indicatorNames.put(2, ind2);
        //如果之前有副图指标 清除该指标之前的缓存数据和指标名称
        if (!viewModel.hasIndicator(oldInd1)) {
            viewModel.removeIndicator(oldInd1);
        }

        if (!viewModel.hasIndicator(oldInd2)) {
            viewModel.removeIndicator(oldInd2);
        }
        binding.klineView.setInd(viewModel.indicatorNames);

        int[] selectedArray = {-1, -1};
        if (!IndicatorConfig.isIndNotSupported(ind1,
                viewModel.goods.get().exchange,
                viewModel.goods.get().category,
                viewModel.getPeriod())) {
            binding.klineView.setIndUnsupportedNotice(1, false, "");
            selectedArray[0] = 1;
        } else {
            binding.klineView.setIndUnsupportedNotice(1, true, "当前股票/周期不适用该指标");
        }

        if (!IndicatorConfig.isIndNotSupported(ind2,
                viewModel.goods.get().exchange,
                viewModel.goods.get().category,
                viewModel.getPeriod())) {
            binding.klineView.setIndUnsupportedNotice(2, false, "");
            selectedArray[1] = 2;
        } else {
            binding.klineView.setIndUnsupportedNotice(2, true, "当前股票/周期不适用该指标");
        }
        viewModel.calcIndicators(selectedArray[0], selectedArray[1]);

        viewModel.klineData.notifyChange();
    }

    /**
     * Receives the date label's measured height plus its top margin each time layoutDateLayer
     * places the label.
     */
    public interface HeightListener {
        void onHeightChanged(int height);
    }

}
