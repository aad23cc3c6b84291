/*
 * Holds one dated snapshot with integer price and change fields, a long deal amount and a list of
 * block entries.
 */
package cn.galvizo.acg.data.protocol.webapi.godeye;

import java.util.List;

public class FengkouHotSpotModel {
    public long date;
    public int szPrice;
    public int szChange;
    public long szDealAmount;
    public List<FengkouHotSpotBlockModel> blockInfoList;
}
