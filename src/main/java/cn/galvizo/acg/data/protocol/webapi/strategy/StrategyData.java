package cn.galvizo.acg.data.protocol.webapi.strategy;

import cn.galvizo.acg.util.DateUtils;

import java.util.List;

public class StrategyData {

    public int strategyId;
    public String strategyName;
    public String title;
    public String summary;
    public List<StockPoolInfo> stockPoolList;

    public String liveRoomId; //直播间Id (备用)
    public LiveRoom liveRoom;

    public int answerNumber; //交流 回答数量
    public String answerUrl;
    public String liveRoomUrl; //直播间url
    public String noAuthDirectUrl; //直达权限页
    public boolean authed;//是否已获权限
    public String smallStrategyName;
    public String type;//策略类型

    public static class LiveRoom {
        public String liveRoomPic; //直播间小图
        public String freshContent; //最新消息
        public long freshContentTime; //最新消息时间

    }

    /**
     * Shows HH:mm for a message from today and MM-dd otherwise. Returns "" when there is no live
     * room.
     */
    public String getFormatTimeText() {
        if (liveRoom == null) return "";
        if (DateUtils.isToday(liveRoom.freshContentTime)) {
            return DateUtils.convert(liveRoom.freshContentTime, "HH:mm");
        }
        return DateUtils.convert(liveRoom.freshContentTime, "MM-dd");
    }

    //转为策略基本信息
    public StrategyGroupInfo toStrategyGroupInfo() {
        StrategyGroupInfo info = new StrategyGroupInfo();
        info.strategyId = strategyId;
        info.strategyName = strategyName;
        info.type = type;
        return info;
    }

    /**
     * One chip of the quote screen's strategy bar (QuoteClkpBar): the strategy, the detail tab it
     * opens on and the word shown.
     */
    public static class Item {
        public int strategyId;
        public String strategyName;
        public int tabIndex;
        public String text;

        public int strategyId() {
            return strategyId;
        }

        public String strategyName() {
            return strategyName;
        }

        public int tabIndex() {
            return tabIndex;
        }

        public String text() {
            return text;
        }
    }

    /** A stock's chips for that bar: its base strategies and its technical ones. */
    public static class Group {
        public List<Item> baseList;
        public List<Item> techList;

        public List<Item> baseList() {
            return baseList;
        }

        public List<Item> techList() {
            return techList;
        }
    }
}
