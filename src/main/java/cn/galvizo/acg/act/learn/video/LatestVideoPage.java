/*
 * Page that lists daily courses from DailyCourseModel with pull-to-refresh and adapter load-more,
 * both sent through loadData with a LoadState type. onPageCreate builds the binding and view model
 * and wires the views; onPageResume subscribes to RefreshEvent2 on the RxBus and to download
 * events, and onPagePause removes both. Row child clicks branch on course state: record, unbooked
 * or booking, then open the player. The viewModel.loading flag links a booking click to the next
 * refresh, which then reloads the alarm list and clears the flag. The loadData observer moves the
 * adapter's load-more footer state and returns refreshType to IDLE.
 */
package cn.galvizo.acg.act.learn.video;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.helper.AlarmScheduler;
import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyLoadingTxtViewBinding;
import cn.galvizo.emstock.databinding.PageLatestVideoBinding;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.video.core.VideoDownloadManager;
import cn.galvizo.video.pojo.event.DownloadFinishEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LatestVideoPage extends BindingPageImpl {
    private PageLatestVideoBinding binding;
    private DailyCourseModel viewModel;
    /**
     * Holds the RxBus subscription between resume and pause so it can be disposed once.
     */
    private Disposable disposable;

    private String getPageId() {
        return PageId.getInstance().Learning_Video_Home;
    }

    private void initViews() {
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));
        binding.refreshLayout.setPullDownEnable(true);
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }

            // The header is closed by a fixed 500 ms timer, not by load completion, so a slow load
            // can still be running after the header hides.
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refreshData();
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<Long>() {
                            @Override
                            public void onNext(Long value) {
                                binding.refreshLayout.finishRefresh(0);
                            }
                        });

            }
        });
        // The empty view shows "暂无数据" and is bound to refreshType, so it can show a loading state
        // while a refresh is running.
        EmptyLoadingTxtViewBinding loadingBinding = DataBindingUtil.inflate(LayoutInflater.from(getPageContext()), R.layout.empty_loading_txt_view, null, false);
        loadingBinding.setLoadingState(viewModel.refreshType);
        loadingBinding.textView.setText("暂无数据");
        viewModel.adapter.setEmptyView(loadingBinding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every branch reads viewModel.courses at the clicked position, so that list must
                // match the adapter's rows index for index.
                if (viewModel.courses.get(position).isRecord()) {
                    DialogHelper.showToast(ResUtil.getRString(R.string.video_not_exist));
                    // Redraws all rows after the toast, then stops without opening the player.
                    viewModel.adapter.notifyDataSetChanged();
                    return;
                } else if (viewModel.courses.get(position).isNoneBook()) {
                    DialogHelper.showToast(ResUtil.getRString(R.string.video_book));
                    return;
                } else if (viewModel.courses.get(position).isBookCourse()) {    //预约直播
                    // A logged-out user is sent to login with source "10", and no video starts.
                    if (!UserManager.getInstance().isLoggedIn()) {
                        LoginAct.launch(getContext(), "10");
                        return;
                    } else {
                        // Marks that a booking may have changed, e.g. loading = true, then on the
                        // next resume or refresh refreshData reloads the alarm list and sets
                        // loading back to false.
                        viewModel.loading = true;
                    }
                }

                // Courses whose booking status is STATUS_BOOK_UNABLE open with mode "1"; all
                // others open with "0".
                if (viewModel.courses.get(position).bookStatus == DailyCourseInfo.STATUS_BOOK_UNABLE) {
                    VideoAty.startVideo(getPageContext(), viewModel.courses.get(position).videoSourceId, "1");
                } else {
                    VideoAty.startVideo(getPageContext(), viewModel.courses.get(position).videoSourceId, "0");
                }
                AnalysisUtil.addEventRecord(
                        EventId.getInstance().Learning_Video_Page_ClickListItem, getPageId(),
                        AnalysisUtil.getJsonString("subTag", viewModel.tagId, "date", 0, "tag", viewModel.tagId, "id", viewModel.courses.get(position).videoSourceId, "status", viewModel.courses.get(position).getTagName())
                );
            }
        });

        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        viewModel.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Footer-triggered paging goes through the same loadData as refresh, but with
                // LOAD_MORE.
                loadData(LoadState.LOAD_MORE);
            }
        }, binding.recyclerView);

    }

    /**
     * The load is started first; the alarm list is reloaded only if a booking click set the
     * loading flag, and the flag is cleared so it happens once.
     */
    private void refreshData() {
        loadData(LoadState.REFRESH);
        if (viewModel.loading) {
            AlarmScheduler.getInstance().loadAlarmList();
            viewModel.loading = false;
        }
    }

    /**
     * dataType is a LoadState value; the observer below uses the result's state and tag to drive
     * the adapter footer.
     */
    private void loadData(int dataType) {
        viewModel.loadCourses(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult value) {
                if (value == null) {
                    return;
                }
                // A state of 101 means there are no more pages. After a refresh, load-more is also
                // turned off when the first page does not fill the screen.
                if (value.state == 101) {
                    viewModel.adapter.loadMoreEnd();
                    // Compares the load type as text, because the result carries it in its string
                    // tag.
                    if (String.valueOf(LoadState.REFRESH).equals(value.tag)) {
                        viewModel.adapter.disableLoadMoreIfNotFullPage();
                    }
                } else {
                    // Any state other than 101 means another page may exist, so the footer returns
                    // to its ready state.
                    viewModel.adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a failed load-more shows the footer failure state; a failed refresh just
                // completes the footer.
                if (viewModel.refreshType.get() == LoadState.LOAD_MORE) {
                    viewModel.adapter.loadMoreFail();
                } else {
                    viewModel.adapter.loadMoreComplete();
                }
                // Reset on both error and completion so the empty view leaves its loading state.
                viewModel.refreshType.set(LoadState.IDLE);
            }

            @Override
            public void onComplete() {
                viewModel.refreshType.set(LoadState.IDLE);
            }
        }, dataType);
    }

    private void subscribeEvents() {
        // Disposing first keeps repeated resumes from stacking subscriptions, so each
        // RefreshEvent2 triggers one refresh.
        disposeSubscription();

        RxBus.getDefault().toObservable(RefreshEvent2.class).subscribe(new ActionObserver<RefreshEvent2>() {
            @Override
            public void handleValue(RefreshEvent2 value) {
                refreshData();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is captured here because subscribe with an Observer returns
                // nothing to store.
                disposable = d;
            }
        });
    }

    private void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Cleared even when already disposed, so the next subscribeEvents starts from null.
        disposable = null;
    }

    @Override
    protected void onPageStay(long durationMillis) {
        super.onPageStay(durationMillis);
        // Page time is recorded with the current tagId as the type.
        AnalysisUtil.addPageRecord(durationMillis, getPageId(), AnalysisUtil.getJsonString("type", viewModel.tagId));
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        binding = inflateBinding(R.layout.page_latest_video);
        viewModel = new DailyCourseModel();
        initViews();
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        disposeSubscription();
        VideoDownloadManager.removeListener(downloadListener);
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        subscribeEvents();
        // Reloads when a booking click set the loading flag or when no courses are loaded yet,
        // e.g. on the first resume.
        if (viewModel.loading || Util.isEmpty(viewModel.courses)) {
            refreshData();
        }
        // Redraws rows on every resume, because download progress made while paused had no
        // listener attached.
        viewModel.adapter.notifyDataSetChanged();
        // Added on resume and removed on pause, so download events only reach a visible page.
        VideoDownloadManager.addListener(downloadListener);
    }

    /**
     * Only DownloadFinishEvent triggers a redraw, which lets DailyAdapter re-read each row's
     * download status; other events are ignored.
     */
    VideoDownloadManager.DownloadListener2 downloadListener = new VideoDownloadManager.DownloadListener2() {

        @Override
        public void onEvent(Object wrapper) {
            if (wrapper instanceof DownloadFinishEvent) {
                viewModel.adapter.notifyDataSetChanged();
            }
        }
    };
}
