package trade.sdk.core.base.common.util;

/**
 * Debug switch of the H5 trade container: remote debugging of its web pages is on only in debug.
 */
public final class PaintItem {

    /**
     * Off by default. The flag is static, so one setting holds for the whole process.
     */
    public static boolean debugMode = false;

    private PaintItem() {
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
