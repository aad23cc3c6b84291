/*
 * Runs the financial-goods search screen, with a search field placed in the center of the title
 * bar. Each change to that field is debounced by 500 ms and then calls search(), which passes the
 * trimmed, lower-cased word to FinancialSearchViewModel. The view model owns the list data and the
 * adapter, and this activity only scrolls the list back to the top. A custom keyboard is opened on
 * resume and when the field is touched, using the type stored under "key_last_keyboard_type". That
 * keyboard is hidden on list drags, on back and on exit. A result click is throttled to once per 5
 * s; an accepted click reports the click, records history and opens the detail page.
 */
package cn.galvizo.acg.act.market.financial.search;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.market.financial.FinancialUtils;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialSearchResponse;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.acg.util.KeyboardUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityFinancialSearchBinding;
import cn.galvizo.emstock.databinding.ItemFinancialSearchInputBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FinancialSearchAct extends BindingActivityImpl implements KeyboardUtil.KeyboardListener {

    private ActivityFinancialSearchBinding binding;

    private FinancialSearchViewModel viewModel;

    private EditText searchInput;

    private ImageView clearButton;

    private KeyboardUtil keyboardUtil;

    /**
     * Time in milliseconds of the last accepted goods click; 0 lets the next click through, and
     * onPause resets it so a click right after returning is never blocked.
     */
    private long lastClickTime = 0;

    /**
     * Example: the text "  ABC " becomes "abc". The clear icon follows the trimmed text, so a
     * field holding only spaces keeps it hidden.
     */
    private void search() {
        String word = searchInput.getText().toString().trim().toLowerCase();
        if (word.length() == 0) {
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
        // The view model applies results itself before this observer runs, so onNext has nothing
        // to do. For an empty word the view model never uses this observer, so only non-empty
        // searches reach onComplete.
        viewModel.search(word, new Observer<FinancialSearchResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FinancialSearchResponse wr) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // Scrolls again once network results have replaced the list, because they arrive
                // after the immediate scroll below.
                binding.recyclerView.scrollToPosition(0);
            }
        });
        // Immediate scroll, covering the history and hot-search cases that never call the
        // observer.
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * Example: an accepted click at t=1000 ms blocks a click at 4000 (3000 < 5000). A click at
     * 7000 passes and becomes the new lastClickTime.
     */
    private void onGoodsClicked(FinancialListGoods goods, int position) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 5000) {
            // 跳转太频繁
            return;
        }
        lastClickTime = currentTime;
        viewModel.uploadClick(goods.fundId);
        viewModel.addToHistory(goods);
        FinancialUtils.openDetail(this, goods);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(
                this,
                0,
                ResUtil.getRDimensionPixelSize(R.dimen.def_divider_size),
                ThemeUtil.getTheme().dividerColor));
        // Any drag over the list hides the custom keyboard; returning false leaves the event to
        // the RecyclerView, so scrolling still works.
        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (keyboardUtil != null && keyboardUtil.isKeyboardShow()) {
                            keyboardUtil.hideKeyboard();
                        }
                        break;
                }
                return false;
            }
        });
    }


    private void exitPage() {
        if (keyboardUtil != null && keyboardUtil.isKeyboardShow()) {
            keyboardUtil.hideKeyboard();
        }
        finish();
    }

    public static void start(EMActivity activity) {
        activity.startActivityOf(FinancialSearchAct.class);
    }

    @Override
    public void onBackPressedSupport() {
        if (keyboardUtil != null && keyboardUtil.isKeyboardShow()) {
            keyboardUtil.hideKeyboard();
        } else {
            exitPage();
        }
    }


    @Override
    public void initView() {
        super.initView();
        // The binding is created here, and initRecyclerView and onInitViews both dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_financial_search);
        setTitleBarId(R.id.lib_titlebar);
        initRecyclerView();
    }

    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {

        ViewItem vi = new ViewItem(0);

        ItemFinancialSearchInputBinding inputViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_financial_search_input, null, false);

        searchInput = inputViewBinding.searchInput;

        clearButton = inputViewBinding.clearIcon;
        clearButton.setVisibility(View.INVISIBLE);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires textChanges, so 500 ms later search() runs with an empty
                // word and the list switches to history or hot search.
                searchInput.setText("");
            }
        });

        inputViewBinding.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });

        // Touching the field opens the custom keyboard with the last stored type. Returning true
        // consumes the event, so the EditText's own touch handling does not run.
        searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int defaultValue = Util.getDBHelper().getInt("key_last_keyboard_type", 0);
                openKeyboard(defaultValue);
                return true;
            }
        });

        // RxTextView.textChanges emits the current text on subscribe, so the empty initial text
        // triggers a first search that fills the list with history or hot search. Debounce
        // example: typing "a" then "ab" within 500 ms searches only "ab".
        RxTextView.textChanges(searchInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        search();
                    }
                });

        vi.setView2(inputViewBinding.getRoot());
        vi.setTag(TitleBar.Region2.CENTER);
        menu.add(vi);
        return true;
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Financial_Search, null);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitViews() {
        // The view model is built only once; a repeated call reuses it and only rebinds it to the
        // layout and list. Item clicks from the adapter are routed to onGoodsClicked.
        if (viewModel == null) {
            viewModel = new FinancialSearchViewModel();
            viewModel.setItemClickListener(new FinancialSearchViewModel.OnItemClickListener2() {
                @Override
                public void onItemClick(FinancialListGoods goods, int position) {
                    onGoodsClicked(goods, position);
                }
            });
        }
        binding.setViewModel(viewModel);
        // The adapter inside the view model's ObservableField wraps the view model's goodsList, so
        // later list updates appear without setting a new adapter.
        binding.recyclerView.setAdapter(viewModel.adapter.get());
        viewModel.adapter.get().bindToRecyclerView(binding.recyclerView);
    }

    /**
     * Type 0 shows the numeric keyboard, type 1 the letter keyboard, and any other value shows
     * nothing. The system soft keyboard is closed before and after, so only the custom keyboard
     * stays visible.
     */
    private void openKeyboard(int type) {
        InputMethodUtil.closeSoftKeyBoard(this);
        searchInput.requestFocus();
        searchInput.requestFocusFromTouch();
        if (keyboardUtil == null)
            keyboardUtil = new KeyboardUtil(getContentView(), this, searchInput);
        keyboardUtil.setEditText(searchInput);
        keyboardUtil.setOnkeyboardListener(this);
        if (!keyboardUtil.isKeyboardShow()) {
            if (0 == type) {
                // 显示数字软键盘
                keyboardUtil.showKeyboard();
            } else if (1 == type) {
                // 显示字母软键盘
                keyboardUtil.showKeyboardEnglish();
            }
        }
        InputMethodUtil.closeSoftKeyBoard(this);
    }

    @Override
    public void onMenuItemSelected(BarItem barItem) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Also clears the click throttle, so the user can open another item right after returning
        // from a detail page.
        DbHelperHolder.getInstance().reset();
        lastClickTime = 0;

        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // 输入为空时，重新回到页面后刷新一次列表
        String searchWord = searchInput.getText().toString().trim();
        if (searchWord.length() == 0) {
            search();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the custom keyboard each time the page resumes, using the last stored type
        // (default 0, numeric).
        int defaultValue = Util.getDBHelper().getInt("key_last_keyboard_type", 0);
        openKeyboard(defaultValue);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Hands the single view model to the base activity's lifecycle handling.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    public void onAutoRefresh() {

    }

    @Override
    public void onFuncKeyClick(int i, String s) {

    }
}
