/*
 * One NAV and yield row; endDate and id are primitives, and the three figures are nullable
 * Doubles.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

public class FundNavYieldItemModel {


    /**
     * endDate: 20210305
     * id: 2720
     * unitAccNv: 56.8576
     * unitNv: 2.6767
     * yield: 0.91
     */

    public long endDate;
    public long id;
    public Double unitAccNv;
    public Double unitNv;
    public Double yield;
}
