/*
 * One tab of the theme screen: lists the subjects of a single tag, built from the tag code and
 * title passed in its arguments. FundThemeListPage holds the adapter and the sort and offset
 * state. loadSortedGoods runs on start, after each header sort change and each time scrolling
 * stops, with listOffset set to the first visible row. Auto refresh starts whenever the page
 * becomes visible and is not already refreshing.
 */
package cn.galvizo.acg.act.fund.theme;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.api.FundHelper;

import cn.galvizo.acg.act.fund.list.expand.ExpandSubModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSubject;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSubjectTag;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageFundThemeListSubBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FundThemeListSubPage extends BindingPageImpl {
    private PageFundThemeListSubBinding binding;
    private FundThemeListPage viewModel;
    private HeaderStyler tableStyle;

    /**
     * Each sortable header keeps its sort field in a view tag that onSortHeaderClick reads: 85 for
     * the subtitle and 8 for the count. The title header is not registered as a sort view, and the
     * subtitle header starts in state 2.
     */
    private void setupHeaderStyle() {
        this.tableStyle = new HeaderStyler();
        this.tableStyle.setTextColor(ThemeUtil.getTheme().headerTextColor);
        this.tableStyle.setSelectedTextColor(ThemeUtil.getTheme().headerTextColor);
        this.tableStyle.setArrowColor(ThemeUtil.getTheme().headerArrowColor);
        this.tableStyle.setAscArrowColor(ThemeUtil.getTheme().headerArrowColor);
        this.tableStyle.setDescArrowColor(ThemeUtil.getTheme().headerArrowColor);
        this.tableStyle.setAscText("");
        this.tableStyle.setDescText("");
        this.binding.titleText.setTag(R.id.tag_view_sort_field, "");
        this.binding.subtitleText.setTag(R.id.tag_view_sort_field, 85);
        this.binding.countText.setTag(R.id.tag_view_sort_field, 8);
        this.tableStyle.addSortView(this.binding.subtitleText, 3, "涨幅");
        this.tableStyle.addSortView(this.binding.countText, 3, "金额");
        this.tableStyle.setSortState(this.binding.subtitleText, 2);
        this.tableStyle.setOnSortChangedListener((view, position) -> onSortHeaderClick(view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        FundSubject item = this.viewModel.adapter.getItem(i);
        ExpandSubModel subModel = new ExpandSubModel(4, item.subjectCode, item.subjectName, item.turnoverValue, item.changeRatio);
        if (item.stock != null) {
            subModel.itemCount = item.stock.id;
        }

        FundHelper.openExpandFundListWithModel(this.getPageContext(), 4, subModel);
    }

    private void onSortHeaderClick(TextView view, int position) {
        // State 2 means descending and any other state ascending; e.g. the subtitle header in its
        // start state 2 sorts by field 85 with sortAscending false.
        this.viewModel.sortAscending = position != 2;
        this.viewModel.sortField = (Integer) view.getTag(R.id.tag_view_sort_field);
        // A new order starts again from the top, so both the list position and listOffset go back
        // to 0.
        this.binding.recyclerView.scrollToPosition(0);
        this.viewModel.listOffset = 0;
        this.viewModel.loadSortedGoods();
    }

    /**
     * The page gets only the tag's code and title; FundThemeListPage reads them from the
     * arguments.
     */
    public static FundThemeListSubPage newInstance(FundSubjectTag tag) {
        Bundle bundle = new Bundle();
        bundle.putString("key_subject_tag_code", tag.tagCode);
        bundle.putString("key_subject_tag_title", tag.tagTitle);
        FundThemeListSubPage page = new FundThemeListSubPage();
        page.setArguments(bundle);
        return page;
    }

    @Override
    public void initView() {
        super.initView();
        // The binding and the view model must exist before setupRecyclerView and
        // bindScrollListener use them, and the first load comes last.
        this.binding = (PageFundThemeListSubBinding) this.inflateBinding(R.layout.page_fund_theme_list_sub);
        this.viewModel = new FundThemeListPage(this.getArguments());
        this.setupRecyclerView();
        this.bindScrollListener();
        this.viewModel.loadSortedGoods();
    }

    public void bindScrollListener() {
        this.viewModel.adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only an idle state reloads, so a fling triggers one load where it stops,
                // starting at the first visible row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) FundThemeListSubPage.this.binding.recyclerView.getLayoutManager();
                    FundThemeListSubPage.this.viewModel.listOffset = manager.findFirstVisibleItemPosition();
                    FundThemeListSubPage.this.viewModel.loadSortedGoods();
                }
            }
        });
    }

    public void setupRecyclerView() {
        this.setupHeaderStyle();
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getPageContext(), LinearLayoutManager.VERTICAL, false));
        this.binding.recyclerView.addItemDecoration(new RecyclerViewDivider(this.getPageContext(), 0, 1, ThemeUtil.getTheme().dividerColor));
        // A load-more footer is set, but load-more is switched off, so the adapter does not
        // trigger it itself.
        this.viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        this.viewModel.adapter.setEnableLoadMore(false);
        this.viewModel.adapter.bindToRecyclerView(this.binding.recyclerView);
        this.viewModel.adapter.notifyDataSetChanged();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // autoRefreshing guards against starting a second refresh each time the page is shown
        // again.
        if (!this.autoRefreshing) {
            this.startDefaultAutoRefresh();
        }

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {
    }
}
