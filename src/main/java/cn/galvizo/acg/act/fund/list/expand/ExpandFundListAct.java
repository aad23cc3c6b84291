/*
 * Shows a fund list of the type given in the "listType" extra, backed by a FundListViewModel built
 * from the intent extras. Without an "expand_sub_data" parcel, it sets up a three-column sort
 * header, a letter index bar kept in step with scrolling, and item clicks that push a FundListPage
 * for the clicked company, manager or subject. With the parcel, it pushes that sub-list at once
 * and skips the list setup. Pushed pages share a timestamp with the item-click handler, so a click
 * that arrives just after returning to the list is dropped. In both modes the view model is
 * reloaded at the end of initView.
 */
package cn.galvizo.acg.act.fund.list.expand;

import cn.galvizo.acg.helper.router.AppRouter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.list.FundListPage;
import app.account.api.FundHelper;
import cn.galvizo.acg.act.fund.search.FundSearchItem;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.fund.FundCourse;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActFundExpandListBinding;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.page.PageRecord;

import java.util.ArrayList;
import java.util.List;

public class ExpandFundListAct extends BindingActivityImpl {
    private ActFundExpandListBinding binding;
    private FundListViewModel listModel;
    private Handler handler;
    /**
     * Hides the letter tip; it is created in initLetterBar and posted 800 ms after each letter
     * selection by showLetterTip.
     */
    private Runnable hideTipTask;
    private LinearLayoutManager layoutManager;
    private EmptyViewSimpleBinding emptyBinding;
    private HeaderStyler filterPopup;
    /**
     * Set when a pushed list page pops itself; bindClicks ignores item clicks within 800 ms of
     * this time.
     */
    private long lastClickTime = 0;
    /**
     * Parcel from startWithModel; when it is present, the activity opens that sub-list instead of
     * the main list.
     */
    private ExpandSubModel subModel;

    @Override
    protected void onInitViews() {
        binding.setViewModel(listModel);
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Pushes a FundListPage built from an existing model, taking the list type and id from that
     * model rather than from listModel; a null model opens nothing.
     */
    private void openSubList(ExpandSubModel model,int listType) {
        if (model == null) {
            return;
        }
        FundListPage fragment = FundListPage.newInstance(model.listType, model.id, ThemeUtil.getTheme().titleBarColor, "YieldYear1", listType, model,getPageId(),true);
        // Only pages of list type 1 get the pop-on-click listener, and initView calls this method
        // with 2.
        if (listType == 1) {
            fragment.setClickListener(() -> {
                // 返回到列表时记录时间，短时间内忽略列表点击
                if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    lastClickTime = System.currentTimeMillis();
                    pop();
                }
            });
        }

        PageRecord fts = new PageRecord(null, fragment);
        fts.setArguments(fragment.getArguments());
        fts.setAnimated(false);
        showPage(R.id.exit_vidio_tv, fts, true);
    }

    /**
     * Builds a fresh ExpandSubModel from the clicked item's figures and the current list type, so
     * the pushed page gets that item's code, title and two amounts.
     */
    private void openListPage(String code, String title, Double totalCapital,Double profit,int listType) {
        ExpandSubModel model = new ExpandSubModel(listModel.listType, code, title, totalCapital, profit);
        FundListPage fragment = FundListPage.newInstance(listModel.listType, code, ThemeUtil.getTheme().titleBarColor, "YieldYear1",listType, model,getPageId(),true);
        if (listType == 1) {
            fragment.setClickListener(() -> {
                // 返回到列表时记录时间，短时间内忽略列表点击
                if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    lastClickTime = System.currentTimeMillis();
                    pop();
                }
            });
        }

        PageRecord fts = new PageRecord(null, fragment);
        fts.setArguments(fragment.getArguments());
        fts.setAnimated(false);
        showPage(R.id.exit_vidio_tv, fts, true);
    }

    /**
     * Maps list types 6, 4 and 5 to page IDs used for logging, routing and the pushed pages; any
     * other type yields an empty ID.
     */
    private String getPageId() {
        String pageId = "";
        if (listModel.listType == 6) {
            pageId = PageId.getInstance().Fund_CompanyList;
        } else if (listModel.listType == 4) {
            pageId = PageId.getInstance().Fund_IndustrySubjectList;
        } else if (listModel.listType == 5) {
            pageId = PageId.getInstance().Fund_ManagerList;
        }
        return pageId;
    }

    private void initFilter() {
        // The header is built only when exactly three column titles exist; otherwise sortField
        // keeps whatever value the view model gave it.
        if (listModel.columnTitles != null && listModel.columnTitles.length == 3) {
            filterPopup = new HeaderStyler();
            filterPopup.setSelectedTextColor(ThemeUtil.getTheme().colorHighlight);
            filterPopup.setSelectedArrowColor(ThemeUtil.getTheme().colorHighlight);
            filterPopup.setNormalTextColor(ThemeUtil.getTheme().colorSubText);
            filterPopup.setNormalArrowColor(ThemeUtil.getTheme().colorSubText);
            filterPopup.setLineColor(ThemeUtil.getTheme().colorSubText);
            filterPopup.setAscLabel("");
            filterPopup.setDescLabel("");
            // Each header view carries its filter key as a tag, which the tab click listener reads
            // back to learn which column was tapped.
            binding.tvSortLeft.setTag(R.id.tag_fund_filter, FundListViewModel.FILTER_KEYS[0]);
            binding.tvSortMiddle.setTag(R.id.tag_fund_filter, FundListViewModel.FILTER_KEYS[1]);
            binding.tvSortRight.setTag(R.id.tag_fund_filter, FundListViewModel.FILTER_KEYS[2]);

            filterPopup.addTab(binding.tvSortLeft, 1, listModel.columnTitles[0]);
            filterPopup.addTab(binding.tvSortMiddle, 3, listModel.columnTitles[1]);
            filterPopup.addTab(binding.tvSortRight, 3, listModel.columnTitles[2]);

            // Starts sorted by the first key in order 1, matching the tab selected in the header.
            filterPopup.selectTab(binding.tvSortLeft, 1);
            listModel.sortField.set(FundListViewModel.FILTER_KEYS[0]);
            listModel.sortOrder = 1;

            filterPopup.setOnTabClickListener((view1, index) -> {
                String type = (String) view1.getTag(R.id.tag_fund_filter);
                // Tapping the active column again with the same order does nothing, so no refresh
                // is issued.
                if (type.equals(listModel.sortField.get()) && index == listModel.sortOrder) {
                    return;
                }

                listModel.sortField.set(type);

                listModel.sortOrder = index;
                // Jumps to the top before refreshList so the re-sorted rows are seen from the
                // first one. layoutManager is created in initLetterBar, which initView runs right
                // after initFilter and before any tab can be tapped.
                layoutManager.scrollToPositionWithOffset(0, 0);
                listModel.refreshList();
            });
        }
    }

    private void initLetterBar() {
        Paint bigTxtPaint = new Paint();
        bigTxtPaint.setColor(ThemeUtil.getTheme().colorMainText);
        bigTxtPaint.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.fz54));
        bigTxtPaint.setFakeBoldText(true);

        binding.letterBar.setBigTextPaint(bigTxtPaint);
        binding.letterBar.setOnStrSelectCallBack((index, currentLetter) -> {
            // The tip is shown for every selected letter, but the list scrolls only when the
            // section position lies inside displayList; a negative or too-large position leaves
            // the list where it is.
            int pos = listModel.getSectionPosition(currentLetter);

            showLetterTip(currentLetter);
            if (pos < 0 || pos >= listModel.displayList.size()) {
                return;
            }
            layoutManager.scrollToPositionWithOffset(pos, 0);
        });

        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(this));
        emptyBinding.setLoading(new ObservableBoolean(false));

        listModel.adapter.setEmptyView(emptyBinding.getRoot());
        listModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        listModel.adapter.setEnableLoadMore(false);

        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setFastScrollEnabled(false);
        listModel.adapter.bindToRecyclerView(binding.recyclerView);

        // 滚动时同步字母索引
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Letter syncing applies only while the list is sorted by the first filter key.
                if (!FundListViewModel.FILTER_KEYS[0].equals(listModel.sortField.get())) {
                    return;
                }
                // The first fully visible row's title gives the section letter; for example, a
                // title starting with "A" selects "A". A null item or an empty title leaves the
                // bar unchanged, and the bar is updated only when its letter differs.
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                FundSearchItem item = listModel.adapter.getItem(firstVisibleItem);
                if (item != null && Util.isNotEmpty(item.title)) {
                    listModel.adapter.sectionLetter = item.title.substring(0, 1);
                    if (!binding.letterBar.getCurrentSelectLetter().equals(listModel.adapter.sectionLetter)) {
                        binding.letterBar.setCurrentSelectLetter(listModel.adapter.sectionLetter);
                    }
                }
            }
        });

        // Defined last, but it is used only by showLetterTip, which runs on letter selection after
        // setup is done.
        hideTipTask = () -> {
            binding.tvLetterTip.setVisibility(View.INVISIBLE);
        };
    }

    private void bindClicks() {
        listModel.adapter.setOnItemClickListener((adapter, view, position) -> {
            // Works with lastClickTime, which a pushed list page sets when it pops; a pop at time
            // T means clicks are ignored until T + 800 ms.
            if ((System.currentTimeMillis() - lastClickTime) < 800) {
                // 刚返回列表时忽略点击
                return;
            }
            FundSearchItem model = listModel.displayList.get(position);

            // Item types 3, 4 and 5 are read as company, manager and subject data, and each opens
            // a list page of type 1; other types do nothing.
            if (3 == model.getItemType()) {
                openListPage(String.valueOf(model.company.id), model.company.abbr,model.company.assetScale,model.company.activeEquityReturnRatioR1y,1);
            } else if (4 == model.getItemType()) {
                openListPage(String.valueOf(model.manager.id), model.manager.name,model.manager.assetScale,model.manager.activeEquityReturnRatioR1y,1);
            } else if (5 == model.getItemType()) {
                openListPage(String.valueOf(model.subject.subjectCode), model.subject.subjectName,model.subject.turnoverValue,model.subject.changeRatio, 1);
            }
        });

        Util.singleClick(binding.courseEntry, v -> {
            FundCourse course = listModel.selectedCourse.get();
            // With no selected course the tap is ignored; otherwise the click is logged with the
            // course action as its url before routing to it.
            if (course != null) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Fund_ClickCourse, getPageId(),
                        AnalysisUtil.getJsonString("url", course.action));
                AppRouter.openRoute(ExpandFundListAct.this, course.action, getPageId());
            }
        });
    }

    private void showLetterTip(String letter) {
        // Cancelling the pending hide first keeps the tip visible until 800 ms after the last of
        // several quick letter changes; the handler is created on first use.
        if (handler != null) {
            handler.removeCallbacks(hideTipTask);
        }
        if (handler == null) {
            handler = new Handler();
        }
        binding.tvLetterTip.setText(letter);
        binding.tvLetterTip.setVisibility(View.VISIBLE);
        handler.postDelayed(hideTipTask, 800);
    }

    /**
     * FundListViewModel reads the list type from these extras in initView.
     */
    public static void start(Context context, int listType) {
        Intent intent = new Intent(context, ExpandFundListAct.class);
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startWithModel(Context context, int listType, ExpandSubModel model) {
        Intent intent = new Intent(context, ExpandFundListAct.class);
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        bundle.putParcelable("expand_sub_data", model);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();

        binding = (ActFundExpandListBinding) bindContentView(R.layout.act_fund_expand_list);
        listModel = new FundListViewModel(getIntent().getExtras());

        setTitleBarId(R.id.snackbar_text);
        // getExtras is read directly, which relies on start or startWithModel having put a bundle.
        subModel = getIntent().getExtras().getParcelable("expand_sub_data");
        // In sub-list mode the filter, the letter bar and item clicks are never set up, so
        // layoutManager, emptyBinding and filterPopup stay null.
        if (subModel != null) {
            openSubList(subModel,2);
        } else {
            initFilter();
            initLetterBar();
            bindClicks();
        }
        listModel.reload();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> presenters = new ArrayList<>();
        presenters.add(listModel);
        return presenters;
    }


    @Override
    protected void onResume() {
        super.onResume();
        listModel.refreshSelection();
    }

    @Override
    protected void onPageStay(long millis) {
        super.onPageStay(millis);
        // Time spent on the page is logged under the ID that getPageId maps the list type to.
        AnalysisUtil.addPageRecord(millis, getPageId(), null);

    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu barItemCollector) {
        // A custom bar is used only when the list type has a non-empty title: a back view with id
        // 0 on the left and the title with id 1 in the centre. Otherwise the default bar is
        // configured.
        if (Util.isNotEmpty(FundHelper.getListTypeTitle(listModel.listType)
)) {
            // 返回
            View leftView = LayoutInflater.from(this).inflate(R.layout.left_back_suspect_layout, null);
            BarItem leftItem = new ViewItem(0, leftView);
            leftItem.setAlign(TitleBar.Region2.LEFT);
            barItemCollector.add(leftItem);

            //标题
            BarItem item = new TextItem(1, FundHelper.getListTypeTitle(listModel.listType)
);
            item.setAlign(TitleBar.Region2.CENTER);
            barItemCollector.add(item);
            return true;
        }
        return super.onConfigTitleBar(bar, barItemCollector);
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (Util.isNotEmpty(FundHelper.getListTypeTitle(listModel.listType)
)) {
            // Id 0 is the back view added in onConfigTitleBar, so tapping it closes the activity;
            // the same title check keeps this in step with that bar.
            if (item.getItemId() == 0) {
                finish();
            }
        }
    }
}
