/*
 * Gives fixed int values to named XML entries, in the same shape as the string table: public
 * static final fields in a final class. Values rise with the names in string order, from
 * cl_protocol at 2131951616 to update_test at 2131951637, and some numbers in that range are
 * skipped.
 */
package com.galvizo.libemtrade;

public final class R$xml {
    public static final int cl_protocol = 2131951616;
    public static final int cljy = 2131951617;
    public static final int expand_sgzq = 2131951618;
    public static final int expand_xczq = 2131951619;
    public static final int fin_applet_provider_paths = 2131951621;
    public static final int res_dd = 2131951624;
    public static final int res_hs = 2131951625;
    public static final int res_jz = 2131951626;
    public static final int res_jz_kcbp = 2131951627;
    public static final int res_sw = 2131951628;
    public static final int theme = 2131951629;
    public static final int transbusiness_dd = 2131951630;
    public static final int transbusiness_hs = 2131951631;
    public static final int transbusiness_hs_20170711 = 2131951632;
    public static final int transbusiness_jz = 2131951633;
    public static final int transbusiness_jz_kcbp = 2131951634;
    public static final int transbusiness_sw = 2131951635;
    public static final int update = 2131951636;
    public static final int update_test = 2131951637;

    /**
     * The only constructor is private, so the class can never be instantiated and exists only to
     * hold its constants.
     */
    private R$xml() {
    }
}
