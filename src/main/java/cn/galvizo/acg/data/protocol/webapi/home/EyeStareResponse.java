package cn.galvizo.acg.data.protocol.webapi.home;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * "detail":{
 * "market":{
 * "rise":100,
 * "fall":300,
 * "riseTop":322,
 * "fallBottom":101
 * },
 * "hqTag":[
 * {
 * "time":"1515376511",
 * "color":0,//红：0 绿：1
 * "block":{
 * goodsCode: "MK0548.8",
 * goodsName: "军工",
 * goodsCodeLocal: "MK0548.8",
 * matchType: 4
 * }
 * }
 * ]
 * }
 */
public class EyeStareResponse extends WebResponse {

    public Detail detail;

    public static class Detail {
        public Market market;
        public List<HqTag> hqTag;
    }

    public static class Market {
        public int rise;
        public int fall;
        public int riseTop;
        public int fallBottom;
    }

    /**
     * color 0 is red, 1 is green; time is seconds, held in an int.
     */
    public static class HqTag {
        public int time;
        public int color;
        public StockInfo block;
    }

}
