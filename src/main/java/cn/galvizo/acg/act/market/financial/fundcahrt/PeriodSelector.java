package cn.galvizo.acg.act.market.financial.fundcahrt;

/** The choice of a chart period (1 to n, as the period tabs number them). */
public class PeriodSelector {
    public interface OnPeriodSelectedListener {
        /**
         * period is the same 1-based number as the tab chosen.
         */
        void onPeriodSelected(int period);
    }
}
