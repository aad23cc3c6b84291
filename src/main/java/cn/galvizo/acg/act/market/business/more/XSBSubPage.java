/*
 * Shows one category's three ranked goods groups as a list with pinned, clickable group headers.
 * The page takes its category and title from its arguments, creates a RankDataSource for that
 * category in onInitViews and binds it as the view model. Each auto refresh calls loadData, and
 * the changed groups reach the screen through the bound list. A tap on a header's arrow folds or
 * unfolds its group through the adapter, a tap on its name opens a full sorted list for that
 * group, and a tap on a goods row opens the quote page at that goods. Pinned copies of headers
 * handle the same two header taps.
 */
package cn.galvizo.acg.act.market.business.more;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.market.listmore.ListMoreHomeAct;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageXsbSubBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.protobuf.nano.MessageNano;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import nano.SortedListRequest;

public class XSBSubPage extends BindingPageImpl {
    /**
     * Reaches the data source only if setArguments never runs; a Bundle without the key gives 0
     * instead.
     */
    private long categoryType = 524288L;
    private String title = null;
    private PageXsbSubBinding binding = null;
    private RankDataSource dataSource = null;
    private PinnedHeaderItemDecoration headerDecoration;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Only a value set before onInitViews creates the data source reaches it; later changes
        // are not passed on.
        categoryType = args.getLong("key_categoryType");
        title = args.getString("key_title");
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Starts the refresh only when none is running and the page is visible to the user.
        if (!autoRefreshing && getUserVisibleHint()) {
            startDefaultAutoRefresh();
        }
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));

        //list item child clicks: open pages or toggle groups
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter data, which holds both headers and goods rows; the
                // clicked view id tells which kind was hit.
                ExpandableGoodsItem item = (ExpandableGoodsItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_expand:
                        // The event records the state after the toggle, the inverse of the current
                        // isExpanded.
                        AnalysisUtil.addEventRecord(EventId.getInstance().Market_SwitchGroupStatus, PageId.getInstance().Market_More_XSB, AnalysisUtil.getJsonString("expand", !item.isExpanded(), "name", item.getTitle()));
                        //点击折叠或者展开列表，需要给每个分组数据打上了一个展开或折叠标记
                        dataSource.getAdapter().toggleGroup(position, item.isExpanded());
                        break;
                    case R.id.name_text_view:
                        openListMore(item.getTitle());
                        break;
                    case R.id.root_view:
                        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Market_More_XSB, AnalysisUtil.getJsonString("goodsId", item.getGoods().getGoodsId()));
                        // Passes the whole groups list and the clicked position; GoodsUtil derives
                        // the goods list and the start index from them.
                        QuoteHomeAct.launchAtIndex(getContext(), GoodsUtil.getGoodsList(dataSource.groups, position), GoodsUtil.getGoodsPos(dataSource.groups, position));
                        break;
                }
            }
        });

        /**
         * RecyclerView悬浮头部分组
         */
        OnHeaderClickAdapter headerClickListener = new OnHeaderClickAdapter() {
            @Override
            public void onHeaderClick(View view, int id, int position) {
                // The position from the pinned-header callback indexes the same adapter data as a
                // list click does.
                ExpandableGoodsItem item = dataSource.getAdapter().getData().get(position);
                switch (id) {
                    case R.id.img_expand:
                        AnalysisUtil.addEventRecord(EventId.getInstance().Market_SwitchGroupStatus, PageId.getInstance().Market_More_XSB, AnalysisUtil.getJsonString("expand", !item.isExpanded(), "name", item.getTitle()));
                        //点击折叠或者展开列表，需要给每个分组数据打上了一个展开或折叠标记
                        dataSource.getAdapter().toggleGroup(position, item.isExpanded());
                        break;
                    case R.id.name_text_view:
                        openListMore(item.getTitle());
                        break;
                }
            }
        };

        // The 0 matches the header view type registered in XSBSubPageAdapter; only the arrow and
        // name ids forward clicks to headerClickListener.
        headerDecoration = new PinnedHeaderItemDecoration.Builder(0)
                .setDividerId(0)
                .enableDivider(false)
                .setClickIds(R.id.img_expand, R.id.name_text_view)
                .disableHeaderClick(false)
                .setHeaderClickListener(headerClickListener)
                .create();

        binding.recyclerView.addItemDecoration(headerDecoration);

    }

    /**
     * 打开分组的列表更多
     *
     * @param title 列表分组标题
     */
    private void openListMore(String title) {
        // Group rules: titles[0] sorts field 85 descending and titles[1] sorts field 85 ascending,
        // both with sortType 129. titles[2] sorts field 8 descending with sortType 129. Any other
        // title falls back to sortType 1 with field 85 descending.
        int sortFieldId = 85; //排序字段
        int sortType = 129;
        boolean ascending = false;
        if (dataSource.getTitles()[0].equals(title)) { //第一分组
            sortType = 129;
        } else if (dataSource.getTitles()[1].equals(title)) { //第二分组
            sortType = 129;
            ascending = true;
        } else if (dataSource.getTitles()[2].equals(title)) { //第三分组
            sortFieldId = 8;
            sortType = 129;
        } else {
            sortType = 1;
        }

        RequestOption.RequestSort sort = new RequestOption.RequestSort();
        sort.ascending = ascending;
        sort.sortField = sortFieldId;

        SortedListRequest.SortedList_Request.ClassTypeList classTypeList = new SortedListRequest.SortedList_Request.ClassTypeList();
        // Uses the data source's current category, so the full list covers the same exchange and
        // category as the group.
        classTypeList.exchangeCategory = dataSource.buildClassTypes();

        RequestOption requestOption = new RequestOption(sortType,
                1,
                MessageNano.toByteArray(classTypeList),
                0,
                null,
                sort);

        // Only the third group also sends its sort field as the keyword, here "8", and sets
        // version 2.
        if (dataSource.getTitles()[2].equals(title)) {
            requestOption.keyword = String.valueOf(sort.sortField);
            requestOption.version = 2;
        }

        // Order is 1 for ascending and 2 otherwise, e.g. 1 for the second group.
        int order = sort.ascending ? 1 : 2;

        SortDisplayOption displayOption = new SortDisplayOption(sortFieldId, order, 3);
        // Passes the page's own title from the arguments, not the group title.
        ListMoreHomeAct.start(getPageContext(), this.title, requestOption, displayOption, false, true);
    }

    @Override
    protected void onInitViews() {
        // Created once, so the category is fixed at the first view setup; a later run keeps the
        // same data source and its cached request.
        if (dataSource == null) {
            dataSource = new RankDataSource();
            dataSource.setCategoryType(categoryType);
        }

        binding.setViewModel(dataSource);

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The list holds dataSource as it is now, which is null if onInitViews has not run yet.
        List<BaseViewModel> helpers = new ArrayList<>();
        helpers.add(dataSource);
        return helpers;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onAutoRefresh() {
        // Results and errors are ignored here; the screen updates through the bound groups list,
        // which loadData replaces on success.
        dataSource.loadData(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onPageCreate() {
        // The binding must exist before initRecyclerView uses it and before onInitViews sets the
        // view model.
        binding = (PageXsbSubBinding) inflateBinding(R.layout.page_xsb_sub);
        initRecyclerView();
    }
}
