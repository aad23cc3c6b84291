/*
 * Integer codes for news item types, tag display styles and list templates, grouped by prefix,
 * plus an array listing which template codes are accepted.
 */
package cn.galvizo.acg.data;

public class InfoConstants {
    //普通新闻
    public static final int NEWS_TYPE_NORMAL = 1;
    //活动
    public static final int NEWS_TYPE_ACTIVITY = 2;
    //直播
    public static final int NEWS_TYPE_LIVE = 3;
    //广告
    public static final int NEWS_TYPE_ADVERTISEMENT = 4;
    //多合一新闻
    public static final int NEWS_TYPE_NEWS_GROUP =5;
    /**
     * Tag styles run from 1 to 5 and then jump to 10 for the industry style, so codes 6 to 9 are
     * unassigned.
     */
    public static final int TAG_STYLE_CATALOG = 1;
    public static final int TAG_STYLE_TIP = 2;
    public static final int TAG_STYLE_HIGHLIGHT = 3;
    public static final int TAG_STYLE_FOCUS = 4;
    public static final int TAG_STYLE_HOT = 5;
    //行业标签样式
    public static final int TAG_STYLE_INDUSTRY = 10;

    /**
     * 模板显示隐藏控制
     */
    //隐藏
    public static final int TEMPLATE_HIDE = 2;
    //普通(左文右小图)
    public static final int TEMPLATE_NORMAL = 1;
    //多图(文字标题下面跟3张图)
    public static final int TEMPLATE_MULTIIMAGE = 3;
    //大图模式(多张大内容与模块交错)
    public static final int TEMPLATE_LARGEIMAGE = 4;
    //直播模式
    public static final int TEMPLATE_LIVE = 5;
    //小图模式(上图下文)
    public static final int TEMPLATE_SMALLIMAGE = 6;
    //行情模式
    public static final int TEMPLATE_STOCK_PANEL = 7;
    //图文行情
    public static final int TEMPLATE_STOCK_NEWS = 8;
    //战绩模式（包含图文）
    public static final int TEMPLATE_RECORD = 9;
    //投顾观点 轮播图
    public static final int TEMPLATE_IMAGE_TALKS_NEWS = 10;
    //投顾观点 单一一条
    public static final int TEMPLATE_TALK_NEWS = 11;
    //理财技能
    public static final int TEMPLATE_FINANCIAL_SKILLS = 12;
    //热门点评
    public static final int TEMPLATE_HOT_COMMENTS = 13;
    //热点关注
    public static final int TEMPLATE_HOT_STOCK = 14;

    /**
     * Holds template codes in ascending order; it includes TEMPLATE_HIDE (2) but leaves out 3
     * (TEMPLATE_MULTIIMAGE) and 5 (TEMPLATE_LIVE), so a check against this array treats those two
     * as unsupported.
     */
    public static final int[] SUPPORT_TEMPLATE = new int[]{1,2,4,6,7,8,9,10,11,12,13,14};
}
