package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;
import cn.galvizo.acg.data.protocol.webapi.option.OptionHoldModel;

import java.util.List;

/**
 * The samples show valueDate both as a number and as a quoted string, and fundCode as plain digits
 * or as letters plus digits.
 */
public class FundDailyValueResponse extends WebResponse {
    /**
     * {
     *     "code": 0,
     *     "desc": "OK",
     *     "detail": [
     *         {
     *             "bondValuation": 0,
     *             "cashValuation": 28.615,
     *             "costValuation": 0,
     *             "currencyValuation": 11337167.25,
     *             "fundCode": "544211",
     *             "fundId": 3325,
     *             "fundValuation": 0,
     *             "fundValue": 1.1337167,
     *             "otherValuation": 0,
     *             "qdiiValuation": 0,
     *             "stockValuation": 0,
     *             "valueDate": 20190529
     *         },
     * }
     *
     *    "bondValuation": 0,
     *             "cashValuation": 4614409.74,
     *             "costValuation": 5136653.85,
     *             "currencyValuation": 0,
     *             "fundCode": "in0791",
     *             "fundId": 87500883,
     *             "fundValuation": 0,
     *             "fundValue": 1.0153152,
     *             "otherValuation": 480000,
     *             "qdiiValuation": 0,
     *             "stockValuation": 0,
     *             "valueDate": "20201211"
     */

    public List<OptionHoldModel.FundValue> detail;

}
