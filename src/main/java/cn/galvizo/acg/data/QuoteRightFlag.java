/*
 * Price-adjustment flags whose values index the matching labels in RIGHT_FLAGS.
 */
package cn.galvizo.acg.data;

public interface QuoteRightFlag {

    public static final int TYPE_FORWARD = 0; //前复权
    public static final int TYPE_NONE = 1; //不复权

    public static final String[] RIGHT_FLAGS = {"前复权", "不复权"};
}
