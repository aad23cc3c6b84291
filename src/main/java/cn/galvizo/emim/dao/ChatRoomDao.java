/*
 * Room DAO over the msg table that implements ChatDao. The abstract methods carry the SQL that
 * Room generates code for. The concrete wrappers add the current IM account id from UserManager,
 * either stamped into bindId on insert or passed as a query parameter. Outgoing rows move from
 * STAT_ING to STAT_SUCCESS through the confirm queries, or to STAT_ERROR through the timeout
 * queries. File rows move through the FILE_STAT_* values in the same way.
 */
package cn.galvizo.emim.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emim.pojo.Msg;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class ChatRoomDao implements ChatDao {
    /**
     * Read on every call rather than cached, so each query is scoped to whichever account is
     * current at that moment.
     */
    private long getImId() {
        return UserManager.getInstance().getPcImId();
    }

    @Override
    public long insertMsg(Msg msg) {
        // createTime stamped here is what deleteExpireData and updateTimeOutMsgs measure age from.
        msg.bindId = getImId();
        msg.createTime = DateUtils.getTimestampFixed();
        long[] newIds = insert(msg);
        if (newIds != null && newIds.length != 0) {
            long id = newIds[0];
            return id;
        }
        return -1;
    }

    @Override
    public void insertMsgAll(List<Msg> list) {
        // When Util.isNotEmpty rejects the list, nothing is stamped or inserted.
        if (Util.isNotEmpty(list)) {
            for (Msg m : list) {
                m.bindId = getImId();
                m.createTime = DateUtils.getTimestampFixed();
            }
            // All stamped messages go in as one varargs insert call.
            insert(list.toArray(new Msg[0]));
        }
    }

    @Override
    public List<Msg> list() {
        return list(getImId());
    }

    @Override
    public void msgSendConfirm(Msg msg) {
        long fileId = msg.fileId;
        // Images are matched by their positive file id and text messages by their non-empty text;
        // any other type, or a missing key, leaves the table unchanged.
        if (fileId > 0 && msg.type == Msg.TYPE_IMG) {
            confirmFileMsg(msg.msgId, msg.msgGroupId, fileId, Msg.STAT_SUCCESS, Msg.STAT_ING);
        } else if (Util.isNotEmpty(msg.txt) && msg.type == Msg.TYPE_MSG) {
            confirmTxtMsg(msg.msgId, msg.msgGroupId, msg.txt, Msg.STAT_SUCCESS, Msg.STAT_ING);
        }
    }

    @Override
    public void uploadedFile(final Msg msg) {
        // Links the server file id to the row by its local file path, so it touches every row
        // sharing that path.
        updateFileId(msg.filePath, msg.fileId);
    }

    @Override
    public void downloadedFile(Msg msg) {
        // Matches by file id, so every row with that id gets the downloaded path and
        // FILE_STAT_SUCCESS.
        updateFilePath(msg.filePath, msg.fileId, Msg.FILE_STAT_SUCCESS);
    }

    @Override
    public long getMaxMsgId() {
        return getMaxMsgId(getImId());
    }

    @Override
    public long getMaxMsgGroupId() {
        return getMaxGroupMsgId(getImId());
    }

    /**
     * Counts the current account's rows whose local id is above the last one the caller has seen.
     */
    @Query("SELECT COUNT(*) FROM msg WHERE bind_id=:imid AND id>:lastSavedId")
    public abstract int getNewMsgCount(long imid, long lastSavedId);

    @Query("SELECT MAX(id) FROM msg WHERE `bind_id`=:imid")
    public abstract long getMaxMsgId(long imid);

    @Query("SELECT MAX(msg_group_id) FROM msg WHERE `bind_id`=:imid")
    public abstract long getMaxGroupMsgId(long imid);

    @Query("SELECT * FROM msg WHERE id>:lastId AND bind_id=:imid")
    public abstract List<Msg> getNewMsgs(long lastId, long imid);

    /**
     * Incremental fetch for the current account: only rows inserted after lastId.
     */
    public List<Msg> getNewMsgs(long lastId) {
        return getNewMsgs(lastId, getImId());
    }

    /**
     * 删除过期数据（180天前）
     */
    public void deleteExpireData() {
        // 180 * 24 * 3600 is 15,552,000, which still fits in an int, and the final 1000L makes the
        // product a long, 15,552,000,000 ms. An all-int product would overflow.
        deleteExpireData(DateUtils.getTimestampFixed(), 180 * 24 * 3600 * 1000L);
    }

    @Insert
    public abstract long[] insert(Msg... messages);

    @Delete
    public abstract void delete(Msg... messages);

    @Update
    public abstract void update(Msg... messages);

    @Query("DELETE FROM msg")
    public abstract void deleteAll();

    /**
     * Has no bind_id condition, so old rows of every account are removed.
     */
    @Query("DELETE FROM msg WHERE :currentTime - create_time > :expireTime")
    public abstract void deleteExpireData(long currentTime, long expireTime);

    @Query("SELECT * FROM msg WHERE `id`=:id")
    public abstract Msg findMsgById(long id);

    @Query("SELECT * FROM msg WHERE msg_id=:msgId")
    public abstract List<Msg> findMsgByMsdId(long msgId);

    /**
     * Matches on the server message and group ids without a bind_id filter.
     */
    @Override
    @Query("SELECT * FROM msg WHERE msg_id=:msgId AND msg_group_id=:msgGroupId")
    public abstract List<Msg> find(long msgId, long msgGroupId);

    @Query("SELECT * FROM msg WHERE bind_id=:imid")
    public abstract List<Msg> list(long imid);

    /**
     * Newest first by local id, at most limitCounts rows.
     */
    @Query("SELECT * FROM msg WHERE bind_id=:imid ORDER BY id DESC limit :limitCounts")
    public abstract List<Msg> list(long imid, int limitCounts);

    /**
     * 最多取最新n个，按从旧到新的顺序返回
     */
    public List<Msg> list(int limit) {
        // The query returns newest first and the loop reverses it. For example, with ids 1 to 5
        // and limit 3, the query gives 5, 4, 3 and the method returns 3, 4, 5.
        List<Msg> temp = list(getImId(), limit);

        List<Msg> msgs = new ArrayList<>();
        for (int i = temp.size() - 1; i >= 0; i--) {
            msgs.add(temp.get(i));
        }

        return msgs;
    }

    /**
     * Only the oldest still-sending row with this text is updated, so two identical pending texts
     * are confirmed one per call, in insertion order.
     */
    @Query("UPDATE msg SET `msg_id`=:msgId, `msg_group_id`=:msgGroupId, `stats`=:newStats WHERE id=(SELECT MIN(id) FROM msg WHERE `txt`=:txt AND `stats`=:oldStats)")
    public abstract void confirmTxtMsg(long msgId, long msgGroupId, String txt, int newStats, int oldStats);

    @Query("UPDATE msg SET `msg_id`=:msgId, `msg_group_id`=:msgGroupId, `stats`=:newStats WHERE id=(SELECT MIN(id) FROM msg WHERE file_id=:fileId AND stats=:oldStats)")
    public abstract void confirmFileMsg(long msgId, long msgGroupId, long fileId, int newStats, int oldStats);

    /**
     * Clears the path and records the start time that updateTimeOutDownload later compares
     * against.
     */
    @Query("UPDATE msg SET `file_stats`=:fileStats, `file_path`='', `download_start_time`=:startTime WHERE `file_id`=:fileId")
    public abstract void startDownloadFile(long fileId, int fileStats, long startTime);

    @Query("UPDATE msg SET `file_stats`=:failStat WHERE `file_id`>0 AND `file_stats`=:downloadingStat AND :currentTime-download_start_time>:timeOut AND bind_id=:imid")
    public abstract int updateTimeOutDownload(int downloadingStat, int failStat, long currentTime, long timeOut, long imid);

    @Query("UPDATE msg SET stats=:errorStat WHERE stats=:sendingStat AND bind_id=:imid AND ((type=:typeImg AND :currentTime-create_time>:timeOutImg) OR (type=:typeTxt AND :currentTime-create_time>:timeOutTxt))")
    public abstract int updateTimeOutMsgs(long imid, long currentTime, long timeOutImg, int typeImg, long timeOutTxt, int typeTxt, int sendingStat, int errorStat);

    @Query("UPDATE msg SET `file_stats`=:newFileStats WHERE file_stats=:oldFileStats AND bind_id=:imid")
    public abstract int updateFileStats(int oldFileStats, int newFileStats, long imid);

    /**
     * 将下载中的文件标记为失败
     */
    public int setDownloadingFileFail() {
        // Unlike updateTimeOutDownload, this fails every downloading row of the account regardless
        // of elapsed time.
        return updateFileStats(Msg.FILE_STAT_DOWNLOADING, Msg.FILE_STAT_ERROR, getImId());
    }

    /**
     * 将超时仍在发送中的消息（图片80秒、文本30秒）和超时的下载标记为失败
     */
    public int updateTimeOutMsgs() {
        // One timestamp is shared by both queries so they apply the same cutoff.
        long currentTime = DateUtils.getTimestampFixed();
        long imid = getImId();
        // Returns the total rows changed. An image created 90 s ago and still STAT_ING fails
        // (90,000 > 80,000 ms), while a 20 s old text stays. TYPE_FILE rows are not covered by the
        // first query.
        return updateTimeOutMsgs(imid, currentTime, 80 * 1000, Msg.TYPE_IMG, 30 * 1000, Msg.TYPE_MSG, Msg.STAT_ING, Msg.STAT_ERROR)
                + updateTimeOutDownload(Msg.FILE_STAT_DOWNLOADING, Msg.FILE_STAT_ERROR, currentTime, 80 * 1000, imid);
    }

    @Query("UPDATE msg SET `file_path`=:filePath, `file_stats`=:successStat WHERE file_id=:fileId")
    public abstract void updateFilePath(String filePath, long fileId, int successStat);

    @Query("UPDATE msg SET `file_id`=:fileId WHERE file_path=:filePath")
    public abstract void updateFileId(String filePath, long fileId);
}
