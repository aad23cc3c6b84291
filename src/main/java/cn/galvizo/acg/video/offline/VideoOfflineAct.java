/*
 * Screen that lists offline videos from the adapter owned by VideoOfflineViewModel. initView
 * builds the bindings, creates the view model, reads an optional "videoid" extra and wires the
 * list and listeners. Each onResume queries the list data, scrolls once to the requested video and
 * registers a download listener. onPause removes that listener and saves the downloaded ids, so
 * download events change rows only while the screen is in the foreground. A tap on a downloading
 * or downloaded row opens the player, and a long press offers a popup that deletes the download.
 */
package cn.galvizo.acg.video.offline;

import cn.galvizo.emstock.R;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.emstock.databinding.ActVideoOfflineBinding;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.video.core.VideoDownloadManager;
import cn.galvizo.video.pojo.event.DownloadFinishEvent;
import cn.galvizo.video.pojo.event.DownloadPauseEvent;
import cn.galvizo.video.pojo.event.DownloadPostionEvent;
import cn.galvizo.video.pojo.event.DownloadStartEvent;
import cn.galvizo.video.pojo.event.GetVodInfoEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;

public class VideoOfflineAct extends BindingActivityImpl {

    private ActVideoOfflineBinding binding;
    private EmptyViewSimpleBinding emptyBinding;

    private VideoOfflineViewModel presenter;
    private VideoDownloadManager.DownloadListener2 downloadListener;
    /**
     * Video id to scroll to. It is read from the intent and cleared after the first list result,
     * so later resumes do not scroll again.
     */
    private String pendingVideoId;

    /**
     * Without the "videoid" extra the field stays null, and registerVideoScroll then skips
     * scrolling.
     */
    private void readVideoIdFromIntent() {
        if (getIntent() != null && getIntent().hasExtra("videoid")) {
            pendingVideoId = getIntent().getStringExtra("videoid");
        }
    }

    /**
     * Needs emptyBinding and presenter to exist already, which initView ensures. The empty view
     * shows the view model's loading flag.
     */
    private void setupRecyclerView() {
        emptyBinding.setLoading(presenter.loading);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter.adapter.setEmptyView(emptyBinding.getRoot());
        presenter.adapter.bindToRecyclerView(binding.recyclerView);
    }

    /**
     * position indexes the adapter data directly. Title rows (type 0) ignore the tap. In the
     * analytics record, type is 0 for a downloading row and 1 for a downloaded row.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        VideoOfflineItem item = presenter.adapter.getData().get(position);

        // 1: 下载中, 2: 已下载
        if (item.getItemType() == 1 || item.getItemType() == 2) {
            VideoAty.startVideo(this, item.downloadEntity.getDownLoadId(), "0");
            AnalysisUtil.addEventRecord(EventId.getInstance().Video_DownloadList_ClickVideo,
                    getPageName(), AnalysisUtil.getJsonString("videoid", item.videoId,
                            "type",
                            item.getItemType() == 1 ? 0 : 1));

        }
    }

    /**
     * The list is reloaded right after the delete, so the row goes away without waiting for a
     * download event.
     */
    private void onDeleteClick(VideoOfflineItem item, View v) {
        VideoDownloadManager.delete(item.videoId);
        presenter.refreshLocalList();
        AnalysisUtil.addEventRecord(EventId.getInstance().Video_DownloadList_ClickDelte,
                getPageName(), AnalysisUtil.getJsonString("videoid", item.videoId));

    }

    /**
     * Only type 1 and 2 rows get the popup, anchored above the pressed view. It returns true for
     * every row, title rows too, so the long press always counts as handled.
     */
    private boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        VideoOfflineItem item = presenter.adapter.getData().get(position);
        if (item.getItemType() == 1 || item.getItemType() == 2) {
            VideoOfflineLongPressPop menuPop = new VideoOfflineLongPressPop(this, v -> onDeleteClick(item, v));
            menuPop.setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            menuPop.showPopupWindow(view);
        }

        return true;
    }

    /**
     * Each event is matched to a row by video id, and events for ids with no row are ignored.
     * Position, start and pause events change one row in place. A finish event reloads the whole
     * local list rather than patching one row.
     */
    private void onDownloadEvent(Object o) {
        if (o instanceof DownloadPostionEvent) {
            DownloadPostionEvent event = (DownloadPostionEvent) o;
            VideoOfflineItem item = presenter.findItemById(event.vodId);
            if (item != null) {
                item.updateProgress(event.position);
            }
        } else if (o instanceof GetVodInfoEvent) {
            GetVodInfoEvent event = (GetVodInfoEvent) o;
            presenter.updateVodInfo(event.vodInfo);
        } else if (o instanceof DownloadStartEvent) {
            VideoOfflineItem item =
                    presenter.findItemById(((DownloadStartEvent) o).videoId);
            if (item != null) {
                item.isDownloading.set(true);
            }
        } else if (o instanceof DownloadPauseEvent) {
            VideoOfflineItem item =
                    presenter.findItemById(((DownloadPauseEvent) o).videoId);
            if (item != null) {
                item.isDownloading.set(false);
            }
        } else if (o instanceof DownloadFinishEvent) {
            presenter.refreshLocalList();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoOfflineAct.class));
    }

    @Override
    public void initView() {
        super.initView();
        binding = bindContentView(R.layout.act_video_offline);
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(this));

        presenter = new VideoOfflineViewModel();

        setTitleBarId(2131298551);
        readVideoIdFromIntent();
        setupRecyclerView();
        bindListeners();
    }

    /**
     * Runs on every resume and issues a new query each time. When a pending id matches a row, the
     * scroll is posted to the recycler view with a 100 ms delay rather than done at once. The
     * pending id is cleared even when nothing matched or the list was empty.
     */
    private void registerVideoScroll() {
        presenter.queryBasicInfo(new SimpleObserver() {

            @Override
            public void onNext(Object o) {
                if (Util.isNotEmpty(pendingVideoId) && Util.isNotEmpty(presenter.adapter.getData())) {
                    for (int i = 0; i < presenter.adapter.getData().size(); i++) {
                        if (pendingVideoId.equals(presenter.adapter.getData().get(i).videoId)) {
                            final int position = i;
                            binding.recyclerView.postDelayed(() -> scrollTo(position), 100l);
                        }
                    }
                }
                pendingVideoId = null;
            }

            // Caps the position at the item count, so an empty list scrolls to 0 and position 5
            // with 3 items gives 3.
            private void scrollTo(int position) {
                int itemCount = Util.isEmpty(presenter.adapter.getData()) ? 0 :
                        presenter.adapter.getData().size();
                binding.recyclerView.scrollToPosition(Math.min(position, itemCount));
            }


        });

    }

    /**
     * The listener lambda is kept in a field so that onPause removes the same instance that
     * onResume added.
     */
    private void bindListeners() {
        presenter.adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
        presenter.adapter.setOnItemLongClickListener((baseQuickAdapter, view, i) -> onItemLongClick(baseQuickAdapter, view, i));
        downloadListener = o -> onDownloadEvent(o);

    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View customTitle = LayoutInflater.from(this)
                .inflate(2131494173, null);
        BarItem item =
                new ViewItem(0, customTitle);
        item.setTag(TitleBar.Region2.LEFT);
        menu.add(item);

        item = new TextItem(1, "我的下载");
        item.setTag(TitleBar.Region2.CENTER);
        menu.add(item);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        // Only item 0, the custom left view, closes the screen.
        if (item.getResourceId() == 0) {
            finish();
        }

    }

    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {

    }

    private String getPageName() {
        return PageId.getInstance().Learning_Video_DownloadList;
    }

    @Override
    protected void onPageStay(long stayTime) {
        super.onPageStay(stayTime);
        AnalysisUtil.addPageRecord(stayTime, getPageName(), null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoDownloadManager.removeListener(downloadListener);
        presenter.saveDownloadedIds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerVideoScroll();
        VideoDownloadManager.addListener(downloadListener);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(presenter);
    }
}
