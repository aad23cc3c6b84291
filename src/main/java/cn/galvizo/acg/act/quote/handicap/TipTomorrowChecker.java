/*
 * Decides whether the "明日提示" page is offered by combining the instrument-type checks with the
 * access check; both must pass, so a matching instrument without access still gets false and
 * HandicapAty hides that button.
 */
package cn.galvizo.acg.act.quote.handicap;

import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.util.DataUtils;

public class TipTomorrowChecker {
    /**
     * 符合以下任一品种且具备权限时显示“明日提示”：
     * 沪深A股、B股、债券、基金、港股、国内指数、交易所2、国债期货、国债期货(次年)
     */
    public static boolean isTipTomorrow(int exchange, long category) {
        // The type checks short-circuit, so hasCpxAccess is only asked for an instrument that
        // matches.
        return (DataUtils.isA(exchange, category)
                || DataUtils.isB(exchange, category)
                || DataUtils.isZQ(exchange, category)
                || DataUtils.isJJ(exchange, category)
                || DataUtils.isHK_STOCK(exchange, category)
                || DataUtils.isCNIndex(exchange, category)
                || exchange == 2
                || DataUtils.isGZQH(exchange, category)
                || DataUtils.isGZQH_ND(exchange, category)
        ) && AccessManager.getInstance().hasCpxAccess();
    }

}
