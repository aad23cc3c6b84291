/*
 * Shows the user's feedback topics under a header of five type buttons. Tapping a type asks the
 * presenter to open a topic of that type and, on result code 0, opens its chat. Tapping a list row
 * opens that row's topic chat. The list reloads on every resume and on pull-down, while pull-up is
 * disabled. Every load callback ends the refresh spinner, and the presenter is registered as the
 * lifecycle helper.
 */
package cn.galvizo.acg.act.my.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import app.dialog.DialogHelper;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackTopicModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityFeedbackBinding;
import cn.galvizo.emstock.databinding.HeaderFeedbackListBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FeedbackHomeAct extends BindingActivityImpl {
    private ActivityFeedbackBinding binding;
    /**
     * Created in initView before initHeader and initListView, both of which read it.
     */
    private FeedbackTopicListPresenter viewModel;

    private class HeaderButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Logger.log("sky", "header btn click:" + v.getTag());
            // The tag must be an Integer. Values 1 to 5 map to an analytics type name. Any other
            // value leaves the name null but still opens the topic.
            int topicType = (Integer) v.getTag();
            String type = null;
            switch (topicType) {
                case 1:
                    type = "other";
                    break;
                case 2:
                    type = "network_login";
                    break;
                case 3:
                    type = "data";
                    break;
                case 4:
                    type = "bug";
                    break;
                case 5:
                    type = "operation";
                    break;
            }
            AnalysisUtil.addEventRecord(EventId.getInstance().Feedback_ClickFeedbackType, PageId.getInstance().Feedback_Home,
                    AnalysisUtil.getJsonString("type", type));
            viewModel.openTopic(topicType, new Observer<ApiResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ApiResult apiResult) {
                    // Only code 0 opens the chat. A nonzero code is dropped without a message,
                    // while a request error shows a toast.
                    if (apiResult.code == 0) {
                        FeedbackTopicModel model = (FeedbackTopicModel)apiResult.data;
                        FeedbackChatAct.start(FeedbackHomeAct.this, model.id);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Logger.log("sky feedback,get last id error:" + e.getMessage());
                    DialogHelper.showToast("获取反馈信息失败");
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private HeaderFeedbackListBinding headerBinding;
    private HeaderButtonClickListener headerClickListener;

    private void initHeader() {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_feedback_list, null, false);
        headerClickListener = new HeaderButtonClickListener();
        headerBinding.firstTypeItem.getRoot().setOnClickListener(headerClickListener);
        headerBinding.secondTypeItem.getRoot().setOnClickListener(headerClickListener);
        headerBinding.thirdTypeItem.getRoot().setOnClickListener(headerClickListener);
        headerBinding.fourthTypeItem.getRoot().setOnClickListener(headerClickListener);
        headerBinding.fifthTypeItem.setOnClickListener(headerClickListener);
        // The header is added in initHeader, before initListView sets the adapter, so it is in
        // place before the list first binds.
        binding.listView.addHeaderView(headerBinding.getRoot());
    }

    private void initListView() {
        binding.ptrLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(FeedbackHomeAct.this));
        binding.ptrLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout view) {
                // Pull-down loads page 1, while onResume loads page 0.
                loadFeedbackList(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout view) {}
        });
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the header view, so it is subtracted before indexing topics;
                // clicks on the header, or past the end, are ignored.
                int idx = position - binding.listView.getHeaderViewsCount();
                // The index is checked against topics so clicks on the header or on any footer do
                // not index out of range.
                if (idx < 0 || idx >= viewModel.topics.size()) {
                    return;
                }
                FeedbackChatAct.start(FeedbackHomeAct.this, viewModel.topics.get(idx).topic.id);
            }
        });
        // The presenter owns the adapter. The activity only attaches it and forces one redraw.
        binding.listView.setAdapter(viewModel.adapter);
        viewModel.adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        super.initView();
        binding = (ActivityFeedbackBinding) bindContentView(R.layout.activity_feedback);
        viewModel = new FeedbackTopicListPresenter();
        // With pull-up disabled, the empty onLoadMore is not triggered.
        binding.ptrLayout.setPullDownEnable(true);
        binding.ptrLayout.setPullUpEnable(false);
        initHeader();
        initListView();
        setTitleBarId(2131298551);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        // Binds the presenter into the layout once views exist, so layout expressions can read its
        // state.
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onPageStay(long time) {
        super.onPageStay(time);
        AnalysisUtil.addPageRecord(time, PageId.getInstance().Feedback_Home, null);
    }

    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {
        View titleView = LayoutInflater.from(this).inflate(R.layout.layout_titlebar_act_feedback, null);
        BarItem item1 = new ViewItem(0, titleView);
        item1.setTag(TitleBar.Region2.LEFT);
        menu.add(item1);
        BarItem item2 = new TextItem(1, "用户反馈");
        item2.setTag(TitleBar.Region2.CENTER);
        menu.add(item2);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        // Id 0 is the left ViewItem added in onConfigTitleBar, which acts as back.
        if (item.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Stops the spinner so it is not still running when the page returns.
        binding.ptrLayout.finishRefresh(0);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        int page = 0;

        // Reloading on each resume means that returning from a chat shows the updated topics.
        loadFeedbackList(page);
    }

    private void loadFeedbackList(int page) {
        viewModel.loadTopics(page, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                Logger.log("sky, feedback list req res:" + apiResult.code);
                // finishRefresh is called on next, error and completion, so the spinner stops
                // whatever the outcome.
                binding.ptrLayout.finishRefresh(0);
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("sky, feedback list req error");
                binding.ptrLayout.finishRefresh(0);
            }

            @Override
            public void onComplete() {
                binding.ptrLayout.finishRefresh(0);
            }
        });
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Returning the presenter lets the base activity forward lifecycle events to it.
        List<BaseViewModel> lifecycleHelpers = new ArrayList<>();
        lifecycleHelpers.add(viewModel);
        return lifecycleHelpers;
    }
}
