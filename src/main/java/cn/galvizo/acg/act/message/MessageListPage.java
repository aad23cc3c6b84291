/*
 * Lists the messages of one category, given by the "id" argument, in a pull-to-refresh list backed
 * by MessageListViewModel. newInstance and start store the arguments as strings, and onPageCreate
 * parses the id into viewModel.typeId before wiring views and listeners. Pull-down and every
 * resume call loadByType with false, and reaching the end of the list calls it with true. A click
 * tags content-row urls with source info, marks messages read and opens the route.
 */
package cn.galvizo.acg.act.message;

import cn.galvizo.emstock.R;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.callback.ReadStateStore;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageMessageListBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.log.Logger;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageListPage extends BindingPageImpl {
    /**
     * The title argument, used only in the page-stay record.
     */
    private String pageTitle;

    private PageMessageListBinding binding;
    private MessageListViewModel viewModel;
    private EmptyViewSimpleBinding emptyBinding;

    private String getPageId() {
        return PageId.getInstance().Message_Center_List;
    }

    private void initViews() {
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setPullDownEnable(true);
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getHostActivity()));

        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getHostActivity()));
        emptyBinding.setLoading(viewModel.loading);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        // Reaching the list end triggers loadMore through the listener set in initListeners.
        viewModel.adapter.setEnableLoadMore(true);
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
    }

    private void loadMore() {
        // true requests the next page. The NoopObserver leaves the pull header alone.
        viewModel.loadByType(new NoopObserver<>(), true);
    }

    public void loadData() {
        viewModel.loadByType(new NoopObserver() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure closes the header with code 1 and success with 0.
                binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object s) {
                super.onNext(s);
                binding.refreshLayout.finishRefresh(0);
            }
        }, false);
    }

    private void handleItemClick(int position, MessageListAdapter.MessageItem2 item) {

        if (Util.isNotEmpty(item.url)) {
            String url = item.url;
            // Only type 1 content rows get the source key added to their url.
            if (item.getItemType() == 1) {
                // 处理广告来源信息
                String md5 = AdSourceTracker.buildSourceKey(true, "xxtshis", item.msgId);
                AdSourceTracker.uploadSourcePath(md5, DateUtils.getTimestampFixed());
                url = AdSourceTracker.appendSourcePath(md5, url);
            }

            // In category 18, any click marks every type 1 row currently in the adapter data as
            // read and sets markRead. Other categories mark only the clicked item.
            if (viewModel.typeId == 18){
                viewModel.markRead = true;
                // 全部标为已读
                for (MessageListAdapter.MessageItem2 _item : viewModel.adapter.getData()) {
                        if (_item.getItemType() == 1){
                        _item.readFlag.set(true);
                        PushOptionsHelper.markMessageRead(_item.msgId);
                    }
                }
            }else {
                item.readFlag.set(true);
                PushOptionsHelper.markMessageRead(item.msgId);
            }

            AppRouter.openRoute(getHostActivity(), url, getPageId());
        }
    }

    public static MessageListPage newInstance(int id, String name) {
        final Bundle args = new Bundle();
        // The id is stored as a string, for example 18 as "18", which is why onPageCreate parses
        // it with Integer.valueOf.
        args.putString("id", "" + id);
        args.putString("title", name);

        MessageListPage page = new MessageListPage();
        page.setArguments(args);

        return page;
    }

    public static void start(EMActivity context, int id, String name) {
        final Bundle args = new Bundle();
        args.putString("id", "" + id);
        args.putString("title", name);

        // Opens this page inside ActivityShell with name as the title, using the same argument
        // keys as newInstance.
        ActivityShell.startWithTitle(context, MessageListPage.class, args, name);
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

        viewModel.adapter.setOnLoadMoreListener(this::loadMore, binding.recyclerView);

        viewModel.adapter.setItemClickListener((position, item) -> handleItemClick(position, item));
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onPageStay(long time) {
        super.onPageStay(time);

        // The page-stay record carries the category id and title.
        String attr = AnalysisUtil.getJsonString("id", viewModel.typeId, "name", pageTitle);
        AnalysisUtil.addPageRecord(time, getPageId(), attr);
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        binding = (PageMessageListBinding) inflateBinding(R.layout.page_message_list);
        viewModel = new MessageListViewModel();

        if (getArguments() != null && getArguments().containsKey("id")) {
            try {
                // A non-numeric id is caught and printed, and this code then leaves typeId unset.
                viewModel.typeId = Integer.valueOf(getArguments().getString("id"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log("没有接收到id,关闭页面");
            // finishPage is called, but the method carries on, so views and listeners are still
            // wired.
            finishPage();
        }

        if (getArguments() != null && getArguments().containsKey("title")) {
            // getString with a default returns "" when the stored value is null. A missing key
            // leaves pageTitle null.
            pageTitle = getArguments().getString("title", "");
        }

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

    @Override
    public void onPageResume() {
        super.onPageResume();

        // Rebinding runs convert again, which refreshes any unread flags from PushOptionsHelper.
        viewModel.adapter.notifyDataSetChanged();

        // Unlike the message center, this page reloads on every resume with no time window.
        loadData();
    }
}
