/*
 * Shows the message center as a pull-to-refresh list of category rows (type 3), message rows (type
 * 2) and header rows, all held in the MessageCenterViewModel adapter. onPageCreate inflates the
 * binding and creates the view model before initViews and initListeners, because both use them.
 * Pulling down runs loadData, which calls viewModel.loadPrevious, and reaching the end of the list
 * runs loadMore, which calls viewModel.loadLatest. A click expands or collapses a category, or
 * marks messages read through PushOptionsHelper and opens a route. onPageResume reloads only while
 * needRefresh is set and the last successful refresh is over two minutes old, and opening a page
 * from a click clears needRefresh for one resume.
 */
package cn.galvizo.acg.act.message;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.message.optionstrategy.MsgOptionStrategyAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.callback.ReadStateStore;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageMessageCenterBinding;
import cn.galvizo.emstock.databinding.ViewBgB2Binding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterPage extends BindingPageImpl {
    /**
     * Epoch milliseconds of the last refresh whose observer got onNext. It is 0 until then, so the
     * first resume always passes the 120000 ms check.
     */
    private long lastRefreshTime = 0;

    private PageMessageCenterBinding binding;
    private MessageCenterViewModel viewModel;
    private EmptyViewSimpleBinding emptyBinding;

    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {
    }

    private String getPageId() {
        return PageId.getInstance().Message_Center;
    }

    @Override
    protected void onPageStay(long time) {
        super.onPageStay(time);

        String attr = null;
        // attr stays null, so the page-stay record carries no extra attributes.
        AnalysisUtil.addPageRecord(time, getPageId(), attr);
    }

    private void initViews() {
        // 禁用上拉
        binding.refreshLayout.setPullUpEnable(false);
        // 启用下拉
        binding.refreshLayout.setPullDownEnable(true);
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getHostActivity()));

        // 上拉样式布局
        View root = ViewBgB2Binding.inflate(LayoutInflater.from(getHostActivity())).getRoot();
        // The pull layout gets this view although its pull-up is disabled. Paging goes through the
        // adapter's load-more view set below instead.
        binding.refreshLayout.setCustomLoadmoreView(root);

        emptyBinding = EmptyViewSimpleBinding.inflate(getHostActivity().getLayoutInflater());
        emptyBinding.getRoot().setBackgroundColor(ThemeUtil.getTheme().bgColor);
        // The empty view shares the view model's loading observable, so it follows the loading
        // state without more code here.
        emptyBinding.setLoading(viewModel.loading);
        binding.pullableList.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        // 自定义加载更多布局
        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView() {
            @Override
            public int getLayoutId() {
                return 2131494196;
            }
        });
        // With load-more enabled, the adapter calls loadMore through the listener registered in
        // initListeners when the list reaches its end.
        viewModel.adapter.setEnableLoadMore(true);
        viewModel.adapter.bindToRecyclerView(binding.pullableList);
    }

    private void loadMore() {
        // A NoopObserver is passed, so paging never closes the pull header and never moves
        // lastRefreshTime.
        viewModel.loadLatest(new NoopObserver<>());
    }

    private void loadData() {
        // This is the refresh path, used by both pull-down and onPageResume.
        viewModel.loadPrevious(new SimpleObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure closes the header with code 1 and leaves lastRefreshTime unchanged, so
                // the next resume outside the window tries again.
                binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object s) {
                // Success closes the header with code 0 and stamps lastRefreshTime, which starts
                // the 120000 ms window checked in onPageResume.
                binding.refreshLayout.finishRefresh(0);
                lastRefreshTime = System.currentTimeMillis();
            }
        });
    }

    private void initListeners() {
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });

        viewModel.adapter.setOnLoadMoreListener(this::loadMore, binding.pullableList);

        viewModel.adapter.setActionListener(new MessageCenterAdapter.MessageCenterListener() {
            @Override
            public void onItemClick(int position, MessageCenterAdapter.MessageCenterItem item) {
                if (item == null) {
                    return;
                }

                // Type 3 rows are categories whose children are moved in and out of the flat
                // adapter list. expanded records which state the row is in, and the event sends
                // type 1 for collapse and 0 for expand, with the row's count as id.
                if (item.getItemType() == 3) {
                    if (item.expanded.get()) {
                        item.expanded.set(false);
                        // 移除子级
                        viewModel.adapter.getData().removeAll(item.children);
                        // removeAll drops every list element equal to a child. The range starts
                        // children.size() rows before position because expanding put the children
                        // ahead of the category row.
                        viewModel.adapter.notifyItemRangeRemoved(position - item.children.size(), item.children.size());

                        // 点击分类展开折叠
                        AnalysisUtil.addEventRecord(EventId.getInstance().Message_Center_Expand, getPageId(), AnalysisUtil.getJsonString(
                                "type", 1,
                                "id", item.count
                        ));
                    } else {
                        // Children are inserted at the row's own index, ahead of the category row,
                        // which moves down by children.size(). Example: a category at 5 with 3
                        // children expands to children 5..7 with the category at 8. Clicking it at
                        // 8 then removes 8-3=5 onward.
                        item.expanded.set(true);
                        // 添加子一级
                        viewModel.adapter.getData().addAll(position, item.children);
                        viewModel.adapter.notifyItemRangeInserted(position, item.children.size());

                        // 点击分类展开折叠
                        AnalysisUtil.addEventRecord(EventId.getInstance().Message_Center_Expand, getPageId(), AnalysisUtil.getJsonString(
                                "type", 0,
                                "id", item.count
                        ));
                    }
                } else if (item.getItemType() == 2) {
                    // 跳转
                    if (Util.isNotEmpty(item.url)) {
                        // This is reached only for type 2 rows with a non-empty url. A source key
                        // is built from the item id, a timestamp is uploaded under that key, and
                        // the key is appended to the url before the route is opened.
                        String url = item.url;
                        // 处理来源信息
                        String md5 = AdSourceTracker.buildSourceKey(true, "xxtshis", item.id);
                        AdSourceTracker.uploadSourcePath(md5, DateUtils.getTimestampFixed());
                        url = AdSourceTracker.appendSourcePath(md5, url);

                        // A message with count 18 marks every count-18 type 2 message read, both
                        // top-level rows and those in each category's children list whether shown
                        // or not, and sets viewModel.markRead. Any other message marks only
                        // itself.
                        if (item.count == 18) {
                            viewModel.markRead = true;

                            // 将同类下所有消息都标记为已读
                           for (MessageCenterAdapter.MessageCenterItem _item : viewModel.adapter.getData()) {
                                //header的子集
                                if (_item.count == 18 && _item.getItemType() == 2){
                                    // checkedState is observable, so the bound row updates without
                                    // the adapter being notified.
                                    _item.checkedState.set(true);
                                    PushOptionsHelper.markMessageRead(_item.id);
                                }else if (_item.getItemType() == 3 && Util.isNotEmpty(_item.children)){
                                    //二级缩放下的子项
                                    for (MessageCenterAdapter.MessageCenterItem _child : _item.children) {
                                        if (_child.count == 18 && _child.getItemType() == 2) {
                                            _child.checkedState.set(true);
                                            PushOptionsHelper.markMessageRead(_child.id);
                                        }
                                    }
                                }
                            }

                        } else {
                            item.checkedState.set(true);
                            PushOptionsHelper.markMessageRead(item.id);
                        }

                        AppRouter.openRoute(getHostActivity(), url, getPageId());
                        // Cleared after opening the route so that the resume on return skips the
                        // reload once.
                        needRefresh = false;

                        // 点击某一条消息item
                        AnalysisUtil.addEventRecord(EventId.getInstance().Message_Center_ClickItem, getPageId(), AnalysisUtil.getJsonString(
                                "id", item.id,
                                "url", url
                        ));
                    }
                }
            }

            @Override
            public void onHeaderClick(int position, MessageCenterAdapter.MessageCenterItem item) {
                // A count of 19 opens the option strategy screen with 0L and leaves needRefresh
                // set, so returning can reload. Other counts open MessageListPage for that count,
                // using subtitle as its title. The event is recorded in both cases.
                if (item.count == 19) {
                    MsgOptionStrategyAct.start(getHostActivity(), 0L);
                } else {
                    MessageListPage.start(getHostActivity(), item.count, item.subtitle);
                    needRefresh = false;
                }

                // 点击全部按钮
                AnalysisUtil.addEventRecord(EventId.getInstance().Message_Center_ClickAllBtn, getPageId(), AnalysisUtil.getJsonString(
                        "id", item.count,
                        "name", item.subtitle
                ));
            }
        });

    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        setBgColor(-2);
        // binding and viewModel must be set here, before initViews and initListeners dereference
        // them.
        binding = (PageMessageCenterBinding) inflateBinding(R.layout.page_message_center);
        viewModel = new MessageCenterViewModel();

        initViews();
        initListeners();
    }

    @Override
    public void onPageDestroy() {
        // Read state is saved asynchronously before the base teardown runs.
        ReadStateStore.getInstance().saveAsync();
        super.onPageDestroy();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helpers = new ArrayList<>();
        helpers.add(viewModel);
        return helpers;
    }

    /**
     * This flag is true except between a click that opens another page and the next onPageResume.
     */
    private boolean needRefresh = true;

    @Override
    public void onPageResume() {
        super.onPageResume();

        // Every row is rebound on each resume, before any reload is decided.
        viewModel.adapter.notifyDataSetChanged();

        //上次加载时间超过120s
        if (needRefresh && System.currentTimeMillis() - lastRefreshTime > 120000L) {
            // Example: with lastRefreshTime 0 the first resume reloads. After a success at time t,
            // a resume at t+90000 skips and one at t+130000 reloads, unless a click cleared
            // needRefresh.
            loadData();
        }

        // Resetting after the check makes a click's skip last for exactly one resume.
        needRefresh = true;
    }
}
