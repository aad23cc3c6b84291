/*
 * Wraps a FeedbackMsg together with UI-only state: selection, upload progress, load state, a local
 * image path and a local timestamp. From these it derives display values such as view type, audio
 * bubble width, image box size, preview URL and time label. Where a local field is set (localUrl,
 * a positive localTime), it takes precedence over the message's own value.
 */
package cn.galvizo.acg.act.my.feedback;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackMsg;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FeedbackChatItem implements MultiItemEntity {
    public long localTime;
    public ObservableBoolean selected = new ObservableBoolean(false);
    /**
     * The adapter offers retry when this is 2. The Msg*Mapper functions set it to 3 once a server
     * message is attached.
     */
    public ObservableInt uploadProgress = new ObservableInt();
    public ObservableInt loadState = new ObservableInt();
    public FeedbackMsg message;

    public String localUrl; // local image path, preferred over the remote urls

    public FeedbackChatItem() {}

    public FeedbackChatItem(FeedbackMsg message) {
        this.message = message;
    }

    public int getAudioWidth() {
        int maxWidth = ResUtil.dip2px(70);
        Interpolator interpolator = new DecelerateInterpolator();
        // Width is 70dp times a decelerate curve over seconds/40, capped at 1, plus a minimum
        // width. Integer division drops partial seconds. For example, 20500 ms gives 20 s, then
        // 0.5, then a curve value of 0.75, so about 52dp plus the minimum. Anything 40 s or longer
        // gets the full 70dp.
        return (int) (maxWidth * interpolator.getInterpolation(Math.min(1, message.duration/1000/40.0F))) + ResUtil.getRDimensionPixelSize(R.dimen.size_width_min);
    }

    public String getAudioDurationText() {
        // Whole seconds only; for example, 12345 ms becomes 12".
        return message.duration / 1000 + "\"";
    }

    public String getAudioUrl() {
        return message.audioUrl;
    }

    public String getImageUrl() {
        return !TextUtils.isEmpty(localUrl) ? localUrl : message.imageUrl;
    }

    public int[] getImageSize() {
        int w = message.width;
        int h = message.height;
        // If the message has no size, only the bounds of the image at getImageUrl are decoded
        // through the content resolver. A missing file is logged. If the size is still unknown
        // after that, a square 1000x1000 is assumed.
        if (w <= 0 || h <= 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeStream(Util.getApplicationContext().getContentResolver().openInputStream(Uri.parse(getImageUrl())), null, options);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            w = options.outWidth;
            h = options.outHeight;
            if (w <= 0 || h <= 0) {
                w = 1000;
                h = 1000;
            }
        }
        final int maxWidth = FeedbackChatAdapter.MAX_IMAGE_WIDTH;
        // The longer side is set to maxWidth and the other side is scaled in integer math. For
        // example, 800x400 with max 300 gives {300, 150}. Squares take the else branch and become
        // {max, max}.
        if (w > h) {
            return new int[] {maxWidth, maxWidth * h / w};
        } else {
            return new int[] {maxWidth * w / h, maxWidth};
        }
    }

    public String getPreviewUrl() {
        if (!TextUtils.isEmpty(localUrl)) {
            return localUrl;
        }
        if (!TextUtils.isEmpty(message.thumbnailUrl)) {
            return message.thumbnailUrl;
        }
        return message.imageUrl;
    }
    
    public long getCreateTimeMillis() {
        // A positive localTime wins, which lets a row carry a local time before or instead of the
        // server's createTime.
        if (localTime <= 0) {
            return message.createTime;
        } else {
            return localTime;
        }
    }
    

    public static final SimpleDateFormat DATE_TIME_FORMAT = DateUtils.getFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT = DateUtils.getFormat("yyyy-MM-dd");

    @Override
    public int getItemType() {
        // A message counts as sent only when it has a user with flags 2. A null user is treated as
        // received.
        boolean isSend = message.user != null && message.user.flags == 2;
        if (isSend) {
            switch (message.dataType) {
                case FeedbackMsg.MSG_TYPE_IMAGE:
                    return 2;
                case FeedbackMsg.MSG_TYPE_AUDIO:
                    return 4;
                default:
                    return 0;
            }
        } else {
            switch (message.dataType) {
                case FeedbackMsg.MSG_TYPE_IMAGE:
                    return 3;
                case FeedbackMsg.MSG_TYPE_AUDIO:
                    return 5;
                default:
                    return 1;
            }
        }
    }

    /**
     * Same day shows only "HH:mm" (the date and the following space are cut off). Same year drops
     * the leading "yyyy-" and shows "MM-dd HH:mm". Any other year shows the full "yyyy-MM-dd
     * HH:mm".
     */
    public String getTimeLabel() {
        String today = DATE_FORMAT.format(new Date());
        String time = DATE_TIME_FORMAT.format(new Date(getCreateTimeMillis()));
        if (time.startsWith(today)) {
            return time.substring(today.length() + 1);
        } else {
            if (today.substring(0, 4).equals(time.substring(0, 4))) {
                return time.substring(5);
            } else {
                return time;
            }
        }
    }
}
