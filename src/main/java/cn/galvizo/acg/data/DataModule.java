/*
 * Keeps process-wide app state and storage key names in one enum. The mutable settings (network,
 * theme, version, screen size, refresh and the like) are plain static fields, so every class reads
 * and writes the same copies directly, and the enum constant adds nothing to them. The final
 * strings are key names. Those holding %s are format templates that must go through String.format
 * with an argument before use. Those ending in an underscore are prefixes that take a suffix by
 * concatenation. Two ObservableBoolean fields let data-bound views react when their value changes.
 */
package cn.galvizo.acg.data;

import androidx.databinding.ObservableBoolean;

/**
 * A single-constant enum gets exactly one instance, created by the JVM when the class initialises,
 * and enum serialization and reflection rules prevent a second one from being made.
 */
public enum DataModule {

    SINGLETON_INSTANCE;

    /**
     * Returns the same constant on every call; since every field below is static, callers can also
     * reach them through the class name without this instance.
     */
    public static DataModule getInstance() {
        return SINGLETON_INSTANCE;
    }

    /************操作系统与网络*********************************************/
    //当前网络类型
    public static int G_CURRENT_NETWORK_TYPE = -1;
    //当前网络是否可用
    public static boolean G_CURRENT_NETWORK_AVAILABLE = true;

    /**
     * 主题ID
     */
    public static int G_THEME_ID = 1;
    public static String G_THEME_FLAG = "";

    /**
     * 外部版本号
     */
    public static String G_APK_VERSION_NAME = "";

    public static int G_APK_VERSION_CODE = 0;

    public static int G_LAST_MARKET_DAY = 0;

    public static long G_LAST_MARKET_TIMESTAMP = 0;

    public static long G_LAST_SERVER_TIMESTAMP = 0;

    public static int G_A_TRADE_STATE = 0;

    //当前app的前后台状态
    public static boolean G_APP_IS_ACTIVE_FOREGROUND = true;

    /**
     * 文件下载进度阀值
     */
    public static int G_FILEDOWN_PROCESS_GAP = 150;

    /**
     * Relative paths. This one and the next end in a slash so a file name can be appended
     * directly, while G_DEBUG_LOG_PATH has none and needs a separator first.
     */
    public static String G_LOC_PATH = "localdata/";
    public static String G_LOC_STORAGE_PATH = ".EM_EMSTOCK/";
    public static String G_DEBUG_LOG_PATH = "EMAPP_DEBUG_LOG";

    /*************************Keys**********************************************/
    public static final String G_KEY_MOBLIEREFRESHTIMEINTERVAL = "key_moblierefreshtimeinterval";
    public static final String G_KEY_WIFIREFRESHTIMEINTERVAL = "key_wifirefreshtimeinterval";

    public static final String G_KEY_LAST_LOGIN_TIME = "key_last_login_time";

    /**
     * 用户信息
     */
    public static final String G_KEY_USER_INFO = "key_user_info";
    /**
     * Key strings here match the constant names in lower case; changing any string value leaves
     * data already saved under the old key unreachable through the new one.
     */
    public static final String G_KEY_USER_INFO_TOKOEN = "key_user_info_tokoen";
    public static final String G_KEY_USER_INFO_TYPE = "key_user_info_type";
    public static final String G_KEY_USER_INFO_USERID = "key_user_info_userid";
    public static final String G_KEY_USER_INFO_NICKNAME = "key_user_info_nickname";
    public static final String G_KEY_USER_INFO_HEADURL = "key_user_info_headurl";
    public static final String G_KEY_USER_INFO_PC_ACCOUNT_MODEL =
            "key_user_info_pc_account_model";

    /**
     * 主题ID
     */
    public static final String G_KEY_THEME_ID = "key_theme_id";

    //K线BS学习提示框状态
    public static final String G_KEY_K_LINE_BS_STUDY_POP = "key_k_line_bs_study_pop_%s";

    //K线图表操作提示框状态
    public static final String G_KEY_QUOTE_CHART_OPERATION_POP_SHOWN =
            "key_quote_chart_operation_pop_shown";

    /**
     * 客服最后读取消息ID, %s 用户标识
     */
    public static final String G_KEY_KF_READED_LAST_MSG_ID = "key_kf_readed_last_msg_id_%s";

    public static final int LIST_SIZE = 30;

    /**
     * 数据库版本号
     */
    public static int G_DATABASE_VERNUMBER = 0;
    public static String G_BOOT_GUIDE_VERSION = "1.0.0";
    public static long G_APKBUILDTIME = 0;

    /**
     * 自选资讯上次选中的分组ID
     */
    public static final String G_KEY_OPTION_NEWS_LAST_GROUP_ID =
            "key_option_news_last_group_id";

    public static final String G_KEY_OPTION_REC_COUNT = "key_option_rec_count";
    public static final String G_KEY_OPTION_REC_TIME = "key_option_rec_time";
    public static final String G_KEY_OPTION_REC_CANCEL = "key_option_rec_cancel";
    public static final String G_KEY_OPTION_REC_BUBBLE_SHOWED = "key_option_rec_bubble_showed";
    public static final String G_KEY_SHOWN_STRATEGY_CUSTOM_SEL_ICON_TIPS =
            "key_shown_strategy_custom_sel_icon_tips";

    /**
     * Template with one %s: String.format(G_KEY_STRATEGY_CHOSEN_LATEST_COUNT, "42") gives
     * "key_strategy_chosen_latest_count_42", so each argument value gets its own stored count.
     */
    public static final String G_KEY_STRATEGY_CHOSEN_LATEST_COUNT =
            "key_strategy_chosen_latest_count_%s";

    public static final String G_KEY_IS_FIRST_ENTER_APP = "key_is_first_enter_app";

    //雷达策略设置
    public static final String G_KEY_RADAR_TRATEGY = "g_key_radar_stategy";

    /**
     * The stored key string reads key_hide_publish_btn, so anything saved or read through this
     * constant uses that name.
     */
    public static final String G_KEY_SHOW_PUBLISH_BTN = "key_hide_publish_btn";

    /**
     * 消息相关
     */
    public static final String G_KEY_MSG_ACTIVITY_UNREAD = "key_msg_activity_unread_";
    /**
     * Prefix keys end in an underscore so that appending an id works by concatenation, e.g.
     * G_KEY_MSG_POS_PREFIX + "7" yields "key_msg_pos_prefix_7"; they contain no %s and are not
     * format templates.
     */
    public static final String G_KEY_MSG_DATA_VERSION_PREFIX = "key_msg_data_version_prefix_";
    public static final String G_KEY_MSG_POS_PREFIX = "key_msg_pos_prefix_";

    public static final String G_KEY_15DAYS_STOCKID = "g_key_15days_stockid";

    /************功能相关网络参数***********************************************/
    public static final boolean G_IM_ENABLE = true;
    //是否开启自动重新登录
    public static final boolean G_ENABLE_AUTO_RELOGIN = true;
    /**
     * 动态配置
     */
    public static final String G_KEY_DYNAMIC_CONFIG_USER = "g_key_dynamic_config_%s";
    /**
     * Shared counterpart to the G_KEY_DYNAMIC_CONFIG_USER template above, which after
     * String.format becomes "g_key_dynamic_config_" followed by the argument.
     */
    public static final String G_KEY_DYNAMIC_CONFIG_COMMON = "g_key_dynamic_config_common";

    /**
     * 启动屏广告时间
     */
    public static final String G_KEY_BOOT_AD_SHOW_TIME = "key_boot_ad_show_time";
    public static final String G_KEY_BOOT_AD_STATE = "key_boot_ad_state";
    public static final String G_KEY_BOOT_TIME = "key_boot_time";

    public static final String G_KEY_FISRT_ENTER_APP_TIME = "key_fisrt_enter_time";
    public static final String G_KEY_LAST_ENTER_APP_TIME = "key_last_enter_time";
    public static final String G_KEY_LAST_UPDATE_PROMPT_CANCEL_TIME =
            "key_last_update_prompt_cancel_time";
    /**
     * Template with one %s, so String.format with an id yields a separate key per id, e.g.
     * "key_is_need_merge_acc_5" for "5".
     */
    public static final String G_KEY_IS_NEED_MERGE_ACC =
            "key_is_need_merge_acc_%s";
    //记录首次进入的app版本
    public static final String G_KEY_FISRT_ENTER_APP_VERSION =
            "key_is_fisrt_enter_version";

    /**
     * The key string contains simulate_g_trade, distinct from the simulate_ag_trade key below, so
     * the two flags are stored separately.
     */
    public static final String G_KEY_SIMULATE_HG_TRADE_IS_SHOW_CHECK_DIA =
            "key_simulate_g_trade_is_show_check_dia";

    public static final String G_KEY_SIMULATE_AG_TRADE_IS_SHOW_CHECK_DIA =
            "key_simulate_ag_trade_is_show_check_dia";

    /**
     * Needs two arguments in order: String.format(G_KEY_OPTIONAL_LIST_FIELDS, "a", "b") gives
     * "key_optional_list_fields_a_b", while passing only one throws
     * MissingFormatArgumentException.
     */
    public static final String G_KEY_OPTIONAL_LIST_FIELDS =
            "key_optional_list_fields_%s_%s";

    public static final String G_KEY_FOCUS_PAGE_TAB_CONFIG =
            "key_focus_page_tab_config";

    /**
     * 启动语录最大数量
     */
    public static final int G_MAX_BOOT_PROVERB_COUNT = 400;
    public static final String G_KEY_LAST_OPTION_NOTIFY_VIEW_STATE =
            "key_last_option_notify_view_state";
    public static final String G_KEY_OPEN_GUIDE = "key_open_guide";
    public static final String G_KEY_CLICKED_QUOTE_FOOTER_MORE_MENU =
            "key_clicked_quote_footer_more_menu";
    /**
     * Unlike most keys here, the stored string is the upper-case constant name itself.
     */
    public static final String G_KEY_WEBVIEW_FONT_SIZE = "G_KEY_WEBVIEW_FONT_SIZE";
    public static final String G_KEY_SHOWN_STRATEGY_DIEJIA_BUBBLE_TIPS =
            "key_shown_strategy_gz_bubble_tips";
    /**
     * Prefix key ending in an underscore; a suffix is appended with + to form the full key.
     */
    public static final String G_KEY_BENGBENG_VIEWSTATE =
            "key_bengbeng_viewstate_";

    public static final String G_KEY_MULTISTOCKS_IND =
            "key_multistocks_ind";

    public static final String G_KEY_MULTISTOCKS_COLUMNSIZE =
            "key_multistocks_columnsize";

    public static final String G_KEY_MULTISTOCKS_COLUM_POINT =
            "key_multistocks_colum_point";

    public static final String G_KEY_MULTI_PERIOD_IND =
            "key_multi_period_ind";

    public static final String G_KEY_MULTI_PERIOD_COLUMNSIZE =
            "key_multi_period_columnsize";

    public static final String G_KEY_MULTI_PERIOD_SHOW_CPX =
            "key_multi_period_show_cpx";

    public static final String G_KEY_MULTI_PERIOD_SELECTED_PERIODS =
            "key_multi_period_selected_periods";

    public static final String G_KEY_IS_SHOWN_PERMISSION_DESC_BEFORE =
            "g_key_is_shown_permission_desc_before";

    public static final String G_KEY_HAS_TRADE_PERMISSON =
            "key_has_trade_permisson";

    //交易配置缓存
    public static final String G_KEY_TRADE_CONFIG =
            "g_key_trade_config";
    //缓存用户最后选择的券商id
    public static final String G_KEY_TRADE_LAST_ID =
            "g_key_trade_last_id";
    /**
     * 广告上传数据延时时间
     */
    public static int G_AD_UPLOAD_DELAY = 2 * 1000;

    /**
     * 是否保持屏幕常亮
     */
    public static boolean G_KEEP_SCREEN_ON = false;
    public static final String G_KEY_KEEP_SCREEN_ON = "key_keep_screen_on";
    /**
     * ObservableBoolean notifies registered callbacks and bound layouts when set() changes its
     * value, which starts as true. Call set() rather than assigning a new object, because
     * observers stay attached to the instance they registered on.
     */
    public static ObservableBoolean G_SHOW_PUBLISH_BTN = new ObservableBoolean(true);
    /** Menu bar mode chosen in the menu switch screen: dynamic (true) or fixed. */
    public static ObservableBoolean G_TAB_BAR_MODE_IS_DYNAMIC = new ObservableBoolean(false);
    public static final String G_KEY_SHOWN_TIPS_FOR_EDIT_OPTIONAL_LIST_FIELDS =
            "key_shown_tips_for_edit_optional_list_fields";


    /*************网络参数*******************************************/
    /**
     * 是否自动重启
     */
    public static boolean G_AUTO_REBOOT = true;
    public static int G_BOOT_TIMEOUT_MAX = 0;
    /**
     * 是否校验证书
     */
    public static boolean G_ENABLE_CHECK_CER = false;
    /**
     * 移动网络下刷新时间间隔
     */
    public static int G_MOBLIEREFRESHTIMEINTERVAL = 3;
    /**
     * wifi下刷新时间间隔
     */
    public static int G_WIFIREFRESHTIMEINTERVAL = 3;
    /**
     * 证书名称
     */
    public static String G_APP_HTTPS_CER_NAME = "emoney.cer";
    /**
     * http缓存数据大小 M尺寸
     */
    public static long G_APP_HTTP_CACHE_SIZE_MB = 20;
    /**
     * 数据加载延时
     */
    public static int G_LOAD_DATA_DELAY = 300;
    /**
     * 是否加载扩展so
     */
    public static boolean G_ENABLE_LOAD_SO_EX = false;
    /**
     * 渠道编号
     */
    public static String G_APK_CHANEL = "999999";

    /**
     * 渠道SID
     */
    public static String G_APK_SID = "999999";

    /**
     * 渠道SSID
     */
    public static String G_APK_SSID = "0";

    /**
     * 用户调试模式
     */
    public static boolean G_USER_DEBUG = false;

    /**
     * Both stay 0 until code stores the real screen size; integer division by either before then
     * throws ArithmeticException.
     */
    public static int SCREEN_WIDTH = 0;
    public static int SCREEN_HEIGHT = 0;

    /**
     * 蹦蹦广告是否启用
     */
    public static boolean G_AD_BENG_BENG_ENABLE = true;

    public static boolean G_AUTO_REFRESH = true;

    /**
     * 命令请求时间间隔
     */
    public static long G_DELAY_REQ_TIME = 280;

    /**
     * A fraction applied to a height, e.g. 2000 * 0.57f = 1140.0f, which needs a cast back to int
     * where a pixel size is wanted.
     */
    public static float QUOTE_PORT_CHART_HEIGHT_RATION = 0.57f;


    /**
     * 系统软键盘默认高度
     */
    public static final String KEY_SYSTEM_SOFTKEYBOARD_HEIGHT = "key_system_softkeyboard_height";

    /**
     * 上次使用的软键盘模式
     */
    public static final String G_KEY_LAST_KEYBOARD_TYPE = "key_last_keyboard_type";

    /**
     * 是否已导入旧版自选股
     */
    public static final String KEY_IMPORT_OLD_OPTIONAL_GOODS = "key_import_old_optional_goods";

    /**
     * 已合并账号的用户列表
     */
    public static final String KEY_MERGED_ACCOUNT_USER_LIST = "key_merged_account_user_list";

    /**
     * 已合并自选股的用户列表
     */
    public static final String KEY_MERGED_OPTIONAL_GOODS_USER_LIST = "key_merged_optional_goods_user_list";

    /**
     * 多股同列进入指定tab
     */
    public static final String KEY_ENTER_TAB_INDEX_MULTISTOCK = "key_enter_tab_index_multistock";


    /**
     * 缓存热搜榜列表
     */
    public static final String KEY_CACHE_HOT_SEARCH_LIST = "cache_hot_search_list";

    public static final String G_KEY_HOME_PAGE_MENU = "g_key_home_page_menu";

    /**
     * The ver1 segment is part of the key itself: String.format(KEY_TRADE_PHONE_NUM, "u1") gives
     * "key_trade_phone_num_ver1_u1".
     */
    public static final String KEY_TRADE_PHONE_NUM = "key_trade_phone_num_ver1_%s";
    /**
     * Template with one %s, filled by String.format like the key above it.
     */
    public static final String G_KEY_IS_THIRDACCPHONE_VERIFY = "key_thirdaccphone_verify_%s";

    /**
     * 课程模块点击缓存
     */
    public static final String G_KEY_LEARN_HOME_COUSER = "g_key_learn_home_course";
    public static final String G_KEY_LEARN_DAILY_SUB_TAGS = "g_key_learn_daily_sub_tags";

    /**
     * 上次登录账号
     */
    public static final String G_KEY_LOGIN_USER_NAME = "G_KEY_LOGIN_USER_NAME";
    public static final String G_KEY_LOGIN_EM_USER_NAME = "G_KEY_LOGIN_EM_USER_NAME";

    /**
     * Template with one %s, so each formatted argument keeps its own saved list under a separate
     * key.
     */
    public static final String G_KEY_SAVED_DOWNLOADED_VIDEOS_IDS = "key_saved_downloaded_videos_ids_%s";

    public static final String G_KEY_GUIDE_ANSWERS = "key_guide_answers";

    public static final String G_AGREE_USE = "agree_use";

    public static final String G_KEY_HIDE_LEARN_VIDEO_TIP = "g_key_hide_learn_video_tip";

    /**
     * Template with one %s; String.format with "9" gives "key_new_user_gift_level2_shown_9".
     */
    public static final String KEY_NEW_USER_GIFT_LEVEL2_SHOWN = "key_new_user_gift_level2_shown_%s";

    public static final String G_KEY_SHOWN_QUOTE_FUNCTION_SWITCHER_ICON_TIPS = "key_shown_quote_function_switcher_icon_tips";

    /**
     * 是否为新用户第一次进入app的引导图
     */
    public static final String G_KEY_SHOWN_NEW_USER_FIRST_GUIDE = "key_shown_new_user_first_guide";

    /**
     * 对话框尺寸比例
     */
    public static final float DIALOG_WIDTH_SCALE = 0.85f;
    /**
     * Landscape scales: a 1080-pixel height times 0.85f gives 918.0f, and a 2340-pixel width times
     * 0.8f gives 1872.0f; the portrait width scale above is also 0.85f.
     */
    public static final float DIALOG_HEIGHT_LAND_SCALE = 0.85f;
    public static final float DIALOG_WIDTH_LAND_SCALE = 0.8f;

    /**
     * -1 marks an uninitialised theme id. It differs from G_THEME_ID's starting value of 1, so
     * G_THEME_ID equals it only after code assigns -1.
     */
    public static final int G_THEME_ID_UNINITIALISE = -1;

}
