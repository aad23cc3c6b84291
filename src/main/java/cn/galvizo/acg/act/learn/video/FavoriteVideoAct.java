/*
 * Activity that lists the user's favorite videos in a pull-to-refresh RecyclerView backed by
 * FavoriteVideoModel and its adapter. initView creates the binding and view model first, then
 * initViews and bindListeners wire them together, so those two depend on that order. Pull-down
 * refresh and every onResume call loadFavorites on the model with false, while the adapter's
 * load-more calls it with true; both observers close the refresh header with 0 on success and 1 on
 * error. Tapping a row logs an analytics event and opens the video player, and the title bar's
 * left view item (id 0) finishes the activity.
 */
package cn.galvizo.acg.act.learn.video;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.learn.VideoHistoryModel;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActFavoriteVideoBinding;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.Arrays;
import java.util.List;

public class FavoriteVideoAct extends BindingActivityImpl {

    /**
     * Set in initView; all view setup reads it, so nothing may touch it before initView runs.
     */
    private ActFavoriteVideoBinding binding;
    /**
     * Owns the adapter and the loading state; created fresh in initView for each activity
     * instance.
     */
    private FavoriteVideoModel viewModel;
    /**
     * Kept as a field so the empty view stays bound to the model's loading state for the list's
     * lifetime.
     */
    private EmptyViewSimpleBinding emptyBinding;

    private String getPageName() {
        return PageId.getInstance().Learning_Favorite;
    }

    /**
     * Requires viewModel to exist, since the empty view and the adapter both come from it.
     */
    private void initViews() {
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
        binding.refreshLayout.setPullDownEnable(true);
        // Pull-up is disabled because paging is handled by the adapter's load-more footer instead.
        binding.refreshLayout.setPullUpEnable(false);
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(this));
        // Binds the empty view to the model's loading flag, so it can reflect whether a load is
        // still running.
        emptyBinding.setLoading(viewModel.loading);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        binding.videoList.setLayoutManager(new LinearLayoutManager(this));
        viewModel.adapter.bindToRecyclerView(binding.videoList);
        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        viewModel.adapter.setEnableLoadMore(true);
    }

    private void onLoadMore() {
        loadFavorites();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data, so the item is read from the same adapter that
        // reported the click.
        VideoHistoryModel model = viewModel.adapter.getItem(position);
        AnalysisUtil.addEventRecord(
                EventId.getInstance().Learning_Favorite_ClickItem,
                getPageName(),
                AnalysisUtil.getJsonString(
                        "id",
                        model.id,
                        "videoid",
                        model.videoId,
                        "type",
                        model.videoType
                )
        );
        // Favorites always open with mode "0"; LatestVideoPage passes "1" only for courses whose
        // booking status is STATUS_BOOK_UNABLE.
        VideoAty.startVideo(this, model.videoId, "0");
    }

    /**
     * Load-more path: passes true to the model, and otherwise behaves like refreshFavorites.
     */
    private void loadFavorites(){
        viewModel.loadFavorites(new SimpleObserver(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // 1 closes the header as failed; the 0 in onNext closes it as successful.
                binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object o) {
                binding.refreshLayout.finishRefresh(0);
            }
        }, true);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FavoriteVideoAct.class);
        context.startActivity(intent);
    }

    /**
     * Refresh path: the same observer as loadFavorites but with false; used by pull-down and
     * onResume.
     */
    private void refreshFavorites(){
        viewModel.loadFavorites(new SimpleObserver(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object o) {
                binding.refreshLayout.finishRefresh(0);
            }
        }, false);
    }

    private void bindListeners() {
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refreshFavorites();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
        viewModel.adapter.setOnLoadMoreListener(() -> onLoadMore(), binding.videoList);
        viewModel.adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }


    @Override
    public void initView() {
        // The super call runs first, then binding, view model and title bar id are set before
        // initViews and bindListeners read them.
        super.initView();
        binding = bindContentView(R.layout.act_favorite_video);
        viewModel = new FavoriteVideoModel();
        setTitleBarId(R.id.bar);
        initViews();
        bindListeners();
    }

    @Override
    protected void onInitViews() {
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // Inflated with a null parent because the title bar places the view through its ViewItem.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_video_single_btn, null);
        // Id 0 is the id onMenuItemSelected checks to close the page; the title text uses id 1 and
        // is ignored there.
        BarItem leftItem = new ViewItem(0, view);
        leftItem.setTag(TitleBar.Region2.LEFT);
        menu.add(leftItem);
        BarItem centerItem = new TextItem(1, "我的收藏");
        centerItem.setTag(TitleBar.Region2.CENTER);
        menu.add(centerItem);
        // Returning true keeps the custom items built here.
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (item.getItemId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long durationMillis) {
        super.onPageStay(durationMillis);
        // Reports time spent on the page under the favorites page id with no extra payload.
        AnalysisUtil.addPageRecord(durationMillis, getPageName(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so favorites changed elsewhere show up here.
        refreshFavorites();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The single view model is the only lifecycle helper handed to the base activity.
        return Arrays.asList(viewModel);
    }

    @Override
    protected void onInitData() {
    }
}
