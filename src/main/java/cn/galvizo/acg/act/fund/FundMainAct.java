/*
 * Hosts three pages behind a tab bar, with the selected tab held in the view model's currentIndex.
 * initView builds the pages and picks the starting page from the string "index" extra written by
 * start. It passes all three pages and that index to showPages, then wires the tabs so that every
 * later change of currentIndex shows the matching page.
 */
package cn.galvizo.acg.act.fund;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.Observable;

import cn.galvizo.acg.act.fund.home.FundHomePage;
import cn.galvizo.acg.act.fund.my.FundMyPage;
import cn.galvizo.acg.act.fund.rank.FundRankPage;
import app.account.api.FundHelper;
import cn.galvizo.sky.libs.page.PageHost;
import cn.galvizo.acg.share.DataCallback;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActFundMainBinding;
import cn.galvizo.sky.libs.page.Page;

import java.util.ArrayList;
import java.util.List;

public class FundMainAct extends BindingActivityImpl implements PageHost {

    private ActFundMainBinding binding;
    private Page[] pages;
    private FundMainViewModel viewModel;

    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {
    }

    private void initPages() {
        this.pages = new Page[3];
        pages[0] = new FundHomePage();
        pages[1] = new FundRankPage();
        pages[2] = new FundMyPage();

    }

    /**
     * Loads the user's fund favourites (the store the fund pages read), as sign-in does.
     */
    private void initFundData() {
        FundHelper.subscribeFavorites(new DataCallback<>());
    }

    /**
     * The index travels as a string, so initView parses it back; for example start(ctx, 5) sends
     * "5", which initView clamps to 2, the last page.
     */
    public static void start(Context context, int pageIndex) {
        Intent intent = new Intent(context, FundMainAct.class);
        intent.putExtra("index", "" + pageIndex);
        context.startActivity(intent);
    }


    private void bindListeners() {
        Util.singleClick(binding.tabHome, v -> viewModel.currentIndex.set(0));
        Util.singleClick(binding.tabRank, v -> viewModel.currentIndex.set(1));
        Util.singleClick(binding.tabMy, v -> viewModel.currentIndex.set(2));

        // This callback is registered only after initView's first currentIndex.set, so the first
        // page is shown by showPages and not here. Later values are clamped into 0..2 before
        // showPage.
        viewModel.currentIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showPage(pages[Math.max(0, Math.min(pages.length - 1, viewModel.currentIndex.get()))]);
            }
        });
    }

    /**
     * Out-of-range positions are clamped to the nearest end: -1 gives the first page and 7 gives
     * the third.
     */
    public Page getPage(int position) {
        return pages[Math.min(pages.length - 1, Math.max(position, 0))];
    }

    @Override
    public void initView() {
        super.initView();

        binding = (ActFundMainBinding) bindContentView(R.layout.act_fund_main);
        viewModel = new FundMainViewModel();
        binding.setViewModel(viewModel);

        initPages();

        int pageIndex = 0;
        if (getIntent().hasExtra("index")) {
            try {
                // A non-numeric extra makes Integer.valueOf throw, and the catch leaves pageIndex
                // at 0.
                pageIndex = Math.max(0, Math.min(Integer.valueOf(getIntent().getStringExtra("index")), pages.length - 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        viewModel.currentIndex.set(pageIndex);

        showPages(R.id.fl_content, pages, pageIndex);

        bindListeners();
        initFundData();

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> presenters = new ArrayList<>();
        presenters.add(viewModel);
        return presenters;
    }

    /**
     * The index goes through currentIndex, so the switch itself happens in the callback bound in
     * bindListeners.
     */
    public void selectPage(int pageIndex) {
        viewModel.currentIndex.set(Math.min(pages.length - 1, Math.max(pageIndex, 0)));
    }
}
