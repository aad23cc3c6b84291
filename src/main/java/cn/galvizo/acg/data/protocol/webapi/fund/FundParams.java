/*
 * Shared fund constants: course levels, fund types, institution types, list types with display
 * names, and sort key strings. The interfaces hold only int or String constants, and the static
 * block fills LIST_TYPE_NAMES once from the ListType values.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import android.util.SparseArray;

public class FundParams {


    public interface CourseType{
        int LEV0 = 0; //0 根级章节目录
        int LEV1 = 1; //1 一级章节目录。
        int LEV2 = 2; // 最小粒度的视频章节。
    }

    /**
     * The codes skip 4 and 6, so a type value cannot be used as a dense index.
     */
    public interface FundType{
        int STOCK = 1;//股票型基金,对应私募股票型
        int BALANCED = 2;//混合型,对应私募混合型
        int BONDS = 3;//债券型,对应私募债券型
        int CURRENCY = 5;//货币型
        int QDII = 7;// QDII
    }

    /**
     * ALL is 13, and the values skip 7, 9 and 10.
     */
    public interface InstitutionType{
        int ALL = 13 ; //私募基金
        int QFII = 1 ; //私募股票多头
        int SB = 2 ;  //私募证券投资基金
        int BX = 3; //私募债券基金
        int XT = 4 ; //私募期货CTA基金
        int QS = 5 ; //私募股权、创业投资基金
        int GM = 6 ; //券商集合资产管理产品
        int GJD = 8 ; //投连险基金
        int QFII_BX = 11;
        int QFII_SB_BX_XT = 12;
    }

    public interface ListType {
        int CPGJ = 1;//长跑冠军
        int JNJ = 2;//金牛奖
        int BS = 3;//BS选基
        int SUBJECT = 4;//行业主题基金
        int MANAGER = 5;//基金经理
        int COMPANY = 6;//基金公司
        int CMQ = 7;//聪明钱
        int RANK = 8;//基金排行
    }

    /**
     * Keyed by ListType codes 1 to 8; SparseArray.get returns null for any other code.
     */
    public static SparseArray<String> LIST_TYPE_NAMES = new SparseArray<>();

    static {
        LIST_TYPE_NAMES.put(ListType.CPGJ,  "长跑冠军");
        LIST_TYPE_NAMES.put(ListType.JNJ,   "金牛基金");
        LIST_TYPE_NAMES.put(ListType.BS,    "BS选基");
        LIST_TYPE_NAMES.put(ListType.SUBJECT,    "行业主题基金");
        LIST_TYPE_NAMES.put(ListType.MANAGER,    "基金经理");
        LIST_TYPE_NAMES.put(ListType.COMPANY,   "基金公司");
        LIST_TYPE_NAMES.put(ListType.CMQ,   "聪明钱");
        LIST_TYPE_NAMES.put(ListType.RANK,   "基金排行");
    }

    /**
     * Most values are the matching FundListItem field name with a capital first letter, e.g. the
     * field yieldDay7 and the key YieldDay7.
     */
    public interface SortKey {
        String NAME = "name";
        String UNIT_NAV = "UnitNAV";//净值
        String FUND_SHARE = "FundShare";
        String YESTODAY = "YieldDay1";
        /**
         * No FundListItem field has this name; FundSubject has turnoverValue.
         */
        String TURNOVER = "TurnoverValue";//成交额
        String MONTH_1 = "YieldMonth1";//月涨幅
        String THIS_YEAR = "YieldThisYear";//年涨幅
        String YEAR_3 = "YieldYear3";
        String YEAR_1 = "YieldYear1";
        /**
         * Indexes the first entry of the manager list, the same manager whose name
         * FundListItem.toGoods stores.
         */
        String MANAGER_LIST = "ManagerList[0]";//基金经理
        String YIELD_MAX_FALL_YEAR1 = "YieldMaxFallYear1";//最大回撤
        String RISK_YIELD_YEAR1 = "RiskYieldYear1";//风险收益

        String TOTAL_RATE = "TotalRate";

        String TAURUS_TIMES = "TaurusTimes";
        /**
         * Adds a Value suffix to the field name yieldYear2Rank, unlike most keys.
         */
        String YIELD_YEAR2_RANK = "YieldYear2RankValue";
        String INVEST_FEE_RATE = "InvestFeeRate";
        String PURCHASE_RATE = "PurchaseRate";
        String REDEMPTION_RATE = "RedemptionRate";
        String YIELD_FI_YEAR3 = "YieldFIYear3";
        String YIELD_ACHIEV_RANK_YEAR3_AVG = "YieldAchievRankYear3Avg";
        String DAILY_PROFIT = "DailyProfit";// 最新每万份收益--绝对值
        String YIELD_DAY_7= "YieldDay7";// 7日年化收益率
        String YIELD_FI_YEAR1 = "YieldFIYear1";
    }
}
