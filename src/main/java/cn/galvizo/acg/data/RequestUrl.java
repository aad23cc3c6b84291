/*
 * Holds the server base addresses and the page and file URLs built on them, as mutable static
 * fields shared across the app. The static block calls resetHOST once the field initializers above
 * it have run. resetHOST picks every host from DebugConfig's host type, calls setBS, then rebuilds
 * each URL by appending a path to webStaticHost, or to webAPIHost for IND_ORDER. The URLs keep
 * brace placeholders such as {stockid} or {token}, and two keep %d specifiers, as literal text.
 * Each URL is a string copied at build time, so changing a host field alone leaves the URLs on the
 * old host until resetHOST runs again.
 */
package cn.galvizo.acg.data;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.util.Util;

public class RequestUrl {

    /**
     * Primary BS base addresses per environment; setBS copies the release, debug or gray-test one
     * into bsHost according to the host type.
     */
    public static final String BS_RELEASE = "http://bs.m.stockapp.example/";

    public static final String BS_DEBUG = "http://dev.m.stockapp.example/";

    public static final String BS_GRAY_TEST = "http://pre.m.stockapp.example/";

    public static final String BS_CUSTOM_DEFAULT = "http://pre.m.stockapp.example/";

    /**
     * Secondary set, copied into bsHost1 the same way and returned by getBsHost(1).
     */
    public static final String BS_RELEASE_1 = "http://l2.m.stockapp.example/";

    public static final String BS_DEBUG_1 = "http://dev.m.stockapp.example/";

    public static final String BS_GRAY_TEST_1 = "http://pre.m.stockapp.example/";

    public static final String BS_CUSTOM_DEFAULT_1 = "http://pre.m.stockapp.example/";

    /**
     * The release values last only until the static block reaches setBS, which reassigns both
     * hosts from the host type.
     */
    public static String bsHost = BS_RELEASE;

    public static String bsHost1 = BS_RELEASE_1;

    public static final String SECURE_BS_RELEASE = "https://appsecure.stockapp.example/";

    public static final String SECURE_BS_DEBUG = "http://appsecuredev.stockapp.example/";

    public static final String SECURE_BS_GRAY_TEST = "https://apptradepre.stockapp.example/";

    public static final String SECURE_BS_CUSTOM_DEFAULT = "https://apptradepre.stockapp.example/";

    /**
     * This host and webAPIHost, webStaticHost, webAnalysisHost and imHost are all replaced in
     * resetHOST; their release initializers only matter to field initializers that run before the
     * static block.
     */
    public static String secureBsHost = SECURE_BS_RELEASE;

    public static final String WEB_API_RELEASE = "https://emapp.stockapp.example/";

    public static final String WEB_API_DEBUG = "http://mobilelan.stockapp.example/emapp/";

    public static final String WEB_API_GRAY_TEST = "http://mobiletest.stockapp.example/emapp/";

    public static final String WEB_API_CUSTOM_DEFAULT = "http://mobiletest.stockapp.example/emapp/";

    public static String webAPIHost = WEB_API_RELEASE;

    public static final String WEB_STATIC_RELEASE = "https://appstatic.stockapp.example/";

    public static final String WEB_STATIC_DEBUG = "http://mobilelan.stockapp.example/static/";

    public static final String WEB_STATIC_GRAY_TEST = "http://mobiletest.stockapp.example/appstatic/";

    public static final String WEB_STATIC_CUSTOM_DEFAULT = "http://mobiletest.stockapp.example/appstatic/";

    public static String webStaticHost = WEB_STATIC_RELEASE;

    public static final String WEB_ANALYSIS_RELEASE = "https://mstat.stockapp.example/UserAnalysis/";

    public static final String WEB_ANALYSIS_DEBUG = "http://mobilelan.stockapp.example/mstat/UserAnalysis/";

    public static final String WEB_ANALYSIS_GRAY_TEST = "http://mobiletest.stockapp.example/mstat/UserAnalysis/";

    public static final String WEB_ANALYSIS_CUSTOM_DEFAULT = "http://mobiletest.stockapp.example/mstat/UserAnalysis/";

    public static String webAnalysisHost = WEB_ANALYSIS_RELEASE;

    /**
     * Unlike the other groups, IM values are bare host names with no scheme or trailing slash, so
     * no path is appended to imHost here.
     */
    public static final String IM_RELEASE = "kf.m.stockapp.example";

    public static final String IM_DEBUG = "dev.m.stockapp.example";

    public static final String IM_GRAY_TEST = "dev.m.stockapp.example";

    public static final String IM_CUSTOM_DEFAULT = "dev.m.stockapp.example";

    public static String imHost = IM_RELEASE;

    /**
     * The config files on the static host; resetHOST rebuilds them with the other page URLs.
     */
    public static String CONFIG_COMMON_FILE = webStaticHost + "client/config/config_common.yaml";

    public static String HAOGU_CONFIG_FILE = webStaticHost + "client/config/config_haogu.yaml";

    public static String L2_STOCKSEL_HAOGU_CONFIG_FILE = webStaticHost + "client/config/config_stock_selection_haogu.yaml";

    // 行情点击链接
    public static String QUOTE_JINGXUAN;
    /**
     * These fields, and every other one below without an initializer, stay null until the static
     * block's resetHOST call assigns them.
     */
    public static String QUOTE_NEWS;
    public static String QUOTE_ANNOUNCEMENT;
    public static String QUOTE_CW;
    public static String QUOTE_CB;
    public static String QUOTE_GD;
    public static String QUOTE_JK;
    public static String QUOTE_YB;
    public static String QUOTE_ZIJIN;
    public static String QUOTE_F10;
    public static String QUOTE_JIEPAN;
    public static String QUOTE_DDCC;
    public static String QUOTE_KDCC;
    public static String QUOTE_BLOCK_ZD;
    public static String QUOTE_BLOCK_MONEY;
    public static String QUOTE_FUND_CHICANG;
    public static String QUOTE_YEJI;
    public static String QUOTE_ZJ;
    public static String QUOTE_ZQ_CW;

    public static String FINANCIAL_YEJI;
    public static String FINANCIAL_CHICANG;
    public static String FINANCIAL_FUND_DETAIL;
    public static String HAOGU_HOME;
    public static String HAOGU_NOTE_URL;
    public static String HAOGU_CARD_IMAGE;
    public static String HEAD_ICON_PRE_URL;
    public static String BOOT_PROVEB_PNG;

    //国旗
    public static String GLOBAL_FLAG;
    //关于 用户协议，隐私政策，风险提示
    public static String ABOUNT_AGREENMENT;
    public static String ABOUNT_WARNING;

    public static String ABOUNT_PRIVACY;
    public static String ABOUNT_UPDATE_HISTORY;

    // 龙虎榜
    public static String LONGHU;
    public static String YINGYETING;

    public static String UPLOAD_IMAGE;
    public static String UPLOAD_ATTACH;

    // 个股相关信息
    public static String IND_SETTING_INFO;

    // level2
    public static String LEVEL2_FREE_GAIN_DIALOG;
    public static String LEVEL2_SHARE;
    public static String LEVEL2_INFO;

    public static String GUIDE; //  我是不是智投新手-引导页
    public static String ADVISOR_QUESTION; // 智投题库
    public static String STRATEGY_DETAIL; // 策略评测,易策略底层的易概念评测
    public static String STRATEGY_TRIGGER; // 策略触发的历史信号
    public static String STRATEGY_DETAIL_FILTER;
    public static String FUND_PK;
    public static String GOODS_PK;
    public static String FUND_GUZHIDAI; // 估值带; path not given in the tree
    public static String ADVISOR_LIVE; // 智投直播间
    public static String STRAGETY_GUIDE; // 三方策略引导页
    public static String STRAGETY_LIVE; // 三方策略直播间

    public static String KAI_HU;

    public static String MY_AUTHORITY;  // 我的权限
    public static String MY_WELFARE;  // 我的福利
    public static String LEARNING_SYSTEM_DETAIL;

    public static String LEARN_ABC;
    public static String LEARN_GAOJI;
    public static String KANDIAN; // 看点
    public static String GEGU; // 个股资金追踪
    public static String QUOTE_LONGHU; // 个股龙虎榜
    public static String IND_ORDER;
    public static String YINGYEBU;
    public static String QUOTE_BK_CONSTITUENT; // 板块包含成分股
    public static String QUOTE_BK_YANBAO; // 板块课程研报

    // K线英雄（K线游戏）的网页; paths not given in the tree
    public static String K_HERO_RANK_V2_ROUTE; // 排行榜（标题栏）
    public static String K_HERO_RANK; // 排行榜
    public static String K_HERO_MY; // 我的排名
    public static String K_HERO_MY_RECORD; // 我的战绩
    public static String K_HERO_JHQ_ROUTE; // 精华圈
    public static String K_HERO_RULE; // 规则说明
    public static String HOME_PAGE_FENGKOU;
    public static String HOME_PAGE_TOPIC;

    public static String OPTION_ANSWER;
    public static String STOCK_3_MINUTES;

    public static String LEARN_JSM;

    public static String LEARN_JBM;

    public static String STOCK_SEL_CUSTOM;

    public static String STOCK_SEL_CONDITION_STREATEGY;
    public static String STOCK_SEL_QUICK_STREATEGY;
    public static String STOCK_SEL_DIEJIA_STREATEGY;
    public static String CHOUMA_DESC; // 筹码说明
    public static String STOCK_ANALYZE; // 个股看点

    public static String QUOTE_DONGMI; // 个股研报-动态估值模型

    public static String GUZHIDAI; // 估值贷

    public static String STOCK_SEL_ZHANFA; // 智能选股-战法

    public static String KANKAN_CONTENT_DETAIL; // 看看内容详情

    public static String KANKAN_CONTENT_DETAIL_COMMENT; // 看看内容评论详情

    public static String TBS_DEBUG_GUID;

    public static String GUIDE_FUNCTION; // 实验功能
    public static String GUIDE_TEAMS_FUNCTION; // 炒股团队功能导览

    public static int DEFAULT_HOST_TYPE = 0;

    /**
     * Returns bsHost1 only when balanceIndex is exactly 1; 0, 2 or any other value, negatives
     * included, gets the primary bsHost.
     */
    public static String getBsHost(int balanceIndex) {
        if (balanceIndex == 1) {
            return bsHost1;
        } else {
            return bsHost;
        }
    }

    static {
        // Static initializers run in textual order, so this call comes after every field
        // initializer above and overwrites the release-based values they set, such as
        // CONFIG_COMMON_FILE; an initialized static field added below this block would instead be
        // set after resetHOST.
        resetHOST();
    }

    /**
     * Maps the current webAPIHost to a one-letter tag by string equality, testing release, gray
     * test, debug, then custom default in that order; a custom host that matches none of them
     * yields R, and so does a null host, because equals is called on the constants.
     */
    public static String getRequestUrlTag() {
        if (WEB_API_RELEASE.equals(webAPIHost)) {
            return "R";
        } else if (WEB_API_GRAY_TEST.equals(webAPIHost)) {
            return "D";
        } else if (WEB_API_DEBUG.equals(webAPIHost)) {
            return "I";
        } else if (WEB_API_CUSTOM_DEFAULT.equals(webAPIHost)) {
            return "C";
        }
        return "R";

    }

    /**
     * The host assignments must come before the URL lines, because each URL copies the host string
     * at the moment it is concatenated.
     */
    public static void resetHOST() {
        // 主机类型 1：开发（内网），2：自定义，3：测试(外网)，其他：官方
        int hostType = DebugConfig.getHostType();
        // Type 2 takes each host from DebugConfig as given; the paths below start without a slash,
        // so a custom host lacking its trailing slash would run straight into the path.
        if (hostType == 2) {
            secureBsHost = DebugConfig.getHostSecureBs();
            webAPIHost = DebugConfig.getHostWebApi();
            webStaticHost = DebugConfig.getHostWebStatic();
            webAnalysisHost = DebugConfig.getHostWebAnalysis();
            imHost = DebugConfig.getHostIm();
        } else if (hostType == 1) {
            secureBsHost = SECURE_BS_DEBUG;
            webAPIHost = WEB_API_DEBUG;
            webStaticHost = WEB_STATIC_DEBUG;
            webAnalysisHost = WEB_ANALYSIS_DEBUG;
            imHost = IM_DEBUG;
        } else if (hostType == 3) {
            secureBsHost = SECURE_BS_GRAY_TEST;
            webAPIHost = WEB_API_GRAY_TEST;
            webStaticHost = WEB_STATIC_GRAY_TEST;
            webAnalysisHost = WEB_ANALYSIS_GRAY_TEST;
            imHost = IM_DEBUG;
        } else {
            // Any type other than 1, 2 or 3, including 0 and negatives, selects the release hosts.
            secureBsHost = SECURE_BS_RELEASE;
            webAPIHost = WEB_API_RELEASE;
            webStaticHost = WEB_STATIC_RELEASE;
            webAnalysisHost = WEB_ANALYSIS_RELEASE;
            imHost = IM_RELEASE;
        }
        // With null overrides, setBS reads DebugConfig for type 2 and otherwise falls back to the
        // per-type BS constants wherever Util.isEmpty treats null as empty; this discards any
        // override from an earlier setBS call, so overrides have to be applied after resetHOST.
        setBS(null, null);
        // Example: with host type 1, webStaticHost is WEB_STATIC_DEBUG, so this field becomes that
        // host followed by ymstock/stock-choiceness/ and the query. Two stock-id spellings appear:
        // {stockid_simple} here and in QUOTE_LONGHU, {stockid} in most other quote pages.
        QUOTE_JINGXUAN = webStaticHost + "ymstock/stock-choiceness/?stockid={stockid_simple}&token={token}";
        QUOTE_NEWS = webStaticHost + "html/emapp/stock/news/list/?stockid={stockid}&token={token}";
        QUOTE_ANNOUNCEMENT = webStaticHost + "html/emapp/stock/ann/list/?stockid={stockid}";
        QUOTE_CW = webStaticHost + "html/emapp/f10/finance/index/?stockid={stockid}";
        QUOTE_CB = webStaticHost + "html/emapp/stock/caibao/index/?stockid={stockid}";
        QUOTE_GD = webStaticHost + "html/emapp/f10/gudong/index/?stockid={stockid}";
        QUOTE_JK = webStaticHost + "html/emapp/f10/brief/index/?stockid={stockid}";
        QUOTE_YB = webStaticHost + "html/emapp/f10/yanbao/index/?stockid={stockid}";
        QUOTE_ZIJIN = webStaticHost + "html/emapp/stock/funds/?stockid={stockid}&token={token}";
        QUOTE_F10 = webStaticHost + "html/emapp/f10/?stockid={stockid}&token={token}";
        QUOTE_DDCC = webStaticHost + "html/emapp/stock/futures/index/?type=buy&stockid={stockid}";
        QUOTE_KDCC = webStaticHost + "html/emapp/stock/futures/index/?type=sales&stockid={stockid}";
        QUOTE_BLOCK_ZD = webStaticHost + "html/emapp/block/scope/?stockid={stockid}";
        QUOTE_BLOCK_MONEY = webStaticHost + "html/emapp/block/amount?stockid={stockid}";
        QUOTE_FUND_CHICANG = webStaticHost + "html/emapp/financing/positions?stockid={stockid}";
        QUOTE_YEJI = webStaticHost + "html/emapp/financing/performance?stockid={stockid}";
        QUOTE_ZJ = webStaticHost + "html/emapp/stock/zijin/?stockid={stockid}";
        QUOTE_JIEPAN = webStaticHost + "html/emapp/stock/jiepan/?stockid={stockid}";
        // Without these lines the config files would keep the release static host even in debug or
        // test setups, since their initializers ran before the host type was read.
        CONFIG_COMMON_FILE = webStaticHost + "client/config/config_common.yaml";
        HAOGU_CONFIG_FILE = webStaticHost + "client/config/config_haogu.yaml";
        L2_STOCKSEL_HAOGU_CONFIG_FILE = webStaticHost + "client/config/config_stock_selection_haogu.yaml";


        // 基金详情页
        FINANCIAL_YEJI = webStaticHost + "html/emapp/financing/performance?fundid={fundid}";
        FINANCIAL_CHICANG = webStaticHost + "ymstock/fund/?route=positions&fundid={fundid}";
        FINANCIAL_FUND_DETAIL = webStaticHost + "ymstock/fund/?route=detail&fundid={fundid}";

        // 债券 财务数据
        QUOTE_ZQ_CW = webStaticHost + "html/emapp/stock/bondfinance?stockid={stockid}";

        HAOGU_HOME = webStaticHost + "html/emapp/haogu";

        HAOGU_NOTE_URL = webStaticHost + "html/emapp/haogu/policynote?id={id}";

        HAOGU_CARD_IMAGE = webStaticHost + "images/haogu/{id}.png";

        //国旗
        GLOBAL_FLAG = webStaticHost + "images/flag/";

        //关于 协议，隐私政策，风险提示
        ABOUNT_AGREENMENT = webStaticHost + "html/emapp/doc/useragreement/";

        ABOUNT_WARNING = webStaticHost + "html/emapp/doc/warning/";

        ABOUNT_PRIVACY = webStaticHost + "ymstock/privacy-emapp/";
        ABOUNT_UPDATE_HISTORY = webStaticHost + "ymstock/upgrade-history/";

        // 龙虎榜
        LONGHU = webStaticHost + "html/emapp/stock/longhu?stockid={stockid}";
        YINGYETING = webStaticHost + "html/emapp/stock/yingyeting?id={id}";

        //图片上传
        UPLOAD_IMAGE = webStaticHost + "dataapi/create/image";
        // Both upload endpoints are built on webStaticHost rather than webAPIHost, so they move
        // with the static host when the environment changes.
        UPLOAD_ATTACH = webStaticHost + "dataapi/create/attach";
        IND_SETTING_INFO = webStaticHost + "html/emapp/stock/note/?id={id}";

        // Level2
        LEVEL2_FREE_GAIN_DIALOG = webStaticHost + "html/sharel2/dialog?token={token}";
        LEVEL2_SHARE = webStaticHost + "html/sharel2/index?token={token}";
        LEVEL2_INFO = webStaticHost + "html/emapp/level2/index?token={token}";

        GUIDE = webStaticHost + "html/emapp/guide/intro"; // 引导页
        ADVISOR_QUESTION = webStaticHost + "html/emapp/intelligence/question?token={token}"; // 智投题库
        STRATEGY_DETAIL = webStaticHost + "html/emapp/intelligence/note?id={id}"; // 策略评测,易策略底层的易概念评测
        STRATEGY_TRIGGER = webStaticHost + "html/emapp/intelligence/PoliciesTrigger?token={token}"; // 策略触发的历史信号
        ADVISOR_LIVE = webStaticHost + "html/emapp/intelligence/live?token={token}"; // 智投直播间
        STOCK_SEL_CUSTOM = webStaticHost + "html/emapp/stockpicking/?token={token}"; // 自定义选股,策略列表
        STOCK_SEL_CONDITION_STREATEGY = webStaticHost + "ymstock/stock-picking/?token={token}"; // 策略列表-全部
        STOCK_SEL_QUICK_STREATEGY = webStaticHost + "ymstock/stock-picking/?type=5&token={token}"; // 策略列表-快速策略
        STOCK_SEL_DIEJIA_STREATEGY = webStaticHost + "ymstock/stock-picking/?type=6&token={token}"; // 策略列表-叠加策略
        KAI_HU = webStaticHost + "html/emapp/trade/kaihu/?token={token}";
        MY_AUTHORITY = webStaticHost + "html/emapp/user/mypermission/?token={token}";
        MY_WELFARE = webStaticHost + "html/emapp/user/welfare/?token={token}";
        // HEAD_ICON_PRE_URL and BOOT_PROVEB_PNG use %d specifiers instead of brace placeholders,
        // so they need printf-style formatting with two integers and one integer respectively;
        // formatting HEAD_ICON_PRE_URL with 3 and 42 gives a path ending in userpic/3/42.png.
        HEAD_ICON_PRE_URL = webStaticHost + "images/emapp/user/userpic/%d/%d.png";
        BOOT_PROVEB_PNG = webStaticHost + "images/mingyan/%d.png";
        STRAGETY_GUIDE = webStaticHost + "html/indicator-order/views/index.html?strategyId={id}&token={token}";
        STRAGETY_LIVE = webStaticHost + "html/emapp/live/tab/?strategyid={id}&token={token}";
        LEARNING_SYSTEM_DETAIL = webStaticHost + "html/emapp/learning/detail/index/?unitid={unitid}&classid={classid}&token={token}"; // 学堂-具体课程

        LEARN_ABC = webStaticHost + "html/emapp/learning/start/?token={token}"; // 新手上路
        LEARN_GAOJI = webStaticHost + "html/emapp/learning/advanced/?token={token}"; // 高级教程

        KANDIAN = webStaticHost + "html/emapp/stock/DragonTiger/WatchFocus/";  // 看点
        // GEGU and QUOTE_LONGHU open the same page: GEGU fills the stockid parameter from {id},
        // while QUOTE_LONGHU uses {stockid_simple} and adds origin=1.
        GEGU = webStaticHost + "html/emapp/stock/DragonTiger/Index/?stockid={id}"; // 个股资金跟踪
        QUOTE_LONGHU = webStaticHost + "html/emapp/stock/DragonTiger/Index/?stockid={stockid_simple}&origin=1"; // 个股龙虎榜
        YINGYEBU = webStaticHost + "html/emapp/stock/DragonTiger/DepartmentDetail/?id={id}";  // 营业部详情
        QUOTE_BK_CONSTITUENT = webStaticHost + "html/emapp/block/constituent/?stockid={stockid}"; // 板块成分股
        QUOTE_BK_YANBAO = webStaticHost + "html/emapp/block/yanbao/?stockid={stockid}"; // 板块研报

        HOME_PAGE_FENGKOU = webStaticHost + "html/indicator-order/views/index.html?routeName=skyeyelook&token={token}"; // 聚焦-风口
        HOME_PAGE_TOPIC = webStaticHost + "html/indicator-order/views/index.html?routeName=theme&token={token}"; // 聚焦-主题

        STRATEGY_DETAIL_FILTER = webStaticHost + "html/emapp/stockpicking/";

        OPTION_ANSWER = webStaticHost + "html/emapp/live/stock/?stockid={stockid}&token={token}";

        STOCK_3_MINUTES = webStaticHost + "html/emapp/f10/three-minutes/?stockId={stockid}"; // 三分钟看懂一只股

        // LEARN_JSM and LEARN_JBM end with an empty token parameter rather than a {token}
        // placeholder, so the token value has to be appended to the end of the string.
        LEARN_JSM = webStaticHost + "html/emapp/learning/threshold/?tab=technical&token="; // 技术面门槛
        LEARN_JBM = webStaticHost + "html/emapp/learning/threshold/?tab=fundamental&token="; // 基本面门槛

        CHOUMA_DESC = webStaticHost + "html/emapp/stock/explain/jetton/"; // 筹码说明
        STOCK_ANALYZE = webStaticHost + "ymstock/stock-analyze/index.html"; // 个股看点

        QUOTE_DONGMI = webStaticHost + "html/emapp/f10/yanbao/dongmi/?stockid={stockid}&appid=4&token={token}"; // 动态估值模型

        GUZHIDAI = webStaticHost + "ymstock/gu-zhi-dai/?stockId={stockid}"; // 估值贷

        STOCK_SEL_ZHANFA = webStaticHost + "ymstock/stock-fight/"; // 智能选股-战法

        KANKAN_CONTENT_DETAIL = webStaticHost + "ymstock/look-detail/?contentId={id}&token={token}"; // 看看内容详情

        KANKAN_CONTENT_DETAIL_COMMENT = webStaticHost + "ymstock/look-detail/?contentId={id}&commentId={commentId}&token={token}"; // 看看内容评论详情

        TBS_DEBUG_GUID = webStaticHost + "ymstock/guide-page/index.html";

        // This is the only URL built on webAPIHost, the same field getRequestUrlTag inspects; it
        // ends with an empty indicatorindex parameter, so the index is appended directly.
        IND_ORDER = webAPIHost + "activity/indicatororder/?indicatorindex=";

        // FUND_PK takes two fund ids and GOODS_PK takes three goods ids, each through its own
        // numbered placeholder.
        FUND_PK = webStaticHost + "ymstock/fund/?fundAid={fundid1}&fundBid={fundid2}";
        // path not given in the tree
        GOODS_PK = webStaticHost + "ymstock/stock-pk/?goodsid1={goodsid1}&goodsid2={goodsid2}&goodsid3={goodsid3}";
        // path not given in the tree
        FUND_GUZHIDAI = webStaticHost + "ymstock/fund/?route=guzhidai&fundid={id}";

        GUIDE_FUNCTION = webStaticHost + "ymstock/new-experiment/?tab=";
        // path not given in the tree; the caller appends the feature index
        GUIDE_TEAMS_FUNCTION = webStaticHost + "ymstock/new-teams/?tab=";

    }

    /**
     * Type 2 ignores both arguments and reads DebugConfig. Other types use each argument unless
     * Util.isEmpty reports it empty, in which case that type's constant is used. The two hosts are
     * decided separately: on release, with bs non-empty and bs1 reported empty, bsHost becomes bs
     * and bsHost1 becomes BS_RELEASE_1. No URL field is rebuilt, since none is built from these
     * hosts.
     */
    public static void setBS(String bs, String bs1) {
        int hostType = DebugConfig.getHostType();
        if (hostType == 2) {
            bsHost = DebugConfig.getHostBs();
            bsHost1 = DebugConfig.getHostBsSecondary();
        } else if (hostType == 1) {
            bsHost = Util.isEmpty(bs) ? BS_DEBUG : bs;
            bsHost1 = Util.isEmpty(bs1) ? BS_DEBUG_1 : bs1;
        } else if (hostType == 3) {
            bsHost = Util.isEmpty(bs) ? BS_GRAY_TEST : bs;
            bsHost1 = Util.isEmpty(bs1) ? BS_GRAY_TEST_1 : bs1;
        } else {
            bsHost = Util.isEmpty(bs) ? BS_RELEASE : bs;
            bsHost1 = Util.isEmpty(bs1) ? BS_RELEASE_1 : bs1;
        }

    }
}
