/*
 * Holds static final int constants for xml names in a final, uninstantiable class; values set from
 * literals are compiled into callers, which need recompiling after any change.
 */
package cn.galvizo.trade2;

public final class R$xml {
    /**
     * Values rise with name order from 2131951616 to 2131951637 but skip 2131951620, 2131951622
     * and 2131951623, so none follows from its line position.
     */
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

    private R$xml() {
    }
}
