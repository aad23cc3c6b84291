/*
 * Describes the financial home response: banners, skill links and three product lists.
 */
package cn.galvizo.acg.data.protocol.webapi.financial;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FinancialHomeResponse extends WebResponse {

    public Detail detail;

    public static class Detail {
        public List<BannerItem> banners;
        public List<SkillItem> skills;
        /**
         * The monetary, fund and regular lists all use FinancialListGoods, so one item type serves
         * every list.
         */
        public List<FinancialListGoods> monetary;
        public List<FinancialListGoods> fund;
        public List<FinancialListGoods> regular;
    }

    public static class BannerItem {
        public String title;
        public String imgUrl;
        public String link ;
    }

    public static class SkillItem {
        public String link;
        public String title;
    }
}
