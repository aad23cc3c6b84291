/*
 * Full fund row for lists, extending FundItemSimple with nullable yield, fee, rank and NAV figures
 * plus company and manager links. toGoods adds each non-null figure to the Goods under its own
 * negative key. The Goods constructor parses the same keys back into Doubles or Integers, so a
 * value survives a round trip only if both methods use the same key, e.g. pctNet 0.05 is written
 * as "0.05" under -50013 and read back as 0.05. The Goods constructor does not restore the manager
 * name, the manager and company objects, followCount, yieldMonth3 or yieldMonth6.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.Util;

import java.util.List;

public class FundListItem extends FundItemSimple {

    //list列表附属字段
    public Double unitNav,fundShare; //Goods
    public Double yieldDay1,yieldMonth1,yieldThisYear,yieldYear1,yieldYear3,yieldMaxFallYear1;
    public Double yieldMonth3,yieldMonth6;//近3月、近6月收益率
    public Double totalRate,riskYieldYear1;
    public Double changePctNet,pctNet,navRto;

    public Integer taurusTimes;//金牛奖排名
    public String yieldYear2Rank;//2年期收益率排名
    public Double investFeeRate;//投资费率
    public Double purchaseRate;//申购费率
    public Double redemptionRate;//赎回费率

    public Double yieldFIYear3;//3年期收益率分位数
    public Double yieldFIYear1;//1年期收益率分位数
    public Double yieldAchievRankYear3Avg;//近3年收益率排名均值
    public Double dailyProfit; // 最新每万份收益
    public Double yieldDay7;// 7日年化收益率
    public Long followCount;

    public FundCompany manageCompany;
    public List<FundManager> managerList;
    public Long manageCompanyId;
    public List<Integer> managerIdList;

    /**
     * Returns null instead of throwing when the string is null or not a number, after printing the
     * stack trace; e.g. "1.25" gives 1.25 and "abc" gives null.
     */
    private Double parseDoule(String str){
        try {
            return Double.valueOf(str);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return  null;
    }

    /**
     * Works like parseDoule for Integer: "3" gives 3, while "3.0" or null gives null.
     */
    private Integer parseInt(String str){
        try {
            return Integer.valueOf(str);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return  null;
    }

    @Override
    public Goods toGoods(){
        // Writes the base fields first, then this class's figures; each key number here must equal
        // the one the Goods constructor reads.
        Goods good = super.toGoods();
        setValue(good, -50001, unitNav);
        setValue(good, -50009, fundShare);

        setValue(good, -50002, yieldDay1);
        setValue(good, -50004, yieldMonth1);
        setValue(good, -50003, yieldThisYear);
        setValue(good, -50005, yieldYear1);
        setValue(good, -50006, yieldYear3);
        setValue(good, -50007, yieldMaxFallYear1);

        setValue(good, -50010, totalRate);
        setValue(good, -50008, riskYieldYear1);

        setValue(good, -50013, pctNet);
        setValue(good, -50014, changePctNet);
        setValue(good, -50020, navRto);

        setValue(good, -50022, taurusTimes);
        setValue(good, -50021, yieldYear2Rank);

        setValue(good, -50027, investFeeRate);
        setValue(good, -50024, purchaseRate);
        setValue(good, -50025, redemptionRate);
        setValue(good, -50026, yieldFIYear3);
        setValue(good, -50030, yieldFIYear1);
        setValue(good, -50023, yieldAchievRankYear3Avg);
        setValue(good, -50028, dailyProfit);
        setValue(good, -50029, yieldDay7);
        // Stores just the first manager's name under -50011, and only when Util.isNotEmpty accepts
        // the list.
        if (Util.isNotEmpty(managerList)) {
            FundManager manager = managerList.get(0);
            setValue(good, -50011, manager.name);
        }
        return good;
    }

    public FundListItem() {
    }

    public FundListItem(Goods goods) {
        // super(goods) has already returned early on null, so this check leaves every figure field
        // null as well.
        super(goods);
        if (goods == null)
            return;

        unitNav = parseDoule(goods.getValue(-50001));
        fundShare = parseDoule(goods.getValue(-50009));

        yieldDay1 = parseDoule(goods.getValue(-50002));
        yieldMonth1 = parseDoule(goods.getValue(-50004));
        yieldThisYear = parseDoule(goods.getValue(-50003));
        yieldYear1 = parseDoule(goods.getValue(-50005));
        yieldYear3 = parseDoule(goods.getValue(-50006));
        yieldMaxFallYear1 = parseDoule(goods.getValue(-50007));

        totalRate = parseDoule(goods.getValue(-50010));
        riskYieldYear1 = parseDoule(goods.getValue(-50008));

        changePctNet = parseDoule(goods.getValue(-50014));
        pctNet = parseDoule(goods.getValue(-50013));
        navRto = parseDoule(goods.getValue(-50020));

        taurusTimes = parseInt(goods.getValue(-50022));
        // Copied as the raw string, with no parsing.
        yieldYear2Rank = goods.getValue(-50021);

        investFeeRate = parseDoule(goods.getValue(-50027));
        purchaseRate = parseDoule(goods.getValue(-50024));
        redemptionRate = parseDoule(goods.getValue(-50025));

        yieldFIYear3 = parseDoule(goods.getValue(-50026));
        yieldFIYear1 = parseDoule(goods.getValue(-50030));

        yieldAchievRankYear3Avg = parseDoule(goods.getValue(-50023));
        dailyProfit = parseDoule(goods.getValue(-50028));
        yieldDay7 = parseDoule(goods.getValue(-50029));
    }

    /**
     * Sets only fundId; every other field keeps its default of null, 0 or false.
     */
    public FundListItem(int fundId) {
        this.fundId = fundId;
    }
}
