package cn.galvizo.acg.share;

/**
 * 只有 回调一个值的 回调
 *
 */

public interface ValueCallback2<T> {

    /**
     * Called with each new value; nothing is returned to the caller.
     */
    void onValueReceived(T newValue);
}
