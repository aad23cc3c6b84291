package kgame;

/**
 * Data of the K-game finish dialog, as DialogKgameFinishBindingImpl reads it.
 */
public class KgameData {

    public static class StockItem {
        public String title;
        //涨跌幅
        public int zdf;
        /**
         * bonus and coin stay null until a score has been committed.
         */
        public String bonus;
        public String coin;
        public String unit;
    }
}
