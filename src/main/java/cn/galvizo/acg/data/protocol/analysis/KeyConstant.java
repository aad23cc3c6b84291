/*
 * Shared string keys for analytics event data, grouped by app area. Fields of an interface are
 * implicitly public static final, so each one is a constant.
 */
package cn.galvizo.acg.data.protocol.analysis;

public interface KeyConstant {
    // common key
    String TYPE = "type";
    /**
     * Values are written verbatim as keys, so any change to spelling or case changes the recorded
     * key. Casing is mixed; for example, classid and unitid are all lowercase.
     */
    String CATEGORY = "category";
    String ID = "id";
    String NAME = "name";
    String VALUE = "value";
    String BTN = "btn";
    String URL = "url";
    String OPEN = "open";
    String DESC = "desc";
    String STATUS = "status";
    String EXPAND = "expand";
    String CHECKED = "checked";
    String SUBJECT = "subject";
    String SIZE = "size";
    String TIME = "time";
    String RATE = "rate";
    String SHOWTYPE = "showType";
    String SHARETYPE = "shareType";
    String PATH = "path";
    String ARTICLEID = "articleId";
    String CLASSID = "classid";
    String INFONAME = "infoName";
    String ITEMNAME = "itemName";
    String DATE = "date";
    String LOCATION = "location";
    String SUBNAME = "subName";
    String SECTIONNAME = "sectionName";
    String TIMER = "timer";
    String PROGRESS = "progress";
    String BAND = "band";
    String CODE = "code";
    String FIELDID = "fieldId";
    String FOCUS = "focus";
    String NUM = "num";
    String TITLE = "title";
    String UNITID = "unitid";
    String YEAR = "year";

    // 用于唯一标识事件，一些基础控件的公用的key会容易重复，所以加上它，做为叠加，辅助其区分
    String TAG = "tag";

    // home
    String SUBTAG = "subTag";
    String FROM = "from";
    /**
     * Plural keys such as ids and goodsIds are separate from id and goodsId.
     */
    String IDS = "ids";
    String WHICH = "which"; //作为position下标的代替
    String INDS = "inds";

    // live
    String LIVEROOMID = "liveRoomId";
    String CATEGORYNAME = "categoryName";
    String FONTSIZE = "fontSize";

    // vip
    String TYPECODE = "typeCode";
    String PRICE = "price";

    // vipCourse
    String COURSEID = "courseId";
    /**
     * The key string is peroid, spelled exactly as the constant name.
     */
    String PEROID = "peroid";
    String VIDEOID = "videoid";
    String QUICKNOTEID = "quickNoteId";

    // finance
    String GOODSID = "goodsId";
    String RESULT = "result";
    String GOODSIDS = "goodsIds";
    String GROUPID = "groupId";
    String INFO = "info";
    String LISTTYPE = "listType";

    // marketSub
    String HASPERMISSION = "hasPermission";
    String ISSGT = "isSGT";
    String ISHGT = "isHGT";
    String ISGDR = "isGDR";
    String ISKCB = "isKCB";

    // finance
    String ISRONG = "isRong";

    // trade
    String GORECORD = "goRecord";// 进委托记录
    String RECORDID = "recordId";

    // stock
    String BKID = "bkid";
    String POOLID = "poolId";
    String MODELID = "modelId";
    String OPENPAGE = "openPage";// 区分分时还是k线需要加这个参数
    /**
     * loginState here and loginType under home account are separate keys.
     */
    String LOGINSTATE = "loginState";
    String FUNDID = "fundId";

    // analysis
    String GUID = "guid";
    String DST = "dst";
    String STOPPRICE = "stopPrice";
    String STOPRATE = "stopRate";
    String DSTPRICE = "dstPrice";
    String DSTRATE = "dstRate";
    String PRICELEVEL = "priceLevel";
    String HOLDDAY = "holdDay";
    String CPX = "cpx";
    String HASCANCELBTN = "hasCancelBtn";

    // recommend
    String MANAGERID = "managerId";
    String TEACHERID = "teacherId";
    String NEWSID = "newsId";
    String RESULTCOUNT = "resultCount";

    // paper 模拟炒股
    String STRATEGYID = "strategyId";
    String STRATEGYNAME = "strategyName";
    String SCANRESULTCOUNT = "scanResultCount";

    // home account
    String LOGINTYPE = "loginType";
    String ACCOUNTID = "accountId";

    // 聚合-stock 和 hq 合并后的
    String INDEX = "index";
    String SUBTAB = "subtab";// 与ref 能区分是内部跳转、外部跳转

    // AI
    String ZDF = "zdf";
}
