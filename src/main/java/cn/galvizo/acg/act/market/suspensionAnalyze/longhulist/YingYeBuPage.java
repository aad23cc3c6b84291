/*
 * Runs a searchable page of trading departments: a search box that opens an in-app keyboard, a tab
 * strip of department categories, and two lists whose adapters and data live in YingYeBuViewModel.
 * initView builds the bindings, creates the view model with the first tab selected, and then wires
 * the listeners, the tabs and the lists. onInitViews attaches the view model to the layout and
 * mirrors its loading flag into the empty view. Typed text is debounced and passed to doSearch,
 * which either runs a search or, when the keyword is blank, sends the view model back to the
 * current tab's department list. On resume the page fetches the data date once and writes it into
 * the field the host supplied through setDateField.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.longhulist;

import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.longhubang.LongHuSearchResponse;
import cn.galvizo.acg.data.protocol.webapi.longhubang.YingYeBuListResponse;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.acg.util.KeyboardUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutListEmptyBinding;
import cn.galvizo.emstock.databinding.PageYingYeBuBinding;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 龙虎榜-营业部
 */
public class YingYeBuPage extends BindingPageImpl implements KeyboardUtil.KeyboardListener {

    private PageYingYeBuBinding pageBinding;
    private LayoutListEmptyBinding emptyBinding;

    private YingYeBuViewModel viewModel;

    private KeyboardUtil keyboardUtil;

    /**
     * Supplied by the host through setDateField and may stay null, in which case updateDateText
     * writes nothing.
     */
    private ObservableField<String> dateField;

    /**
     * Returns this so the call can be chained. It must be set before the page resumes for the date
     * text to appear on that resume.
     */
    public YingYeBuPage setDateField(ObservableField<String> dateField) {
        this.dateField = dateField;
        return this;
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Records how long the page stayed visible, under this page's id.
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    @Override
    protected void onInitViews() {
        pageBinding.setViewModel(viewModel);

        // Copies the current loading flag once and then follows every change, so the empty view
        // matches the loading state from the start.
        emptyBinding.setEmpty(viewModel.loading.get());
        viewModel.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                emptyBinding.setEmpty(viewModel.loading.get());
            }
        });
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Exposes the view model as the page's only lifecycle helper.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    public boolean onBackPressed() {
        // A back press first closes the in-app keyboard if it is showing and consumes the event.
        // Only when no keyboard is showing does the base handling run.
        if (keyboardUtil != null && keyboardUtil.isKeyboardShow()) {
            keyboardUtil.hideKeyboard();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void initView() {
        super.initView();
        // Order matters here. The bindings must exist before listeners and lists are wired, and
        // currentTab must be set before any load so that the first request targets the first tab.
        pageBinding = (PageYingYeBuBinding) this.inflateBinding(R.layout.page_ying_ye_bu);
        emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_list_empty, null, false);
        setTitleBarId(R.id.yingyebu_title);
        viewModel = new cn.galvizo.acg.act.market.suspensionAnalyze.longhulist.YingYeBuViewModel();
        viewModel.currentTab = YingYeBuViewModel.tabTitles[0];
        initListeners();
        initTabs();
        initRecyclerViews();
    }


    private void initListeners() {
        // The clear button starts hidden. doSearch shows it only while the box holds a keyword.
        pageBinding.clearButton.setVisibility(View.INVISIBLE);
        pageBinding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageBinding.inputEdit.setText("");
            }
        });
        // Returning true consumes the touch, so the edit text skips its own touch handling, which
        // would open the system keyboard. Instead the in-app keyboard opens in the layout last
        // stored under key_last_keyboard_type, with 0 as the default.
        pageBinding.inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int lastkeyboard = Util.getDBHelper().getInt("key_last_keyboard_type", 0);
                showKeyboardByType(lastkeyboard);
                return true;
            }
        });
        // Each text change restarts a 500 ms wait, so a search runs only after typing pauses. The
        // result is observed on the main thread because doSearch updates views.
        RxTextView.textChanges(pageBinding.inputEdit)
                .debounce(500, TimeUnit.MILLISECONDS)//设置延迟时间
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        doSearch();
                    }
                });
    }

    private void initTabs() {
        // Titles come from the ordered key set of departTabTypes, which is also the order of
        // tabTitles. This makes tabs[position] the key the view model uses for its cache and for
        // the request type.
        final String[] tabs = YingYeBuViewModel.departTabTypes.keySet().toArray(new String[0]);
        final StringBuffer stringBuffer = new StringBuffer();
        for (String name : tabs) {
            stringBuffer.append(name);
        }
        pageBinding.tabIndicator.setTabTitles(tabs);
        pageBinding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        pageBinding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(2131166405));
        pageBinding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(2131167634));
        pageBinding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(2131167634));
        pageBinding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(2131166437));
        // A tab click logs the tab name and switches the view model's tab, which shows that tab's
        // cached rows or requests them. Returning true reports the click as handled.
        pageBinding.tabIndicator.setOnTabClickListener(new TabPageIndicator.OnTabClickListener() {
            @Override
            public boolean onTabClick(TabPageIndicator indicator, int index, int position) {
                AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_LonghubangYingyebu_ChangeTab, getPageId(), AnalysisUtil.getJsonString("name", tabs[position]));
                viewModel.selectTab(tabs[position]);
                return true;
            }
        });
        applyTabColors();
    }

    /**
     * Only types 0 and 1 open a keyboard (default and English layouts); any other value leaves it
     * closed. The keyboard object is created once and reused, and one already showing is left as
     * it is. The system keyboard is closed both before and after, so only the in-app keyboard
     * remains.
     */
    private void showKeyboardByType(int keytype) {
        //先收起系统键盘
        InputMethodUtil.closeSoftKeyBoard(getPageContext());

        pageBinding.inputEdit.requestFocus();
        pageBinding.inputEdit.requestFocusFromTouch();

        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(getPageActivity(), getPageContext(), pageBinding.inputEdit);
        }
        keyboardUtil.setEditText(pageBinding.inputEdit);
        keyboardUtil.setOnkeyboardListener(this);
        if (!keyboardUtil.isKeyboardShow()) {
            if (keytype == 0) {
                keyboardUtil.showKeyboard();
            } else if (1 == keytype) {
                keyboardUtil.showKeyboardEnglish();
            }
        }
        InputMethodUtil.closeSoftKeyBoard(getPageContext());
    }

    private void initRecyclerViews() {
        // The stock list shows search results and the history list shows the departments of the
        // current tab.
        pageBinding.stockList.setLayoutManager(new LinearLayoutManager(getPageContext()));
        pageBinding.historyList.setLayoutManager(new LinearLayoutManager(getPageContext()));
        viewModel.searchAdapter.bindToRecyclerView(pageBinding.stockList);
        viewModel.departAdapter.bindToRecyclerView(pageBinding.historyList);

        pageBinding.stockList.addItemDecoration(new RecyclerViewDivider(getPageContext(), 0, ResUtil.getRDimensionPixelSize(2131166437), ThemeUtil.getTheme().dividerColor));

        // Dragging either list hides the in-app keyboard. Returning false lets the list still
        // receive the gesture and scroll.
        pageBinding.stockList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE && keyboardUtil != null && keyboardUtil.isKeyboardShow()) {
                    keyboardUtil.hideKeyboard();
                }
                return false;
            }
        });
        pageBinding.historyList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE && keyboardUtil != null && keyboardUtil.isKeyboardShow()) {
                    keyboardUtil.hideKeyboard();
                }
                return false;
            }
        });

        // Reaching the bottom of the department list asks the view model for the next page.
        // Passing true makes the rows get appended instead of being treated as a first load.
        viewModel.departAdapter.setLoadMoreView(new PinnedLoadMoreView());
        viewModel.departAdapter.setEnableLoadMore(true);
        viewModel.departAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.loadDeparts(true);
            }
        }, pageBinding.historyList);
        // The empty layout whose state onInitViews keeps in step with the loading flag.
        viewModel.departAdapter.setEmptyView(emptyBinding.getRoot());

        viewModel.setItemClickListener(new YingYeBuViewModel.ItemClickListener() {
            @Override
            public void onDepartClick(YingYeBuListResponse.YingYeBuContent item, int position) {
                // The detail page URL is built by filling the {id} placeholder of the template
                // with the department id. The click is then logged with that id.
                String url = RequestUrl.YINGYEBU.replace("{id}", item.departId);
                BrowserAct.startWithPageId(getPageContext(), url, getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_LonghubangYingyebu_ClickItem
                        , getPageId(), AnalysisUtil.getJsonString("id", item.departId));
            }

            @Override
            public void onSearchItemClick(LongHuSearchResponse.SearchResultItem item, int position) {
                // Search results mix stocks and departments. A stock opens the GEGU template with
                // its stockId and logs type 2; a department opens the YINGYEBU template with its
                // departId and logs type 1.
                if (item.isStock) {    //个股
                    String url = RequestUrl.GEGU.replace("{id}", item.stockId + "");
                    BrowserAct.startWithPageId(getPageContext(), url, getPageId());
                    AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_LonghubangYingyebu_ClickSearchItem
                            , getPageId(), AnalysisUtil.getJsonString("id", item.stockId, "type", 2));
                } else {
                    //营业部
                    String url = RequestUrl.YINGYEBU.replace("{id}", item.departId);
                    BrowserAct.startWithPageId(getPageContext(), url, getPageId());
                    AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_LonghubangYingyebu_ClickSearchItem
                            , getPageId(), AnalysisUtil.getJsonString("id", item.departId, "type", 1));
                }
            }
        });
    }

    private void applyTabColors() {
        pageBinding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().accentColor);
        pageBinding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().accentColor);
        pageBinding.tabIndicator.setTextColor(ThemeUtil.getTheme().textColor);
        pageBinding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().dividerColor);
        pageBinding.tabIndicator.setDividerColor(ResUtil.getRColor(2131100043));
    }

    @Override
    public void onPagePause() {
        DbHelperHolder.getInstance().reset();
        super.onPagePause();
    }

    @Override
    protected void onInitData() {

    }

    public void onPageRefresh() {

    }

    @Override
    public void onPageResume() {
        super.onPageResume();

        //获取数据更新日期
        updateDateText();
        // An updateTime of 0 means the date has not been fetched yet. In that case the request
        // runs once and the text is refreshed when it answers.
        if (viewModel.updateTime == 0) {
            viewModel.requestUpdateTime(new SimpleObserver<Object>() {
                @Override
                public void onNext(Object obj) {
                    updateDateText();
                }
            });
        }

        // With a blank search box, doSearch sends the view model back to the department list. A
        // page resumed in the middle of a search keeps its results.
        if (pageBinding.inputEdit.getText().toString().trim().length() == 0) {
            doSearch();
        }
    }

    private void updateDateText() {
        // Writes only when a date field was supplied and the page is resumed. A zero time clears
        // the text. Otherwise the time is formatted as M月d日: the fifth day of the third month
        // gives 3月5日. That text goes into the update-date string when the date is today, or the
        // data-date string when it is older.
        if (dateField != null && resumed) {
            if (viewModel.updateTime == 0) {
                dateField.set("");
                return;
            }
            boolean today = DateUtils.isToday(viewModel.updateTime);
            String dateText = DateUtils.getFormat("M月d日").format(new Date(viewModel.updateTime));
            if (today) {
                dateField.set(ResUtil.getRes().getString(R.string.longhu_update_date, dateText));
            } else {
                dateField.set(ResUtil.getRes().getString(R.string.longhu_data_date, dateText));
            }
        }
    }

    private void doSearch() {
        // The keyword is trimmed and lower-cased, so " ABC " becomes "abc". An empty keyword hides
        // the clear button and is not logged.
        String keyword = pageBinding.inputEdit.getText().toString().trim().toLowerCase();
        if (keyword.length() == 0) {
            pageBinding.clearButton.setVisibility(View.INVISIBLE);
        } else {
            pageBinding.clearButton.setVisibility(View.VISIBLE);
            AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_LonghubangYingyebu_Search, getPageId(), AnalysisUtil.getJsonString("name", keyword));
        }
        // For an empty keyword the view model returns to the department list and never calls this
        // observer, so only the scroll after the call applies. For a real keyword, onComplete runs
        // after the view model has already put the results in the adapter, and scrolls them to the
        // top.
        viewModel.search(keyword, new Observer<LongHuSearchResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LongHuSearchResponse longHuSearchResponse) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                pageBinding.stockList.scrollToPosition(0);
            }
        });
        pageBinding.stockList.scrollToPosition(0);
    }

    private String getPageId() {
        return PageId.getInstance().SuspensionInfo_Longhubang_Yingyebu;
    }

    @Override
    public void onFuncKeyClick(int resid, String txt) {

    }
}
