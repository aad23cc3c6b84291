/*
 * Runs a simulated stock order form for goods that SimulateUtil.isAAndETFLOF accepts. The user
 * picks a goods item through an in-page search, enters a price, a quantity and an amount, then
 * submits a buy, sell, add or reduce order. Text watchers set up in initView keep price, quantity
 * and amount in step, and custom price, count and search keyboards replace the system one. Each
 * periodic refresh loads value data until it succeeds once, then loads the five-level order book,
 * which also seeds the price field once per goods. Submitting validates the fields, may ask for
 * confirmation, calls the view model and resets the form on success, with flags such as
 * priceEdited, limitsLoaded and the set-by-code markers carrying state between these callbacks.
 */
package cn.galvizo.acg.act.em.simulate.transaction;

import cn.galvizo.emstock.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.ButtonClickListener;
import app.dialog.DialogHelper;
import app.dialog.TitledDialog;

import cn.galvizo.acg.act.em.simulate.home.MultiTipDialog;
import cn.galvizo.acg.act.em.simulate.home.SimulateAct;
import cn.galvizo.acg.act.em.simulate.positions.SimulatePositionsAct;
import cn.galvizo.acg.act.quote.LevelRowViews;
import cn.galvizo.acg.act.quote.GoodsInfo;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.simulate.SimulateUtil;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.callback.GoodsSearchHistory;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.acg.util.KeyboardUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.SearchGoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TradeKeyboardUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.PageSimulateAgTransationsBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.page.PageRecord;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.StockOperableLimitsResponse;

/**
 * Implements both touch and click listeners, so one onTouch and one onClick dispatch on view id
 * for every control registered in initView. The view model holds the goods, sellMode, priceType
 * and query results, and the page keeps only view state and flags.
 */
public class SimulateAGTransactionsPage extends BindingPageImpl implements View.OnTouchListener, View.OnClickListener {
    private PageSimulateAgTransationsBinding binding;

    private SimulateTransactionViewModel viewModel;

    /**
     * Created lazily by getTradeKeyboard on first use. The hide helpers check it for null, so they
     * also work before any price or count field has been touched.
     */
    private TradeKeyboardUtil tradeKeyboard;

    /**
     * The search keyboard, also created lazily by getKeyboardUtil and bound only to the search
     * field.
     */
    private KeyboardUtil keyboard;

    private TextItem titleBarItem;

    private final int tabIdOne = 1;
    private final int tabIdTwo = 2;
    private final int tabIdThree = 3;
    private final int tabIdFive = 5;

    /**
     * Html templates for the four info labels. In quoteLabelFormat the first %s is the label text,
     * followed by a hex color and a value; the other templates take only a color and a value.
     * &nbsp; keeps spacing that Html.fromHtml would otherwise collapse, and callers append the
     * unit after formatting.
     */
    private String quoteLabelFormat = "%s&nbsp;<font color=\"%s\">%s</font>&nbsp;";
    private String holdingLabelFormat = "当前持股数&nbsp;<font color=\"%s\">%s</font>&nbsp;";
    private String entrustLabelFormat = "当日委托&nbsp;<font color=\"%s\">%s</font>&nbsp;";
    private String dealLabelFormat = "当日成交&nbsp;<font color=\"%s\">%s</font>&nbsp;";

    /**
     * 标题栏是否显示"模拟首页"按钮
     **/
    private boolean showHomeEntry;
    /**
     * Limits the notice dialog to one showing per selected goods. resetOrderForm clears it, so the
     * next goods can show its own notice.
     */
    private boolean noticeShown;
    private MultiTipDialog noticeDialog;

    /**
     * Guards bindInputListeners, so the search subscription and the adapter listeners are attached
     * only once, however often the search input is opened.
     */
    private boolean listenersBound;
    /**
     * Each marker is set just before code writes etCount or etAmount. The matching debounced
     * watcher sees the flag, clears it and skips one event, which stops count and amount from
     * recomputing each other in a loop.
     */
    private boolean countSetByCode;
    private boolean amountSetByCode;
    /**
     * Becomes true after the first value-data query returns code 0. Until then, every
     * onAutoRefresh runs that query again before loading the order book.
     */
    private boolean limitsLoaded;
    /**
     * Set by setPriceValue. Once true, refreshPriceIfNeeded stops copying the reference price into
     * etPrice, so later order book refreshes don't overwrite a price the user typed, stepped or
     * tapped.
     */
    private boolean priceEdited;
    /**
     * Simple class name of the opening screen, read from the arguments and mapped to a source page
     * id in onPageStay.
     */
    private String sourceClassName;

    /**
     * Row views for the five ask (卖) and bid (买) levels, with index 0 holding level 1. They are
     * rebuilt in initQuoteRows and read by getReferencePrice and onQuoteLevelClick.
     */
    private List<LevelRowViews> sellRows = new ArrayList<>();
    private List<LevelRowViews> buyRows = new ArrayList<>();

    private TitledDialog messageDialog;
    /**
     * lotMode is the unit the count field is currently typed in, used by getUnitMultiplier and
     * getUnitLabel. lotModeCache is the chosen unit, used for the info labels by getUnitText and
     * getUnitFactor. The two differ only after resetUnitIfNeeded drops lotMode for an odd sell
     * quantity, and updateUnitSuffix brings them back together.
     */
    private boolean lotMode;
    private boolean lotModeCache;

    /**
     * Reads the launch arguments, then sets up labels and units. The view model must exist before
     * the arguments are read, because sellMode is written into it and every later step reads it.
     */
    @Override
    protected void onInitViews() {

        if (viewModel == null) {
            viewModel = new SimulateTransactionViewModel();
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            showHomeEntry = arguments.getBoolean(SimulateTransactionsAct.fromQuoteKey);
            sourceClassName = arguments.getString(SimulateTransactionsAct.keyFromKey);

            //实际是买入/卖出、加仓/减仓
            viewModel.sellMode.set(arguments.getInt(SimulateTransactionsAct.transactionsTypeKey));

            if (arguments.containsKey(SimulateTransactionsAct.goodsKey)) {
                Goods goods = arguments.getParcelable(SimulateTransactionsAct.goodsKey);
                // A goods with any missing field (empty name or code, exchange -1 or category 0)
                // is replaced by the database record for its goods id. That record is then checked
                // by setGoods like any other goods.
                if (TextUtils.isEmpty(goods.getName()) || TextUtils.isEmpty(goods.getCode()) || goods.getExchange() == -1 || goods.getCategory() == 0) {
                    goods = DbHelperHolder.getInstance().getHelper().getGoodsById(goods.getGoodsId());
                }
                setGoods(goods);
            }
        }

        refreshTitleLabels();

        // The submit text and the amount label depend on sellMode, so they are set only after the
        // arguments have written it.
        binding.btnSubmit.setText(SimulateUtil.getSubmitBtnName(viewModel.sellMode.get(), false));

        binding.tvAmountLabel.setText(viewModel.isSell() ? "卖出金额" : "购买金额");

        binding.setViewModel(viewModel);

        // Starts in share units. loadAccountInfo calls setUnitMode(false) again when its query
        // succeeds with data.
        setUnitMode(false);
        loadAccountInfo();
    }

    /**
     * On each refresh tick nothing happens while no goods is set. The value query runs until it
     * succeeds once (limitsLoaded). The order book loads after it on success, on a non-zero code
     * and on error alike, so the book keeps refreshing even if value data never arrives.
     */
    @Override
    public void onAutoRefresh() {
        if (viewModel.goods.get() == null) {
            return;
        }
        if (!limitsLoaded) {
            viewModel.queryValueData(new Observer<ApiResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ApiResult apiResult) {

                    if (apiResult.code == 0) {
                        limitsLoaded = true;
                    }
                    loadOrderBook();
                }

                @Override
                public void onError(Throwable e) {
                    loadOrderBook();
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            loadOrderBook();
        }
    }

    /**
     * Opens this page inside the activity's page container with the given bundle, which
     * onInitViews later reads through getArguments. The container id, the flags and the visibility
     * are fixed values.
     */
    public static void start(EMActivity activity, Bundle bundle) {
        PageRecord record = new PageRecord(null, SimulateAGTransactionsPage.class);
        record.setFlags(1);
        record.setArguments(bundle);
        record.applyVisibility(false);
        activity.showPage(2131296642, record, false);
    }

    @Override
    public boolean onBackPressed() {
        onBackPressedAction();
        return true;
    }

    /**
     * Back is handled in three steps, one step per press. A visible custom keyboard is hidden
     * first. Otherwise a set isLoading flag, which openPriceInput raises when the search input
     * opens, is cleared. Only then does the page go back.
     */
    private void onBackPressedAction() {
        if (!hideAllKeyboards()) {
            if (viewModel.isLoading.get()) {
                viewModel.isLoading.set(false);
            } else {
                goBack();
            }
        }
    }

    /**
     * Returns the view model, so the base page drives its lifecycle together with the page's own.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Opens the goods search. Listeners are bound lazily here, isLoading is raised, the old query
     * is cleared and the search keyboard is shown.
     */
    private void openPriceInput() {
        bindInputListeners();
        viewModel.isLoading.set(true);
        binding.searchLayout.etSearch.setText("");
        showInputKeyboard(binding.searchLayout.etSearch, 3);
    }

    /**
     * Reports how long the page stayed, together with the source page, the order type code, the
     * default account and the goods id. A sourceClassName matching none of the three screens
     * leaves out the from key.
     */
    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);

        JSONObject jsonObject = new JSONObject();
        if (QuoteHomeAct.class.getSimpleName().equals(sourceClassName)) {
            jsonObject.put("from", PageId.getInstance().Goods_Portrait);
        } else if (SimulateAct.class.getSimpleName().equals(sourceClassName)) {
            jsonObject.put("from", PageId.getInstance().SimulateTrade_Home);
        } else if (SimulatePositionsAct.class.getSimpleName().equals(sourceClassName)) {
            jsonObject.put("from", PageId.getInstance().SimulateTrade_Position);
        }
        jsonObject.put("type", getSimulateTypeCode());
        jsonObject.put("accountId", SimulateInfo.getInstance().getDefaultAccount().accId);
        jsonObject.put("goodsId", viewModel.getGoodsId2());
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().SimulateTrade_Transaction,
                jsonObject.toString());

    }

    /**
     * Shows the server's notice text at most once per goods. The message is updated even on a
     * dialog that is already showing. In that case the method returns before noticeShown is set
     * and before the analytics event, so both happen only when the dialog is actually shown.
     */
    private void showNoticeDialog(String exmsg) {
        if (noticeShown) {
            return;
        }

        if (noticeDialog == null) {
            noticeDialog = new MultiTipDialog(getEMActivity());
            noticeDialog.setTitle(ResUtil.getRString(R.string.allotment_hint));
        }

        noticeDialog.setMessage(exmsg);
        if (noticeDialog.isShowing()) {
            return;
        }

        noticeDialog.show();
        noticeShown = true;
        AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_Transaction_PG_Dialog, PageId
                        .getInstance().SimulateTrade_Transaction,
                AnalysisUtil.getJsonString("goodsId", viewModel.getGoodsId2()));
    }

    /**
     * Maps sellMode 0 to 3 to the analytics type codes; any other value yields an empty string.
     */
    private String getSimulateTypeCode() {
        String simulateCode = "";
        if (viewModel.sellMode.get() == 0) {
            //买入
            simulateCode = "Buy";
        } else if (viewModel.sellMode.get() == 1) {
            //卖出
            simulateCode = "Sell";
        } else if (viewModel.sellMode.get() == 2) {
            //加仓
            simulateCode = "JC";
        } else if (viewModel.sellMode.get() == 3) {
            //减仓
            simulateCode = "BC";
        }
        return simulateCode;
    }

    /**
     * Returns true for every registered view, consuming the touch so the view's own touch handling
     * doesn't run. Each field opens a custom keyboard instead: type 1 for price-like fields
     * (etAmount included), 2 for count and 3 for search. The goods selector opens the search
     * input.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == binding.goodsSelector.getId()) {
            openPriceInput();
        } else if (v.getId() == binding.etPrice.getId()) {
            showInputKeyboard(binding.etPrice, 1);
            binding.etPrice.setCursorVisible(true);
        } else if (v.getId() == binding.etCount.getId()) {
            showInputKeyboard(binding.etCount, 2);
            binding.etCount.setCursorVisible(true);
        } else if (v.getId() == binding.searchLayout.etSearch.getId()) {
            showInputKeyboard(binding.searchLayout.etSearch, 3);
        } else if (v.getId() == binding.etAmount.getId()) {
            showInputKeyboard(binding.etAmount, 1);
            binding.etAmount.setCursorVisible(true);
        } else if (v.getId() == binding.etPriceInput.getId()) {
            showInputKeyboard(binding.etPriceInput, 1);
            binding.etPriceInput.setCursorVisible(true);
        } else if (v.getId() == binding.etFixedPrice.getId()) {
            showInputKeyboard(binding.etFixedPrice, 1);
            binding.etFixedPrice.setCursorVisible(true);
        }
        return true;
    }

    /**
     * Closes the system keyboard and focuses the field, then shows one custom keyboard and hides
     * the other, so at most one is visible. For search, an already visible search keyboard is left
     * as it is. Otherwise the stored last keyboard type picks the default layout (0) or the
     * English layout (1), and any other stored value shows nothing.
     */
    private void showInputKeyboard(EditText editText, int keyType) {

        InputMethodUtil.closeSoftKeyBoard(getEMActivity());
        editText.requestFocus();
        editText.requestFocusFromTouch();
        editText.setCursorVisible(true);

        //键盘显示逻辑
        if (keyType == 1) {//键盘类型1：价格键盘
            hideKeyboard();
            getTradeKeyboard().setEditText(editText);
            getTradeKeyboard().showKeyboardPrice();
        } else if (keyType == 2) {//键盘类型2：数量键盘
            hideKeyboard();
            getTradeKeyboard().setEditText(editText);
            getTradeKeyboard().showKeyboardCount();
        } else if (keyType == 3) {//键盘类型3：股票代码搜索键盘
            hideTradeKeyboard();
            /**只显示搜索键盘*/
            if (!getKeyboardUtil().isKeyboardShow()) {
                int type = Util.getDBHelper().getInt("key_last_keyboard_type", 0);
                if (0 == type) {
                    getKeyboardUtil().showKeyboard();
                } else if (1 == type) {
                    getKeyboardUtil().showKeyboardEnglish();
                }
            }
        }
    }

    /**
     * Builds the search keyboard on the first call, against the page root and the search field.
     * Its function-key listener does nothing.
     */
    private KeyboardUtil getKeyboardUtil() {

        if (keyboard == null) {
            keyboard = new KeyboardUtil(getRootView(), getEMActivity(), binding.searchLayout.etSearch);

            keyboard.setEditText(binding.searchLayout.etSearch);

            keyboard.setOnkeyboardListener(new KeyboardUtil.KeyboardListener() {
                @Override
                public void onFuncKeyClick(int funcKeyId, String value) {

                }
            });

        }

        return keyboard;
    }

    /**
     * Records a submit click and names its source by id: page button, price keyboard confirm or
     * count keyboard confirm. Any other id sends a null button name.
     */
    private void trackSubmitEvent(int id) {
        String btnName = null;
        if (id == binding.btnSubmit.getId()) {
            btnName = "页面按钮";
        } else if (id == R.id.priceplus) {
            btnName = "价格键盘";
        } else if (id == R.id.countplus) {
            btnName = "仓位键盘";
        }

        AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_ClickBuySell, PageId
                        .getInstance().SimulateTrade_Transaction,
                AnalysisUtil.getJsonString("btn", btnName, "type",
                        SimulateUtil.getTransactionTypeName(viewModel.sellMode.get(), false), "goodsId", viewModel.getGoodsId2()));
    }

    /**
     * Dispatches on view id. Tab clicks set priceType (0 limit, 20 market, 1 fixed) and refresh
     * the limits and the total. The steppers change the price or the count. The position buttons
     * fill in a quantity. The last branch finds which order book row was tapped.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.tabLimitPrice.getId()) {
            trackEntrustSegment();
            // Limit order: the operable limits are reloaded for the price already in etPrice, and
            // the reload is skipped when that price is not positive.
            viewModel.priceType.set(0);
            setPriceIfPositive(DataUtils.convertToDouble(binding.etPrice.getText().toString()));
            recalcTotalAmount();
        } else if (v.getId() == binding.tabMarketPrice.getId()) {
            trackEntrustSegment();
            // Market order: the limits are queried with price 0, and recalcTotalAmount uses the
            // reference price from the order book.
            viewModel.priceType.set(20);
            if (viewModel.goods.get() != null) {
                loadOperableLimits(0);
            }
            recalcTotalAmount();
        } else if (v.getId() == binding.tabFixedPrice.getId()) {
            trackEntrustSegment();
            viewModel.priceType.set(1);
            setPriceIfPositive(DataUtils.convertToDouble(binding.etFixedPrice.getText().toString()));
            recalcTotalAmount();
        } else if (v.getId() == binding.btnPriceMinus.getId()) {

            // The step grows with the price: at 10,000,000 or more it is 100 steps, and at 100,000
            // or more it is 10 steps. Example with priceStep 0.01: 12.00 becomes 11.99. A result
            // below one step is clamped to priceStep, so 0.005 becomes 0.01.
            double priceValue = DataUtils.convertToDouble(binding.etPrice.getText().toString());
            double minusStep = 0;
            if (priceValue >= 10000000) {
                minusStep = viewModel.priceStep * 100.0F;
            } else if (priceValue >= 100000) {
                minusStep = viewModel.priceStep * 10.0F;
            } else {
                minusStep = viewModel.priceStep;
            }
            priceValue = priceValue - minusStep;
            if (priceValue < viewModel.priceStep) {
                priceValue = viewModel.priceStep;
            }
            setPriceValue(priceValue);
        } else if (v.getId() == binding.btnPricePlus.getId()) {
            double priceValue = DataUtils.convertToDouble(binding.etPrice.getText().toString());

            // Plus applies only below 100,000. At or above that, the same price is written back,
            // which still sets priceEdited.
            if (priceValue < 100000) {
                priceValue = priceValue + viewModel.priceStep;
            }

            setPriceValue(priceValue);
        } else if (v.getId() == binding.btnCountMinus.getId()) {
            // Works in shares: the displayed count times the unit multiplier, minus one board lot,
            // floored at 0. Example in lot mode with boardLot 100: text 5 is 500 shares, which
            // becomes 400, and setCountValue writes 400 / 100 = 4.
            long value = SimulateUtil.getLongValueOfDecimalFormat(binding.etCount.getText().toString()) * getUnitMultiplier();

            value -= viewModel.boardLot;
            if (value < 0) {
                value = 0;
            }
            setCountValue(value, false);
        } else if (v.getId() == binding.btnCountPlus.getId()) {
            // Uses the same conversion as minus but adds one board lot. No upper bound applies
            // here; onSubmitClicked checks the 2,000,000,000 limit.
            long value = SimulateUtil.getLongValueOfDecimalFormat(binding.etCount.getText().toString()) * getUnitMultiplier();
            value += viewModel.boardLot;
            setCountValue(value, false);
        } else if (v.getId() == binding.btnPositionFourth.getId() || v.getId() == binding.btnPositionFirst.getId()
                || v.getId() == binding.btnPositionSecond.getId() || v.getId() == binding.btnPositionThird.getId()) {
            onQuickKeyClick(v.getId());
            trackPositionsClick(false);
        } else if (v.getId() == binding.btnSubmit.getId()) {
            onSubmitClicked(v.getId());
        } else if (v.getId() == binding.ivLimitTip.getId()) {
            AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_ClickFixLimitTips, PageId
                            .getInstance().SimulateTrade_Transaction,
                    AnalysisUtil.getJsonString("goodsId", viewModel.getGoodsId2()));
            DialogHelper.showDialogWithGravity(getEMActivity(), "上下限说明",
                    ResUtil.getRString(R.string.simulate_min_max_tip), Gravity.LEFT, "我知道了", null, true);
        } else if (v.getId() == binding.ivFixPriceTip.getId()) {
            AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_ClickFixPriceTips, PageId
                            .getInstance().SimulateTrade_Transaction,
                    AnalysisUtil.getJsonString("goodsId", viewModel.getGoodsId2()));
            DialogHelper.showDialogWithGravity(getEMActivity(), null,
                    ResUtil.getRString(viewModel.isSell() ? R.string.simulate_fix_price_sell_tip : R.string.simulate_fix_price_buy_tip),
                    Gravity.LEFT, "我知道了", null, true);
        } else {
            // Row view ids are built from a prefix and a level from 1 to 5. The tapped row's price
            // text is used, and level i maps to list index i - 1.
            for (int i = 1; i <= 5; i++) {
                int id1 = ResUtil.getResIdByStr("id", "minute_item_buy", i);
                int id2 = ResUtil.getResIdByStr("id", "minute_item_sale", i);
                if (v.getId() == id1) {
                    trackPriceLevel("买" + i);
                    onQuoteLevelClick(buyRows.get(i - 1).valueView.getText().toString());
                    break;
                } else if (v.getId() == id2) {
                    trackPriceLevel("卖" + i);
                    onQuoteLevelClick(sellRows.get(i - 1).valueView.getText().toString());
                    break;
                }
            }
        }
    }

    private void trackPriceLevel(String position) {
        AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_ClickPriceLevel, PageId
                        .getInstance().SimulateTrade_Transaction,
                AnalysisUtil.getJsonString("priceLevel", position));
    }

    /**
     * Copies a tapped level's price into the active price field. Limit orders use etPrice through
     * setPriceValue, which sets priceEdited; fixed orders use etFixedPrice; market orders ignore
     * the tap. Text that converts to 0, such as a placeholder, is ignored.
     */
    private void onQuoteLevelClick(String text) {

        double price = DataUtils.convertToDouble(text);
        if (price != 0) {
            if (viewModel.priceType.get() == 0) {
                setPriceValue(price);
            }

            if (viewModel.priceType.get() == 1) {
                String priceString = formatPriceText(price);
                binding.etFixedPrice.setText(priceString);
                binding.etFixedPrice.setSelection(priceString.length());
                binding.etFixedPrice.setCursorVisible(true);
            }
        }
    }

    /**
     * fromHand true means the count keyboard's keys; false means the page's position buttons.
     */
    private void trackPositionsClick(boolean fromHand) {
        //区分仓位键盘和页面按钮
        String btnName = fromHand ? "仓位键盘" : "页面按钮";
        AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_ClickPositions, PageId
                        .getInstance().SimulateTrade_Transaction,
                AnalysisUtil.getJsonString("btn", btnName));
    }

    /**
     * Reports the entrust type from priceType: 20 is market, 1 is fixed, and anything else is
     * limit.
     */
    private void trackEntrustSegment() {
        String type;
        if (viewModel.priceType.get() == 20) {
            type = "市价委托";
        } else if (viewModel.priceType.get() == 1) {
            type = "定价委托";
        } else {
            type = "限价委托";
        }
        AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_ClickEntrustSegment, PageId
                        .getInstance().SimulateTrade_Transaction,
                AnalysisUtil.getJsonString("type", type));
    }

    private void addRecentGoods(int goodsId) {
        viewModel.searchAdapter.reportStockSearchClick(goodsId);

        // The history write runs off the main thread, while the click is reported at once.
        Observable.just(goodsId).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        GoodsSearchHistory.addHistory(integer);
                    }
                });
    }

    /**
     * value is in shares and is divided by the unit multiplier for display. Page buttons first
     * call updateUnitSuffix to restore the chosen unit. The last quick key passes isKeyClick true,
     * so a unit just switched by resetUnitIfNeeded is kept. Unlike setCountText, this leaves
     * countSetByCode clear, so the count watcher recomputes the amount.
     */
    private void setCountValue(long value, boolean isKeyClick) {
        if (!isKeyClick) {
            updateUnitSuffix();
        }
        String text = SimulateUtil.formatTransactionsCount(value / getUnitMultiplier());
        binding.etCount.setText(text);
        binding.etCount.setSelection(text.length());
        binding.etCount.setCursorVisible(true);
    }

    /**
     * Writes a formatted price with the cursor at the end and sets priceEdited, which stops the
     * automatic reference price from replacing it.
     */
    private void setPriceValue(double priceValue) {
        String priceString = formatPriceText(priceValue);

        binding.etPrice.setText(priceString);
        binding.etPrice.setSelection(priceString.length());
        binding.etPrice.setCursorVisible(true);

        priceEdited = true;
    }

    /**
     * Only a positive price is sent to loadOperableLimits, so empty or unparsable text starts no
     * query.
     */
    private void setPriceIfPositive(double value) {
        if (value <= 0) {
            return;
        }
        loadOperableLimits(value);
    }

    /**
     * Formats by the goods' exchange and category when a goods is set, otherwise with a
     * two-decimal format. The text is then cut to the maximum length read from an integer
     * resource.
     */
    private String formatPriceText(double priceValue) {
        String priceString;

        if (viewModel.goods.get() != null) {
            priceString = DataUtils.formatPrice(priceValue, viewModel.goods.get().exchange,
                    viewModel.goods.get().category);
        } else {
            priceString = DataUtils.mDecimalFormat2.format(priceValue);
        }

        priceString = priceString.length() > ResUtil.getRInteger(2131361827) ? priceString.substring(0,
                ResUtil.getRInteger(2131361827)) : priceString;

        return priceString;
    }

    /**
     * Builds five ask rows and five bid rows from views found by generated ids, labels them 卖1 to
     * 卖5 and 买1 to 买5, and makes this page their click listener. onClick maps a click back to its
     * row through the same ids.
     */
    private void initQuoteRows() {
        buyRows = new ArrayList<>();
        sellRows = new ArrayList<>();

        for (int i = 1; i <= 5; i++) {
            View root = findViewById(ResUtil.getResIdByStr("id", "minute_item_sale", i));
            root.setOnClickListener(this);

            TextView text = (TextView) root.findViewById(2131298569);
            text.setText("卖" + i);
            TextView value = (TextView) root.findViewById(2131298570);
            TextView change = (TextView) root.findViewById(2131298568);

            LevelRowViews row = new LevelRowViews(root, text, value, change);

            sellRows.add(row);
        }

        for (int i = 1; i <= 5; i++) {
            View root = findViewById(ResUtil.getResIdByStr("id", "minute_item_buy", i));
            root.setOnClickListener(this);

            TextView text = (TextView) root.findViewById(2131298569);
            text.setText("买" + i);
            TextView value = (TextView) root.findViewById(2131298570);
            TextView change = (TextView) root.findViewById(2131298568);

            LevelRowViews row = new LevelRowViews(root, text, value, change);

            buyRows.add(row);
        }
    }

    /**
     * Puts both sides back to placeholders. This is used after resetOrderForm clears the goods and
     * when the goods is suspended.
     */
    private void refreshQuoteRows() {
        for (int i = 0; i < sellRows.size(); i++) {
            refreshQuoteRow(sellRows.get(i), i);
        }
        for (int i = 0; i < buyRows.size(); i++) {
            refreshQuoteRow(buyRows.get(i), i);
        }
    }

    /**
     * Level 1 shows 停牌 when the goods is suspended, and every other value shows --, all in the
     * secondary text color.
     */
    private void refreshQuoteRow(LevelRowViews rowViews, int index) {
        if (rowViews == null) {
            return;
        }

        if (rowViews.valueView != null) {
            rowViews.valueView.setText((index == 0 && viewModel.goods.get() != null &&
                    viewModel.goods.get().isSuspension()) ? "停牌" : "--");
            rowViews.valueView.setTextColor(ThemeUtil.getTheme().secondaryTextColor);
        }
        if (rowViews.changeView != null) {
            rowViews.changeView.setText("--");
        }
    }

    /**
     * Accepts only goods that SimulateUtil.isAAndETFLOF passes. Such goods become the view model's
     * goods, get their entrusts loaded and, in sell mode, their operable limits. Any other goods
     * shows an invalid-goods message dialog and clears the goods, the same as null input.
     */
    private void setGoods(Goods goods) {

        if (goods != null) {
            if (SimulateUtil.isAAndETFLOF(goods)) {
                viewModel.goods.set(goods);
                loadGoodsDetails();
                if (viewModel.isSell()) {

                    loadOperableLimits(0);
                }
            } else {
                showMessageDialog(goods.getName() + " (" + goods.getCode() + ")" + "\n" + ResUtil.getRString(R.string.simulate_trade_tip_goods_invalid), null);
                viewModel.goods.set(null);
            }

        } else {
            viewModel.goods.set(null);
        }
    }

    /**
     * Creates the trade keyboard once and labels both keyboard variants with the current
     * transaction type. Its listener routes the price and count confirm keys to onSubmitClicked
     * and the four count keys to onQuickKeyClick; other function keys are ignored.
     */
    private TradeKeyboardUtil getTradeKeyboard() {
        if (tradeKeyboard == null) {
            tradeKeyboard = new TradeKeyboardUtil(getRootView());
            binding.priceKeyboard.labelFirst.setText(SimulateUtil.getTransactionTypeName(viewModel.sellMode.get(), false));
            binding.countKeyboard.labelFirst.setText(SimulateUtil.getTransactionTypeName(viewModel.sellMode.get(), false));
            tradeKeyboard.setOnkeyboardListener(new TradeKeyboardUtil.KeyboardListener() {

                @Override
                public void onFuncKeyClick(int funcKeyId, String value) {
                    if (funcKeyId != R.id.countplus && funcKeyId != R.id.priceplus) {
                        switch (funcKeyId) {
                            case R.id.count1_key:
                            case R.id.count2_key:
                            case R.id.count3_key:
                            case R.id.count4_key:
                                onQuickKeyClick(funcKeyId);
                                trackPositionsClick(true);
                                break;
                            default:
                                break;
                        }
                    } else {
                        onSubmitClicked(funcKeyId);
                    }
                }
            });
        }

        return tradeKeyboard;
    }

    /**
     * Hides the trade keyboard if it is visible, otherwise the search keyboard. Returns true when
     * one was hidden, so a back press closes keyboards before anything else.
     */
    private boolean hideAllKeyboards() {
        if (hideTradeKeyboard()) {
            return true;
        }
        if (hideKeyboard()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the search keyboard exists and was showing.
     */
    private boolean hideKeyboard() {
        if (keyboard != null) {
            if (keyboard.isKeyboardShow()) {
                keyboard.hideKeyboard();
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true only when the trade keyboard exists and was showing.
     */
    private boolean hideTradeKeyboard() {
        if (tradeKeyboard != null) {
            if (tradeKeyboard.isKeyboardShow()) {
                tradeKeyboard.hideKeyboard();
                return true;
            }
        }

        return false;
    }

    /**
     * Closes the search keyboard and clears isLoading, which ends the search input state.
     */
    private void closeKeyboardAndReset() {
        hideKeyboard();
        viewModel.isLoading.set(false);
    }

    /**
     * Sets both unit fields together and refreshes the labels. With no goods set it fills the
     * numeric labels from the view model; otherwise it shows the placeholder labels.
     */
    private void setUnitMode(boolean isLotMode) {
        lotModeCache = isLotMode;
        lotMode = isLotMode;
        binding.tvUnit.setText(getUnitLabel());

        if (viewModel.goods.get() == null) {
            refreshAvailableLabels();
        } else {
            refreshTitleLabels();
        }
    }

    /**
     * Amount is count times unit multiplier times price, with the price taken from etPrice
     * (limit), the reference price (market) or etFixedPrice (fixed). Example: 3 in lot mode at
     * 12.5 gives 3 * 100 * 12.5 = 3750. If either field is empty, the amount is cleared.
     * setAmountText marks the write, so the amount watcher doesn't derive the count back.
     */
    private void recalcTotalAmount() {
        String priceString;
        if (viewModel.priceType.get() == 0) {
            priceString = binding.etPrice.getText().toString().trim();
        } else if (viewModel.priceType.get() == 20) {
            priceString = String.valueOf(getReferencePrice());
        } else {
            priceString = binding.etFixedPrice.getText().toString().trim();
        }

        String countString = binding.etCount.getText().toString().trim();
        if (Util.isEmpty(priceString) || Util.isEmpty(countString)) {
            setAmountText("");
            return;
        }

        double value = SimulateUtil.getLongValueOfDecimalFormat(countString) * getUnitMultiplier() * DataUtils.convertToDouble(priceString);

        setAmountText(SimulateUtil.formatTransactionsAmount(value, lotMode));
    }

    private void setAmountText(String amountString) {
        /**外部设置金额，比如根据价格和数量计算出来的，除了将标记位置1外，不对下面的计算事件触发*/
        amountSetByCode = true;
        binding.etAmount.setText(amountString);

        binding.etAmount.setSelection(binding.etAmount.getText().toString().length());
    }

    /**
     * Inverse of recalcTotalAmount: amount divided by price, then shares converted to displayed
     * units. Example: amount 10000 at 12.5 gives 800 shares, and in lot mode (long) 800.0 / 100 =
     * 8. The cast applies to value before the division, so the division is integral. For limit and
     * fixed orders, an empty amount or price clears the count; a non-positive price leaves the
     * count as it is.
     */
    private void recalcCount() {
        String amountString = binding.etAmount.getText().toString().trim();
        double priceValue;
        if (viewModel.priceType.get() == 0) {
            String priceString = binding.etPrice.getText().toString();
            if (Util.isEmpty(amountString) || Util.isEmpty(priceString)) {
                setCountText("");
                return;
            }
            priceValue = DataUtils.convertToDouble(priceString);
        } else if (viewModel.priceType.get() == 20) {
            priceValue = getReferencePrice();
        } else {
            String priceString = binding.etFixedPrice.getText().toString();
            if (Util.isEmpty(amountString) || Util.isEmpty(priceString)) {
                setCountText("");
                return;
            }
            priceValue = DataUtils.convertToDouble(priceString);
        }

        if (priceValue <= 0) {
            return;
        }

        double value = SimulateUtil.getLongValueOfDecimalFormat(amountString) / priceValue;

        setCountText(SimulateUtil.formatTransactionsCount((long) value / getUnitMultiplier()));

    }

    /**
     * Restores the chosen unit, then writes the count with countSetByCode set, so the count
     * watcher skips this echo instead of recomputing the amount.
     */
    private void setCountText(String countString) {
        updateUnitSuffix();
        /**外部设置委托数量，比如根据价格和金额计算出来的，除了将标记位置1外，不对下面的计算事件触发*/
        countSetByCode = true;
        binding.etCount.setText(countString);

        binding.etCount.setSelection(binding.etCount.getText().toString().length());
    }

    /**
     * Shows the fixed price tip icon only while etFixedPrice is empty. It runs on every change,
     * ahead of the debounce.
     */
    private void updateFixPriceTip(CharSequence sequence) throws Exception {
        PageSimulateAgTransationsBinding pageBinding = binding;
        pageBinding.ivFixPriceTip.setVisibility(Util.isEmpty(pageBinding.etFixedPrice.getText().toString()) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Attaches the search field's debounced query, the result list's touch and item listeners, and
     * the clear-history button. A search hit that DataUtils.isHGAll accepts opens
     * SimulateHGTransactionsPage; every other hit replaces the goods on this page.
     */
    private void bindInputListeners() {

        if (listenersBound) {
            return;
        }

        RxTextView.textChanges(binding.searchLayout.etSearch)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        searchGoods();
                    }
                });

        binding.searchLayout.rvSearch.setLayoutManager(new LinearLayoutManager(getEMActivity()));
        binding.searchLayout.rvSearch.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging the result list hides the keyboards, and returning false lets the list
                // still scroll.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    hideAllKeyboards();
                }

                return false;
            }
        });

        viewModel.searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the child view with this id count, and a position past the current
                // results is ignored.
                if (view.getId() == 2131297888) {
                    if (position >= viewModel.searchResults.size()) {
                        return;
                    }
                    Goods goods = viewModel.searchResults.get(position);

                    if (DataUtils.isHGAll(goods.exchange, goods.category)) {

                        // The page's own argument bundle is changed and passed on, so it now holds
                        // transaction type 1 and the chosen goods.
                        Bundle arguments = getArguments();
                        arguments.putInt(SimulateTransactionsAct.transactionsTypeKey, 1);
                        arguments.putParcelable(SimulateTransactionsAct.goodsKey, goods);

                        SimulateHGTransactionsPage.start(getEMActivity(), arguments);

                    } else {
                        // The order of steps matters. Pending requests for the old goods are
                        // cancelled and the form is reset before the new goods is set.
                        // onAutoRefresh then loads its data at once instead of waiting for the
                        // next tick.
                        viewModel.cancelRequestsByVmTag();
                        resetOrderForm(true);
                        setGoods(goods);
                        closeKeyboardAndReset();
                        onAutoRefresh();
                    }

                    addRecentGoods(goods.getGoodsId());
                    AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTradeSearch_SearchGoods,
                            PageId.getInstance().SimulateTrade_Transaction,
                            AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
                }
            }
        });

        binding.searchLayout.btnClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.clearSearchHistory();
            }
        });

        listenersBound = true;
    }

    /**
     * Normalizes the query: it is trimmed and lowercased, and ASCII and full-width spaces and
     * hyphens are removed, so 600 000 and 600-000 both become 600000. The list scrolls to the top
     * right away and again when the search completes.
     */
    private void searchGoods() {
        String content = binding.searchLayout.etSearch.getText().toString().trim().toLowerCase();

        content = content.replaceAll(" ", "").replaceAll("　", "").replaceAll("-", "").replaceAll("－", "");

        viewModel.search(content, new Observer<SearchGoodsUtil.SearchResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SearchGoodsUtil.SearchResult result) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                binding.searchLayout.rvSearch.scrollToPosition(0);
            }
        });
        binding.searchLayout.rvSearch.scrollToPosition(0);
    }

    /**
     * Label unit follows lotModeCache: 手 for lots or 股 for shares, matching the factor of 100 or 1
     * in getUnitFactor.
     */
    private String getUnitText() {
        return lotModeCache ? "手" : "股";
    }

    private String getUnitLabel() {
        return lotMode ? "手" : "股";
    }

    private int getUnitFactor() {
        return lotModeCache ? 100 : 1;
    }

    /**
     * The count field's conversion follows lotMode: 100 shares per lot, 1 otherwise.
     */
    private int getUnitMultiplier() {
        return lotMode ? 100 : 1;
    }

    /**
     * Loads the order book. A successful result is an array of two lists, asks first and bids
     * second, and each list is bound only if its size matches the rows. The price refresh runs
     * after both success and error.
     */
    private void loadOrderBook() {
        viewModel.queryBuyingSelling(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {

                if (apiResult.code == 0 && apiResult.data != null) {
                    ArrayList<GoodsInfo>[] result = (ArrayList<GoodsInfo>[]) apiResult.data;

                    if (Util.isNotEmpty(result) && result.length == 2) {
                        bindQuoteLevels(result[0], sellRows);
                        bindQuoteLevels(result[1], buyRows);
                    }
                }

                refreshPriceIfNeeded();
            }

            @Override
            public void onError(Throwable e) {
                refreshPriceIfNeeded();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Seeds etPrice from the reference price until priceEdited is set. Because setPriceValue sets
     * that flag, this fills the price only once per goods. For a suspended goods, the rows are
     * reset to placeholders.
     */
    private void refreshPriceIfNeeded() {
        if (viewModel.goods.get() == null) {
            return;
        }

        if (!priceEdited) {
            double priceValue = getReferencePrice();
            if (priceValue != 0) {
                setPriceValue(priceValue);
            }

            if (viewModel.goods.get().isSuspension()) {
                refreshQuoteRows();
            }
        }
    }

    /**
     * Uses the best opposite level: the level 1 bid for sells and the level 1 ask for buys. When
     * that row holds no number, the goods' value 6 divided by 10000 is used instead. The result
     * can still be 0 when both are missing.
     */
    private double getReferencePrice() {
        double referencePrice;
        if (viewModel.isSell()) {
            referencePrice = DataUtils.convertToDouble(buyRows.get(0).valueView.getText()
                    .toString());
        } else {
            referencePrice = DataUtils.convertToDouble(sellRows.get(0).valueView.getText()
                    .toString());
        }

        if (referencePrice == 0 && viewModel.goods.get() != null) {
            referencePrice = DataUtils.convertToDouble(viewModel.goods.get().getValue(6)) / 10000d;
        }
        return referencePrice;
    }

    /**
     * Fills rows from a level list, and a size mismatch leaves the rows untouched. Level 1 of a
     * suspended goods shows 停牌. A level's category value is formatted as its price and colored
     * using its decimals, and its volume is shown as the size. A value of 0 or less shows the
     * no-data text.
     */
    private void bindQuoteLevels(ArrayList<GoodsInfo> details, List<LevelRowViews> rows) {
        if (details == null) {
            return;
        }
        /**
         * 这里增加一个个数校验，防止获取盘口和显示的个数返回不一致导致问题
         * */
        if (rows.size() != details.size()) {
            return;
        }
        for (int j = details.size() - 1; j >= 0; j--) {

            if (j == 0 && viewModel.goods.get() != null && viewModel.goods.get().isSuspension()) {
                rows.get(j).valueView.setText("停牌");
            } else {
                if (details.get(j).category <= 0) {
                    rows.get(j).valueView.setText(ResUtil.getRString(R.string.common_no_data_text));
                    rows.get(j).valueView.setTextColor(ThemeUtil.getTheme().secondaryTextColor);
                } else {
                    rows.get(j).valueView.setText(DataUtils.formatPrice(String.valueOf(details.get(j).category),
                            viewModel.goods.get().exchange, viewModel.goods.get().category));
                    rows.get(j).valueView.setTextColor(ColorUtils.getColorByLastClose(ThemeUtil.getTheme(),
                            details.get(j).category, details.get(j).decimals));
                }
            }

            if (details.get(j).volume <= 0) {
                rows.get(j).changeView.setText(ResUtil.getRString(R.string.common_no_data_text));
            } else {
                rows.get(j).changeView.setText(DataUtils.formatVolumeForDetail(details.get(j).volume,
                            viewModel.goods.get().exchange, viewModel.goods.get().category));
            }
        }
    }

    /**
     * Appends the entrust query results for the current goods to queryList. A non-zero code or
     * missing data adds nothing.
     */
    private void loadGoodsDetails() {
        viewModel.queryEntrust(new SimpleObserver<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                if (apiResult.code == 0 && apiResult.data != null) {
                    List list = (List) apiResult.data;
                    viewModel.queryList.addAll(list);
                }
            }
        }, viewModel.getGoodsId2());
    }

    /**
     * Queries the operable limits at a price: 0 for market orders and for sell setup. On code 0,
     * the available labels, the notice text and the limit prices are refreshed from the view
     * model. Any other code shows its message, or a network hint, as a toast. Errors are dropped.
     */
    private void loadOperableLimits(double priceValue) {
        if (viewModel.goods.get() == null) {
            return;
        }

        viewModel.queryOperableLimits(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {

                if (apiResult.code == 0) {
                    StockOperableLimitsResponse.StockOperableLimits_Response response = (
                            StockOperableLimitsResponse.StockOperableLimits_Response)
                            apiResult.data;

                    refreshAvailableLabels();

                    if (response != null && Util.isNotEmpty(response.getExmsg())) {
                        showNoticeDialog(response.getExmsg());
                    }

                    refreshLimitPrices();
                } else {

                    DialogHelper.showToast(TextUtils.isEmpty(apiResult.message) ? "连接失败,请检查您的网络" : apiResult.message);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, priceValue);
    }

    /**
     * When the account query succeeds with data, the unit is set back to shares.
     */
    private void loadAccountInfo() {
        viewModel.queryHasLargeFunds(new SimpleObserver<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {

                if (apiResult.code == 0 && apiResult.data != null) {
                    setUnitMode(false);
                }
            }
        });
    }

    /**
     * Fills the four labels with the view model's numbers divided by the unit factor, followed by
     * the unit name. Depending on the mode, the available label reads as max sell or max buy.
     */
    private void refreshAvailableLabels() {
        binding.tvAvailable.setText(Html.fromHtml(String.format(quoteLabelFormat, viewModel.isSell() ? ResUtil.getRString(R.string.simulate_trade_max_sell_count)
                : ResUtil.getRString(R.string.simulate_trade_max_buy_count), ColorUtils
                .getRGBHexStringColor(ThemeUtil.getTheme().accentColor), viewModel.maxBuyQuantity / getUnitFactor())
                + getUnitText()));
        binding.tvHolding.setText(Html.fromHtml(String.format(holdingLabelFormat, ColorUtils
                .getRGBHexStringColor(ThemeUtil.getTheme().accentColor), viewModel.secuAmount / getUnitFactor())
                + getUnitText()));
        binding.tvEntrust.setText(Html.fromHtml(String.format(entrustLabelFormat, ColorUtils
                .getRGBHexStringColor(ThemeUtil.getTheme().secondaryTextColor), viewModel.todayEntrustAmount / getUnitFactor())
                + getUnitText()));
        binding.tvDeal.setText(Html.fromHtml(String.format(dealLabelFormat, ColorUtils
                .getRGBHexStringColor(ThemeUtil.getTheme().secondaryTextColor), viewModel.todayBusiAmount / getUnitFactor())
                + getUnitText()));
    }

    /**
     * Shows the upper and lower price limits, with 0 shown as --. Called after a successful limits
     * query.
     */
    private void refreshLimitPrices() {
        binding.tvMaxPrice.setText(viewModel.maxPrice == 0 ? "--" : DataUtils.formatPrice(viewModel.maxPrice, viewModel.goods.get().exchange, viewModel.goods.get().category));
        binding.tvMinPrice.setText(viewModel.minPrice == 0 ? "--" : DataUtils.formatPrice(viewModel.minPrice, viewModel.goods.get().exchange, viewModel.goods.get().category));
    }

    /**
     * Placeholder version of the labels, used before data arrives and after a reset. In sell mode,
     * the holding, entrust and deal labels are hidden.
     */
    private void refreshTitleLabels() {
        binding.tvAvailable.setText(Html.fromHtml(String.format(quoteLabelFormat, viewModel.isSell() ? ResUtil.getRString(R.string.simulate_trade_max_sell_count)
                        : ResUtil.getRString(R.string.simulate_trade_max_buy_count),
                ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().accentColor), ResUtil.getRString
                        (R.string.common_no_data_text)) + getUnitText()));

        binding.tvHolding.setVisibility(viewModel.isSell() ? View.GONE : View.VISIBLE);
        binding.tvEntrust.setVisibility(viewModel.isSell() ? View.GONE : View.VISIBLE);

        binding.tvDeal.setVisibility(viewModel.isSell() ? View.GONE : View.VISIBLE);

        binding.tvHolding.setText(Html.fromHtml(String.format(holdingLabelFormat, ColorUtils
                .getRGBHexStringColor(ThemeUtil.getTheme().accentColor), ResUtil.getRString(R.string.common_no_data_text)) + getUnitText()));
        binding.tvEntrust.setText(Html.fromHtml(String.format(entrustLabelFormat, ColorUtils
                .getRGBHexStringColor(ThemeUtil.getTheme().secondaryTextColor), ResUtil.getRString(R.string.common_no_data_text)) + getUnitText()));

        binding.tvDeal.setText(Html.fromHtml(String.format(dealLabelFormat, ColorUtils
                .getRGBHexStringColor(ThemeUtil.getTheme().secondaryTextColor), ResUtil.getRString(R.string.common_no_data_text)) + getUnitText()));
    }

    /**
     * Checks in this order: a goods is chosen, it is not suspended, then for limit and fixed
     * orders the price is in (0, 10000], then the count is positive. Market orders skip the price
     * checks and pass a null price.
     */
    private void onSubmitClicked(int id) {
        if (viewModel.goods.get() == null) {
            DialogHelper.showToast(ResUtil.getRString(R.string.simulate_trade_tip_input_code));
            return;
        }
        if (viewModel.goods.get().isSuspension()) {
            DialogHelper.showToast(ResUtil.getRString(R.string.simulate_trade_tip_goods_suspension));
            return;
        }
        /**验证价格*/
        String priceString = null;
        if (viewModel.priceType.get() == 0 || viewModel.priceType.get() == 1) {
            priceString = (viewModel.priceType.get() == 0 ? binding.etPrice : binding.etFixedPrice).getText().toString();
            if (TextUtils.isEmpty(priceString)) {
                DialogHelper.showToast(
                        viewModel.isSell() ? ResUtil.getRString(R.string.simulate_trade_tip_input_sell_price) :
                                ResUtil.getRString(R.string.simulate_trade_tip_input_buy_price));
                return;
            }
            if (DataUtils.convertToDouble(priceString) <= 0 || DataUtils.convertToDouble(priceString) > 10000.0) {
                DialogHelper.showToast(ResUtil.getRString(R.string.simulate_trade_tip_input_price_invalde));
                return;
            }
        }

        /**验证数量*/
        String countString = binding.etCount.getText().toString();
        if (TextUtils.isEmpty(countString) || SimulateUtil.getLongValueOfDecimalFormat(countString) <= 0) {
            DialogHelper.showToast(viewModel.isSell() ? ResUtil.getRString(R.string.simulate_trade_tip_input_sell_count) :
                    ResUtil.getRString(R.string.simulate_trade_tip_input_buy_count));
            return;
        }
        // Count is converted to shares and capped at 2,000,000,000, which keeps the int cast below
        // within range.
        long count = SimulateUtil.getLongValueOfDecimalFormat(countString) * getUnitMultiplier();

        if (count > 2000000000L) {
            DialogHelper.showToast("交易数量不能超过20亿");
            return;
        }

        trackSubmitEvent(id);

        confirmAndSubmit(priceString, (int) count);
    }

    /**
     * The confirmation dialog is skipped when the per-user preference key is true. Otherwise
     * submitOrder runs only on confirm, and cancel does nothing.
     */
    private void confirmAndSubmit(String price, final int count) {

        String key = "key_simulate_ag_trade_is_show_check_dia" + UserManager.getInstance().getUid();

        boolean isPass = Util.getDBHelper().getBoolean(key, false);

        if (isPass) {
            submitOrder(price, count, false);
        } else {
            final SimulateAgTradeCheckDialog dialog = new SimulateAgTradeCheckDialog(getEMActivity(), new ButtonClickListener() {
                @Override
                public void onClickConfirmBtn() {
                    submitOrder(price, count, false);
                }

                @Override
                public void onClickCancelBtn() {

                }
            });

            dialog.bind(viewModel.sellMode.get(),
                    viewModel.goods.get().getName(),
                    viewModel.goods.get().getCode(),
                    viewModel.priceType.get(),
                    price, count, lotMode);
            dialog.show();
        }
    }

    /**
     * Submits with a loading dialog, which every callback path dismisses. Code 0 resubscribes the
     * goods, resets the form and shows the success text followed by the Long from the result data.
     * NO_VALUE with a message asks whether to resubmit. Any other code, or an error, shows a
     * failure text, with a network hint for ApiException code -100002.
     */
    private void submitOrder(String price, int count, boolean isCache) {
        DialogHelper.showLoadingWithMessage(getEMActivity(), ResUtil.getRString(R.string.msg_loading_submit), null);

        viewModel.submitOrder(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {

                DialogHelper.dismissLoading();

                int code = result.code;
                if (code == 0) {
                    viewModel.subscribeCurrentGoods();
                    resetOrderForm(false);

                    showMessageDialog(ResUtil.getRString(R.string.simulate_trade_tip_enstrust_send_succ) + ((Long) result.data).longValue(), result.message);
                } else if (code == SimulateTransactionViewModel.NO_VALUE && !TextUtils.isEmpty(result.message)) {
                    showSubmitError(result.message);
                } else {
                    showMessageDialog(TextUtils.isEmpty(result.message) ? "提交失败" : result.message, null);
                }
            }

            @Override
            public void onError(Throwable e) {

                DialogHelper.dismissLoading();

                if (e != null && e instanceof ApiException && ((ApiException) e).getCode() == -100002) {
                    showMessageDialog(ResUtil.getRString(R.string.msg_net_error_check), null);
                } else {
                    showMessageDialog("提交失败", null);
                }
            }

            @Override
            public void onComplete() {
                DialogHelper.dismissLoading();
            }
        }, price, count, isCache);
    }

    /**
     * Clears the per-goods flags and turns add and reduce modes back to buy. It then clears the
     * goods, the view model state and all input fields, and puts placeholders back in the labels
     * and rows.
     */
    private void resetOrderForm(boolean isChange) {
        noticeShown = false;
        limitsLoaded = false;
        priceEdited = false;
        resetTradeType();
        setGoods(null);
        viewModel.resetState();
        binding.searchLayout.etSearch.setText("");
        binding.etPrice.setText("");
        binding.etCount.setText("");
        binding.etAmount.setText("");
        refreshTitleLabels();
        refreshQuoteRows();
    }

    /**
     * Resubmit dialog. On confirm, the current price field (none for market orders) and the count
     * in shares are sent again with isCache true.
     */
    private void showSubmitError(String message) {
        TitledDialog dialog = new TitledDialog(getEMActivity(), new ButtonClickListener() {
            @Override
            public void onClickConfirmBtn() {
                // 确认后以当前价格和数量再次提交
                String price = viewModel.priceType.get() == 0
                        ? binding.etPrice.getText().toString()
                        : viewModel.priceType.get() == 1
                        ? binding.etFixedPrice.getText().toString() : null;
                submitOrder(price,
                        (int) (SimulateUtil.getLongValueOfDecimalFormat(binding.etCount.getText().toString())
                                * getUnitMultiplier()), true);
            }

            @Override
            public void onClickCancelBtn() {

            }
        });
        dialog.setTitle(ResUtil.getRString(R.string.common_dialog_system));
        dialog.setButtons(ResUtil.getRString(R.string.common_dialog_ok), ResUtil.getRString(R.string.common_dialog_cancel));
        dialog.setMessages(message, null);
        dialog.show();
    }

    /**
     * Only add (2) and reduce (3) revert to buy (0). The title, the tab, the keyboard labels (when
     * that keyboard exists) and the submit text are updated to match; buy and sell keep their
     * mode.
     */
    private void resetTradeType() {
        if (viewModel.sellMode.get() == 2 || viewModel.sellMode.get() == 3) {
            viewModel.sellMode.set(0);
            titleBarItem.setText(SimulateUtil.getSimulateTradeActTitle(viewModel.sellMode.get(), false));
            binding.tradeTypeTab.reset();
            if (tradeKeyboard != null) {
                binding.priceKeyboard.labelFirst.setText(SimulateUtil.getTransactionTypeName(viewModel.sellMode.get(), false));
                binding.countKeyboard.labelFirst.setText(SimulateUtil.getTransactionTypeName(viewModel.sellMode.get(), false));
            }
            binding.btnSubmit.setText(SimulateUtil.getSubmitBtnName(viewModel.sellMode.get(), false));
        }
    }

    /**
     * The page's position buttons (hard-coded ids) and the count keyboard's keys share cases. Each
     * fills the count with viewModel.calcMaxQuantity for its argument. Only the fourth runs
     * resetUnitIfNeeded first and passes isKeyClick true.
     */
    private void onQuickKeyClick(int id) {
        switch (id) {
            case 2131298796:
            case R.id.count1_key:
                setCountValue((viewModel.calcMaxQuantity(2)), false);
                break;
            case 2131298797:
            case R.id.count2_key:
                setCountValue((viewModel.calcMaxQuantity(3)), false);
                break;
            case 2131298798:
            case R.id.count3_key:
                setCountValue((viewModel.calcMaxQuantity(4)), false);
                break;
            case 2131298799:
            case R.id.count4_key:
                resetUnitIfNeeded();
                setCountValue((viewModel.calcMaxQuantity(1)), true);
                break;
            default:
                break;
        }
    }

    /**
     * In sell mode, a maximum that is not a whole number of lots can't be shown in lots: 250 would
     * become 2. The count unit drops to shares so the full 250 is written, while lotModeCache
     * keeps the chosen unit for the labels.
     */
    private void resetUnitIfNeeded() {
        if (viewModel.isSell() && viewModel.maxBuyQuantity % 100 != 0 && lotMode) {
            lotMode = false;
            binding.tvUnit.setText(getUnitLabel());
        }
    }

    /**
     * Brings lotMode back to the chosen unit after resetUnitIfNeeded changed it.
     */
    private void updateUnitSuffix() {
        if (lotMode != lotModeCache) {
            lotMode = lotModeCache;
            binding.tvUnit.setText(getUnitLabel());
        }
    }

    /**
     * One dialog is reused; each call replaces its message and title and shows it.
     */
    private void showMessageDialog(String message, String title) {
        if (messageDialog == null) {
            messageDialog = new TitledDialog(getEMActivity(), null);
            messageDialog.setTitle(ResUtil.getRString(R.string.common_dialog_system));
            messageDialog.setButtons(ResUtil.getRString(R.string.common_dialog_ok), null);
        }
        messageDialog.setMessages(message, title);
        messageDialog.show();
    }

    /**
     * Inflates the binding and wires every control. The price and fixed price watchers debounce
     * 300 ms and refresh the limits and the total. The amount and count watchers debounce 50 ms,
     * reformat user text, derive the other field, and skip one event after a write by code.
     */
    @Override
    public void initView() {
        super.initView();
        binding = (PageSimulateAgTransationsBinding) inflateBinding(R.layout.page_simulate_ag_transations);
        setTitleBarId(2131298551);
        binding.goodsSelector.setOnTouchListener(this);
        binding.etPrice.setOnTouchListener(this);
        binding.etCount.setOnTouchListener(this);
        binding.etAmount.setOnTouchListener(this);
        binding.etPriceInput.setOnTouchListener(this);
        binding.etFixedPrice.setOnTouchListener(this);
        binding.tabLimitPrice.setOnClickListener(this);
        binding.tabMarketPrice.setOnClickListener(this);
        binding.tabFixedPrice.setOnClickListener(this);
        binding.ivLimitTip.setOnClickListener(this);
        binding.btnPriceMinus.setOnClickListener(this);
        binding.btnPricePlus.setOnClickListener(this);
        binding.btnCountMinus.setOnClickListener(this);
        binding.btnCountPlus.setOnClickListener(this);
        binding.btnPositionFourth.setOnClickListener(this);
        binding.btnPositionFirst.setOnClickListener(this);
        binding.btnPositionSecond.setOnClickListener(this);
        binding.btnPositionThird.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.ivFixPriceTip.setOnClickListener(this);
        binding.etPrice.setCursorVisible(false);
        binding.etCount.setCursorVisible(false);
        Observable<CharSequence> observable = RxTextView.textChanges(binding.etPrice);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        observable.debounce(300L, unit).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<CharSequence>() {
            @Override
            public void onNext(CharSequence sequence) {
                if (viewModel.goods.get() != null) {
                    setPriceIfPositive(DataUtils.convertToDouble(binding.etPrice.getText().toString()));
                }
                recalcTotalAmount();
            }
        });
        RxTextView.textChanges(binding.etFixedPrice).observeOn(AndroidSchedulers.mainThread()).doOnNext(sequence -> updateFixPriceTip(sequence))
                .debounce(300L, unit).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<CharSequence>() {
            @Override
            public void onNext(CharSequence sequence) {
                if (viewModel.goods.get() != null) {
                    setPriceIfPositive(DataUtils.convertToDouble(binding.etFixedPrice.getText().toString()));
                }
                recalcTotalAmount();
            }
        });
        RxTextView.textChanges(binding.etAmount).debounce(50L, unit).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CharSequence>() {
            @Override
            public void onNext(CharSequence sequence) {
                if (amountSetByCode) {
                    amountSetByCode = false;
                    return;
                }
                String text = sequence.toString();
                if (Util.isNotEmpty(text)) {
                    // User-typed amount is reformatted. If that changes the text, setAmountText
                    // writes it with the skip flag, so only the recalcCount below acts on this
                    // edit.
                    String formatted = SimulateUtil.formatTransactionsAmount(SimulateUtil.getLongValueOfDecimalFormat(text),
                            true);
                    if (!text.equals(formatted)) {
                        setAmountText(formatted);
                    }
                }
                recalcCount();
            }
        });
        RxTextView.textChanges(binding.etCount).debounce(50L, unit).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CharSequence>() {
            @Override
            public void onNext(CharSequence sequence) {
                if (countSetByCode) {
                    countSetByCode = false;
                    return;
                }
                String text = sequence.toString();
                if (Util.isNotEmpty(text)) {
                    // Same as the amount watcher: a reformatted count is written through
                    // setCountText, and the total is then recomputed from the current fields.
                    String formatted = SimulateUtil.formatTransactionsCount(SimulateUtil.getLongValueOfDecimalFormat(text));
                    if (!text.equals(formatted)) {
                        setCountText(formatted);
                    }
                }
                recalcTotalAmount();
            }
        });
        binding.searchLayout.etSearch.setOnTouchListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getEMActivity()));
        initQuoteRows();
    }

    /**
     * Starts the periodic refresh on resume unless it is already running.
     */
    @Override
    public void onPageResume() {
        super.onPageResume();
        if (!autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }

    //标题栏
    @Override
    public boolean canConfigureBar(Bar bar, BarMenu menu) {
        //左侧返回按钮设置

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The left item is a custom view with id 0, handled as back. The center item is the title
        // for the current sellMode, with id 1, later updated by resetTradeType. The right 模拟首页
        // item, with id 2, appears only when showHomeEntry is set.
        View view = inflater.inflate(2131494173, null);
        BarItem item2 = new ViewItem(0, view);

        item2.setTag(TitleBar.Region2.LEFT);
        menu.add(item2);


        titleBarItem = new TextItem(1, SimulateUtil.getSimulateTradeActTitle(viewModel.sellMode.get(), false));
        titleBarItem.setTag(TitleBar.Region2.CENTER);
        menu.add(titleBarItem);

        if (showHomeEntry) {
            View mBarBtnView = DataBindingUtil.inflate(LayoutInflater.from(getContext()), 2131493318, null, false).getRoot();
            TextView btnText = (TextView) mBarBtnView.findViewById(2131299211);
            btnText.setText("模拟首页");
            BarItem item = new ViewItem(2, mBarBtnView);
            item.setTag(TitleBar.Region2.RIGHT);
            menu.add(item);
        }

        return true;

    }

    /**
     * Dispatches by item id: 0 runs the same back steps as the back key, and 2 opens the simulate
     * home.
     */
    @Override
    public void onBarMenuSelected(BarItem item) {
        int itemId = item.getResourceId();
        if (itemId == 0) {
            onBackPressedAction();
        } else if (itemId == 2) {
            SimulateAct.start(getEMActivity());
        }
    }
}
