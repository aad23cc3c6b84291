package cn.galvizo.acg.data.protocol.webapi.kankan;

/**
 * Column summary from the web API.
 */
public class ColumnItemViewModel {
    /// <summary>
    /// id
    /// </summary>
    public int id;

    /// <summary>
    /// 名称
    /// </summary>
    public String columnName;

    /// <summary>
    /// 封面
    /// </summary>
    public String cover;

    /// <summary>
    /// 盈创Id
    /// </summary>
    public int lecturerId;

    /// <summary>
    /// 盈创名称
    /// </summary>
    public String lecturerName;

    /// <summary>
    /// 点赞数
    /// </summary>
    public int praiseCount;

    /// <summary>
    /// 收藏数
    /// </summary>
    public int favoriteCount;

    /// <summary>
    /// 内容数
    /// </summary>
    public int contentCount;

    /// <summary>
    /// 公开性
    /// </summary>
    public int isPublic;

    /// <summary>
    /// 描述
    /// </summary>
    public String description;
    //自动添加字段
    public boolean isFavorite;
    /**
     * isFavorite and isPraise are filled in on the client and do not come from the server fields
     * above.
     */
    public boolean isPraise;
}
