package fund;

import cn.galvizo.acg.util.Util;

/**
 * Which funds the per-fund extras (such as the multi-period screen) support: the fund ids stored in
 * the app's database under "fund_support_ids". A fund not listed is unsupported.
 */
public class FundSupport {

    public static boolean isSupported(int fundId) {
        // Read from the store on every call. No stored list gives an empty array, so every fund is
        // unsupported.
        for (int id : Util.getDBHelper().getIntArray("fund_support_ids", new int[0])) {
            if (id == fundId) {
                return true;
            }
        }
        return false;
    }
}
