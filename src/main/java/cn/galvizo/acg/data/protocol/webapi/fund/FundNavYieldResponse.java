package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundNavYieldResponse extends WebResponse {

    /**
     * detail :{
     * end: true
     * flush: true
     * list: [{endDate: 20210305, id: 2720, unitAccNv: 56.8576, unitNv: 2.6767, yield: 0.91}]
     */


    public Detail detail;

    /**
     * The sample shows flush and end beside the list of NAV points.
     */
    public static class Detail {
        public boolean flush;
        public boolean end;
        public List<FundNavYieldItemModel> list;
    }
}
