/*
 * An Android search screen for goods. A title-bar text field sends debounced text changes to
 * SearchViewModel's search, whose adapter fills the recycler view. Taps on recommended or found
 * items are reported, open either a fund detail screen or a quote screen, and are added to search
 * history on an IO thread. Typing uses the app's KeyboardUtil keyboard, which is opened on touch
 * and on every resume while the system soft keyboard is closed. initView must create viewModel
 * before onConfigTitleBar reads it, and onConfigTitleBar must assign editText and the buttons
 * before text events, taps or resume use them.
 */
package cn.galvizo.acg.act.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.api.FundHelper;
import app.dialog.DialogHelper;

import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct;
import cn.galvizo.acg.act.market.option.importimage.OptionImportHomeAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.StockHotSearchResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.helper.TrackingHelper;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.callback.FundSearchHistory;
import cn.galvizo.acg.helper.callback.GoodsSearchHistory;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.acg.util.KeyboardUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivitySearchBinding;
import cn.galvizo.emstock.databinding.ItemSearchInputBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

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

public class SearchAct extends BindingActivityImpl implements KeyboardUtil.KeyboardListener {
    /**
     * Set in initView by DataBindingUtil.setContentView. The view model and the touch listeners
     * are attached through it.
     */
    private ActivitySearchBinding binding;
    private SearchViewModel viewModel;
    /**
     * Assigned only in onConfigTitleBar from the inflated title-bar layout. searchGoods,
     * openKeyboard and onRestart dereference it, so they rely on that method having run.
     */
    private EditText editText;
    private ImageView clearButton;
    private ImageView imageImportButton;//截图导入按钮
    /**
     * Created lazily by the first openKeyboard call. Every other use checks for null because back
     * presses or list drags can arrive before that call.
     */
    private KeyboardUtil keyboardUtil;
    /**
     * Time in milliseconds of the last click that gotoGoodsDetail accepted. Zero lets the next
     * click through, and onPause resets it to zero.
     */
    private long lastGoodsClickTime = 0;
    /**
     * Replaced in receiveData by the KEY_FROM_PAGEID extra, which is null if the extra is absent.
     * It is sent with the page-stay record.
     */
    private String fromPageId = "";

    /**
     * Normalizes the field text and runs a search. For example, " AB C-D " is trimmed and
     * lowercased to "ab c-d", then stripped to "abcd".
     */
    private void searchGoods() {
        String text = editText.getText().toString().trim().toLowerCase();

        // The check runs before stripping. So "000000" opens the debug dialog, while "000 000" is
        // stripped to "000000" and searched normally.
        if (text.equalsIgnoreCase("000000")) {
            new DebugInfoDialog(SearchAct.this).show();
            return;
        }
        //替换空格
        text = text.replaceAll(" ", "");
        //替换全角空格
        text = text.replaceAll("\u3000", "");
        //替换横线
        text = text.replaceAll("-", "");
        //替换中文横线
        text = text.replaceAll("\uff0d", "");

        //有输入时候显示清空按钮，隐藏截图导入按钮
        if (text.length() == 0) {
            // The length is checked after stripping, so input made only of spaces or dashes also
            // counts as empty and shows the import button.
            clearButton.setVisibility(View.INVISIBLE);
            imageImportButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
            imageImportButton.setVisibility(View.INVISIBLE);
        }

        // An empty string is still searched. Results reach the screen through
        // viewModel.searchAdapter, and the observer here ignores them.
        viewModel.search(binding.recyclerView, text, new NoopObserver<>());
        // Returns to the first row so a new result list is not shown at the old scroll offset.
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * True only until the first onResume, so the delayed focus request is scheduled once per
     * activity instance.
     */
    private boolean needsInitialFocus = true;
    /**
     * Returns a new listener on each call because each listener stores its own gesture start
     * point. Returning true on ACTION_DOWN keeps the gesture's later events coming here, and the
     * view's own onTouchEvent does not receive that down event.
     */
    private View.OnTouchListener createTouchListener() {
        //滑动一定距离判断为移动状态
        ViewConfiguration vc = new ViewConfiguration();
        final int touchSlop = vc.getScaledTouchSlop();

        return new View.OnTouchListener() {
            float startX = 0;
            float startY = 0;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = event.getX();
                    startY = event.getY();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float x = event.getX();
                    float y = event.getY();

                    // Either axis past the slop counts as a drag. For instance, if touchSlop were
                    // 8, a 10 px horizontal move would hide the keyboard even with no vertical
                    // movement.
                    if (Math.abs(x - startX) > touchSlop || Math.abs(y - startY) > touchSlop) {
                        if (keyboardUtil != null && keyboardUtil.isKeyboardShow())
                            keyboardUtil.hideKeyboard();
                    }
                }

                // Move and up events are not consumed, so the view can still scroll.
                return false;
            }
        };
    }

    /**
     * Dragging on the list, the grid or the surrounding layout hides the custom keyboard. The
     * adapter belongs to the view model and is shared with onResultItemChildClick.
     */
    private void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setOnTouchListener(createTouchListener());
        binding.gridView.setOnTouchListener(createTouchListener());
        binding.linearLayout.setOnTouchListener(createTouchListener());
        binding.recyclerView.setAdapter(viewModel.searchAdapter);
    }

    /**
     * Ignores clicks less than 5000 ms after the last accepted one. For example, a click at t=1000
     * is accepted, one at t=4000 is ignored (3000 < 5000), and one at t=6500 is accepted.
     */
    private void gotoGoodsDetail(List<Goods> goodsList, final Goods goods) {
        //5秒内不能重复跳转详情页
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastGoodsClickTime < 5000L) {
            return;
        }
        lastGoodsClickTime = nowTime;

        final boolean isFund = FundHelper.isFundGoods(goods);
        if (isFund) {
            // Funds open with the list after filterSupported. Other goods open with the ids of the
            // list after filterUnsupported. FLAG_ACTIVITY_CLEAR_TOP closes activities above an
            // existing instance of the target in the task instead of stacking another one.
            FinancialFundDetailAct.startWithGoods(SearchAct.this, viewModel.filterSupported(goodsList), goods, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            QuoteHomeAct.launchWithFlags(this, GoodsUtil.getGoodsIdList(viewModel.filterUnsupported(goodsList)), goods, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        TrackingHelper.trackGoodsShare(goods.getCode(), goods.getName());

        // The history write runs on the IO scheduler, off the main thread. The captured isFund
        // keeps the history type the same as the route taken above.
        Observable.just(goods)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Goods>() {
                    @Override
                    public void onNext(Goods goods) {
                        if (isFund) {
                            FundSearchHistory.addHistory(new FundItemSimple(goods));
                        } else {
                            GoodsSearchHistory.addHistory(goods.getGoodsId());
                        }
                    }
                });
    }

    /**
     * Called 300 ms after the first resume, once the title bar holds editText.
     */
    private void requestEditFocus() {
        editText.requestFocus();
    }

    /**
     * Hides the custom keyboard before finishing so it is not left showing as the screen closes.
     */
    private void closeSearch() {

        if (keyboardUtil != null && keyboardUtil.isKeyboardShow()) {
            keyboardUtil.hideKeyboard();
        }

        finish();
    }

    /**
     * onNext ignores the response. A HotSearchException shows the server's message as a toast, and
     * any other error is only printed.
     */
    private void loadHotSearch() {
        viewModel.loadHotStocks(new Observer<StockHotSearchResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StockHotSearchResponse stockHotSearchResponse) {

            }

            @Override
            public void onError(Throwable e) {
                // 错误处理
                if (e instanceof SearchViewModel.HotSearchException) {
                    DialogHelper.showToast(((SearchViewModel.HotSearchException)e).webResponseResult.msg);
                } else {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reporting and the analytics event run even when gotoGoodsDetail drops the click inside its
     * 5-second window. Search clicks record type 1 for funds and 0 for other goods.
     */
    private void handleGoodsClick(List<Goods> goodsList, Goods goods, boolean isRecommend) {
        if (FundHelper.isFundGoods(goods)) {
            FundHelper.reportFundClick(goods.getGoodsId());
        } else {
            viewModel.searchAdapter.reportStockSearchClick(goods.getGoodsId());
        }

        gotoGoodsDetail(goodsList, goods);

        // trace
        if (isRecommend) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Search_RecommendGoodsClick,
                    PageId.getInstance().Search_Home,
                    AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
        } else {
            AnalysisUtil.addEventRecord(EventId.getInstance().Search_SearchGoods,
                    PageId.getInstance().Search_Home,
                    AnalysisUtil.getJsonString("goodsId", goods.getGoodsId(), "type", FundHelper.isFundGoods(goods) ? 1 : 0));
        }
    }

    /**
     * Closes the system soft keyboard before and after focusing, because focusing the EditText may
     * raise it. Type 0 shows the default custom keyboard and 1 shows the English one. Any other
     * value, or an already visible keyboard, shows nothing new. A single KeyboardUtil is reused
     * and rebound to editText.
     */
    private void openKeyboard(int keyboardType) {
        InputMethodUtil.closeSoftKeyBoard(SearchAct.this);
        editText.requestFocus();
        editText.requestFocusFromTouch();
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(this, this, editText);
        }
        keyboardUtil.setEditText(editText);
        keyboardUtil.setOnkeyboardListener(this);
        if (!keyboardUtil.isKeyboardShow()) {
            if (keyboardType == 0) {
                keyboardUtil.showKeyboard();
            } else if (1 == keyboardType) {
                keyboardUtil.showKeyboardEnglish();
            }
        }
        InputMethodUtil.closeSoftKeyBoard(SearchAct.this);
    }


    /**
     * Puts only the source page id in the bundle. Other options are left to SearchViewModel's
     * handling of absent keys.
     */
    public static void startSearch(String fromPageId, EMActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_FROM_PAGEID", fromPageId);
        activity.startActivityWithBundle(bundle, SearchAct.class);
    }

    /**
     * Also passes the group that searched goods are added to. The group id is later handed to the
     * screenshot import screen.
     */
    public static void startSearchAddToGroup(String fromPageId, EMActivity activity, long groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_FROM_PAGEID", fromPageId);
        bundle.putLong("KEY_ADD_TO_GROUPID", groupId);
        activity.startActivityWithBundle(bundle, SearchAct.class);
    }

    /**
     * Combines a target group with the flag that hides funds from the search.
     */
    public static void startSearchAddToGroupHideFund(String fromPageId, EMActivity activity, long groupId, boolean hideFund) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_FROM_PAGEID", fromPageId);
        bundle.putLong("KEY_ADD_TO_GROUPID", groupId);
        bundle.putBoolean("KEY_HIDE_FUND", hideFund);
        activity.startActivityWithBundle(bundle, SearchAct.class);
    }

    /**
     * Passes only the source page and whether funds are hidden.
     */
    public static void startSearchHideFund(String fromPageId, EMActivity activity, boolean hideFund) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_FROM_PAGEID", fromPageId);
        bundle.putBoolean("KEY_HIDE_FUND", hideFund);
        activity.startActivityWithBundle(bundle, SearchAct.class);
    }


    /**
     * The view model is built from the launch extras before initViews, because initViews attaches
     * viewModel.searchAdapter.
     */
    @Override
    public void initView() {
        super.initView();

        setBgColor(-2);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        viewModel = new SearchViewModel(getIntent().getExtras());
        setTitleBarId(R.id.barItemId_back);
        initViews();
    }

    /**
     * Only KEY_FROM_PAGEID is read here. The other extras reach SearchViewModel in initView.
     */
    @Override
    public void receiveData(Intent data) {
        super.receiveData(data);

        if (data != null) {
            fromPageId = data.getStringExtra("KEY_FROM_PAGEID");
        }
    }

    /**
     * The first back press hides a visible custom keyboard and the next one closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (keyboardUtil != null && keyboardUtil.isKeyboardShow()) {
            keyboardUtil.hideKeyboard();
        } else {
            closeSearch();
        }
    }

    /**
     * Builds the search input and places it in the title bar's center region. Returning true
     * reports that the bar was configured.
     */
    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu barMenu) {
        ViewItem item;
        item = new ViewItem(0);
        ItemSearchInputBinding searchInputBinding = DataBindingUtil.inflate(
                LayoutInflater.from(SearchAct.this),
                R.layout.item_search_input,
                null,
                false);
        editText = searchInputBinding.inputEdit;
        // The fund hint is used only when the view model includes funds. Otherwise the layout's
        // own hint stays.
        if (viewModel.isContainFund) {
            editText.setHint(ResUtil.getRString(R.string.search_edit_fund_include_hint));
        }
        clearButton = searchInputBinding.clearButton;
        clearButton.setVisibility(View.INVISIBLE);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text produces a text change, so searchGoods runs with empty text
                // after the debounce and shows the import button again.
                editText.setText("");
            }
        });
        imageImportButton = searchInputBinding.voiceButton;
        imageImportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts screenshot import for the group passed at launch, and records the button
                // click.
                OptionImportHomeAct.start(SearchAct.this, viewModel.groupId);
                AnalysisUtil.addEventRecord(EventId.getInstance().ClickAddOption,
                        PageId.getInstance().Search_Home,
                        AnalysisUtil.getJsonString("btn", "picImportBtn"));
            }
        });

        searchInputBinding.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch();
            }
        });

        //custom keyboard
        editText.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reads the last used keyboard type on every touch. Returning true consumes the
                // touch, so the EditText's own touch handling, including raising the system
                // keyboard, does not run.
                int keyboardType = Util.getDBHelper().getInt("key_last_keyboard_type", 0);
                openKeyboard(keyboardType);
                return true;
            }
        });

        // RxTextView emits the current text on subscribe, so an initial search runs as well.
        // debounce waits for 300 ms without changes, so typing "abc" quickly gives one search. It
        // emits on a background scheduler, hence the switch to the main thread before touching
        // views.
        RxTextView.textChanges(editText)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        searchGoods();
                    }
                });

        item.setView2(searchInputBinding.getRoot());
        item.setTag(TitleBar.Region2.CENTER);
        barMenu.add(item);


        return true;
    }

    @Override
    protected void onPageStay(long stay) {
        // Records how long the page stayed open together with the page it was opened from.
        super.onPageStay(stay);

        // trace
        AnalysisUtil.addPageRecord(stay, PageId.getInstance().Search_Home,
                AnalysisUtil.getJsonString("from", fromPageId));
    }

    @Override
    protected void onInitViews() {
        // Recommended items are tapped through the view model's listener. Search results are
        // tapped through the adapter's child-click listener. Both lead to handleGoodsClick.
        viewModel.setListener((goods, goodsList, position) -> {
            onRecommendGoodsClick(goods, goodsList, position);
        });
        viewModel.searchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onResultItemChildClick(adapter, view, position);
        });
        // Binding the view model lets the layout read its data.
        binding.setViewModel(viewModel);
    }

    private void onRecommendGoodsClick(Goods goods, ArrayList<Goods> goodsList, int position) {
        handleGoodsClick(goodsList, goods, true);
    }

    /**
     * Only the add icon in a result row acts. The position indexes viewModel.searchGoods, which
     * needs the adapter rows to be in the same order as that list.
     */
    private void onResultItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        if (i == R.id.iv_search_goods_to_add) {
            Goods goods = viewModel.searchGoods.get(position);
            handleGoodsClick(viewModel.searchGoods, goods, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Clearing lastGoodsClickTime means a click made right after returning to this screen is
        // not throttled.
        DbHelperHolder.getInstance().reset();
        lastGoodsClickTime = 0;
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // An empty field is searched again on return so the default empty-query content is
        // refreshed.
        String txt = editText.getText().toString().trim();
        if (txt.length() == 0) {
            searchGoods();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The custom keyboard reopens on every resume, using the last saved keyboard type.
        int keyboardType = Util.getDBHelper().getInt("key_last_keyboard_type", 0);
        openKeyboard(keyboardType);

        if (needsInitialFocus) {
            needsInitialFocus = false;
            // Focus is requested 300 ms later, and only on the first resume.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                requestEditFocus();
            }, 300, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
    }

    @Override
    public void onFuncKeyClick(int keyCode, String name) {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The view model is the only lifecycle helper this screen returns.
        List<BaseViewModel> res = new ArrayList<>();

        res.add(viewModel);

        return res;
    }

    // 延迟加载热门搜索
    @Override
    protected void onInitData() {
        // Observable.timer emits on a background scheduler after DataModule.G_LOAD_DATA_DELAY
        // milliseconds, so loadHotSearch is started from there rather than from the main thread.
        Observable
                .timer(DataModule.G_LOAD_DATA_DELAY, TimeUnit.MILLISECONDS)
                .subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        loadHotSearch();
                    }
                });
    }

    @Override
    public void onAutoRefresh() {

    }
}
