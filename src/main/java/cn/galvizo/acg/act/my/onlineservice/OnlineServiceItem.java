/*
 * Wraps one chat Msg for the list, supplying everything the row layouts bind to: a display time,
 * emoji-converted text, the cached image's URI and scaled size, and the layout type. The message
 * status is copied into an ObservableInt, so the adapter can change what a row shows without
 * touching the Msg fields.
 */
package cn.galvizo.acg.act.my.onlineservice;

import android.graphics.Point;

import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.my.feedback.FeedbackChatAdapter;
import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.EmojiBuilder;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emim.IM;
import cn.galvizo.emim.pojo.Msg;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OnlineServiceItem implements MultiItemEntity {

    /**
     * Shared formatters; getDisplayTime compares their text output to shorten the time label.
     */
    public static final SimpleDateFormat dateTimeFormat = DateUtils.getFormat("yyyy-MM-dd HH:mm");

    public static final SimpleDateFormat dateFormat = DateUtils.getFormat("yyyy-MM-dd");

    /**
     * Starts as msg.stats when built from a message; the adapter sets it along with msg.stats when
     * a download starts.
     */
    public ObservableInt observableStats;

    public Msg msg;

    public OnlineServiceItem() {
        observableStats = new ObservableInt();
    }

    public OnlineServiceItem(Msg msg) {
        observableStats = new ObservableInt();
        this.msg = msg;
        observableStats.set(msg.stats);
    }

    /**
     * Image paths are stored relative to the IM cache directory; an empty path gives "" rather
     * than the bare directory.
     */
    public String getCachePath() {
        if (Util.isEmpty(msg.filePath)) {
            return "";
        }
        return IM.getCacheDirPath() + msg.filePath;
    }

    public String getFileUri() {
        return "file://" + getCachePath();
    }


    /**
     * Scales the cached image so its longer side equals FeedbackChatAdapter.MAX_IMAGE_WIDTH. For
     * example, a 2000x1000 image becomes MAX wide and MAX/2 tall. If the file is missing, a
     * 1000x1000 default gives a MAX-sized square.
     */
    public int[] getDisplaySize() {
        int width = 1000;
        int height = 1000;
        String path = getCachePath();
        if (Util.isNotEmpty(path) && new File(path).exists()) {
            Point point = BitmapUtils.getImageSize(path);
            width = point.x;
            height = point.y;
        }
        int maxWidth = FeedbackChatAdapter.MAX_IMAGE_WIDTH;//图片最大边长

        int width_a = width;
        int height_a = height;

        //判断是否是宽图
        if (width > height) {
            width = maxWidth;
            height = maxWidth * height_a / width_a;
        } else {
            height = maxWidth;
            width = width_a * maxWidth / height_a;
        }

        return new int[]{width, height};
    }


    public String getDisplayText() {
        if (msg != null && Util.isNotEmpty(msg.txt)) {
            return EmojiBuilder.convertEmojiText(msg.txt);
        }
        return "";
    }

    public long getTimestamp() {
        // The server time is used once it is set (positive); otherwise the local creation time is
        // used.
        return msg.serverTime > 0 ? msg.serverTime : msg.createTime;
    }

    /**
     * 转为显示时间
     */
    public String getDisplayTime() {
        // If the date is today, only "HH:mm" is kept, since the date and the following space are
        // cut off. In the same year the "yyyy-" prefix is dropped, leaving "MM-dd HH:mm".
        // Otherwise the full "yyyy-MM-dd HH:mm" is shown.
        String today = dateFormat.format(new Date());
        String displayTime = dateTimeFormat.format(new Date(getTimestamp()));
        if (displayTime.startsWith(today)) {
            return displayTime.substring(today.length() + 1);
        } else if (today.substring(0, 4).equals(displayTime.substring(0, 4))) {
            return displayTime.substring(5);
        } else {
            return displayTime;
        }
    }

    /**
     * 实现{@link MultiItemEntity}的接口
     */
    @Override
    public int getItemType() {
        // Messages sent from IM's own user id use the "own" layouts; any other sender uses the
        // "other" layouts. Any type other than image falls back to a text layout.
        if (msg.from == IM.instance.userId) {
            // 自己发的消息
            if (msg.type != Msg.TYPE_IMG) {
                return OnlineServiceItem.TYPE_OWN_TXT;
            }
            return OnlineServiceItem.TYPE_OWN_IMG;
        }
        // 别人发的消息
        if (msg.type != Msg.TYPE_IMG) {
            return OnlineServiceItem.TYPE_OTHER_TXT;
        }
        return OnlineServiceItem.TYPE_OTHER_IMG;
    }

    // 自己发的text
    static final int TYPE_OWN_TXT = 0;
    // 别人发的text
    static final int TYPE_OTHER_TXT = 1;
    // 自己发的图片
    static final int TYPE_OWN_IMG = 2;
    // 别人发的图片
    static final int TYPE_OTHER_IMG = 3;

}
