/*
 * Runs a simulated reverse-repo trading page: the user picks a goods item through a search panel,
 * enters a rate and an amount on custom keyboards, watches five lend and five borrow quote levels,
 * and submits an order. onInitViews reads the launch arguments and passes the goods to setGoods.
 * setGoods accepts only goods that DataUtils.isHGAll passes, and in sell mode it also starts the
 * operable-limits query. onAutoRefresh queries operable data and then loadPriceLevels, which fills
 * the quote rows and sets a default price once. Submission runs validateAndSubmit, then
 * confirmOrder, then submitOrder, and a risk reply can trigger a retry. The flags limitsLoaded,
 * operableLoaded, priceFilled and pgDialogShown are cleared together by resetForm whenever the
 * goods changes.
 */
package cn.galvizo.acg.act.em.simulate.transaction;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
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
import cn.galvizo.acg.helper.BubbleTextBuilder;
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
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.acg.util.KeyboardUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.SearchGoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TradeKeyboardUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageSimulateHgTransationsBinding;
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
 * The page is its own touch listener for the goods selector, the price field, the amount field and
 * the search box. It is also the click listener for the step buttons, the quick-amount buttons,
 * submit, the tip icon and every quote row.
 */
public class SimulateHGTransactionsPage extends BindingPageImpl implements View.OnTouchListener, View.OnClickListener {
    /**
     * Set to true only when queryOperableLimits answers with code 0. While it is false,
     * loadOperableLimits will query again and getAvailableText shows the placeholder instead of a
     * computed income.
     */
    private boolean limitsLoaded;
    /**
     * 五档行情部分内容
     */
    private List<LevelRowViews> saleRows = new ArrayList<>();
    /**
     * Both row lists are rebuilt by buildPriceRows with five entries each, and index 0 is level 1.
     * fillPriceRows writes to them only when the server list has the same size.
     */
    private List<LevelRowViews> buyRows = new ArrayList<>();
    /**
     * These three values are compared only inside showKeyboardFor. onTouch passes typeBuy for the
     * price field and typeSell for the amount field, and the comments describe how each is used
     * better than the names do.
     */
    private final int typeBuy = 1;//价格键盘
    private final int typeSell = 2;//数量键盘
    private final int typeMargin = 3;//搜索键盘
    /**
     * Rows per side. It drives the id lookups minute_item_sale1..5 and minute_item_buy1..5, both
     * when rows are built and when a row click is matched.
     */
    private final int levelCount = 5;
    /**
     * 是否显示过风险提示不可重复显示
     */
    private boolean pgDialogShown = false;
    /**
     * 是否显示模拟首页按钮
     */
    private boolean showHomeButton = false;

    /**
     * Inflated in initView, and every other method reads views through it, including onInitViews.
     */
    private PageSimulateHgTransationsBinding binding;
    /**
     * 可交易数量信息是否已加载
     */
    private boolean operableLoaded = false;

    /**
     * Set by setPriceText. fillDefaultPrice returns early once it is true, so the automatic price
     * is applied only until any price has been written. resetForm clears it.
     */
    private boolean priceFilled = false;
    /**
     * HTML templates whose first %s is a colour hex and whose second is the value. They are
     * rendered through Html.fromHtml, with &nbsp; keeping the spaces around the value.
     */
    private String occupyDaysTemplate = "资金占用&nbsp;<font color=\"%s\">%s</font>&nbsp;天";
    private String borrowableTemplate = "可借&nbsp;<font color=\"%s\">%s</font>&nbsp;元";

    /**
     * Created in onInitViews only if it is still null, so an existing instance and its state are
     * kept when the views are initialised again.
     */
    private SimulateTransactionViewModel viewModel;

    /**
     * Built on first use by showPgDialog and then reused. Only its message changes between shows.
     */
    private MultiTipDialog pgWarningDialog;
    /**
     * A single reusable dialog with one confirm button, shared by all calls to showMessageDialog.
     */
    private TitledDialog confirmDialog;
    /**
     * Simple class name of the page that opened this one. onPageStay maps it to the "from" field
     * of the analytics event.
     */
    private String fromPageName;
    /**
     * Set just before the amount watcher rewrites etCount itself. The text-change event that
     * rewrite produces is then skipped once, which stops the watcher from reformatting its own
     * output forever.
     */
    private boolean ignoreAmountChange;
    /**
     * Makes bindListeners run only once. It first runs when the goods selector is touched, not
     * during initView.
     */
    private boolean listenersBound = false;

    /**
     * The title bar gets the tab layout as item 0 on the left and a title built from sellMode as
     * item 1 in the centre. When showHomeButton is set, a link button with id 2 is added on the
     * right. These ids are the ones onBarMenuSelected switches on.
     */
    @Override
    public boolean canConfigureBar(Bar bar, BarMenu barMenu) {
        View barCenterView = LayoutInflater.from(getContext()).inflate(R.layout.simulate_tab_layout, null);
        BarItem leftItem = new ViewItem(0, barCenterView);
        leftItem.setTag(TitleBar.Region2.LEFT);
        barMenu.add(leftItem);
        BarItem titleItem = new TextItem(1, SimulateUtil.getSimulateTradeActTitle(viewModel.sellMode.get(), true));
        titleItem.setTag(TitleBar.Region2.CENTER);
        barMenu.add(titleItem);
        if (showHomeButton) {
            ViewDataBinding eMBtnBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.b8_flexible_link_btn, null, false);
            View bClose = eMBtnBinding.getRoot();
            ((TextView) bClose.findViewById(R.id.tv)).setText("模拟首页");
            BarItem homeItem = new ViewItem(2, bClose);
            homeItem.setTag(TitleBar.Region2.RIGHT);
            barMenu.add(homeItem);
        }
        return true;
    }

    /**
     * Item 0 acts like back and goes through the same keyboard and search checks as the system
     * back key. Item 2 opens the simulation home.
     */
    @Override
    public void onBarMenuSelected(BarItem barItem) {
        int id = barItem.getResourceId();
        switch (id) {
            case 0:
                handleBack();
                break;
            case 2:
                SimulateAct.start(getEMActivity());
                break;
        }
    }

    /**
     * Reports how long the page was visible, together with the source page, the type code from
     * getTypeCode, the default account id and the goods id. A source that is not one of the three
     * known pages leaves "from" out of the JSON.
     */
    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        JSONObject eventInfo = new JSONObject();
        if (QuoteHomeAct.class.getSimpleName().equals(fromPageName))
            eventInfo.put("from", PageId.getInstance().Goods_Portrait);
        else if (SimulateAct.class.getSimpleName().equals(fromPageName))
            eventInfo.put("from", PageId.getInstance().SimulateTrade_Home);
        else if (SimulatePositionsAct.class.getSimpleName().equals(fromPageName))
            eventInfo.put("from", PageId.getInstance().SimulateTrade_Position);
        eventInfo.put("type", getTypeCode());
        eventInfo.put("accountId", SimulateInfo.getInstance().getDefaultAccount().accId);
        eventInfo.put("goodsId", viewModel.getGoodsId2());
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().SimulateTrade_Transaction,
                eventInfo.toString());
    }

    @Override
    protected void onInitViews() {
        if (viewModel == null) viewModel = new SimulateTransactionViewModel();
        // When there are no arguments, sellMode keeps its current value and no goods is set, so
        // onAutoRefresh does nothing until the user picks one.
        Bundle arguments = getArguments();
        if (arguments != null) {
            showHomeButton = arguments.getBoolean(SimulateTransactionsAct.fromQuoteKey);
            fromPageName = arguments.getString(SimulateTransactionsAct.keyFromKey);
            viewModel.sellMode.set(arguments.getInt(SimulateTransactionsAct.transactionsTypeKey));
            if (arguments.containsKey(SimulateTransactionsAct.goodsKey)) {
                Goods goods = arguments.getParcelable(SimulateTransactionsAct.goodsKey);
                // A parcelled goods with no name, no code, an exchange of -1 or a category of 0 is
                // reloaded in full from the local database by its id. The reloaded record still
                // goes through setGoods, which may reject it.
                if (TextUtils.isEmpty(goods.getName())
                        || TextUtils.isEmpty(goods.getCode())
                        || goods.getExchange() == -1
                        || goods.getCategory() == 0) {
                    goods = DbHelperHolder.getInstance().getHelper().getGoodsById(goods.getGoodsId());
                }
                setGoods(goods);
            }
        }
        // Relies on binding having been inflated by initView before this runs.
        binding.setViewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Returns a new list holding only viewModel, for the base page's lifecycle handling.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    /**
     * Used when a quote row is tapped. If the row text converts to 0, the price field is left
     * unchanged.
     */
    private void applyPriceText(String priceStr) {
        double price = DataUtils.convertToDouble(priceStr);
        if (price != 0) {
            setPriceText(price);
        }
    }

    /**
     * Fills the price field automatically, at most once until priceFilled is cleared. Sell mode
     * takes the best buy level and buy mode takes the best sale level. When that level is 0, it
     * falls back to goods value 6 divided by 10000, so "23450" gives 2.345.
     */
    private void fillDefaultPrice() {
        if (viewModel.goods.get() == null) {
            return;
        }
        if (priceFilled) {
            return;
        }
        double price;
        // Each mode takes the price from the opposite side of the book, which is the level an
        // order in that mode would meet.
        if (viewModel.isSell()) {
            price = DataUtils.convertToDouble(buyRows.get(0).valueView.getText().toString());
        } else {
            price = DataUtils.convertToDouble(saleRows.get(0).valueView.getText().toString());
        }
        if (price == 0) {
            price = DataUtils.convertToDouble(viewModel.goods.get().getValue(6)) / 10000f;
        }
        if (price != 0) {
            setPriceText(price);
        }
        // For suspended goods the rows are redrawn so that level 1 reads 停牌 whatever was just
        // filled.
        if (viewModel.goods.get().isSuspension()) {
            refreshPriceRows();
        }
    }

    /**
     * Recomputes the net-income label from the current amount and price fields. Both debounced
     * watchers and showOperableLimits call it.
     */
    private void refreshMaxText() {
        binding.tvNetIncome.setText(getAvailableText());
    }

    /**
     * Reports the click to the search adapter straight away. The history write goes through
     * Observable.just on the io scheduler so the database work stays off the main thread.
     */
    private void reportGoodsId(int goodsId) {
        viewModel.searchAdapter.reportStockSearchClick(goodsId);
        Observable.just(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer objectResult) {
                        GoodsSearchHistory.addHistory(objectResult);
                    }
                });
    }

    @Override
    protected void onInitData() {
    }

    /**
     * Maps the triggering view id to a button label for analytics. An id that is neither submit
     * nor one of the two keyboard submit keys sends a null label.
     */
    private void recordClickBuySell(int viewId) {
        String btn = null;
        if (viewId == binding.btnSubmit.getId()) {
            btn = "页面按钮";
        } else if (viewId == R.id.priceplus) {
            btn = "价格键盘";
        } else if (viewId == R.id.countplus) {
            btn = "仓位键盘";
        }
        AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_ClickBuySell, PageId.getInstance().SimulateTrade_Transaction,
                AnalysisUtil.getJsonString("btn", btn,
                        "type", SimulateUtil.getTransactionTypeName(viewModel.sellMode.get(), true),
                        "goodsId", viewModel.getGoodsId2()));
    }

    /**
     * The label distinguishes keyboard quick-amount keys from the buttons on the page.
     */
    private void recordClickPositions(boolean isKeyboard) {
        AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_ClickPositions, PageId.getInstance().SimulateTrade_Transaction,
                AnalysisUtil.getJsonString("btn", isKeyboard ? "仓位键盘" : "页面按钮"));
    }

    /**
     * The level text is the row label, such as 借入3 or 借出1.
     */
    private void recordClickPriceLevel(String level) {
        AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_ClickPriceLevel, PageId.getInstance().SimulateTrade_Transaction,
                AnalysisUtil.getJsonString("priceLevel", level));
    }

    /**
     * 去掉空格和连字符后搜索
     */
    private void searchGoods() {
        // Besides trimming and lower-casing, this also strips full-width spaces and full-width
        // hyphens, so "600-000" and "600 000" both search as "600000".
        String key = binding.searchLayout.etSearch.getText().toString().trim()
                .toLowerCase()
                .replaceAll(" ", "")
                .replaceAll("　", "")
                .replaceAll("-", "")
                .replaceAll("－", "");
        // The result itself is not used here. Errors are only printed, and completion scrolls the
        // list back to the top.
        viewModel.search(key, new Observer<SearchGoodsUtil.SearchResult>() {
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
        // Also scrolls at once, so the list is at the top before the asynchronous search finishes.
        binding.searchLayout.rvSearch.scrollToPosition(0);
    }

    /**
     * Fee equals amount times commRate, computed in float. An amount of 100000 with a commRate of
     * 0.00001 gives 1.0.
     */
    private float getTradeAmount() {
        //使用手续费率
        return 1.0f * SimulateUtil.getLongValueOfDecimalFormat(binding.etCount.getText()
                .toString()) * viewModel.commRate;
    }

    /**
     * Built lazily on the first search, bound to etSearch, and given a function-key listener that
     * does nothing.
     */
    private KeyboardUtil keyboard;//用于搜索
    private KeyboardUtil getTextKeyboard() {
        if (keyboard == null) {
            keyboard = new KeyboardUtil(getRootView(), getEMActivity(), binding.searchLayout.etSearch);
            keyboard.setEditText(binding.searchLayout.etSearch);
            keyboard.setOnkeyboardListener(new KeyboardUtil.KeyboardListener() {
                @Override
                public void onFuncKeyClick(int id, String type) {
                }
            });
        }
        return keyboard;
    }

    /**
     * Before the limits have loaded this returns the placeholder. After that it is the interest
     * from getInterestCost minus the fee from getTradeAmount. For example, 100000 at rate 2.0, one
     * occupied day and a commRate of 0.00001 gives about 5.48 − 1.0 = 4.48.
     */
    private String getAvailableText() {
        if (!limitsLoaded) {
            return ResUtil.getRString(R.string.default_value);
        }
        //预期收益减去手续费
        return SimulateUtil.formatTransactionsAmount( getInterestCost() - getTradeAmount(), false);
    }

    /**
     * Built lazily and shared by the price field and the amount field. Its two action labels are
     * set once, at creation, from the sellMode in force at that time.
     */
    private TradeKeyboardUtil tradeKeyboard;
    private TradeKeyboardUtil getTradeKeyboard() {
        if (tradeKeyboard == null) {
            tradeKeyboard = new TradeKeyboardUtil(getRootView());
            TextView keyTl = binding.priceKeyboard.labelFirst;
            TextView keyTr = binding.countKeyboard.labelFirst;
            keyTl.setText(SimulateUtil.getTransactionTypeName(viewModel.sellMode.get(), true));
            keyTr.setText(SimulateUtil.getTransactionTypeName(viewModel.sellMode.get(), true));
            tradeKeyboard.setOnkeyboardListener(new TradeKeyboardUtil.KeyboardListener() {
                @Override
                public void onFuncKeyClick(int id, String type) {
                    // Keys count1 to count4 fill a quick amount. priceplus and countplus act as
                    // submit, like the submit button on the page.
                    switch (id) {
                        case R.id.count1_key:
                        case R.id.count2_key:
                        case R.id.count3_key:
                        case R.id.count4_key:
                            applyQuickCount(id);
                            recordClickPositions(true);
                            break;
                        case R.id.countplus:
                        case R.id.priceplus:
                            //提交
                            validateAndSubmit(id);
                            break;
                    }
                }
            });
        }
        return tradeKeyboard;
    }

    /**
     * Maps sellMode 0 to 3 to the analytics type codes. Any other value gives an empty string.
     */
    private String getTypeCode() {
        if (viewModel.sellMode.get() == 0) {
            return "Buy";
        } else if (viewModel.sellMode.get() == 1) {
            return  "Sell";
        } else if (viewModel.sellMode.get() == 2) {
            return  "JC";
        } else if (viewModel.sellMode.get() == 3) {
            return "BC";
        }
        return "";
    }

    /**
     * The price field holds an annual rate in percent, so it is divided by 100 and then scaled by
     * occupyDays/365. For example, 100000 × 0.02 × 1 / 365 ≈ 5.48.
     */
    private float getInterestCost() {
        long quantity = SimulateUtil.getLongValueOfDecimalFormat(binding.etCount.getText().toString());
        double rate = DataUtils.convertToDouble(binding.etPrice.getText().toString()) / 100;
        //按年化利率折算资金占用天数的利息
        return (float) (1.0f * quantity * rate * viewModel.occupyDays / 365);
    }

    /**
     * Hides at most one keyboard, checking the trade keyboard first. It returns true if it hid
     * something, which lets handleBack use up a back press on that alone.
     */
    private boolean hideAnyKeyboard() {
        if (hideTradeKeyboard()) {
            return true;
        }
        if (hideTextKeyboard()) {
            return true;
        }
        return false;
    }


    private boolean hideTextKeyboard() {
        if (keyboard != null && keyboard.isKeyboardShow()) {
            keyboard.hideKeyboard();
            return true;
        }
        return false;
    }

    /**
     * Closes the search keyboard and clears isLoading, the flag that onPriceInputFocused sets when
     * the search panel opens.
     */
    private void resetKeyboardState() {
        hideTextKeyboard();
        viewModel.isLoading.set(false);
    }

    private boolean hideTradeKeyboard() {
        if (tradeKeyboard != null && tradeKeyboard.isKeyboardShow()) {
            tradeKeyboard.hideKeyboard();
            return true;
        }
        return false;
    }

    /**
     * Wires up the search panel: debounced queries, list layout, hiding the keyboard on drag,
     * result clicks and clearing the history. It runs only once, on the first touch of the goods
     * selector.
     */
    private void bindListeners() {
        if (listenersBound) {
            return;
        }
        // Waits 300 ms after the last keystroke, then runs the search on the main thread, because
        // searchGoods reads the view.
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
        // A drag on the result list hides whichever keyboard is open. Returning false leaves the
        // event to the list so it still scrolls.
        binding.searchLayout.rvSearch.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    hideAnyKeyboard();
                }
                return false;
            }
        });
        viewModel.searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the iv_collect child of a result row do anything.
                if (view.getId() == R.id.iv_collect) {
                    Goods goods = viewModel.searchResults.get(position);
                    // Goods that SimulateUtil.isAAndETFLOF accepts are handed to the AG page. That
                    // page gets this page's own argument bundle, overwritten with the transaction
                    // type and the chosen goods.
                    if (SimulateUtil.isAAndETFLOF(goods)) {
                        //转至A股或者ETF/LOF页面
                        Bundle arguments = getArguments();
                        arguments.putInt(SimulateTransactionsAct.transactionsTypeKey, SimulateTransactionsAct.transactionsType);
                        arguments.putParcelable(SimulateTransactionsAct.goodsKey, goods);
                        SimulateAGTransactionsPage.start(getEMActivity(), arguments);
                    } else {
                        // Pending requests are cancelled before the form is reset, and setGoods
                        // must come after resetForm because resetForm sets the goods to null.
                        // onAutoRefresh then loads data for the new goods straight away.
                        viewModel.cancelRequestsByVmTag();
                        resetForm();
                        setGoods(goods);
                        resetKeyboardState();
                        onAutoRefresh();
                    }
                    // The search click and the history entry are recorded on both paths.
                    reportGoodsId(goods.getGoodsId());
                    AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTradeSearch_SearchGoods, PageId.getInstance().SimulateTrade_Transaction,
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
     * Does nothing until a goods is set. Until operable data has loaded successfully it queries
     * that data first. Quote levels are loaded after that query whether it succeeded or failed.
     */
    @Override
    public void onAutoRefresh() {
        //请求并填充五档数据
        if (viewModel.goods.get() == null) {
            return;
        }
        if (!operableLoaded) {
            //获取可交易数量信息
            viewModel.queryValueData(new Observer<ApiResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ApiResult apiResult) {
                    // Only code 0 marks the data as loaded, so a failed query is repeated on the
                    // next refresh.
                    if (apiResult.code == 0) {
                        operableLoaded = true;
                    }
                    loadPriceLevels();
                }

                @Override
                public void onError(Throwable e) {
                    loadPriceLevels();
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            loadPriceLevels();

        }
    }

    /**
     * Finds each row by building an id name from a prefix and an index, so index 3 gives
     * minute_item_sale3. Sale rows are labelled 借出1..5 and buy rows 借入1..5, and every row view
     * sends its clicks to onClick.
     */
    private void buildPriceRows() {
        buyRows = new ArrayList<>();
        saleRows = new ArrayList<>();
        for (int i = 1; i <= levelCount; i++) {
            int singleViewId = ResUtil.getResIdByStr("id", "minute_item_sale", i);
            View levelView = findViewById(singleViewId);
            levelView.setOnClickListener(this);
            TextView label = levelView.findViewById(R.id.tv_label);
            label.setText("借出" + i);
            TextView value = levelView.findViewById(R.id.tv_value);
            TextView change = levelView.findViewById(R.id.tv_change);
            LevelRowViews levelRowViews = new LevelRowViews(levelView, label, value, change);
            saleRows.add(levelRowViews);
        }
        for (int i = 1; i <= levelCount; i++) {
            int singleViewId = ResUtil.getResIdByStr("id","minute_item_buy",i);
            View levelView = findViewById(singleViewId);
            levelView.setOnClickListener(this);
            TextView label = levelView.findViewById(R.id.tv_label);
            label.setText("借入" + i);
            TextView value = levelView.findViewById(R.id.tv_value);
            TextView change = levelView.findViewById(R.id.tv_change);
            LevelRowViews levelRowViews = new LevelRowViews(levelView, label, value, change);
            buyRows.add(levelRowViews);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The binding is inflated here, before any listener is set and before onInitViews uses it.
        binding = (PageSimulateHgTransationsBinding) inflateBinding(R.layout.page_simulate_hg_transations);
        setTitleBarId(R.id.title_bar_simulate_trade);
        binding.goodsSelector.setOnTouchListener(SimulateHGTransactionsPage.this);
        binding.etPrice.setOnTouchListener(SimulateHGTransactionsPage.this);
        binding.etCount.setOnTouchListener(SimulateHGTransactionsPage.this);
        binding.btnPriceMinus.setOnClickListener(SimulateHGTransactionsPage.this);
        binding.btnPricePlus.setOnClickListener(SimulateHGTransactionsPage.this);
        binding.btnCountMinus.setOnClickListener(SimulateHGTransactionsPage.this);
        binding.btnCountPlus.setOnClickListener(SimulateHGTransactionsPage.this);
        binding.btnPositionFourth.setOnClickListener(SimulateHGTransactionsPage.this);
        binding.btnPositionFirst.setOnClickListener(SimulateHGTransactionsPage.this);
        binding.btnPositionSecond.setOnClickListener(SimulateHGTransactionsPage.this);
        binding.btnPositionThird.setOnClickListener(SimulateHGTransactionsPage.this);
        binding.btnSubmit.setOnClickListener(SimulateHGTransactionsPage.this);
        binding.ivFixPriceTip.setOnClickListener(SimulateHGTransactionsPage.this);
        resetLabels();
        binding.etPrice.setCursorVisible(false);
        binding.etCount.setCursorVisible(false);
        // 300 ms after the last price edit the net income is recomputed, unless no goods is
        // selected.
        RxTextView.textChanges(binding.etPrice).debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        if (viewModel.goods.get() == null) {
                            return;
                        }
                        refreshMaxText();
                    }
                });
        RxTextView.textChanges(binding.etCount).debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        // Skips the single event produced by the programmatic rewrite below.
                        if (ignoreAmountChange) {
                            ignoreAmountChange = false;
                            return;
                        }
                        String input = charSequence.toString();
                        if (Util.isNotEmpty(input)) {
                            // Reformats whatever was typed through formatTransactionsCount and
                            // puts the cursor at the end. The flag makes the event from this
                            // rewrite get skipped.
                            ignoreAmountChange = true;
                            binding.etCount.setText(SimulateUtil.formatTransactionsCount(SimulateUtil.getLongValueOfDecimalFormat(input)));
                            binding.etCount.setSelection(binding.etCount.getText().toString().length());
                        }
                        if (viewModel.goods.get() == null) {
                            return;
                        }
                        refreshMaxText();
                    }
                });
        binding.searchLayout.etSearch.setOnTouchListener(SimulateHGTransactionsPage.this);
        // Rows are looked up only after the layout has been inflated above.
        buildPriceRows();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.btnPriceMinus.getId()) {
            String price = binding.etPrice.getText().toString();
            if (price.length() <= 0) {
                return;
            }
            double currentPrice = DataUtils.convertToDouble(price);
            // The step grows with the value. At 10,000,000 and above it moves 100 steps, from
            // 100,000 it moves 10 steps, and below that one step. The result never goes under one
            // priceStep, so 2.000 with a step of 0.005 becomes 1.995.
            if (currentPrice >= 10000000) {
                currentPrice -= 100f * viewModel.priceStep;
            } else if (currentPrice >= 100000) {
                currentPrice -= 10f * viewModel.priceStep;
            } else {
                currentPrice -= 1f * viewModel.priceStep;
            }
            if (currentPrice < viewModel.priceStep) {
                currentPrice = viewModel.priceStep;
            }
            setPriceText(currentPrice);
        } else if (v.getId() == binding.btnPricePlus.getId()) {
            String price = binding.etPrice.getText().toString();
            if (price.length() <= 0) {
                return;
            }
            double currentPrice = DataUtils.convertToDouble(price);
            // Increase applies only below 100000. At or above that value the field is rewritten
            // unchanged.
            if (currentPrice < 100000) {
                currentPrice += 1f * viewModel.priceStep;
            }
            setPriceText(currentPrice);
        } else if (v.getId() == binding.btnCountMinus.getId()) {
            long quantity = SimulateUtil.getLongValueOfDecimalFormat(binding.etCount.getText().toString());
            // Moves by one boardLot and is floored at 0. Increase has no cap here, and the
            // 2,000,000,000 limit is checked only when submitting.
            quantity -= viewModel.boardLot;
            if (quantity < 0) {
                quantity = 0;
            }
            setCountText(quantity);
        } else if (v.getId() == binding.btnCountPlus.getId()) {
            long quantity = SimulateUtil.getLongValueOfDecimalFormat(binding.etCount.getText().toString());
            quantity += viewModel.boardLot;
            setCountText(quantity);
        } else if (v.getId() == binding.btnPositionFourth.getId()
                || v.getId() == binding.btnPositionFirst.getId()
                || v.getId() == binding.btnPositionSecond.getId()
                || v.getId() == binding.btnPositionThird.getId()) {
            applyQuickCount(v.getId());
            recordClickPositions(false);
        } else if (v.getId() == binding.btnSubmit.getId()) {
            validateAndSubmit(v.getId());
        } else if (v.getId() == binding.ivFixPriceTip.getId()) {
            // The bubble shows the expected interest in theme colour z and the fee underneath,
            // worked out from the current fields by getInterestCost and getTradeAmount.
            String content = String.format("预期收益：<font color=\"%s\">%s</font><br/>手续费：&nbsp;&nbsp;&nbsp;%s",
                    ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().z),
                    SimulateUtil.formatTransactionsAmount(getInterestCost(), false),
                    SimulateUtil.formatTransactionsAmount(getTradeAmount(), false));
            new BubbleTextBuilder(v.getContext())
                    .setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.eighty_sx))
                    .setText(Html.fromHtml(content))
                    .setArrowOffsetY(0)
                    .setArrowOffsetX(2)
                    .setPadding(ResUtil.dip2px(7f))
                    .showAt(v);
            AnalysisUtil.addEventRecord(EventId.getInstance().SimulaeTrade_Transacton_NHG_SY_Dialog, PageId.getInstance().SimulateTrade_Transaction,
                    AnalysisUtil.getJsonString("goodsId", viewModel.getGoodsId2()));
        } else {//五档行情的点击
            // Any other id is checked against each quote row, with the row ids rebuilt per level.
            // The first match sets the price from that row's text and logs the level.
            for (int i = 1; i <= levelCount; i++) {
                int clickViewIdBuy = ResUtil.getResIdByStr("id", "minute_item_buy", i);
                int clickViewIdSale = ResUtil.getResIdByStr("id", "minute_item_sale", i);
                if (v.getId() == clickViewIdBuy) {
                    recordClickPriceLevel("借入" + i);
                    applyPriceText(buyRows.get(i - 1).valueView.getText().toString());
                    break;
                } else if (v.getId() == clickViewIdSale) {
                    recordClickPriceLevel("借出" + i);
                    applyPriceText(saleRows.get(i - 1).valueView.getText().toString());
                    break;
                }
            }
        }
    }

    /**
     * Returns true for every view, so the fields never get their default touch handling. Focus and
     * input go through showKeyboardFor and the custom keyboards instead, and touching the goods
     * selector opens the search panel.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == binding.goodsSelector.getId()) {
            onPriceInputFocused();
        } else if (v.getId() == binding.etPrice.getId()) {
            showKeyboardFor(binding.etPrice, typeBuy);
            binding.etPrice.setCursorVisible(true);
        } else if (v.getId() == binding.etCount.getId()) {
            showKeyboardFor(binding.etCount, typeSell);
            binding.etCount.setCursorVisible(true);
        } else if (v.getId() == binding.searchLayout.etSearch.getId()) {
            showKeyboardFor(binding.searchLayout.etSearch, typeMargin);
        }
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Always reports back as handled, and handleBack decides whether the page actually closes.
        handleBack();
        return true;
    }

    /**
     * 处理退出
     */
    private void handleBack() {
        // Back first closes any open keyboard, then leaves the search state marked by isLoading,
        // and only then leaves the page.
        if (hideAnyKeyboard()) {
            return;
        }
        if (viewModel.isLoading.get()) {
            viewModel.isLoading.set(false);
            return;
        }
        goBack();
    }

    /**
     * Shows this page in R.id.container with the given arguments. Callers put the goods, type,
     * source and home-button keys in the bundle, and onInitViews reads them.
     */
    public static void start(EMActivity act, Bundle arguments) {
        PageRecord pageRecord = new PageRecord(null, SimulateHGTransactionsPage.class);
        pageRecord.setFlags(1);
        pageRecord.setArguments(arguments);
        pageRecord.applyVisibility(false);
        act.showPage(R.id.container, pageRecord, false);
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Starts the base auto-refresh only if it is not already running, so a resume does not
        // start a second refresh loop.
        if (!autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }

    /**
     * 获取可操作额度信息
     */
    private void loadOperableLimits() {
        // Runs only when a goods is set and the limits have not yet loaded successfully. Errors
        // are ignored and leave limitsLoaded false, so a later setGoods call queries again.
        if (viewModel.goods.get() == null) {
            return;
        }
        if (limitsLoaded) {
            return;
        }
        viewModel.queryOperableLimits(new Observer<ApiResult>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
                // On code 0 the limits are shown and any risk message goes to showPgDialog, which
                // shows it at most once per goods. Other codes show a toast with the server
                // message, or a network-failure text when the message is empty.
                if (result.code == 0) {
                    limitsLoaded = true;
                    StockOperableLimitsResponse.StockOperableLimits_Response response =
                            (StockOperableLimitsResponse.StockOperableLimits_Response) result.data;
                    showOperableLimits(response);

                    //处理提示 提示只显示一次
                    if (response != null && Util.isNotEmpty(response.getExmsg())) {
                        showPgDialog(response.getExmsg());
                    }
                } else {
                    DialogHelper.showToast(TextUtils.isEmpty(result.message) ? "连接失败,请检查您的网络" : result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, 1.0);
    }

    private void submitOrder(String price, int quantity, boolean retry) {
        // Converts the amount into units of unitLot, with a unitLot of 0 treated as 1. An amount
        // of 100000 with a unitLot of 1000 is sent as 100.
        int unitQuantity = viewModel.unitLot == 0 ? 1 : viewModel.unitLot;
        quantity /= unitQuantity;
        DialogHelper.showLoadingWithMessage(getEMActivity(),ResUtil.getRString(R.string.loading_commit),null);
        viewModel.submitOrder(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {
                DialogHelper.dismissLoading();
                // On success the page resubscribes the goods and clears the form, then shows the
                // returned data as a long appended to the success text.
                if (result.code == 0) {
                    viewModel.subscribeCurrentGoods();
                    resetForm();
                    showMessageDialog(ResUtil.getRString(R.string.submit_success) + ((Long) result.data).longValue(), result.message);
                } else {
                    // A NO_VALUE reply that carries a message opens showRiskDialog, whose confirm
                    // button resubmits with retry set to true.
                    if (result.code == SimulateTransactionViewModel.NO_VALUE && !TextUtils.isEmpty(result.message)) {
                        showRiskDialog(result.message);
                    } else {
                        showMessageDialog(TextUtils.isEmpty(result.message) ? "提交失败" : result.message, null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
                // An ApiException with code -100002 gets its own message. Every other error shows
                // a generic failure.
                if (e != null && e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    if (apiException.getCode() == -100002) {
                        showMessageDialog(ResUtil.getRString(R.string.controlled_commit), null);
                        return;
                    }
                }
                showMessageDialog("提交失败", null);
            }

            @Override
            public void onComplete() {
                DialogHelper.dismissLoading();
            }
        }, price, quantity, retry);
    }

    /**
     * Expects data to be a two-element ArrayList array, with index 0 for the sale (lend) rows and
     * index 1 for the buy (borrow) rows. fillDefaultPrice runs after every reply and every error,
     * so the price can still fall back to the goods value.
     */
    private void loadPriceLevels() {
        viewModel.queryBuyingSelling(new Observer<ApiResult>() {
            @Override
            public void onError(Throwable e) {
                fillDefaultPrice();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
                if (apiResult.code == 0) {
                    Object o = apiResult.data;
                    if (o != null) {
                        ArrayList[] details = (ArrayList[]) o;
                        if (Util.isNotEmpty(details) && details.length == 2) {
                            fillPriceRows(details[0], saleRows);
                            fillPriceRows(details[1], buyRows);
                        }
                    }
                }
                fillDefaultPrice();
            }
        });
    }

    private void resetForm() {
        // Flags are cleared first so that the limit, operable and default-price loads all run
        // again for the next goods. Clearing etCount and etPrice fires the watchers, but they stop
        // early because the goods is now null.
        pgDialogShown = false;
        limitsLoaded = false;
        operableLoaded = false;
        priceFilled = false;
        setGoods(null);
        viewModel.resetState();
        binding.searchLayout.etSearch.setText("");
        binding.etPrice.setText("");
        binding.etCount.setText("");
        resetLabels();
        refreshPriceRows();
    }

    /**
     * Redraws every row to its empty state. With suspended goods, level 1 on each side reads 停牌
     * instead.
     */
    private void refreshPriceRows() {
        for (int i = 0; i < saleRows.size(); i++) {
            refreshPriceRow(saleRows.get(i), i);
        }
        for (int i = 0; i < buyRows.size(); i++) {
            refreshPriceRow(buyRows.get(i), i);
        }
    }

    private void refreshPriceRow(LevelRowViews rowViews, int index) {
        if (rowViews == null) {
            return;
        }
        if (rowViews.valueView != null) {
            // Only row index 0 shows 停牌, and only when the current goods is suspended. Every other
            // row gets "--" in the theme's t colour.
            if (index == 0 && viewModel.goods != null && viewModel.goods.get() != null
                    && viewModel.goods.get().isSuspension()) {
                rowViews.valueView.setText("停牌");
            } else {
                rowViews.valueView.setText("--");
            }
            rowViews.valueView.setTextColor(ThemeUtil.getTheme().t);
        }
        if (rowViews.changeView != null) {
            rowViews.changeView.setText("--");
        }
    }

    /**
     * Puts the placeholder into every info label, with the borrowable and occupied-days templates
     * filled with it in theme colour D.
     */
    private void resetLabels() {
        binding.tvNetIncome.setText(ResUtil.getRString(R.string.default_value));
        binding.tvBorrowable.setText(Html.fromHtml(String.format(borrowableTemplate,
                ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().D),
                ResUtil.getRString(R.string.default_value))));
        binding.tvOccupyDays.setText(Html.fromHtml(String.format(occupyDaysTemplate,
                ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().D),
                ResUtil.getRString(R.string.default_value))));
        binding.tvFirstSettleDate.setText(ResUtil.getRString(R.string.default_value));
        binding.tvLastSettleDate.setText(ResUtil.getRString(R.string.default_value));
        binding.tvLastBuybackDate.setText(ResUtil.getRString(R.string.default_value));
    }

    private void confirmOrder(final String price, final int quantity) {
        // The flag is stored per user id and is false by default. While it is false a check dialog
        // showing name, code, price and amount comes first, and only its confirm button submits.
        // When it is true the order goes straight to submitOrder.
        boolean isShowCheck = Util.getDBHelper().getBoolean("key_simulate_g_trade_is_show_check_dia" + UserManager.getInstance().getUid(), false);
        if (!isShowCheck) {
            SimulateHgTradeCheckDialog dia = new SimulateHgTradeCheckDialog(getEMActivity(), new ButtonClickListener() {
                @Override
                public void onClickConfirmBtn() {
                    submitOrder(price, quantity, false);
                }

                @Override
                public void onClickCancelBtn() {

                }
            });
            dia.bind(viewModel.goods.get().getName(), viewModel.goods.get().getCode(),
                    price, quantity);
            dia.show();
        } else {
            submitOrder(price, quantity, false);
        }
    }

    private void showKeyboardFor(EditText editText, int type) {
        // The system soft keyboard is closed first so that it never overlaps the custom keyboards.
        // Price and amount share the trade keyboard with different layouts, and search uses the
        // text keyboard.
        InputMethodUtil.closeSoftKeyBoard(getEMActivity());
        editText.requestFocus();
        editText.requestFocusFromTouch();
        editText.setCursorVisible(true);
        if (type == typeBuy) {
            hideTextKeyboard();
            getTradeKeyboard().setEditText(editText);
            getTradeKeyboard().showKeyboardPrice();
        } else if (type == typeSell) {
            hideTextKeyboard();
            getTradeKeyboard().setEditText(editText);
            getTradeKeyboard().showKeyboardCount();
        } else if (type == typeMargin) {
            //隐藏交易键盘
            hideTradeKeyboard();
            if (!getTextKeyboard().isKeyboardShow()) {
                // The search keyboard opens in the stored layout, where 0 is the default layout
                // and 1 is English. Any other stored value leaves it closed.
                int lastKeyboardType = Util.getDBHelper().getInt("key_last_keyboard_type", 0);
                if (lastKeyboardType == 0) {
                    getTextKeyboard().showKeyboard();
                } else if (1 == lastKeyboardType) {
                    getTextKeyboard().showKeyboardEnglish();
                }
            }
        }
    }

    private void showMessageDialog(String title, String desc) {
        // Created on first use with only a confirm button. Later calls just replace the title and
        // description and show it again.
        if (confirmDialog == null) {
            confirmDialog = new TitledDialog(getEMActivity(), null);
            confirmDialog.setTitle(ResUtil.getRString(R.string.title_tips));
            confirmDialog.setButtons(ResUtil.getRString(R.string.confirm),null);
        }
        confirmDialog.setMessages(title, desc);
        confirmDialog.show();
    }

    /**
     * 显示风险提示
     */
    private void showPgDialog(String content) {
        // Shown at most once per goods, because resetForm clears pgDialogShown. If the dialog is
        // already open, only its text is updated and neither the flag nor the event is recorded.
        if (pgDialogShown) {
            return;
        }
        if (pgWarningDialog == null) {
            pgWarningDialog = new MultiTipDialog(getEMActivity());
            pgWarningDialog.setTitle(ResUtil.getRString(R.string.title_risk_warning));
        }
        pgWarningDialog.setMessage(content);
        if (pgWarningDialog.isShowing()) {
            return;
        }
        pgWarningDialog.show();
        pgDialogShown = true;
        AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_Transaction_PG_Dialog, PageId.getInstance().SimulateTrade_Transaction,
                AnalysisUtil.getJsonString("goodsId", viewModel.getGoodsId2()));
    }

    /**
     * Triggered by touching the goods selector. It binds the search listeners once, marks the
     * search state with isLoading, clears the old query and opens the search keyboard.
     */
    private void onPriceInputFocused() {
        bindListeners();
        viewModel.isLoading.set(true);
        binding.searchLayout.etSearch.setText("");
        showKeyboardFor(binding.searchLayout.etSearch, typeMargin);
    }

    private void showRiskDialog(String content) {
        // A new dialog is built for each risk reply. Confirm reads the current fields again and
        // resubmits with retry set to true, sending a null price when priceType is not 0, just as
        // validateAndSubmit does.
        TitledDialog riskDialog = new TitledDialog(getEMActivity(), new ButtonClickListener() {
            @Override
            public void onClickConfirmBtn() {
                String price = null;
                if (viewModel.priceType.get() == 0) {
                    price = binding.etPrice.getText().toString();
                }
                submitOrder(price, (int) SimulateUtil.getLongValueOfDecimalFormat(binding.etCount.getText().toString()), true);
            }

            @Override
            public void onClickCancelBtn() {

            }
        });
        riskDialog.setTitle(ResUtil.getRString(R.string.title_tips));
        riskDialog.setButtons(ResUtil.getRString(R.string.confirm),ResUtil.getRString(R.string.cancel));
        riskDialog.setMessages(content, null);
        riskDialog.show();
    }

    private void validateAndSubmit(int viewId) {
        // Checks run in order and stop at the first failure with a toast: goods present, not
        // suspended, price given and in (0, 10000] when priceType is 0, then amount positive, a
        // multiple of boardLot, and not above 2,000,000,000.
        if (viewModel.goods.get() == null) {
            DialogHelper.showToast(ResUtil.getRString(R.string.choose_goods));
            return;
        }
        if (viewModel.goods.get().isSuspension()) {
            DialogHelper.showToast(ResUtil.getRString(R.string.error_simulate_suspension));
            return;
        }
        String price = null;
        if (viewModel.priceType.get() == 0) {
            price = binding.etPrice.getText().toString();
            if (TextUtils.isEmpty(price)) {
                DialogHelper.showToast(viewModel.isSell() ? ResUtil.getRString(R.string.error_simulate_need_sell_price)
                        : ResUtil.getRString(R.string.error_simulate_need_buy_price));

                return;
            }
            double priceV = DataUtils.convertToDouble(price);
            if (priceV <= 0 || priceV > 10000) {
                DialogHelper.showToast(ResUtil.getRString(R.string.error_simulate_error_price));
                return;
            }
        }
        long quantity = SimulateUtil.getLongValueOfDecimalFormat(binding.etCount.getText().toString());
        if (quantity <= 0) {
            DialogHelper.showToast(viewModel.isSell() ? ResUtil.getRString(R.string.error_simulate_need_sell_quantity)
                    : ResUtil.getRString(R.string.error_simulate_need_buy_quantity));
            return;
        }
        // With a boardLot of 1000, an amount of 150500 leaves a remainder of 500 and is rejected.
        // A boardLot of 0 skips this check.
        if (viewModel.boardLot > 0 && (quantity % viewModel.boardLot != 0)) {
            DialogHelper.showToast("交易数量必须是逆回购最小单位的（"
                    + SimulateUtil.formatTransactionsCount(viewModel.boardLot) + "元）的整数倍");
            return;
        }
        // The cap keeps the value within int range before the cast in the confirmOrder call below.
        if (quantity > 2000000000L) {
            DialogHelper.showToast("交易数量不能超过20亿");
            return;
        }
        recordClickBuySell(viewId);
        confirmOrder(price, (int) quantity);
    }

    /**
     * Writes only when the server list and the row list have the same length. Each row's category
     * value is the price: 0 or less shows the placeholder, otherwise it is formatted with the
     * goods' exchange and category. The volume goes the same way, and row 0 of suspended goods
     * shows 停牌.
     */
    private void fillPriceRows(ArrayList<GoodsInfo> details, List<LevelRowViews> rowViewsList) {
        if (details == null) {
            return;
        }
        if (rowViewsList.size() == details.size()) {
            for (int i = details.size() - 1; i >= 0; i--) {
                if (i == 0 && viewModel.goods.get() != null && viewModel.goods.get().isSuspension()) {
                    rowViewsList.get(i).valueView.setText("停牌");
                } else {
                    if (details.get(i).category <= 0) {
                        rowViewsList.get(i).valueView.setText(ResUtil.getRString(R.string.default_value));
                        rowViewsList.get(i).valueView.setTextColor(ThemeUtil.getTheme().t);
                    } else {
                        rowViewsList.get(i).valueView.setText(DataUtils.formatPrice(String.valueOf(details.get(i).category),
                                viewModel.goods.get().exchange, viewModel.goods.get().category));
                        rowViewsList.get(i).valueView.setTextColor(ColorUtils.getColorByLastClose(ThemeUtil.getTheme(),
                                details.get(i).category, details.get(i).decimals));
                    }
                }
                if (details.get(i).volume <= 0) {
                    rowViewsList.get(i).changeView.setText(ResUtil.getRString(R.string.default_value));
                } else {
                    rowViewsList.get(i).changeView.setText(DataUtils.formatVolumeForDetail(details.get(i).volume,
                            viewModel.goods.get().exchange, viewModel.goods.get().category));
                }
            }
        }
    }

    /**
     * Serves both the quick-amount buttons on the page and the quick keys on the trade keyboard,
     * which is why each case pairs two ids. count1 maps to calcMaxQuantity(2), count2 to 3, count3
     * to 4 and count4 to 1. Other ids do nothing.
     */
    private void applyQuickCount(int viewId) {
        // 页面仓位按钮与键盘仓位按钮
        switch (viewId) {
            case 2131298796:
            case R.id.count1_key:
                setCountText(viewModel.calcMaxQuantity(2));
                break;
            case 2131298797:
            case R.id.count2_key:
                setCountText(viewModel.calcMaxQuantity(3));
                break;
            case 2131298798:
            case R.id.count3_key:
                setCountText(viewModel.calcMaxQuantity(4));
                break;
            case 2131298799:
            case R.id.count4_key:
                setCountText(viewModel.calcMaxQuantity(1));
                break;
        }
    }

    /**
     * The new text also reaches the debounced amount watcher, which reformats it and refreshes the
     * net income.
     */
    private void setCountText(long accountAvailable) {
        String txt = SimulateUtil.formatTransactionsCount(accountAvailable);
        binding.etCount.setText(txt);
        binding.etCount.setSelection(txt.length());
        binding.etCount.setCursorVisible(true);
    }

    /**
     * Goods that fail DataUtils.isHGAll produce an unsupported-type message and leave no goods
     * selected. Accepted goods in sell mode start the limits query. Outside sell mode the query is
     * not issued, so limitsLoaded stays false and the net income keeps its placeholder.
     */
    private void setGoods(Goods goods) {
        if (goods != null) {
            if (DataUtils.isHGAll(goods.exchange, goods.category)) {
                viewModel.goods.set(goods);
                if (viewModel.isSell()) {
                    loadOperableLimits();
                }
            } else {
                showMessageDialog(goods.getName() + " (" + goods.getCode() + ")" +
                                "\n" + ResUtil.getRString(R.string.unsupport_type_hgdy)
                        , null);
                viewModel.goods.set(null);
            }
        } else {
            viewModel.goods.set(null);
        }
    }

    /**
     * The borrowable label uses viewModel.maxBuyQuantity, not a field from the response. The
     * occupied days, the three dates formatted as month-day with "-", and a refreshed net income
     * are shown only when the response carries reverserepo.
     */
    private void showOperableLimits(StockOperableLimitsResponse.StockOperableLimits_Response response) {
        if (response == null) {
            return;
        }
        binding.tvBorrowable.setText(Html.fromHtml(String.format(borrowableTemplate,
                ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().D),
                SimulateUtil.formatTransactionsCount(viewModel.maxBuyQuantity)
        )));

        if (response.reverserepo != null) {
            refreshMaxText();
            binding.tvOccupyDays.setText(Html.fromHtml(String.format(occupyDaysTemplate,
                    ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().D),
                    response.reverserepo.getOccupydays()
            )));
            binding.tvFirstSettleDate.setText(DateUtils.formatDateM_D(String.valueOf(response.reverserepo.getFirstsettledat()), "-"));
            binding.tvLastSettleDate.setText(DateUtils.formatDateM_D(String.valueOf(response.reverserepo.getLastsettledate()), "-"));
            binding.tvLastBuybackDate.setText(DateUtils.formatDateM_D(String.valueOf(response.reverserepo.getLastbuybackdate()), "-"));
        }
    }

    /**
     * Formats the price for the current goods and cuts it to the configured maximum length, so
     * with a limit of 8, "12345.6789" becomes "12345.67". It requires a goods to be set and marks
     * the price as filled, which stops later automatic defaults.
     */
    private void setPriceText(double price) {
        String priceStr = DataUtils.formatPrice(price, viewModel.goods.get().exchange, viewModel.goods.get().category);
        //限制长度
        int maxLength = ResUtil.getRInteger(R.integer.price_length_for_edit_text);
        if (priceStr.length() > maxLength) {
            priceStr = priceStr.substring(0, maxLength);
        }
        binding.etPrice.setText(priceStr);
        binding.etPrice.setSelection(priceStr.length());
        binding.etPrice.setCursorVisible(true);
        priceFilled = true;
    }
}
