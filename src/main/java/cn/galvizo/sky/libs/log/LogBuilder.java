/*
 * Holds a tag and a buffer; the private constructor makes create the only way to get one.
 */
package cn.galvizo.sky.libs.log;

/**
 * 日志构造器
 */
public class LogBuilder {

    private StringBuffer buffer = new StringBuffer();

    private String tag = null;

    private LogBuilder(String tag) {
        this.tag = tag;
    }

    public static LogBuilder create(String tag) {
        return new LogBuilder(tag);
    }

}
