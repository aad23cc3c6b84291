package cn.galvizo.acg.feedback.utils;

/**
 * 数组操作辅助类
 */
public class ArrayUtils {

    /**
     * 从 src 的 srcStartPos 开始复制 length 个字节到 after 的 afterStartIndex 处
     *
     * @return 任一数组为 null 或 length 为负时返回 false
     */
    public static boolean copyBytes(byte[] after, int afterStartIndex, byte[] src, int srcStartPos, int length) {
        // The bounds of index plus length are not checked, so out-of-range values throw from the
        // array access.
        if (after == null || src == null || length < 0)
            return false;
        for (int i = 0; i < length; i++) {
            after[afterStartIndex + i] = src[srcStartPos + i];
        }
        return true;
    }

    /** first followed by second; a null array counts as empty. */
    public static int[] concat(int[] first, int[] second) {
        int[] a = first == null ? new int[0] : first;
        int[] b = second == null ? new int[0] : second;
        int[] result = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    public static String[] concat(String[] first, String[] second) {
        String[] a = first == null ? new String[0] : first;
        String[] b = second == null ? new String[0] : second;
        String[] result = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    public static int[] concatInts(int[] first, int[] second) {
        return concat(first, second);
    }

    public static String[] concatStrings(String[] first, String[] second) {
        return concat(first, second);
    }
}
