package common;

/**
 * Called with the item that was tapped in a list of items.
 */
public interface AdItemListener<T> {
    /**
     * Given the tapped item itself, not its position.
     */
    void onItemClick(T t);
}
