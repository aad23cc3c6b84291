/*
 * Room entity for the msg table, one row per chat message. A row holds content, server ids, send
 * state and file-transfer state, and ChatRoomDao's SQL reads and writes it through the column
 * names given here.
 */
package cn.galvizo.emim.pojo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "msg")
public class Msg {

    /**
     * Stored in the type column and compared numerically in ChatRoomDao's SQL, so changing a value
     * changes the meaning of existing rows.
     */
    public static final int TYPE_MSG = 0;
    public static final int TYPE_IMG = 2;
    public static final int TYPE_FILE = 3;

    /**
     * DOWNLOADING is set when a download starts, SUCCESS when the path is recorded, and ERROR on
     * timeout or forced failure.
     */
    public static final int FILE_STAT_ERROR = -1;
    public static final int FILE_STAT_UNKNOW = 0;
    public static final int FILE_STAT_DOWNLOADING = 1;
    public static final int FILE_STAT_SUCCESS = 2;

    /**
     * The confirm and timeout queries only match rows still in STAT_ING; they move them to SUCCESS
     * or ERROR.
     */
    public static final int STAT_ERROR = -1;
    public static final int STAT_UNKNOW = 0;
    public static final int STAT_ING = 1;
    public static final int STAT_SUCCESS = 2;

    /**
     * Local autoincrement id, separate from the server msgId, used for ordering and incremental
     * fetches.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "type")
    public int type;  // 0: 普通文本, 2: 图片, 3: 数据文件

    @ColumnInfo(name = "topic")
    public String topic;

    @ColumnInfo(name = "txt")
    public String txt;

    @ColumnInfo(name = "file_path")
    public String filePath;

    @ColumnInfo(name = "voice_duration")
    public int voiceDuration;

    @ColumnInfo(name = "extra_data")
    public String extraData;

    @ColumnInfo(name = "from")
    public long from;

    @ColumnInfo(name = "to")
    public long to;

    @ColumnInfo(name = "msg_id")
    public long msgId;

    @ColumnInfo(name = "msg_group_id")
    public long msgGroupId; // 消息所属的组ID

    @ColumnInfo(name = "msg_id_local")
    public int msgIdLocal;

    @ColumnInfo(name = "stats")
    public int stats;

    @ColumnInfo(name = "file_id")
    public long fileId;

    @ColumnInfo(name = "file_stats")
    public int fileStats; // -1: 失败, 0: 未知, 1: 下载中, 2: 下载完成

    /**
     * Account the row belongs to, filled in at insert and used to scope most queries.
     */
    @ColumnInfo(name = "bind_id")
    public long bindId;

    /**
     * Local millisecond timestamp set at insert, the basis for expiry and send timeouts.
     */
    @ColumnInfo(name = "create_time")
    public long createTime;

    @ColumnInfo(name = "user_icon")
    public String userIcon;

    @ColumnInfo(name = "server_time")
    public long serverTime;

    @ColumnInfo(name = "download_start_time")
    public long downloadStartTime;// 用于判断下载超时

    @ColumnInfo(name = "progress")
    public int progress;
}
