package cn.galvizo.acg.data.protocol.analysis;

import java.util.List;

//! 数据分析上传结构
public class EmAnalysisPkg {
    public int userId;//用户ID
    public int loginType;//登入类型
    public DeviceInfo device;//设备信息
    public List<PageRecord> pages;//页面记录
    public List<EventRecord> events;//事件记录

    //! 页面记录
    public static class PageRecord {
        public String pageId;//页面ID
        public String pageData;//页面信息
        /**
         * enterTime and quitTime are raw longs, and their unit is not defined here.
         */
        public long enterTime;//进入时间
        public long quitTime;//退出时间
    }

    //! 事件记录
    public static class EventRecord {
        public String pageId;//页面ID
        public String eventId;//事件ID
        public String eventData;//事件信息
        public long actionTime;//动作时间
    }

    //! 设备信息
    public static class DeviceInfo {
        public String deviceName;//设备名称
        public String hardware;//硬件配置 系统
        public String guid;//设备ID
        public String ssid;//无线名
        public int productId;//产品ID;
        public String channelId;//渠道ID
        public String platform;//安卓|ios
        public String appVersion;//APP版本
        public String osVersion;
    }

}
