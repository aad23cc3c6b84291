/*
 * One row of the offline list: a group title made by create, or a download made from a
 * VodDownLoadEntity. Observable fields hold percent, speed and byte sizes for the row layouts to
 * bind to. updateProgress and setVodInfo keep downloadedSize in line with percent and totalSize.
 * The title and date text take their data from videoBasic first, then vodInfo, then the entity.
 */
package cn.galvizo.acg.video.offline;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.data.protocol.webapi.learn.VideoBasicModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.video.pojo.VodInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gensee.download.VodDownLoadEntity;

public class VideoOfflineItem implements MultiItemEntity {

    //0: 分组标题; 1: 下载中; 2: 已下载
    public int itemType;
    public String title;
    public String videoId;
    /**
     * 下载百分比
     */
    public ObservableInt percent = new ObservableInt();
    /**
     * 下载速度
     */
    public ObservableLong speed = new ObservableLong();
    public ObservableLong totalSize = new ObservableLong();
    public ObservableLong downloadedSize = new ObservableLong();
    public ObservableBoolean isDownloading = new ObservableBoolean();

    public VodDownLoadEntity downloadEntity;
    public VodInfo vodInfo;

    /**
     * Time of the last progress update. The entity constructor sets it so the first progress event
     * can already give a speed. Title rows leave it at 0.
     */
    private long lastTimestamp;

    public VideoBasicModel videoBasic;

    public boolean checked;

    public VideoOfflineItem() {
    }

    public static VideoOfflineItem create(String title) {
        VideoOfflineItem item = new VideoOfflineItem();
        item.itemType = 0;
        item.title = title;

        return item;
    }

    /**
     * A start time of 0, or no videoBasic and no vodInfo, gives "". Dates in the current year drop
     * the year.
     */
    public String getDateText() {
        long startTime = 0l;
        if (videoBasic != null) {
            startTime = videoBasic.startTime;
        } else if (vodInfo != null) {
            startTime = vodInfo.startTime;
        }
        if (startTime == 0) {
            return "";
        }
        if (DateUtils.isThisYear(startTime)) {
            return DateUtils.formatInfoDate(startTime, "MM-dd");
        } else {
            return DateUtils.formatInfoDate(startTime, "yyyy-MM-dd");
        }
    }

    /**
     * Title with the speaker in brackets when videoBasic or vodInfo exists. Otherwise the entity's
     * subject, or "" with no entity.
     */
    public String getTitle() {
        if (videoBasic == null) {
            if (vodInfo != null) {
                return vodInfo.vodSubject + " (" + vodInfo.speakerInfo + ")";
            }

            if (downloadEntity == null) {
                return "";
            }

            return downloadEntity.getVodSubject();
        }

        return videoBasic.videoName + " (" + videoBasic.teacher + ")";
    }

    /**
     * Example: currentProgress 30 and duration 200 give round(15.0) = 15, so "观看至15%". Values
     * under 0.5% round to 0 and say less than 1%, and 99.5% or more rounds to 100 and says
     * finished. A duration of 0 gives "" and avoids dividing by zero.
     */
    public String getProgressText() {
        if (videoBasic != null && videoBasic.duration != 0) {
            long progress = Math.round(videoBasic.currentProgress * 100.0 / videoBasic.duration);

            if (progress < 1) {
                return "观看不足1%";
            } else if (progress < 100) {
                return "观看至" + progress + "%";
            } else {
                return "已看完";
            }
        }

        return "";
    }

    /**
     * Uses 1024-based steps with up to two decimals: 1023 gives "1023Byte", 1536 gives "1.5KB" and
     * 3145728 gives "3MB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "Byte";
        } else if (size < 1024 * 1024) {
            return DataUtils.formatDecimal(size * 1.f / 1024, "0.##") + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return DataUtils.formatDecimal(size * 1.f / 1024 / 1024, "0.##") + "MB";
        } else {
            return DataUtils.formatDecimal(size * 1.f / 1024 / 1024 / 1024, "0.##") + "GB";
        }
    }

    /**
     * Downloaded bytes are computed from percent, so they stay 0 until setVodInfo sets totalSize.
     * Example: totalSize 200000000, going from 10 to 11 percent, is 22000000 - 20000000 = 2000000
     * bytes. If 2000 timestamp units passed, speed is 1000 * 2000000 / 2000 = 1000000. No speed is
     * computed on the first update of a title row or when the timestamp has not moved forward.
     */
    public void updateProgress(int progress) {
        long oldDownloaded = downloadedSize.get();
        long oldTimestamp = this.lastTimestamp;
        long curTimestamp = DateUtils.getTimestampFixed();

        percent.set(progress);
        downloadedSize.set(totalSize.get() * progress / 100);
        this.lastTimestamp = curTimestamp;

        // 两次更新时间相同时无法计算速度
        if (oldTimestamp > 0 && curTimestamp > oldTimestamp) {
            long downloadX = downloadedSize.get() - oldDownloaded;
            speed.set(1000 * downloadX / (curTimestamp - oldTimestamp));
        }
    }

    /**
     * A null VodInfo is kept but leaves the sizes as they were. Example: storage 500 with percent
     * 40 sets downloadedSize to 200.
     */
    public void setVodInfo(VodInfo vodInfo) {
        this.vodInfo = vodInfo;

        if (vodInfo != null) {
            totalSize.set(vodInfo.storage);
            downloadedSize.set(totalSize.get() * percent.get() / 100);
        }
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * A percent of exactly 100 makes the row downloaded (type 2); any other value makes it
     * downloading (type 1).
     */
    public VideoOfflineItem(VodDownLoadEntity entity) {
        this.downloadEntity = entity;

        itemType = entity.getPercent() == 100 ? 2 : 1;
        videoId = entity.getDownLoadId();
        percent.set(entity.getPercent());
        isDownloading.set(entity.isDownloading());
        lastTimestamp = DateUtils.getTimestampFixed();
    }
}
