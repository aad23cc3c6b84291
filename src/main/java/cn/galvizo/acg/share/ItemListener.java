package cn.galvizo.acg.share;

/**
 * 列表项的点击。
 */
public interface ItemListener<T> {
    /**
     * Called with the item of the clicked row.
     */
    void onItemClick(T item);
}
