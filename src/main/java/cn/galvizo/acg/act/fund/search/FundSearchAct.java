/*
 * Runs the fund search screen: a search box placed in the title bar above two stacked pages, a
 * default page at index 0 and a tabbed result page at index 1. Each text change updates the clear
 * button and switches pages at once. After a 300 ms pause in typing, the trimmed query goes to the
 * result page. FundSearchState.searchState records which page is shown, and updateClearButton
 * keeps it in step with the visible page. Static helpers let the pages open a fund's detail or
 * hand a chosen fund back to a caller that used launchForResult.
 */
package cn.galvizo.acg.act.fund.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.account.api.FundHelper;

import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.helper.callback.FundSearchHistory;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityFundSearchBinding;
import cn.galvizo.emstock.databinding.ItemSearchInputBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FundSearchAct extends BindingActivityImpl {

    private static final String KEY_IS_ONLY_SHOW_FUND_TAB = "key_is_only_show_fund_tab"; // 是否只显示基金tab
    private static final String KEY_IS_HIDE_OPTION_BTN = "key_is_hide_option_btn"; // 是否隐藏option按钮
    /**
     * Read from the intent in initView. When true, the result page shows a single fund tab, and
     * taps on both pages return the fund to the caller instead of opening its detail.
     */
    private boolean isOnlyShowFundTab = false;
    /**
     * Hides the option icon on default-page rows, and on result rows only in single-tab mode,
     * because the four-tab layout does not pass it on.
     */
    private boolean isHideOptionBtn = false;

    private ActivityFundSearchBinding binding;
    private ItemSearchInputBinding inputBinding;
    /**
     * Shared page state: 0 while the default page is shown, 1 while results are shown.
     */
    private FundSearchState viewModel;
    private EditText searchInput;

    private FundSearchResultHomePage resultPage;
    private Page[] pages;

    private void doSearch(String keyword) {
        resultPage.search(keyword);
    }

    @Override
    public void initView() {
        super.initView();
        binding = (ActivityFundSearchBinding) bindContentView(R.layout.activity_fund_search);
        viewModel = new FundSearchState();
        // Both flags are read before initViews builds the pages from them. When the intent lacks
        // them, as with launch, they stay false.
        isOnlyShowFundTab = getIntent().getBooleanExtra(KEY_IS_ONLY_SHOW_FUND_TAB, false);
        isHideOptionBtn = getIntent().getBooleanExtra(KEY_IS_HIDE_OPTION_BTN, false);

        // 用titleBar做搜索框
        setTitleBarId(R.id.titlebar_masking_view);

        initViews();
    }

    private String getPageName() {
        return PageId.getInstance().Fund_Search;
    }

    /**
     * Packs both flags into the intent that launchForResult starts.
     */
    public static Intent createIntent(EMActivity activity, boolean isOnlyShowFundTab, boolean isHideOptionBtn) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_ONLY_SHOW_FUND_TAB, isOnlyShowFundTab);
        bundle.putBoolean(KEY_IS_HIDE_OPTION_BTN, isHideOptionBtn);
        Intent intent = new Intent(activity, FundSearchAct.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, getPageName(), null);
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    /**
     * Shared by both pages when a fund is opened. It reports the click, adds the fund to the
     * search history, then opens the detail with the whole list and the chosen item.
     */
    public static void openFundDetail(Context context, List<FundItemSimple> fundList, FundItemSimple fundItem) {
        FundHelper.reportFundClick(fundItem.fundId);
        FundSearchHistory.addHistory(fundItem);
        FinancialFundDetailAct.startByFund(context, fundList, fundItem);
    }

    private void initViews() {
        resultPage = FundSearchResultHomePage.newInstance(isOnlyShowFundTab, isHideOptionBtn);
        pages = new Page[2];
        // Page indexes 0 and 1 match the 0 and 1 values of searchState, and showPage switches
        // between them by those values.
        pages[0] = FundSearchDefaultPage.newInstance(isOnlyShowFundTab, isHideOptionBtn).setBarEnabled(false);
        pages[1] = resultPage.setBarEnabled(false);
        showPages(R.id.root_layout, pages, viewModel.searchState.get());

        // Inflated without a parent; onConfigTitleBar later places its root in the centre region
        // of the title bar.
        inputBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_search_input, null, false);
        inputBinding.voiceButton.setVisibility(View.GONE);
        searchInput = inputBinding.inputEdit;
        searchInput.setHint(isOnlyShowFundTab ? "请输入基金代码/名称" : "请输入基金代码/名称/公司/经理");
        ImageView clearButton = inputBinding.clearButton;
        clearButton.setVisibility(View.INVISIBLE);
        clearButton.setOnClickListener(this::clearSearchText);
        // Tapping the hint text closes the screen through finish, which also hides the keyboard.
        inputBinding.hintText.setOnClickListener(this::onCancelClick);
        // doOnNext runs on every change, so the clear button and page switch react at once, while
        // debounce passes only the last change within 300 ms to the search. debounce emits on
        // RxJava's computation scheduler, hence the second observeOn before touching views.
        // Example: typing three letters 100 ms apart switches pages on the first letter and
        // searches once, 300 ms after the third.
        RxTextView.textChanges(searchInput)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(text -> updateClearButton(clearButton, text))
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchTextChanged);
    }

    private void clearSearchText(View view) {
        searchInput.setText("");
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * Pages switch only when the text goes between empty and non-empty, so further typing does not
     * re-show the result page. On clearing, releasePage(0) also returns the result page to its
     * first tab. The empty test uses the untrimmed text.
     */
    private void updateClearButton(ImageView clearButton, CharSequence text) throws Exception {
        boolean isEmpty = Util.isEmpty(text.toString());
        clearButton.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);

        // 切换 page
        if(isEmpty && viewModel.searchState.get() == 1) {
            viewModel.searchState.set(0);
            showPage(pages[0]);
            resultPage.releasePage(0);
        } else if(!isEmpty && viewModel.searchState.get() == 0) {
            viewModel.searchState.set(1);
            showPage(pages[1]);
        }
    }

    /**
     * Ignores the emitted value and reads the field again, trimmed. An empty query reaches
     * FundSearchResultHomePage.search, which clears every tab without a request.
     */
    private void onSearchTextChanged(CharSequence text) throws Exception {
        doSearch(searchInput.getText().toString().trim());
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu tbm) {
        ViewItem search = new ViewItem(0);
        search.setView2(inputBinding.getRoot());
        search.setTag(TitleBar.Region2.CENTER);
        tbm.add(search);

        return true;
    }

    @Override
    public void finish() {
        // Every path that closes the screen comes through here, so the keyboard is hidden first.
        InputMethodUtil.closeSoftKeyBoard(this);
        super.finish();
    }
    /**
     * The bundle is empty, so both flags are false: four result tabs, and taps open fund details.
     */
    public static void launch(EMActivity fromActivity) {
        fromActivity.startActivityWithBundle(new Bundle(), FundSearchAct.class);
    }

    public static void launchForResult(EMActivity fromActivity, boolean isOnlyShowFundTab, boolean isHideOptionBtn) {
        fromActivity.startActivityForResult(FundSearchAct.createIntent(fromActivity, isOnlyShowFundTab, isHideOptionBtn), 201);
    }

    /**
     * Delivers the chosen fund under SELECT_FUND with RESULT_OK and closes the given activity.
     * With a null activity or fund nothing happens, not even the report or the history update.
     */
    public static void returnSelectedFund(Activity currentActivity, FundItemSimple selectedFund) {
        if(currentActivity != null && selectedFund != null) {
            FundHelper.reportFundClick(selectedFund.fundId);
            FundSearchHistory.addHistory(selectedFund);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("SELECT_FUND", selectedFund);
            intent.putExtras(bundle);
            currentActivity.setResult(Activity.RESULT_OK, intent);
            currentActivity.finish();
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> models = new ArrayList<>();
        models.add(viewModel);
        return models;
    }


}
