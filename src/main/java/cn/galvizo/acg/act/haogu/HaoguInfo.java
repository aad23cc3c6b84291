/*
 * Holds the data shapes for the strategy pages: an ad wrapper, a list of strategy summaries that
 * round-trips through fastjson, and a detail record with its goods. The ad, list and detail
 * classes share HaoguInfo as a common type. Summaries and details also build their display strings
 * from raw counts and epoch-millisecond times.
 */
package cn.galvizo.acg.act.haogu;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.InfoUtils;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HaoguInfo {

    public static class AdInfo extends HaoguInfo {
        public AdvertisementsInfo advertisement;

        public AdInfo(AdvertisementsInfo info) {
            this.advertisement = info;
        }
    }

    public static class StrategySummary {
        public String title;
        public String subtitle;
        public String remark;
        public long time;
        public int count;
        public int mode;

        /**
         * Mode 1 counts stocks that were selected, and any other mode counts pattern updates. For
         * example, mode 1 with count 3 gives "入选3只股票", and mode 2 with count 0 gives "无形态更新".
         */
        public String getSummary() {
            if (mode == 1) {
                if (count == 0) {
                    return "无股票入选";
                } else {
                    return "入选" + count + "只股票";
                }
            } else {
                if (count == 0) {
                    return "无形态更新";
                } else {
                    return count + "种形态更新";
                }
            }
        }

        /**
         * Times from today show as hour and minute, and older ones as month and day; both are
         * followed by "更新".
         */
        public String getUpdateText() {
            if (InfoUtils.isToday(time)) {
                SimpleDateFormat format = DateUtils.getFormat("HH:mm");
                return format.format(new Date(time)) + "更新";
            } else {
                SimpleDateFormat format = DateUtils.getFormat("MM-dd");
                return format.format(new Date(time)) + "更新";
            }
        }
    }

    public static class HaoguListInfo extends HaoguInfo {
        public String title;
        public List<StrategySummary> items;

        /**
         * Any parse exception is printed and swallowed, so callers get null for bad JSON and must
         * check for it.
         */
        public static HaoguListInfo parse(String json) {
            HaoguListInfo info = null;
            try {
                info = com.alibaba.fastjson.JSON.parseObject(json, HaoguListInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return info;
        }

        public String toJson() {
            return JSON.toJSONString(this);
        }
    }

    //详情
    public static class HaoguDetail extends HaoguInfo {

        public int type;
        public String title;
        public String subtitle;
        public String remark;
        public long time;
        public String source;
        public List<Goods> goods;
        public String stockCode;
        public String stockName;

        public String getTimeText() {
            // A zero time means none was set, and it yields an empty string instead of a formatted
            // epoch date.
            if (time == 0) {
                return "";
            } else {
                SimpleDateFormat format = DateUtils.getFormat("yyyy-MM-dd HH:mm");
                return format.format(new Date(time));
            }
        }

        public boolean isSpecial() {
            return type == 2;
        }
    }

}
