package cn.galvizo.acg.data.protocol.webapi.kankan;

/**
 * One favorite record that joins a user to a column.
 */
public class ColumnFavoriteItemModel {
    /// <summary>
    /// 用户Id
    /// </summary>
    public int userId;

    /// <summary>
    /// 专栏id
    /// </summary>
    public int columnId;

    /// <summary>
    /// 收藏时间
    /// </summary>
    public long timeId;

    public String source;
    /**
     * Nested column data shown with the favorite.
     */
    public ColumnItemViewModel column;//专栏
}
