/*
 * Search screen that lets the user type a key, look up goods and pick one. Debounced text changes
 * run search, which normalizes the key and asks SearchViewModel, whose adapters fill the list.
 * Picking a goods item checks it against the search type, posts a StockChangeEvent on RxBus,
 * stores it in a RESULT_OK intent, saves history for direct picks and finishes. Callers launch it
 * through the start, newIntent and startForResult methods with the extras opcode, title and
 * key_related_target_goods. Input uses the app's own KeyboardUtil keyboard, built lazily, and the
 * system soft keyboard is kept closed.
 */
package cn.galvizo.acg.act.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogHelper;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.callback.GoodsSearchHistory;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.rxbus.StockChangeEvent;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.acg.util.KeyboardUtil;
import cn.galvizo.acg.util.SearchGoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActCommonSearchBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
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

public class CommonSearchAct extends BindingActivityImpl {

    /**
     * Result extra under which selectGoods returns the chosen Goods.
     */
    public static final String KEY_SEARCH_GOODS = "key_search_goods";
    /**
     * Read back from the launch intent and echoed in the result; it is -1 when the launch intent
     * did not carry it, as with startForResult.
     */
    public static final String KEY_REQUEST_CODE = "g_key_act_request_code";
    private ActCommonSearchBinding binding;

    /**
     * Null until getKeyboardUtil first runs, which is why every hide path checks for null.
     */
    private KeyboardUtil keyboardUtil;
    private SearchViewModel viewModel;

    private String title;

    /**
     * Trims, lowercases and strips ASCII and full-width spaces and hyphens, so " 600 - 519 "
     * becomes "600519".
     */
    private void search() {
        String key = binding.searchInput.getText().toString().trim().toLowerCase();
        key = key.replaceAll(" ", "");
        key = key.replaceAll("　", "");
        key = key.replaceAll("-", "");
        key = key.replaceAll("－", "");

        // Results reach the list through the view model's adapter; this observer only logs errors
        // and scrolls to the top on completion.
        viewModel.searchGoods(key, new Observer<SearchGoodsUtil.SearchResult>() {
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
                binding.searchList.scrollToPosition(0);
            }
        });

        // Also scrolls right away, so the list is at the top before the asynchronous results
        // arrive.
        binding.searchList.scrollToPosition(0);
    }

    /**
     * Built against the content view and the search input, so it must not run before initView has
     * set the binding.
     */
    private KeyboardUtil getKeyboardUtil() {
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(getContentView(), this, binding.searchInput);
            keyboardUtil.setEditText(binding.searchInput);
            keyboardUtil.setOnkeyboardListener(new KeyboardUtil.KeyboardListener() {
                @Override
                public void onFuncKeyClick(int funcKey, String text) {

                }
            });
        }
        return keyboardUtil;
    }

    private String getPageId() {
        return PageId.getInstance().Common_Search;
    }

    private String getTitleText() {
        return Util.isEmpty(title) ? "搜索" : title;
    }

    /**
     * Returns true only when a visible keyboard was hidden.
     */
    private boolean dismissKeyboard() {
        if (hideKeyboardIfShown()) {
            return true;
        }
        return false;
    }

    private boolean hideKeyboardIfShown() {
        if (keyboardUtil != null && keyboardUtil.isKeyboardShow()) {
            keyboardUtil.hideKeyboard();
            return true;
        }
        return false;
    }

    private void bindListeners() {
        // RxBinding emits the current text on subscribe, so one search runs about 300 ms after
        // binding even with empty input; quick typing triggers just one search after the last
        // change. observeOn brings the debounced value back to the main thread, because search
        // touches views.
        RxTextView.textChanges(binding.searchInput).debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<CharSequence>() {
            @Override
            public void onNext(CharSequence charSequence) {
                search();
            }
        });
        // Consumes every touch by returning true, so the touch only calls focusAndShowKeyboard and
        // the app keyboard is used instead of the system one.
        binding.searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                focusAndShowKeyboard();
                return true;
            }
        });

        binding.searchList.setLayoutManager(new LinearLayoutManager(this));

        // Dragging the list hides the keyboard; returning false lets the list still scroll.
        binding.searchList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        dismissKeyboard();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Only the child view condition_item_other_iv selects. The position indexes
        // viewModel.searchResults, so that list must match the adapter's rows.
        viewModel.searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.condition_item_other_iv) {
                    Goods goods = viewModel.searchResults.get(position);

                    selectGoods(goods, false);
                }
            }
        });
        binding.actionText.setOnClickListener(v -> viewModel.clearHistory());

        // Related picks pass isRelated as true, so they are not added to search history.
        viewModel.relatedAdapter.setItemClickListener((list, position) -> onItemSelected(list, position));
    }

    private void onItemSelected(List list, int position) {
        Goods goods = (Goods) list.get(position);
        selectGoods(goods, true);
    }

    /**
     * Cancels: hides the app keyboard and finishes with RESULT_CANCELED and no data.
     */
    private void cancelAndFinish() {
        if (null != keyboardUtil) {
            if (keyboardUtil.isKeyboardShow()) {
                keyboardUtil.hideKeyboard();
            }
        }

        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * The A-share test applies only to search types outside the listed opcodes. For those, goods
     * that fail DataUtils.isA show a toast and return before any event or result is set.
     */
    private void selectGoods(Goods goods, boolean isRelated) {
        if (!"op_code_cmfb".equals(viewModel.searchType) && !"op_code_k_analysis".equals(viewModel.searchType)
                && !"op_code_guzhidai".equals(viewModel.searchType)
                && !"op_code_k_analysis_diejia".equals(viewModel.searchType)
                && !"op_code_guzhidai".equals(viewModel.searchType)
                && !"op_code_all_stock".equals(viewModel.searchType)
                && !"op_code_longhubang".equals(viewModel.searchType)
                && !"op_code_longhu_stock".equals(viewModel.searchType)
                && !"op_code_fund_search_by_stock".equals(viewModel.searchType)
                && !DataUtils.isA(goods.exchange, goods.category)) {
            DialogHelper.showToast("仅支持A股");
            return;
        }
        RxBus.getInstance().post(new StockChangeEvent(viewModel.searchType, 0, goods));

        Intent i = new Intent();
        i.putExtra(KEY_SEARCH_GOODS, goods);
        i.putExtra(KEY_REQUEST_CODE, getIntent().getIntExtra(KEY_REQUEST_CODE, -1));
        setResult(RESULT_OK, i);

        if (!isRelated) {
            // The history write runs on the io scheduler and is not tied to this activity
            // finishing.
            Observable.just(goods.getGoodsId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new SimpleObserver<Integer>() {
                @Override
                public void onNext(Integer goodsId) {
                    GoodsSearchHistory.addHistory(goodsId);
                }
            });
        }

        if (null != keyboardUtil) {
            if (keyboardUtil.isKeyboardShow()) {
                keyboardUtil.hideKeyboard();
            }
        }
        finish();
    }

    /**
     * Plain startActivity, so no result reaches the caller.
     */
    public static void start(Context c, String searchType) {
        startWithGoods(c, searchType, null, null);
    }

    public static void start(Context c, String searchType, String title) {
        startWithGoods(c, searchType, title, null);
    }

    public static void startWithGoods(Context c, String searchType, String title, Goods targetGoods) {
        Intent i = new Intent(c, CommonSearchAct.class);
        i.putExtra("opcode", searchType);
        if (Util.isNotEmpty(title)) {
            i.putExtra("title", title);
        }
        if (targetGoods != null) {
            i.putExtra("key_related_target_goods", targetGoods);
        }
        c.startActivity(i);
    }

    /**
     * Intent for an ActivityResultLauncher; the request code comes back in the result under KEY_REQUEST_CODE.
     */
    public static Intent newIntent(Context c, String searchType, String title, int requestCode, Goods targetGoods) {
        Intent i = new Intent(c, CommonSearchAct.class);
        i.putExtra("opcode", searchType);
        if (Util.isNotEmpty(title)) {
            i.putExtra("title", title);
        }
        if (targetGoods != null) {
            i.putExtra("key_related_target_goods", targetGoods);
        }
        i.putExtra(KEY_REQUEST_CODE, requestCode);
        return i;
    }

    /**
     * The request code goes only to startActivityForResult, not into the intent, so the result's
     * KEY_REQUEST_CODE is -1 here.
     */
    public static void startForResult(EMActivity act, String searchType, String title, int requestCode) {
        startForResultWithGoods(act, searchType, title, requestCode,null);
    }

    public static void startForResultWithGoods(EMActivity act, String searchType, String title, int requestCode,Goods targetGoods) {
        Intent i = new Intent(act, CommonSearchAct.class);
        i.putExtra("opcode", searchType);
        if (Util.isNotEmpty(title)) {
            i.putExtra("title", title);
        }
        if (targetGoods != null) {
            i.putExtra("key_related_target_goods", targetGoods);
        }
        act.startActivityForResult(i, requestCode);
    }


    /**
     * Closes the system soft keyboard before and after taking focus, so only the KeyboardUtil
     * keyboard shows. The stored type key_last_keyboard_type picks it: 0 (the default) shows the
     * standard one, 1 the English one, and any other value shows none.
     */
    private void focusAndShowKeyboard() {
        InputMethodUtil.closeSoftKeyBoard(this);

        binding.searchInput.requestFocus();
        binding.searchInput.requestFocusFromTouch();

        if (!getKeyboardUtil().isKeyboardShow()) {
            int type = Util.getDBHelper().getInt("key_last_keyboard_type", 0);
            if (type == 0) {
                getKeyboardUtil().showKeyboard();
            }
            else if (1 == type) {
                getKeyboardUtil().showKeyboardEnglish();
            }
        }

        InputMethodUtil.closeSoftKeyBoard(this);
    }

    @Override
    public void initView() {
        super.initView();
        binding = (ActCommonSearchBinding) bindContentView(R.layout.act_common_search);
        // The view model must exist before bindListeners, which uses its adapters and results
        // list.
        viewModel = new SearchViewModel();
        setTitleBarId(R.id.modify_stock_titlebar);

        if (getIntent().hasExtra("opcode")) {
            viewModel.searchType = getIntent().getStringExtra("opcode");
        }
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("key_related_target_goods")) {
            viewModel.currentGoods = getIntent().getParcelableExtra("key_related_target_goods");
        }

        bindListeners();

        // searchType is read from the intent before this point, so these modes follow the opcode
        // the screen was launched with.
        if ("op_code_longhubang".equals(viewModel.searchType)) {
            viewModel.searchAdapter.setLonghubangMode(true);
            binding.searchInput.setHint(R.string.str_hint_longhubang);
        }
        else if ("op_code_fund_search_by_stock".equals(viewModel.searchType)) {
            viewModel.searchAdapter.setFundSearchMode(true);
        }
    }

    /**
     * A first back press only hides a visible keyboard; the next one cancels the screen.
     */
    @Override
    public void onBackPressed() {
        if (keyboardUtil != null) {
            if (keyboardUtil.isKeyboardShow()) {
                keyboardUtil.hideKeyboard();
                return;
            }
        }

        cancelAndFinish();
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View leftView = LayoutInflater.from(this).inflate(R.layout.xtitlebar_view_oper_image_only, null);
        // Id 0 is matched in onMenuItemSelected to cancel the screen; the centre title item has id
        // 1 and no action.
        BarItem item = new ViewItem(0, leftView);
        item.setTag(TitleBar.Region2.LEFT);
        menu.add(item);

        BarItem itemCenter = new TextItem(1, getTitleText());
        itemCenter.setTag(TitleBar.Region2.CENTER);
        menu.add(itemCenter);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem barItem) {
        switch (barItem.getResourceId()) {
            case 0:
                cancelAndFinish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Records the stay with the title shown, as JSON under the key "title".
        AnalysisUtil.addPageRecord(duration, getPageId(), AnalysisUtil.getJsonString("title", getTitleText()));
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume refocuses the input and reloads related goods; NoopObserver discards the
        // outcome.
        focusAndShowKeyboard();

        viewModel.loadRelatedGoods(new NoopObserver<>());
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Registers the view model as this screen's lifecycle helper.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }
}
