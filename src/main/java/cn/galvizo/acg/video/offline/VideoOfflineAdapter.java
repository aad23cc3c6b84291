/*
 * Multi-type adapter for the offline list. Item type 0 shows a group title, 1 a downloading video
 * and 2 a downloaded video, each with its own layout bound through data binding. Rows of type 1
 * and 2 load their VodInfo on first bind, from a cache kept by this adapter or from
 * VideoDownloadManager. The button on a downloading row pauses or resumes that download and
 * records which one it did.
 */
package cn.galvizo.acg.video.offline;

import cn.galvizo.emstock.R;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.ItemVideoOfflineDownloadedBinding;
import cn.galvizo.emstock.databinding.ItemVideoOfflineDownloadingBinding;
import cn.galvizo.emstock.databinding.ItemVideoOfflineGroupTitleBinding;
import cn.galvizo.video.core.VideoDownloadManager;
import cn.galvizo.video.pojo.VodInfo;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoOfflineAdapter extends
        BaseDatabindingMultiItemQuickAdapter<VideoOfflineItem, BaseViewHolder> {

    /**
     * Keyed by video id. Only non-null lookups are stored, so an id with no info is looked up
     * again on the next bind.
     */
    private Map<String, VodInfo> vodInfoCache = new HashMap<>();

    public VideoOfflineAdapter(List<VideoOfflineItem> data) {
        super(data);
        // 0: 分组标题, 1: 下载中, 2: 已下载
        addItemType(0, R.layout.item_video_offline_group_title);
        addItemType(1, R.layout.item_video_offline_downloading);
        addItemType(2, R.layout.item_video_offline_downloaded);
    }

    /**
     * Does nothing once the item has a VodInfo. setVodInfo also refills totalSize and
     * downloadedSize from the stored size.
     */
    private void loadVodInfo(VideoOfflineItem item) {
        if (item.vodInfo == null) {
            if (vodInfoCache.containsKey(item.videoId)) {
                item.setVodInfo(vodInfoCache.get(item.videoId));
            } else {
                VodInfo vodInfo = VideoDownloadManager.getVodInfo(item.videoId);
                if (vodInfo != null) {
                    item.setVodInfo(vodInfo);
                    vodInfoCache.put(item.videoId, vodInfo);
                }
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoOfflineItem item) {
        if (item.getItemType() == 0) {
            ItemVideoOfflineGroupTitleBinding titleBinding =
                    DataBindingUtil.getBinding(helper.itemView);
            // Only the title in adapter position 0 hides its divider.
            titleBinding.setHidden(helper.getAdapterPosition() == 0);
            titleBinding.setTitle(item.title);
            titleBinding.executePendingBindings();
        } else if (item.getItemType() == 1) {
            ItemVideoOfflineDownloadingBinding downloadingBinding = DataBindingUtil.getBinding(helper.itemView);
            loadVodInfo(item);
            // The click listener is set again on every bind, so a recycled view always acts on the
            // item it now shows. Pausing also sets speed to 0. Analytics type is 0 for pause and 1
            // for resume.
            Util.singleClick(downloadingBinding.imageView, v -> {
                if (item.isDownloading.get()) {
                    //当前正在下载，暂停
                    VideoDownloadManager.stop(item.videoId);
                    item.isDownloading.set(false);
                    item.speed.set(0L);
                    AnalysisUtil.addEventRecord(EventId.getInstance().Video_DownloadList_ClickPauseContinue,
                            PageId.getInstance().Learning_Video_DownloadList, AnalysisUtil.getJsonString("videoid",
                                    item.videoId, "type", 0));
                } else {
                    VideoDownloadManager.download(item.videoId);
                    item.isDownloading.set(true);
                    AnalysisUtil.addEventRecord(EventId.getInstance().Video_DownloadList_ClickPauseContinue,
                            PageId.getInstance().Learning_Video_DownloadList, AnalysisUtil.getJsonString("videoid",
                                    item.videoId, "type", 1));

                }
            });
            // The item is bound after loadVodInfo, so the layout reads sizes that have already
            // been filled.
            downloadingBinding.setItem(item);
            downloadingBinding.executePendingBindings();
        } else if (item.getItemType() == 2) {
            ItemVideoOfflineDownloadedBinding downloadedBinding = DataBindingUtil.getBinding(helper.itemView);
            loadVodInfo(item);
            downloadedBinding.setItem(item);
            downloadedBinding.executePendingBindings();
        }
    }
}
