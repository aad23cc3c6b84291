/*
 * Collects, as constants, the descriptors a client uses to address its back-end. Nested interfaces
 * hold RequestConfig objects, each built from its group's MODULE_NAME and an integer. The outer
 * interface holds plain relative path strings such as "user/auth/login". Nothing here runs logic:
 * callers read a field and pass it to whatever HTTP code accepts a RequestConfig or a path. Every
 * field is implicitly public, static and final, so each RequestConfig is one instance shared by
 * the whole program, created when its nested interface is first initialised. The String fields are
 * compile-time constants that javac copies into calling classes, so changing one means recompiling
 * those callers as well.
 */
package cn.galvizo.acg.data.protocol;

import cn.galvizo.sky.libs.http.RequestConfig;

/**
 * API协议定义
 */
public interface ProtocolIDs {

    /**
     * 一般行情协议
     */
    public interface Normal {
        /**
         * Every RequestConfig in Normal passes this constant as its first argument, so editing it
         * changes all of them at once. Because it is a compile-time constant, it already holds its
         * value when the fields below are initialised, even though they follow it.
         */
        public static final String MODULE_NAME = "";
        /**
         * Reading any RequestConfig field here initialises Normal, which constructs every
         * RequestConfig in the group in declaration order. If one constructor call throws, the
         * first access fails with ExceptionInInitializerError, and every later access to any field
         * of Normal fails with NoClassDefFoundError. The numbers mostly step by hundreds, and
         * close variants take the next units: CANDLE_STICK is 2400, CANDLE_STICK_V2 is 2401 and
         * CANDLE_STICK_V3 is 2402. Nothing checks that numbers are unique, so a new entry must be
         * compared by hand against this group and the groups below.
         */
        public static final RequestConfig GoodsTable = new RequestConfig(MODULE_NAME, 2000);
        public static final RequestConfig SORT_LIST = new RequestConfig(MODULE_NAME, 2100);
        /**
         * Uses the three-argument constructor with 1 as the extra argument. Only this field and
         * QUOTE_TICK_DETAIL do so in the whole interface; every other entry uses the two-argument
         * form.
         */
        public static final RequestConfig VALUE_DATA = new RequestConfig(MODULE_NAME, 2200, 1);
        public static final RequestConfig TREND_LINE = new RequestConfig(MODULE_NAME, 2300);
        /**
         * The trend-line numbers here are 2300, 2301, 2302, 2304, 2305 and 2306. The missing 2303
         * is used by Minute.TREND_LINE_KCB under Minute's own MODULE_NAME.
         */
        public static final RequestConfig TREND_LINE_WITH_TRANSATION = new RequestConfig(MODULE_NAME, 2301);
        public static final RequestConfig TREND_LINE_EXTEND = new RequestConfig(MODULE_NAME, 2302);
        public static final RequestConfig TREND_LINE_FS_SIMPLE = new RequestConfig(MODULE_NAME, 2304);
        public static final RequestConfig TREND_LINE_FS_HISTORY = new RequestConfig(MODULE_NAME, 2305);
        public static final RequestConfig TREND_LINE_FS_OUTER = new RequestConfig(MODULE_NAME, 2306);
        public static final RequestConfig CANDLE_STICK = new RequestConfig(MODULE_NAME, 2400);
        public static final RequestConfig CANDLE_STICK_V2 = new RequestConfig(MODULE_NAME, 2401);
        public static final RequestConfig CANDLE_STICK_V3 = new RequestConfig(MODULE_NAME, 2402);
        public static final RequestConfig MATRIXDATA = new RequestConfig(MODULE_NAME, 2500);
        public static final RequestConfig RANK_LIST = new RequestConfig(MODULE_NAME, 2600);
        public static final RequestConfig GLOBAL_LIST = new RequestConfig(MODULE_NAME, 2700);
        /**
         * The 2800 block is declared out of numeric order (2800, 2804, 2805, 2801, 2802).
         * Declaration order does not affect any value, but a search for a given number has to scan
         * the whole block.
         */
        public static final RequestConfig HGT_AMOUNT = new RequestConfig(MODULE_NAME, 2800);
        public static final RequestConfig HGT_HISTORY_TURNOVER = new RequestConfig(MODULE_NAME, 2804);
        public static final RequestConfig HGT_TREND_TURNOVER = new RequestConfig(MODULE_NAME, 2805);
        public static final RequestConfig HGT_AMOUNT_TREND = new RequestConfig(MODULE_NAME, 2801);
        public static final RequestConfig HGT_AMOUNT_HISTORY_TREND = new RequestConfig(MODULE_NAME, 2802);
        /**
         * These entries sit in the 5600 range rather than beside the 2800 block. No other group in
         * the interface uses 5600 to 5604.
         */
        public static final RequestConfig HGT_TOP_TEN = new RequestConfig(MODULE_NAME, 5600);
        public static final RequestConfig HGT_TOP_BUY = new RequestConfig(MODULE_NAME, 5601);
        public static final RequestConfig HGT_TOP_SELL = new RequestConfig(MODULE_NAME, 5602);
        public static final RequestConfig HGT_TOP_SHARE = new RequestConfig(MODULE_NAME, 5603);
        public static final RequestConfig HGT_TOP_INDUSTRY = new RequestConfig(MODULE_NAME, 5604);
        public static final RequestConfig INDEX_CALC = new RequestConfig(MODULE_NAME, 2900);
        public static final RequestConfig INDEX_CALC_V2 = new RequestConfig(MODULE_NAME, 2901);
        /**
         * As with the 2800 block, 3000, 3002 and 3001 appear out of numeric order. Each field
         * still gets exactly the number written on its own line.
         */
        public static final RequestConfig BUYING_SELLING = new RequestConfig(MODULE_NAME, 3000);
        public static final RequestConfig BUYING_SELLING_HIS = new RequestConfig(MODULE_NAME, 3002);
        public static final RequestConfig BUYING_SELLING_LEV2 = new RequestConfig(MODULE_NAME, 3001);
        public static final RequestConfig BARGAIN_DATA = new RequestConfig(MODULE_NAME, 3100);
        public static final RequestConfig NET_INFLOW = new RequestConfig(MODULE_NAME, 3200);
        public static final RequestConfig NET_INFLOW_V2 = new RequestConfig(MODULE_NAME, 3201);
        public static final RequestConfig TIME_STATUS = new RequestConfig(MODULE_NAME, 3300);
        public static final RequestConfig TREND_INDEX = new RequestConfig(MODULE_NAME, 3400);
        public static final RequestConfig TREND_BASIS = new RequestConfig(MODULE_NAME, 3600);
        public static final RequestConfig QUOTE_TICK_DETAIL = new RequestConfig(MODULE_NAME, 3700, 1);
        /**
         * Depth.BIG_ORDER has the same field name and the same number, 8200, but Depth passes a
         * different MODULE_NAME. The two are therefore separate objects. Code has to qualify the
         * name with its group, Normal.BIG_ORDER or Depth.BIG_ORDER, to choose between them.
         */
        public static final RequestConfig BIG_ORDER = new RequestConfig(MODULE_NAME, 8200);
    }

    /**
     * From here on, the outer interface holds plain String paths instead of RequestConfig objects.
     * None of them carries a scheme or a host, and most are slash-separated segments. A few have
     * two segments ("user/info", "Config/System") and one has none ("upload").
     */
    String BIND_USER = "user/bind/binduser";
    String BINDING_USER = "user/bind/availableuser";

    String STOCK_HOT_SEARCH = "stock/search/hot";

    /**
     * Written with explicit public final static, which interface fields already have implicitly.
     * It behaves exactly like the unmodified constants around it.
     */
    public final static String TRADE = "business/trade/config"; //交易列表

    String ORDERS_LIST = "buy/shop/QueryOrderList";
    String ORDERS_RETURN = "buy/shop/ReturnOrder";
    String COMMIT_FREE_GAIN = "user/authority/FreeGain";

    //功能权限Access
    String GET_FREE_GAINED_STATUS = "user/authority/FreeAuthority";
    String GET_MY_ACCESS = "user/Authority/GetMyAuthority";

    //活动
    String ADVERTISEMENTS_LOCATION = "message/activity/GetAdvertisements";
    String ADVERTISEMENTS_BANNER = "message/activity/Advertisements";
    String APP_START_AD = "message/Notice/PopUp";
    String GET_PUSH_OPTIONS = "config/push/GetOptions";
    String SET_PUSH_OPTIONS = "config/push/SetOptions";

    //新手引导用户调查问卷相关
    String GUIDE_COMMIT_INFO = "Config/Survey/AddSurveyInfo";

    //资讯系统提交
    String INFO_TOPIC_FRESH = "news/Article/FreshList";
    String INFO_TOPIC_SUBJECT_LIST = "news/Article/SubjectList";

    /**
     * 阿里云 Oss签名获取 video/url
     */
    String ALIOSS_GETSIGN = "Video/Aliyun/SignOssContent";

    //个人中心
    String GET_PERSONAL_CENTER = "Config/PersonalCenter/GetPersonalCenter";
    String OPTIONAL_IM = "config/PersonalCenter/OptionalIM";

    //热点风口页面接口
    String HOME_PAGE_ICONS = "config/system/menu";//首页icon获取
    String HOME_PAGE_INFOMATION = "SmartInvestment/Index/Information";//首页资讯获取
    String HOME_PAGE_NEWINFO = "SmartInvestment/Index/ScrollInformation";
    String HOME_PAGE_TIPS_MENU = "config/system/TipsMenu";//首页toolTip获取
    String HOME_PAGE_NO_TIPS_MENU = "/config/system/NoTipsMenu";//首页去除toolTip获取
    String HOME_PAGE_FRESH_VIDEOS = "SmartInvestment/Learning/FreshVideos";//最新视频获取
    String HOME_PAGE_STRATEGYSTOCK = "SmartInvestment/Index/ChosenStock";//策略选股
    String LEARNING_SYSTEM = "SmartInvestment/Learning/system";//新手入门获取
    String HOME_PAGE_FENGKOU = "SmartInvestment/Index/FengKou";//热点风口获取
    String HOME_PAGE_MARKETANALYZE = "SmartInvestment/Index/MarketAnalyze";//市场分析获取
    String HOME_PAGE_EYE_STARE = "SmartInvestment/Index/TianYan";//天眼旁观获取

    // new协议
    String GET_STRATEGY_LIST = "SmartInvestment/Strategy/GetStrategy";// 策略列表 static
    String STRATEGY_INFO_LIST = "SmartInvestment/Strategy/StrategyList";//策略
    String STRATEGY_CHOSEN_LIST = "SmartInvestment/Strategy/ChosenList"; //策略

    String RADAR_STRATEGY_LIST = "SmartInvestment/Strategy/StrategyFilter";// 策略过滤列表
    String STRATEGY_LIST = "SmartInvestment/Strategy/Detail";//开始学习
    String STUDY_PROGRESS = "SmartInvestment/Strategy/StudyProgress";//学习进度

    //方案单模块接口
    String RADAR_STRATEGY_OPTION_LIST = "SmartInvestment/StrategicRadar/GetStockMonitList";//  方案单列表

    String VIDEO_INFO = "video/play/Detail";//视频详情
    String VIDEO_SAVE_CHECK_POINT = "video/Play/SaveProgress";//保存断点
    String VIDEO_QUERY_BASIC_INFO_LIST = "Video/Video/QueryBasicInfoList";

    String GET_IMG_CODE = "user/auth/GetVerificationImage";
    /**
     * Holds the same path string as GET_IMG_CODE. The two fields are independent constants, so
     * changing one leaves the other as it was.
     */
    String EMACCOUNT_RESET_PWD_GET_IMG_VERIFY = "user/auth/GetVerificationImage";
    String EMACCOUNT_RESET_PWD_GET_SMS = "User/User/SendSMSForUpdatingPassword";
    String EMACCOUNT_RESET_PWD_COMMIT = "User/User/UpdatePassword";
    String GET_LOGIN_SMS_CODE = "user/auth/getloginsmscode";

    /**
     * Despite the _ID suffix, LOGIN_ID and RELOGIN_ID are path strings like their neighbours, not
     * numbers. They do not fit the RequestConfig groups above.
     */
    String LOGIN_ID = "user/auth/login";
    String RELOGIN_ID = "user/auth/ReLogin";
    String GET_USER_INFO = "user/info";
    String SET_PRIVACY = "Config/PersonalCenter/SetPrivacy";

    String LONG_HU = "stock/security/abnormalgrab";
    String JIE_PAN = "stock/security/jiepan";
    String DEPART_LIST = "stock/security/DepartList";
    String RESTRICT = "stock/shareholder/Restrict";

    /**
     * DEPART_LIST above and LONGHU_YINGYEBU here both end in "DepartList" but start with different
     * segments ("stock/security" and "longhu/business"). They are distinct paths, and each must be
     * picked by its own name.
     */
    String LONGHU_UPDATE_DATE = "longhu/business/UpdateDate";
    String LONGHU_YINGYEBU = "longhu/business/DepartList";
    String LONGHU_STOCK = "longhu/stock/index";
    String LONGHU_SEARCH = "longhu/business/StockAndDepartSearch";

    //Five smart model 麒麟模型
    String WXYB_TODAY = "SmartInvestment/FiveStar/JinRiJingXuan";
    String WXYB_HISTORY = "SmartInvestment/FiveStar/History";
    String WXYB_GET_TAG_LIST = "SmartInvestment/FiveStar/GetFiveStarTagList";

    String FIVESTAR_BAND_HOME_PACKDATA = "SmartInvestment/StrategyFiveStarBand/Index";
    String FIVESTAR_BAND_ATTENTION_POOL = "SmartInvestment/StrategyFiveStarBand/AttentionPool";
    String FIVESTAR_BAND_EXCEPTION_NOTICE = "SmartInvestment/StrategyFiveStarBand/ExceptionNotice";
    String FIVESTAR_BAND_EXCEPTION_COURSE = "SmartInvestment/StrategyFiveStarBand/Course";

    // 读取bootlogo
    String BOOT_AD = "config/bootlogo";
    /**
     * All four share the "Config/Setting" prefix. The FIND_STRINGS and DELETE_STRING paths end in
     * plural segments, while SET_STRING and GET_STRING end in singular ones, so the field names do
     * not track the path spelling one-to-one.
     */
    String FIND_STRINGS = "Config/Setting/FindStrings";
    String DELETE_STRING = "Config/Setting/DeleteStrings";
    String SET_STRING = "Config/Setting/SetString";
    String GET_STRING = "Config/Setting/GetString";

    /**
     * 获取用户是否可以解绑
     */
    String GET_ENABLE_UNBIND_PHONE = "user/bind/IsUnbindPhoneAllowed";
    String UNBIND_PHONE = "user/bind/UnBindPhone";

    /**
     * 绑定手机号
     */
    String PHONE_BIND_GET_SMS_CODE = "user/auth/GetSmsCode";
    String PHONE_BIND_CHECK_SMS_CODE = "user/auth/CheckSmsCode";

    String REAL_TRADE_SET = "config/RealPlate/Set";
    String LOG_SWITCH = "config/UserLogSwitch/GetUserLogSwitch";

    /**
     * MESSAGE_HISTORY's path is "message/Message/history", while the next three share the prefix
     * "message/history/". Editing that shared prefix means changing all three lines, but not this
     * one.
     */
    String MESSAGE_HISTORY = "message/Message/history";
    String MESSAGE_HISTORY_GROUP_LIST = "message/history/GroupList";
    String MESSAGE_HISTORY_NEW_COUNT = "message/history/newMessageCount";
    String MESSAGE_HISTORY_GROUP_BY_TYPE = "message/history/GroupByType";

    String STOCK_3_MINUTES_WHATS = "F10/Stock3Minutes/Whats";
    String STOCK_3_MINITES_ROUTE = "F10/Stock3Minutes/Route";

    /**
     * 学习
     */
    String LEARN_COURSE_SUB_TAG = "SmartInvestment/Learning/CourseSubTag";
    String LEARN_HISTORY = "SmartInvestment/Learning/WatchHistory";
    String LEARN_ALARM_LIST = "message/alarm/alarmlist";
    String LEARN_VIDEO_TAGA = "SmartInvestment/Learning/VideoTags";
    String LEARN_FAVORITE_VIDEO = "SmartInvestment/Learning/FavoriteVideos";
    String LEARN_EXIST_LIVING_VIDEO = "SmartInvestment/Learning/ExistLivingVideo";
    String LEARN_DAILY_COURSE = "SmartInvestment/Learning/CourseSchedule";
    String LEARN_HOME = "SmartInvestment/Learning/Index";
    String LEARN_GET_RECOMMENDED_TEACHERS = "SmartInvestment/Learning/GetRecommendedTeachers";
    String LEARN_GET_SYSTEM_COURSES = "SmartInvestment/Learning/GetSystemCourses";
    String LEARN_H5_PLAY = "SmartInvestment/Learning/H5Play";
    String LEARN_TRAIN_CREATE = "SmartInvestment/Learning/NewTraining";
    String LEARNING_TRAINING_MODULE = "SmartInvestment/Learning/TrainingModule";
    String LEARNING_TRAINING_SELL_STOCK = "SmartInvestment/Learning/SellStock";
    String LEARNING_TRAINING_SUMMARY = "SmartInvestment/Learning/TrainingSummary";
    String LEARNING_EXCELLENT_TRAINING = "SmartInvestment/Learning/NiceTraining";
    String DYNAMIC_CONFIG = "Config/System";

    String STOCK_SEL_FOLLOW = "SmartInvestment/Level2/MyFollowStocks";
    String STOCK_SEL_QUICKATTACK = "SmartInvestment/Level2/QuickAttackList";
    String STOCK_SEL_QUICKATTACK_DETAIL = "SmartInvestment/Level2/QuickAttackDetail";

    String OPTION_NOTICE = "SmartInvestment/ZiXuanGu/NotifyPro";//自选股与持仓股公告
    String OPTION_EMPTY_HOT_RECOMMEND = "/stock/GangZiTrend/NoSelectionNotice";
    String GangZiTrend = "Stock/GangZiTrend/Outline";

    /**
     * 资讯
     */

    String INFO_NEWS_HOT_STOCKS = "news/list/HotStocks";

    String INFO_NEWS_HOT = "news/list/hot";
    String INFO_NEWS_IMPORTANT_NEWS = "news/list/importantnews";
    String INFO_STOCK_NEWS = "news/stocknews/ListNews";
    String INFO_NEWS_INDUSTRY = "news/list/industry";
    String INFO_NEWS_COMPANY = "news/list/company";
    String INFO_NEWS_BROADCAST = "news/list/broadcast";
    String INFO_NEWS_ANNOUNCEMENT = "news/list/announcement";
    String INFO_RECORD = "news/list/record";
    String INFO_RECORD_CATEGORY = "news/list/recordcategory";

    /**
     * 问答
     */
    String FEEDBACK = "user/feedback/Add";
    String FEEDBACK_LIST = "user/feedback/mytopics";//问题列表
    String FEEDBACK_GET_ID = "user/feedback/OpenTopic";//获取问题ID
    String FEEDBACK_SEND_MSG = "user/feedback/SendMessage";  //发送反馈留言
    String FEEDBACK_MSG_LIST = "user/feedback/TopicView";   //获取问题详情

    //意见反馈
    String URL_FEEDBACK = "user/Feedback/SaveFeedback";
    String URL_FEEDBACK_BITMAP = "dataapi/file/UploadImage";

    // 推送
    String PUSH_SET = "config/push/set";
    String PUSH_GET = "config/push/get";
    /**
     * Although they sit under the push heading, these three hold "stock/bond" and "stock/fund"
     * paths. The heading is only a comment and groups nothing in code.
     */
    String BOND_CONVPREMIUM_RATE = "stock/bond/ConvPremiumRatio";
    String BOND_DISCOUNT_RATE = "stock/bond/ytm";
    String FUND_DISCOUNT_RATE = "stock/fund/discount";

    String INFO_OPTION_ANNOUNCEMENTS = "news/stocknews/MultiAnnouncements";
    String INFO_OPTION_YB = "news/stocknews/MultiResReports";
    String INFO_OPTION_NEWS = "news/stocknews/multistocknews";

    String QUOTE_NEWS_GET_NON_TRADE_REASON = "News/StockNews/GetNonTradeReason";
    String QUOTE_NEWS_DIANPING = "news/stocknews/tip";

    String GUESS_CONFIG = "activity/UserGuessing/GuessingConfig";
    String GUESS_HOT_COMMENTS = "news/stocknews/guess";

    /**
     * 开户
     */
    String TRADER_LIST_URL = "transfer/broker.example/qs/api/qskh.whitelist?version=v%1$s&mobile=%2$s&device=%3$s";

    /**
     * A single segment with no slash, unlike the multi-segment paths around it.
     * LOCAL_AD_RECORD_UPLOAD below has two segments.
     */
    String LOCAL_RECORD_UPLOAD = "upload";
    String LOCAL_AD_RECORD_UPLOAD = "Advert/Add";

    /**
     * Each nested group works like Normal: its RequestConfig fields all take that group's
     * MODULE_NAME as the first argument, and they are built together when the group is first
     * initialised. The four numbers here (4101, 4201, 4001, 4302) are declared in no numeric order
     * and are not reused by any other group.
     */
    public interface Optional {
        public static final String MODULE_NAME = "optional/";
        public static final RequestConfig OPTIONAL_GROUP_GET = new RequestConfig(MODULE_NAME, 4101);//自选股分组
        public static final RequestConfig OPTIONAL_GROUP_SET = new RequestConfig(MODULE_NAME, 4201);//自选股分组
        public static final RequestConfig OPTIONAL_GET = new RequestConfig(MODULE_NAME, 4001);//自选股列表
        public static final RequestConfig OPTIONAL_SET = new RequestConfig(MODULE_NAME, 4302);//自选股
    }

    /**
     * Besides the 4000s entries, this group also holds 3900 and 3800. Those numbers fall in the
     * range Normal uses but appear nowhere in Normal. Numbers 4700, 4800 and 4900 each have a +1
     * partner (4701, 4801, 4901) declared further down.
     */
    public interface Private {
        public static final String MODULE_NAME = "private/";
        public static final RequestConfig GUESS = new RequestConfig(MODULE_NAME, 4400);//生成竞猜
        public static final RequestConfig OPTIONAL_RECORD_MINE = new RequestConfig(MODULE_NAME, 4700);//自选股诊断
        public static final RequestConfig OPTIONAL_RECORD_EDIT_NOTE = new RequestConfig(MODULE_NAME, 4800);//自选股修改理由
        public static final RequestConfig OPTIONAL_RECORD_BY_GOODS = new RequestConfig(MODULE_NAME, 4900);//自选股列表诊断
        public static final RequestConfig GET_MERGE_CODE_LIST = new RequestConfig(MODULE_NAME, 3900);//获取合并公布代码列表
        public static final RequestConfig SET_MERGE_CODE_LIST = new RequestConfig(MODULE_NAME, 3800);//设置合并公布代码列表

        public static final RequestConfig GET_GOODS_RECORD = new RequestConfig(MODULE_NAME, 4701);//自选股诊断
        public static final RequestConfig SET_GOODS_RECORD = new RequestConfig(MODULE_NAME, 4801);//自选股列表诊断
        public static final RequestConfig GET_ALL_GOODS_RECORD = new RequestConfig(MODULE_NAME, 4901);//获取用户自选股诊断历史
    }

    /**
     * The only group whose comment sits between the declaration and MODULE_NAME. Its two numbers,
     * 4501 and 4601, lie between Private's 4400 and 4700 values without colliding with them.
     */
    public interface Push {
        //推送设置
        public static final String MODULE_NAME = "push/";
        public static final RequestConfig SET_ALARM = new RequestConfig(MODULE_NAME, 4501);//设置告警
        public static final RequestConfig GET_ALARM = new RequestConfig(MODULE_NAME, 4601);
    }

    /**
     * All entries fall in 5000 to 5500. HAOGU_CARD_SUMMARY takes 5001, next to HAOGU_TYPE_NORMAL's
     * 5000, but is declared after the 5400 entry.
     */
    public interface Haogu {
        public static final String MODULE_NAME = "haogu/";
        public static final RequestConfig HAOGU_TYPE_NORMAL = new RequestConfig(MODULE_NAME, 5000);
        public static final RequestConfig HAOGU_TYPE_CHARGE = new RequestConfig(MODULE_NAME, 5100);
        public static final RequestConfig HAOGU_TYPE_SIMPLE = new RequestConfig(MODULE_NAME, 5200);
        public static final RequestConfig HAOGU_TYPE_REASON = new RequestConfig(MODULE_NAME, 5300);
        public static final RequestConfig HAOGU_TYPE_SIMPLE_2 = new RequestConfig(MODULE_NAME, 5400);
        public static final RequestConfig HAOGU_CARD_SUMMARY = new RequestConfig(MODULE_NAME, 5001);
        public static final RequestConfig HAOGU_UPDATE_SUMMARY = new RequestConfig(MODULE_NAME, 5500);
    }

    /**
     * Numbers run from 5800 to 6900, mostly in hundreds. Three +1 variants are declared at the
     * end: 6701 pairs with 6700, and 5901 and 5902 pair with SIMULATE_ACCOUNT's 5900. Reordering
     * these lines changes nothing, because each value is fixed on its own line.
     */
    public interface Trade {
        public static final String MODULE_NAME = "vtrade/";
        public static final RequestConfig SIMULATE_TRANSFER_FLOW = new RequestConfig(MODULE_NAME, 5800);
        public static final RequestConfig SIMULATE_ACCOUNT = new RequestConfig(MODULE_NAME, 5900);
        public static final RequestConfig SIMULATE_ACCOUNT_DETAIL = new RequestConfig(MODULE_NAME, 6000);
        public static final RequestConfig SIMULATE_HIS_YIELD = new RequestConfig(MODULE_NAME, 6100);
        public static final RequestConfig SIMULATE_ORDER_ENTRUST = new RequestConfig(MODULE_NAME, 6200);
        public static final RequestConfig SIMULATE_POSITIONS = new RequestConfig(MODULE_NAME, 6500);
        public static final RequestConfig QUERY_STOCK_OPERABLE_LIMITS = new RequestConfig(MODULE_NAME, 6300);
        public static final RequestConfig CANCEL_ENTRUST = new RequestConfig(MODULE_NAME, 6400);
        public static final RequestConfig QRY_ENTRUST = new RequestConfig(MODULE_NAME, 6600);
        public static final RequestConfig SIMULATE_BANK_DETAIL = new RequestConfig(MODULE_NAME, 6800);
        public static final RequestConfig SIMULATE_TRANSFER = new RequestConfig(MODULE_NAME, 6900);
        public static final RequestConfig QRY_BUSINESS = new RequestConfig(MODULE_NAME, 6700);
        public static final RequestConfig SIMULATE_TRADE_STAT = new RequestConfig(MODULE_NAME, 6701);
        public static final RequestConfig SIMULATE_RESET_ACC = new RequestConfig(MODULE_NAME, 5901);
        public static final RequestConfig SIMULATE_RESET_RECODE = new RequestConfig(MODULE_NAME, 5902);
    }

    /**
     * Apart from 8200, which repeats Normal.BIG_ORDER, this group's numbers are not reused, with
     * one exception: BLOCK_INDEX's 9000 is the same number as Advisor.MARKET_SITUATION. In both
     * cases the other group passes a different MODULE_NAME.
     */
    public interface Depth {
        public static final String MODULE_NAME = "depth/";
        public static final RequestConfig SECTOR_ATTACK = new RequestConfig(MODULE_NAME, 8000);
        public static final RequestConfig STOCK_PICKING = new RequestConfig(MODULE_NAME, 8100);
        public static final RequestConfig BIG_ORDER = new RequestConfig(MODULE_NAME, 8200);
        public static final RequestConfig CAPITAL_RADAR = new RequestConfig(MODULE_NAME, 8300);
        public static final RequestConfig DAILY_OPPORTUNITY = new RequestConfig(MODULE_NAME, 8800);
        public static final RequestConfig LONG_TERM_OPPORTUNITY = new RequestConfig(MODULE_NAME, 8801);
        public static final RequestConfig INDEX_TREND = new RequestConfig(MODULE_NAME, 8400);
        public static final RequestConfig TRADE_KALENDAR = new RequestConfig(MODULE_NAME, 8501);
        public static final RequestConfig INDEX_INFLOW = new RequestConfig(MODULE_NAME, 8401);
        public static final RequestConfig UPDOWN_STATISTIC = new RequestConfig(MODULE_NAME, 8600);
        public static final RequestConfig UPDOWN_STATISTIC_PACK = new RequestConfig(MODULE_NAME, 8601);
        public static final RequestConfig UPDOWN_STATISTIC_DATE = new RequestConfig(MODULE_NAME, 8602);
        public static final RequestConfig LIMIT_COMPARISON = new RequestConfig(MODULE_NAME, 8700);

        public static final RequestConfig BLOCK_ATTACK = new RequestConfig(MODULE_NAME, 8002);
        public static final RequestConfig BLOCK_QZDJ = new RequestConfig(MODULE_NAME, 8003);
        /**
         * Shares 9000 with Advisor.MARKET_SITUATION. The two objects differ only in the
         * MODULE_NAME argument, so they cannot be told apart by number alone.
         */
        public static final RequestConfig BLOCK_INDEX = new RequestConfig(MODULE_NAME, 9000);
    }

    public interface Advisor {
        public static final String MODULE_NAME = "strategy/";
        public static final RequestConfig SECTOR_LABEL = new RequestConfig(MODULE_NAME, 9100);
        public static final RequestConfig STRATEGY_HEROES = new RequestConfig(MODULE_NAME, 9300);
        /**
         * Numbers in this group range from 9000 to 9901. MARKET_CHANGES's 9901 is the +1 variant
         * of STRATEGY_SELECTION's 9900.
         */
        public static final RequestConfig MARKET_SITUATION = new RequestConfig(MODULE_NAME, 9000);
        public static final RequestConfig DAILY_STRATEGY = new RequestConfig(MODULE_NAME, 9200);
        public static final RequestConfig OPERATION_POOL = new RequestConfig(MODULE_NAME, 9500);
        public static final RequestConfig PRESELECTION_POOL = new RequestConfig(MODULE_NAME, 9600);
        public static final RequestConfig STRATEGY_GROUP_POOL = new RequestConfig(MODULE_NAME, 9700);
        public static final RequestConfig STRATEGY_SELECTION = new RequestConfig(MODULE_NAME, 9900);
        public static final RequestConfig MARKET_CHANGES = new RequestConfig(MODULE_NAME, 9901);
    }

    /**
     * Holds a single entry whose number, 2303, fills the gap in Normal's trend-line block.
     */
    public interface Minute {
        public static final String MODULE_NAME = "minute";
        public static final RequestConfig TREND_LINE_KCB = new RequestConfig(MODULE_NAME, 2303);
    }

    /**
     * The only group with five-digit numbers (10000 to 10200). MIXHOME_BK_AND_ZJ_EX takes 10001,
     * the +1 variant of the 10000 entry.
     */
    public interface Home {
        public static final String MODULE_NAME = "home";
        public static final RequestConfig MIXHOME_BK_AND_ZJ = new RequestConfig(MODULE_NAME, 10000);
        public static final RequestConfig MIXHOME_BK_AND_ZJ_EX = new RequestConfig(MODULE_NAME, 10001);//根据量比值排序
        public static final RequestConfig MIXHOME_INDEX_CHART = new RequestConfig(MODULE_NAME, 10100);
        public static final RequestConfig NET_FLOW_PREVIEW = new RequestConfig(MODULE_NAME, 10200);
    }

    /**
     * Numbers step by hundreds from 7000 to 7700, and no other group uses this range.
     */
    public interface VPortfolio {
        // 星云
        public static final String MODULE_NAME = "vportfolio/";
        public static final RequestConfig MOTIF_GROUP_LIST = new RequestConfig(MODULE_NAME, 7000);
        public static final RequestConfig MOTIF_GROUP_DETAIL = new RequestConfig(MODULE_NAME, 7100);
        public static final RequestConfig MOTIF_GROUP_INCOME_TREND = new RequestConfig(MODULE_NAME, 7200);
        public static final RequestConfig MOTIF_GROUP_CONSTITUENT_STOCK = new RequestConfig(MODULE_NAME, 7300);
        public static final RequestConfig MOTIF_GROUP_EXCHANGE_RECORD = new RequestConfig(MODULE_NAME, 7400);
        public static final RequestConfig MOTIF_GROUP_CREATOR_DETAIL = new RequestConfig(MODULE_NAME, 7500);
        public static final RequestConfig MOTIF_GROUP_FOLLOW = new RequestConfig(MODULE_NAME, 7600);
        public static final RequestConfig MOTIF_GROUP_PRAISE = new RequestConfig(MODULE_NAME, 7700);
    }

    //新模块
    String MONSTER_STOCK_LIST = "news/AwesomeStock/MonsterStockList";//妖股榜单列表
    String SUSPENSION_DABAN = "news/KnockBoard/Index";//打板
    String SUSPENSION_ANALYSIS = "news/MaxRisedAnalyze/NewIndex";//涨停分析
    String STAR_STOCK_LIST = "news/AwesomeStock/StarStockList";//星股？
    String L2_CHANCE = "news/AwesomeStock/index";//公告一览
    String JBMDS = "SmartInvestment/Momentum/Jbmds";//掘金接口(是否推送)
    String DASHI_JUDGE = "SmartInvestment/Momentum/DaShi";//大师接口（是否推送）
    String L2_RT_SUSPENSION = "news/MaxRisedAnalyze/Index";//龙头跟踪

    String STRATEGY_CCJL_NEW_COUNT = "SmartInvestment/StrategyNews/GetNewCount";//实盘交易最新推送数量
    String STRATEGY_CCJL_HISTORY = "SmartInvestment/StrategyNews/StockHis";//实盘交易历史记录
    String STRATEGY_ZHANFA = "SmartInvestment/StrategyNews/GetZhanFaList";//实盘选股列表 - 所有战法查询

    String OPTION_RECOMMEND = "activity/Recommend/GetRecommendListAsync";//评论推荐股票

    String PERSONAL_CENTER_INDEX = "config/PersonalCenter/Index";//个人中心接口

    String GIFT_BOX = "message/Notice/HomeGiftBox";//抽奖

    /**
     * FUND_HOME is "Fund/Home", and FUND_HOME_V2 and FUND_SUBJECTS extend that same prefix with a
     * third segment. Each is still its own complete string constant.
     */
    String FUND_HOME = "Fund/Home";//首页
    String FUND_HOME_V2 = "Fund/Home/V20";//首页
    String FUND_NAV_YIELD_LIST = "Fund/Financing/FundNavYieldList";//大盘指数
    String FUND_LATEST_VALUE = "Fund/Value/GetLatestValues";//获取实时估算净值接口
    String FUND_HOT_SEARCH = "Fund/Search/Hot"; //热门基金搜索接口
    String FUND_LIST_SMARTCAPITAL = "Fund/List/SmartCapital"; //智能资金（抄底指数区）列表
    String FUND_LIST = "Fund/List"; //第四步列表接口
    String FUND_SEARCH_CLICK = "Fund/Search/Click";//搜索提交信息
    String FUND_SEARCH = "Fund/Search/Find"; //基金搜索结果接口
    String FUND_MY_ADD = "Fund/My/Add"; //用户收藏接口
    String FUND_MY_DELETE = "Fund/My/Delete"; //用户收藏移除接口
    String FUND_MY_POP = "Fund/My/Pop"; //用户收藏第一次提示接口
    String FUND_MY_FAVORITES = "Fund/My/Favorites"; //用户收藏列表接口
    String FUND_MANAGER_DETAIL = "Fund/Manager/Detail"; //基金公司与经理详细信息接口

    String FUND_LIVE_VIDEO = "Fund/Video/Live"; //首页直播视频
    String FUND_COURSE_VIDEO_CHAPTERS = "Fund/Video/Chapters";  //视频入门详情
    String FUND_COURSE_LIST = "Fund/List/Courselist";  //课程详情
    String FUND_SUBJECTS = "Fund/Home/FundSubjects";  //我的课程,今日头条
    /**
     * Carries explicit public final static like TRADE. The modifiers are redundant in an interface
     * and change nothing about the field.
     */
    public final static String FUND_LIST_SUBJECTS = "Fund/List/Subjects";  //课程列表
    String FUND_SYNC_MANAGER = "Fund/List/SyncManager";  //搜索基金经理
    String FUND_SYNC_COMPANY = "Fund/List/SyncManageCompany";  //搜索公司

    String FUND_SEARCH_BY_STOCK = "Fund/Search/ByStock";//按个股查找批量查询基金名称
    String FUND_HEAVY = "Fund/Fund/HeavyFund";//热门搜索接口
    String FINANCIAL_MONETARY_FUND = "news/financing/MonetaryFund";//货币基金

    String CLASS_100_ARTICLES = "news/class100/articles";
    String CLASS_100_COURSE_LIST = "news/class100/courselist";
    String CLASS_100_READ = "news/class100/read";

    //跟踪
    String LIVE_LIST = "business/live/rooms";

    String FLOW_RECOMMEND_STREAM = "Recommendation/Recommendation/GetFeedsStream";

    String FOCUS_ANALYSE_MARKET_LIST = "SmartInvestment/KanDian/GetJiePan";
    String FOCUS_LIVE_VIP = "SmartInvestment/KanDian/GetLargeV";
    String FOCUS_RE_DU_LIST = "SmartInvestment/KanDian/GetReDu";
    String FOCUS_ZAN = "SmartInvestment/KanDian/Zan";
    String FOCUS_LIVE_ROOM_LIST = "SmartInvestment/LiveRoom/List";
    String FOCUS_LIVE_ROOM_CLASSIFY_LIST = "SmartInvestment/LiveRoom/TypeList";

    String FENGKOU_FULLVIEW_LIST = "SmartInvestment/FengKou/HotSpotView";

    String FENGKOU_STRONG_BK_LIST = "SmartInvestment/FengKou/PowerThemeList";

    /**
     * The four position paths share "Stock/ZxgPosition/". The upsert path comes in a single form
     * (Upsert) and a range form (UpsertRange).
     */
    String OPTION_HOLD_LIST = "Stock/ZxgPosition/ListAll";
    String OPTION_HOLD_DEL = "Stock/ZxgPosition/Delete";
    String OPTION_HOLD_UPSET = "Stock/ZxgPosition/Upsert";
    String OPTION_HOLD_UPSET_RANGE = "Stock/ZxgPosition/UpsertRange";

    /**
     * All KANKAN_ paths but the last two use the "kankan/kankan/" prefix. The two video entries
     * use "Video/Transcode" and "video/Transcode" instead.
     */
    String KANKAN_USER_INFO = "kankan/kankan/LoginKanKan";
    String KANKAN_CONTENT_LIST = "kankan/kankan/ContentList";
    String KANKAN_CONTENT_NUM = "kankan/kankan/ContentNum";
    String KANKAN_PUBLISH = "kankan/kankan/Publish";
    String KANKAN_LECTURER_INFO = "kankan/kankan/LecturerInfo";
    String KANKAN_LECTURER_CONTENTLIST = "kankan/kankan/LecturerContentList";
    String KANKAN_LECTURER_ATTENTIONLIST = "kankan/kankan/AttentionList";
    String KANKAN_HOT_LIST = "kankan/kankan/HotList";
    String KANKAN_FAVORITE_LIST = "kankan/kankan/FavoriteList";
    String KANKAN_LECTURER_LIST = "kankan/kankan/LecturerList";
    String KANKAN_ATTENTION = "kankan/kankan/Attention";
    String KANKAN_FAVORITE = "kankan/kankan/Favorite";
    String KANKAN_PRAISE = "kankan/kankan/Praise";
    String KANKAN_NEW_MESSAGE_COUNT = "kankan/kankan/NewMessageCount";
    String KANKAN_MESSAGE_LIST = "kankan/kankan/MessageList";
    String KANKAN_OPERATE = "kankan/kankan/ContentOperate";
    String KANKAN_NEW_COUNT = "kankan/kankan/NewCount";//消息总数量接口
    String KANKAN_VIDEO_TRANSCODE = "Video/Transcode/AddKankanVideo";
    String KANKAN_VIDEO_GETCOVERS = "video/Transcode/ListKankanCover";

    /**
     * The three K-line story paths share "stock/KlineStory/" and differ only in the final segment.
     */
    String KEYSTORY_KEY_DAY = "stock/KlineStory/TimeLine";
    String KEYSTORY_DETAIL = "stock/KlineStory/Detail";
    String KEYSTORY_FINANCING = "stock/KlineStory/Financing";

    // 热门股票
    String STOCK_SELECTION = "business/CustomStock/GetPickStock";
    String STOCK_SELECTION_CUSTOM = "business/CustomStock/GetCustomPickStockList";
    String STOCK_SELECTION_DETAIL = "business/CustomStock/GetPickStockById";
    String STOCK_SEL_SAVE = "business/CustomStock/FavoritePickStock";
    String STOCK_SEL_DEL = "business/CustomStock/DelPickStock";

    /**
     * 签到领券活动需要接口
     */
    String STRATEGY_HIT_ZXG_PUSH_LOGS = "SmartInvestment/StrategyHitZxg/PushLogs";

    String SUBJECT_LIST = "SmartInvestment/Index/SubjectList";//专题列表
    String SUBJECT_DETAIL = "SmartInvestment/Index/SubjectDetail";//专题详情

    /**
     * The FINANCIAL_ paths below all start with "news/financing/", except FINANCIAL_BANK_DETAIL,
     * which is written "news/Financing/bank".
     */
    String FINANCIAL_HOME = "news/financing/index";

    String FINANCIAL_SEARCH_UPLOAD = "news/financing/click";

    String FINANCIAL_SEARCH = "news/financing/search";

    String FINANCIAL_HOT_SEARCH = "news/financing/hotsearch";

    String FINANCIAL_BANK_DETAIL = "news/Financing/bank";

    String FINANCIAL_SKILLS = "news/financing/skills";

    String FINANCIAL_FUND = "news/financing/Fund";

    String FINANCIAL_REGULAR = "news/financing/Regular";

    String FINANCIAL_DAILY_YIELD = "news/financing/DailyYield";

    String FINANCIAL_FUND_DETAIL = "news/financing/FundDetail";

    // 提交数据上传
    String GOODS_SEARCH_UPLOAD = "stock/search/click";

    String GLOBAL_SEARCH = "Search/Search/Search";

    /**
     * The last constant in the interface. It sits under "SmartInvestment/Strategy/", like
     * GET_STRATEGY_LIST and STRATEGY_INFO_LIST declared earlier.
     */
    String STRATEGY_TAG_LIST = "SmartInvestment/Strategy/StrategyTagList";

}
