/*
 * Shows one tab of messages, chosen by the "type" argument, in a list from MessageHomeViewModel.
 * The type also picks the page id used for analytics. Clicking a message row (type 0) or an ad row
 * (type 2) opens its link and records an event, and other row types do nothing.
 */
package cn.galvizo.acg.act.message;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.databinding.EmptyViewMessageNoDataBinding;
import cn.galvizo.emstock.databinding.PageMessageBinding;

import java.util.ArrayList;
import java.util.List;

public class MessagePage extends BindingPageImpl {

    /**
     * internal widget
     **/
    private PageMessageBinding binding;
    private EmptyViewMessageNoDataBinding emptyBinding;
    private MessageHomeViewModel viewModel;

    private String getPageId() {
        // Type values 1, 2, 4, 8 and 16 map to page ids. Any other value, including the default 0,
        // gives "", which the page-stay and click records then use.
        switch (viewModel.position) {
            case 1:
                return PageId.getInstance().Message_Info;
            case 2:
                return PageId.getInstance().Message_Alert;
            case 4:
                return PageId.getInstance().Message_OptionNews;
            case 8:
                return PageId.getInstance().Message_Activity;
            case 16:
                return PageId.getInstance().Message_Notice;
        }
        return "";
    }

    private void initViews() {
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        viewModel.adapter.bindToRecyclerView(binding.recyclerList);

        // The empty view shows the loading string whenever the adapter has no rows. It relies on
        // emptyBinding being inflated before initViews runs.
        emptyBinding.setText(ResUtil.getRString(R.string.msg_loading));
        emptyBinding.executePendingBindings();

        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        viewModel.adapter.setOnItemClickListener(new MessageAdapter.OnMessageClickListener() {
            @Override
            public void onItemClick(MessageAdapter.MessageListItem item, int position) {
                String pageId = getPageId();
                // Type 0 opens message.url and records the message id. Type 2 opens
                // advertisement.linkUrl and records the ad id.
                if (item.type == 0) {
                    // 点击详情，跳转
                    AppRouter.openRoute(getHostActivity(), item.message.url, pageId);

                    AnalysisUtil.addEventRecord(EventId.getInstance().Message_ClickMsgItem, pageId, AnalysisUtil.getJsonString(
                            "id", item.message.id,
                            "url", item.message.url
                    ));

                } else if (item.type == 2) {
                    // 跳转
                    AppRouter.openRoute(getHostActivity(), item.advertisement.linkUrl, pageId);

                    AnalysisUtil.addEventRecord(EventId.getInstance().Message_ClickAd, pageId, AnalysisUtil.getJsonString(
                            "id", item.advertisement.id,
                            "url", item.advertisement.linkUrl
                    ));
                }
            }
        });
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
        AnalysisUtil.addPageRecord(time, getPageId(), "");
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();

        binding = (PageMessageBinding) inflateBinding(R.layout.page_message);
        // Must come before initViews, which writes to emptyBinding.
        emptyBinding = EmptyViewMessageNoDataBinding.inflate(LayoutInflater.from(getHostActivity()));
        viewModel = new MessageHomeViewModel();
        // getArguments() must be non-null here. A missing "type" gives 0 and so an empty page id.
        viewModel.position = getArguments().getInt("type", 0);

        initViews();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helpers = new ArrayList<>();
        helpers.add(viewModel);
        return helpers;
    }
}
