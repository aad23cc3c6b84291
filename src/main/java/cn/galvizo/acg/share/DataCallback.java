package cn.galvizo.acg.share;

/**
 * 不关心结果的数据请求回调：结果被丢弃，错误只打印。
 */
public class DataCallback<T> extends SimpleObserver<T> {
}
