package cn.galvizo.acg.data;

/**
 * 返回结果
 */
public class ErrorCode {

    /**
     * 无错误
     */
    public final static int ok = 0;

    /**
     * 错误
     */
    public final static int error = -1;

    /**
     * 列表加载更多结束（无更多数据）
     */
    public final static int list_load_more_end = 101;

    /**
     * 数据格式错误
     */
    public final static int business_dataformat = -200001;

    /**
     * 包含非法字符
     */
    public final static int business_include_illegal_characters = -200002;
}
