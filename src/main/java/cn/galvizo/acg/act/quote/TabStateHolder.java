/*
 * Static single slot holding a copy of QuoteHomeAct.enterChart; Integer.MAX_VALUE marks it empty.
 */
package cn.galvizo.acg.act.quote;

/**
 * 临时状态保存工具类
 * 用于临时保存一些状态，如Tab枚举值等
 * 注意：这些保存的状态具有时效性，不可多处并发使用，必须在使用后即时消费掉
 */
public class TabStateHolder {
    /**
     * Because MAX_VALUE means empty, saving that value reads back as nothing saved.
     */
    private static int savedPosition = Integer.MAX_VALUE;

    /**
     * 返回保存的tab位置，必须在返回之后调用clearSavedPosition清除
     */
    public static int getSavedPosition() {
        return savedPosition;
    }


    /**
     * 是否保存了位置
     */
    public static boolean hasSavedPosition() {
        return savedPosition != Integer.MAX_VALUE;
    }

    /**
     * 清除保存的位置
     */
    public static void clearSavedPosition() {
        savedPosition = Integer.MAX_VALUE;
    }

    /**
     * 保存当前tab位置
     */
    public static void saveCurrentTab() {
        savedPosition = QuoteHomeAct.enterChart;
    }

}
