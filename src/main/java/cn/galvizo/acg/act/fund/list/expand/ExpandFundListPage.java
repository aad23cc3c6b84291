/*
 * Shows the expanded list of fund companies, managers or industry subjects for one list type, and
 * opens a FundListPage for the chosen entry. onPageCreate builds the binding and view model from
 * the arguments. It then either opens a passed-in ExpandSubModel straight away or sets up the sort
 * tabs, the list with its letter index bar, and the click listeners. A tab change, a keyword
 * change and the clear button each lead to scrolling to the top and calling refreshList on the
 * view model. While the list is sorted by name, scrolling keeps the index bar and the adapter's
 * section letter in step with the first fully visible row.
 */
package cn.galvizo.acg.act.fund.list.expand;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.list.FundListPage;
import cn.galvizo.acg.act.fund.search.FundSearchItem;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageFundExpandListBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.page.PageRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpandFundListPage extends BindingPageImpl {

    private PageFundExpandListBinding binding;
    private FundListViewModel viewModel;
    private HeaderStyler tabIndicator;
    private LinearLayoutManager layoutManager;
    private EmptyViewSimpleBinding emptyBinding;
    private Handler handler;
    /**
     * Hides the letter tip. It is assigned at the end of initList and posted by showLetterTip.
     */
    private Runnable run;
    private ExpandSubModel subModel;

    /**
     * Time a detail or sub page last closed. onItemClick ignores taps for 800 ms after it, so taps
     * arriving just after returning are dropped.
     */
    private long lastJumpTime = 0L;

    private void onTabClick(TextView tab, int sortOrder) {
        // The tag holds the sort key that initTabs stored on this tab.
        String sortKey = (String) tab.getTag(R.id.stspan);
        // Skips the refresh when neither the key nor the order changed.
        if (sortKey.equals(viewModel.sortField.get()) && sortOrder == viewModel.sortOrder)
            return;
        viewModel.sortField.set(sortKey);
        viewModel.sortOrder = sortOrder;
        // Scrolls to the top first, so the reordered list starts at its first row.
        layoutManager.scrollToPositionWithOffset(0, 0);
        viewModel.refreshList();
    }

    private void onLetterSelected(int index, String letter) {
        // A letter with no section still shows the tip; the range check only guards the scroll.
        int position = viewModel.getSectionPosition(letter);
        showLetterTip(letter);
        if (position >= 0 && position < viewModel.displayList.size())
            layoutManager.scrollToPositionWithOffset(position, 0);
    }

    private void hideLetterTip() {
        binding.letterTip.setVisibility(View.INVISIBLE);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The comparison is against the time of the last return from a child page, not the last
        // tap.
        if (System.currentTimeMillis() - lastJumpTime < 800)
            return;
        FundSearchItem item = viewModel.displayList.get(position);
        // 3 公司, 4 基金经理, 5 行业主题
        if (3 == item.getItemType()) {
            openDetailPage(String.valueOf(item.company.id), item.company.abbr, item.company.assetScale, item.company.activeEquityReturnRatioR1y, 1);
        } else if (4 == item.getItemType()) {
            openDetailPage(String.valueOf(item.manager.id), item.manager.name, item.manager.assetScale, item.manager.activeEquityReturnRatioR1y, 1);
        } else if (5 == item.getItemType()) {
            // For subjects, turnoverValue and changeRatio fill the scale and return-ratio slots;
            // other item types, such as section titles, open nothing.
            openDetailPage(String.valueOf(item.subject.subjectCode), item.subject.subjectName, item.subject.turnoverValue, item.subject.changeRatio, 1);
        }
    }

    private void onClearClick(View view) {
        // Setting the empty keyword fires the callback registered in onPageCreate, which scrolls
        // to the top and refreshes.
        viewModel.searchKeyword.set("");
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList();
        list.add(viewModel);
        return list;
    }

    public static ExpandFundListPage newInstance(int listType) {
        return newInstanceWithModel(listType, null);
    }

    /**
     * listType is always stored, and the sub model only when one is given; onPageCreate reads both
     * keys back.
     */
    public static ExpandFundListPage newInstanceWithModel(int listType, ExpandSubModel subModel) {
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        if (subModel != null) {
            bundle.putParcelable("expand_sub_data", subModel);
        }
        ExpandFundListPage fragment = new ExpandFundListPage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        // The binding and the view model must exist before updateTabTitles and the later setup
        // steps, which read them.
        binding = ((PageFundExpandListBinding) this.inflateBinding(R.layout.page_fund_expand_list));
        viewModel = new FundListViewModel(this.getArguments());
        updateTabTitles();
        setTitleBarId(R.id.fund_list_title);
        subModel = (ExpandSubModel) getArguments().getParcelable("expand_sub_data");
        // With a sub model, the page opens it directly on tab index 2 and skips the tab, list and
        // listener setup.
        if (subModel != null) {
            openSubPage(subModel, 2);
        } else {
            initTabs();
            initList();
            bindListeners();
        }
        // reload runs in both branches.
        viewModel.reload();
        viewModel.searchKeyword.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                layoutManager.scrollToPositionWithOffset(0, 0);
                viewModel.refreshList();
            }
        });
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        viewModel.cancelAll();
    }

    private void bindListeners() {
        viewModel.adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        Util.singleClick(binding.clearButton, view -> onClearClick(view));
    }

    /**
     * Types 5 and 6 get their own value column titles; other types keep the layout's text.
     */
    private void updateTabTitles() {
        if (viewModel.listType == 5) {
            binding.tabValue1.setText("近一年收益");
            binding.tabValue2.setText("管理规模");
        } else if (viewModel.listType == 6) {
            binding.tabValue1.setText("基金数量");
            binding.tabValue2.setText("规模");
        }
    }

    private void showLetterTip(String letter) {
        // The pending hide is removed before a new one is posted, so the tip stays up 800 ms after
        // the last selection, not the first.
        if (handler != null) {
            handler.removeCallbacks(run);
        }
        if (handler == null) {
            handler = new Handler();
        }
        binding.letterTip.setText(letter);
        binding.letterTip.setVisibility(View.VISIBLE);
        handler.postDelayed(run, 800);
    }

    private void openSubPage(ExpandSubModel model, int tabIndex) {
        if (model == null) {
            return;
        }
        // A close listener is added only for tabIndex 1, so the call from onPageCreate with tab 2
        // registers none.
        FundListPage subFragment = FundListPage.newInstance(model.listType, model.id, ThemeUtil.getTheme().titleBarColor, "YieldYear1", tabIndex, model, getPageId(), true);
        if (tabIndex == 1) {
            subFragment.setClickListener(() -> onSubPageClosed());
        }
        PageRecord pageRecord = new PageRecord(null, subFragment);
        pageRecord.setArguments(subFragment.getArguments());
        pageRecord.applyVisibility(false);
        showPage(R.id.container, pageRecord, true);
    }

    /**
     * 公司 / 经理 / 行业主题条目 → FundListPage
     */
    private void openDetailPage(String id, String name, Double assetScale, Double returnRatio, int defaultTab) {
        // Packs the entry into an ExpandSubModel for the child page; itemCount and stockId stay 0.
        ExpandSubModel subModel = new ExpandSubModel(viewModel.listType, id, name, assetScale, returnRatio);
        FundListPage listPage = FundListPage.newInstance(viewModel.listType, id, ThemeUtil.getTheme().titleBarColor, "YieldYear1", defaultTab, subModel, getPageId(), true);
        if (defaultTab == 1) {
            listPage.setClickListener(() -> onDetailPageClosed());
        }
        PageRecord pageRecord = new PageRecord(null, listPage);
        pageRecord.setArguments(listPage.getArguments());
        pageRecord.applyVisibility(false);
        showPage(R.id.container, pageRecord, true);
    }


    /**
     * Analytics page id, also passed to child pages. Types 6, 4 and 5 map to the company, industry
     * subject and manager lists; any other type gives an empty string.
     */
    private String getPageId() {
        if (viewModel.listType == 6) {
            return PageId.getInstance().Fund_CompanyList;
        } else if (viewModel.listType == 4) {
            return PageId.getInstance().Fund_IndustrySubjectList;
        } else if (viewModel.listType == 5) {
            return PageId.getInstance().Fund_ManagerList;
        } else {
            return "";
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, this.getPageId(), null);
    }

    private void initTabs() {
        // Requires exactly three column titles; otherwise no tabs or sort listener are set up.
        if (viewModel.columnTitles == null || viewModel.columnTitles.length != 3) {
            return;
        }
        tabIndicator = new HeaderStyler();
        tabIndicator.setNormalTextColor(ThemeUtil.getTheme().tabNormalColor);
        tabIndicator.setNormalIconColor(ThemeUtil.getTheme().tabNormalColor);
        tabIndicator.setSelectedTextColor(ThemeUtil.getTheme().tabSelectedColor);
        tabIndicator.setAscIconColor(ThemeUtil.getTheme().tabSelectedColor);
        tabIndicator.setDescIconColor(ThemeUtil.getTheme().tabSelectedColor);
        tabIndicator.setAscSuffix("");
        tabIndicator.setDescSuffix("");
        // Each tab carries its sort key, so onTabClick can read it back.
        binding.tabName.setTag(R.id.stspan, FundListViewModel.FILTER_KEYS[0]);
        binding.tabValue1.setTag(R.id.stspan, FundListViewModel.FILTER_KEYS[1]);
        binding.tabValue2.setTag(R.id.stspan, FundListViewModel.FILTER_KEYS[2]);
        tabIndicator.addTab(binding.tabName, 1, viewModel.columnTitles[0]);
        tabIndicator.addTab(binding.tabValue1, 3, viewModel.columnTitles[1]);
        tabIndicator.addTab(binding.tabValue2, 3, viewModel.columnTitles[2]);
        tabIndicator.selectTab(binding.tabName, 1);
        // View model state is set to match the initial selection, so choosing that same state
        // again returns early in onTabClick.
        viewModel.sortField.set(FundListViewModel.FILTER_KEYS[0]);
        viewModel.sortOrder = 1;
        tabIndicator.setOnSortChangeListener((tab, sortOrder) -> onTabClick(tab, sortOrder));
    }

    private void initList() {
        Paint bigPaint = new Paint();
        bigPaint.setColor(ThemeUtil.getTheme().letterTipColor);
        bigPaint.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.textSize_extra_large));
        bigPaint.setFakeBoldText(true);
        binding.letterIndexBar.setBigTextPaint(bigPaint);
        binding.letterIndexBar.setOnStrSelectCallBack((i, letter) -> onLetterSelected(i, letter));
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getPageContext()));
        emptyBinding.setLoading(new ObservableBoolean(false));
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        viewModel.adapter.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(this.getPageContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setFastScrollEnabled(false);
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Section letters are tracked only while the name key is the sort field.
                if (FundListViewModel.FILTER_KEYS[0].equals(viewModel.sortField.get())) {
                    int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                    FundSearchItem adapterPo = viewModel.adapter.getItem(firstVisibleItem);
                    if (adapterPo != null && Util.isNotEmpty(adapterPo.title)) {
                        // The first character of the title becomes the section letter, which
                        // getSectionName returns for every position.
                        viewModel.adapter.sectionLetter = adapterPo.title.substring(0, 1);
                        // Updated only when it differs, so the bar is not reset on every scroll
                        // event.
                        if (!binding.letterIndexBar.getCurrentSelectLetter().equals(viewModel.adapter.sectionLetter)) {
                            binding.letterIndexBar.setCurrentSelectLetter(viewModel.adapter.sectionLetter);
                        }
                    }
                }
            }
        });
        // Assigned here, so showLetterTip has a hide task to post.
        run = () -> hideLetterTip();
    }

    private void onDetailPageClosed() {
        // A back stack count of 1 counts as a return to this page: the time is recorded for the
        // click guard and onPageResume runs again.
        if (this.getPageFragmentManager().getBackStackEntryCount() == 1) {
            lastJumpTime = System.currentTimeMillis();
            this.onPageResume();
        }
    }

    private void onSubPageClosed() {
        if (this.getPageFragmentManager().getBackStackEntryCount() == 1) {
            lastJumpTime = System.currentTimeMillis();
            this.onPageResume();
        }
    }
}
