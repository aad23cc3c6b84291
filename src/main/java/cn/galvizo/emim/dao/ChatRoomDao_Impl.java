/*
 * Keeps chat message rows in the SQLite table msg through Room, turning each Msg object into the
 * table's 21 columns and back. Whole-entity writes go through three adapters that bind every Msg
 * field by position. Targeted changes go through shared statements, each held once and borrowed
 * with acquire and handed back with release. Every write runs inside a transaction on the same
 * RoomDatabase: it is marked successful only after the statement finishes and is always ended in a
 * finally block. Reads bind their arguments into a pooled RoomSQLiteQuery and build Msg objects
 * from cursor columns looked up by name.
 */
package cn.galvizo.emim.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.galvizo.emim.pojo.Msg;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields below are declared without type arguments, so calls such as
 * insertAndReturnIdsArray and handleMultiple go through raw types; the suppression silences the
 * unchecked warnings those calls raise.
 */
@SuppressWarnings("unchecked")
public final class ChatRoomDao_Impl extends ChatRoomDao {
  /**
   * The single database that every adapter, shared statement, query and transaction in this class
   * is tied to; all begin/end transaction pairs run against it.
   */
  private final RoomDatabase __db;

  /**
   * Inserts whole Msg rows; its SQL and field binding are defined once in the constructor and
   * reused by every insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMsg;

  /**
   * Deletes rows by matching the Msg's id column only; the other fields of the passed Msg play no
   * part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMsg;

  /**
   * Rewrites every column of the row whose id equals the Msg's id, using the full field binding
   * plus a trailing key argument.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMsg;

  /**
   * Each SharedSQLiteStatement below wraps one fixed SQL text; callers must pair acquire with
   * release, and every method here does so in a finally block so the statement can be handed out
   * again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfConfirmFileMsg;

  private final SharedSQLiteStatement __preparedStmtOfConfirmTxtMsg;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFileId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFilePath;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTimeOutMsgs;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFileStats;

  private final SharedSQLiteStatement __preparedStmtOfStartDownloadFile;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTimeOutDownload;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpireData;

  /**
   * Builds all adapters and statement holders around the given database; each holder only supplies
   * its SQL through createQuery, and no SQL is executed while the object is being built.
   */
  public ChatRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMsg = new EntityInsertionAdapter<Msg>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict fail the statement with an exception instead
        // of replacing the row. nullif(?, 0) turns an id of 0 into NULL, so a new Msg with id 0
        // lets SQLite choose the key of an integer primary key column, while id 42 is stored as 42
        // and conflicts if 42 already exists.
        return "INSERT OR ABORT INTO `msg`(`id`,`msg_id`,`from`,`to`,`type`,`txt`,`file_path`,`server_time`,`create_time`,`user_icon`,`stats`,`file_stats`,`download_start_time`,`progress`,`voice_duration`,`topic`,`file_id`,`msg_group_id`,`bind_id`,`msg_id_local`,`extra_data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Msg value) {
        // Positions 1 to 21 follow the column list of the INSERT text exactly; adding, removing or
        // reordering a column means changing both the SQL and these bind calls together.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.msgId);
        stmt.bindLong(3, value.from);
        stmt.bindLong(4, value.to);
        stmt.bindLong(5, value.type);
        // Each String field is checked before binding because the platform's bindString rejects a
        // null argument, so a null field is written as SQL NULL instead.
        if (value.txt == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.txt);
        }
        if (value.filePath == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.filePath);
        }
        stmt.bindLong(8, value.serverTime);
        stmt.bindLong(9, value.createTime);
        if (value.userIcon == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.userIcon);
        }
        stmt.bindLong(11, value.stats);
        stmt.bindLong(12, value.fileStats);
        stmt.bindLong(13, value.downloadStartTime);
        stmt.bindLong(14, value.progress);
        stmt.bindLong(15, value.voiceDuration);
        if (value.topic == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.topic);
        }
        stmt.bindLong(17, value.fileId);
        stmt.bindLong(18, value.msgGroupId);
        stmt.bindLong(19, value.bindId);
        stmt.bindLong(20, value.msgIdLocal);
        if (value.extraData == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.extraData);
        }
      }
    };
    this.__deletionAdapterOfMsg = new EntityDeletionOrUpdateAdapter<Msg>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `msg` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Msg value) {
        // The single placeholder is the WHERE id = ?, so a Msg whose id matches no row deletes
        // nothing and raises no error.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfMsg = new EntityDeletionOrUpdateAdapter<Msg>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT fails with an exception if the new values break a constraint. The id
        // column is also assigned, but since the same id fills the WHERE argument, the key stays
        // unchanged; a Msg whose id is not in the table updates no row.
        return "UPDATE OR ABORT `msg` SET `id` = ?,`msg_id` = ?,`from` = ?,`to` = ?,`type` = ?,`txt` = ?,`file_path` = ?,`server_time` = ?,`create_time` = ?,`user_icon` = ?,`stats` = ?,`file_stats` = ?,`download_start_time` = ?,`progress` = ?,`voice_duration` = ?,`topic` = ?,`file_id` = ?,`msg_group_id` = ?,`bind_id` = ?,`msg_id_local` = ?,`extra_data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Msg value) {
        // Positions 1 to 21 mirror the insert binding and the SET list order, so a column change
        // must be applied to the SQL text and to both binding blocks.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.msgId);
        stmt.bindLong(3, value.from);
        stmt.bindLong(4, value.to);
        stmt.bindLong(5, value.type);
        if (value.txt == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.txt);
        }
        if (value.filePath == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.filePath);
        }
        stmt.bindLong(8, value.serverTime);
        stmt.bindLong(9, value.createTime);
        if (value.userIcon == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.userIcon);
        }
        stmt.bindLong(11, value.stats);
        stmt.bindLong(12, value.fileStats);
        stmt.bindLong(13, value.downloadStartTime);
        stmt.bindLong(14, value.progress);
        stmt.bindLong(15, value.voiceDuration);
        if (value.topic == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.topic);
        }
        stmt.bindLong(17, value.fileId);
        stmt.bindLong(18, value.msgGroupId);
        stmt.bindLong(19, value.bindId);
        stmt.bindLong(20, value.msgIdLocal);
        if (value.extraData == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.extraData);
        }
        // The 22nd argument feeds the WHERE clause; it repeats the id bound first, which is what
        // ties the update to the existing row.
        stmt.bindLong(22, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in the table, across all bind_id values.
        final String _query = "DELETE FROM msg";
        return _query;
      }
    };
    this.__preparedStmtOfConfirmFileMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the one row with the smallest id among rows matching both file_id and stats is
        // updated. If rows 7 and 9 both have file_id 55 and the given stats, only row 7 changes;
        // if none match, MIN yields NULL, id = NULL is never true, and nothing is updated.
        final String _query = "UPDATE msg SET `msg_id`=?, `msg_group_id`=?, `stats`=? WHERE id=(SELECT MIN(id) FROM msg WHERE file_id=? AND stats=?)";
        return _query;
      }
    };
    this.__preparedStmtOfConfirmTxtMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Picks the oldest matching row, by lowest id, whose text and stats equal the arguments
        // and gives it the server ids and new stats. Identical texts sent twice are therefore
        // confirmed one call at a time, starting from the earliest. A NULL txt argument never
        // matches because txt = NULL is never true.
        final String _query = "UPDATE msg SET `msg_id`=?, `msg_group_id`=?, `stats`=? WHERE id=(SELECT MIN(id) FROM msg WHERE `txt`=? AND `stats`=?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with that exact file_path receives the file id, not just one; a NULL path
        // matches no row.
        final String _query = "UPDATE msg SET `file_id`=? WHERE file_path=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the path and file state on every row that carries the given file id.
        final String _query = "UPDATE msg SET `file_path`=?, `file_stats`=? WHERE file_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTimeOutMsgs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The third and sixth arguments are both the current time. A row changes state only if its
        // stats equals the old state, it belongs to the bind id, and its age exceeds the timeout
        // for its type. For example, with now 10000, outTime1 5000 and a type1 row created at
        // 4000, the age 6000 is over 5000 and the row changes; a row created at 6000 has age 4000
        // and is left alone.
        final String _query = "UPDATE msg SET stats=? WHERE stats=? AND bind_id=? AND ((type=? AND ?-create_time>?) OR (type=? AND ?-create_time>?))";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFileStats = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves every row of one bind id from one file state to another in a single statement.
        final String _query = "UPDATE msg SET `file_stats`=? WHERE file_stats=? AND bind_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfStartDownloadFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears file_path to an empty string, not NULL, and records when the download began, so
        // the download timeout check can later compare against download_start_time.
        final String _query = "UPDATE msg SET `file_stats`=?, `file_path`='', `download_start_time`=? WHERE `file_id`=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTimeOutDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // file_id > 0 leaves out rows without a positive file id. With now 50000, start time 20000
        // and timeout 25000, the age 30000 exceeds 25000 and the row's file state is replaced; a
        // start time of 30000 gives age 20000 and no change.
        final String _query = "UPDATE msg SET `file_stats`=? WHERE `file_id`>0 AND `file_stats`=? AND ?-download_start_time>? AND bind_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpireData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows older than the given age across every bind_id. For example, with curTime
        // 1000000 and expireTime 600000, a row created at 300000 has age 700000 and is removed,
        // while one created at 500000 has age 500000 and stays.
        final String _query = "DELETE FROM msg WHERE ? - create_time > ?";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(final Msg... msgs) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfMsg.insertAndReturnIdsArray(msgs);
      // Marking success must come after the last statement and before endTransaction; without it,
      // endTransaction discards all the inserts.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Msg... msg) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMsg.handleMultiple(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Msg... msgs) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMsg.handleMultiple(msgs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Msg findMsgById(final long id) {
    final String _sql = "SELECT * FROM msg WHERE `id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once per query and then reused for every row;
      // getColumnIndexOrThrow throws if the table lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msg_id");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTxt = _cursor.getColumnIndexOrThrow("txt");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfUserIcon = _cursor.getColumnIndexOrThrow("user_icon");
      final int _cursorIndexOfStats = _cursor.getColumnIndexOrThrow("stats");
      final int _cursorIndexOfFileStats = _cursor.getColumnIndexOrThrow("file_stats");
      final int _cursorIndexOfDownloadStartTime = _cursor.getColumnIndexOrThrow("download_start_time");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfVoiceDuration = _cursor.getColumnIndexOrThrow("voice_duration");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfMsgGroupId = _cursor.getColumnIndexOrThrow("msg_group_id");
      final int _cursorIndexOfBindId = _cursor.getColumnIndexOrThrow("bind_id");
      final int _cursorIndexOfMsgIdLocal = _cursor.getColumnIndexOrThrow("msg_id_local");
      final int _cursorIndexOfExtraData = _cursor.getColumnIndexOrThrow("extra_data");
      final Msg _result;
      if(_cursor.moveToFirst()) {
        _result = new Msg();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _result.from = _cursor.getLong(_cursorIndexOfFrom);
        _result.to = _cursor.getLong(_cursorIndexOfTo);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        // Text columns are read with getString, which pairs with the bindNull writes above so that
        // a NULL column comes back as a null field.
        _result.txt = _cursor.getString(_cursorIndexOfTxt);
        _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.serverTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.userIcon = _cursor.getString(_cursorIndexOfUserIcon);
        _result.stats = _cursor.getInt(_cursorIndexOfStats);
        _result.fileStats = _cursor.getInt(_cursorIndexOfFileStats);
        _result.downloadStartTime = _cursor.getLong(_cursorIndexOfDownloadStartTime);
        _result.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.voiceDuration = _cursor.getInt(_cursorIndexOfVoiceDuration);
        _result.topic = _cursor.getString(_cursorIndexOfTopic);
        _result.fileId = _cursor.getLong(_cursorIndexOfFileId);
        _result.msgGroupId = _cursor.getLong(_cursorIndexOfMsgGroupId);
        _result.bindId = _cursor.getLong(_cursorIndexOfBindId);
        _result.msgIdLocal = _cursor.getInt(_cursorIndexOfMsgIdLocal);
        _result.extraData = _cursor.getString(_cursorIndexOfExtraData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to its pool, and both happen
      // in the finally block so that an exception while mapping still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Msg> findMsgByMsdId(final long msgId) {
    final String _sql = "SELECT * FROM msg WHERE msg_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, msgId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msg_id");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTxt = _cursor.getColumnIndexOrThrow("txt");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfUserIcon = _cursor.getColumnIndexOrThrow("user_icon");
      final int _cursorIndexOfStats = _cursor.getColumnIndexOrThrow("stats");
      final int _cursorIndexOfFileStats = _cursor.getColumnIndexOrThrow("file_stats");
      final int _cursorIndexOfDownloadStartTime = _cursor.getColumnIndexOrThrow("download_start_time");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfVoiceDuration = _cursor.getColumnIndexOrThrow("voice_duration");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfMsgGroupId = _cursor.getColumnIndexOrThrow("msg_group_id");
      final int _cursorIndexOfBindId = _cursor.getColumnIndexOrThrow("bind_id");
      final int _cursorIndexOfMsgIdLocal = _cursor.getColumnIndexOrThrow("msg_id_local");
      final int _cursorIndexOfExtraData = _cursor.getColumnIndexOrThrow("extra_data");
      // The list is sized from the cursor's row count so that adding each mapped row does not make
      // it grow.
      final List<Msg> _result = new ArrayList<Msg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Msg _item;
        _item = new Msg();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _item.from = _cursor.getLong(_cursorIndexOfFrom);
        _item.to = _cursor.getLong(_cursorIndexOfTo);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.txt = _cursor.getString(_cursorIndexOfTxt);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.serverTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.userIcon = _cursor.getString(_cursorIndexOfUserIcon);
        _item.stats = _cursor.getInt(_cursorIndexOfStats);
        _item.fileStats = _cursor.getInt(_cursorIndexOfFileStats);
        _item.downloadStartTime = _cursor.getLong(_cursorIndexOfDownloadStartTime);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _item.voiceDuration = _cursor.getInt(_cursorIndexOfVoiceDuration);
        _item.topic = _cursor.getString(_cursorIndexOfTopic);
        _item.fileId = _cursor.getLong(_cursorIndexOfFileId);
        _item.msgGroupId = _cursor.getLong(_cursorIndexOfMsgGroupId);
        _item.bindId = _cursor.getLong(_cursorIndexOfBindId);
        _item.msgIdLocal = _cursor.getInt(_cursorIndexOfMsgIdLocal);
        _item.extraData = _cursor.getString(_cursorIndexOfExtraData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Msg> find(final long msgId, final long msgGroupId) {
    final String _sql = "SELECT * FROM msg WHERE msg_id=? AND msg_group_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, msgId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, msgGroupId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msg_id");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTxt = _cursor.getColumnIndexOrThrow("txt");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfUserIcon = _cursor.getColumnIndexOrThrow("user_icon");
      final int _cursorIndexOfStats = _cursor.getColumnIndexOrThrow("stats");
      final int _cursorIndexOfFileStats = _cursor.getColumnIndexOrThrow("file_stats");
      final int _cursorIndexOfDownloadStartTime = _cursor.getColumnIndexOrThrow("download_start_time");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfVoiceDuration = _cursor.getColumnIndexOrThrow("voice_duration");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfMsgGroupId = _cursor.getColumnIndexOrThrow("msg_group_id");
      final int _cursorIndexOfBindId = _cursor.getColumnIndexOrThrow("bind_id");
      final int _cursorIndexOfMsgIdLocal = _cursor.getColumnIndexOrThrow("msg_id_local");
      final int _cursorIndexOfExtraData = _cursor.getColumnIndexOrThrow("extra_data");
      final List<Msg> _result = new ArrayList<Msg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Msg _item;
        _item = new Msg();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _item.from = _cursor.getLong(_cursorIndexOfFrom);
        _item.to = _cursor.getLong(_cursorIndexOfTo);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.txt = _cursor.getString(_cursorIndexOfTxt);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.serverTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.userIcon = _cursor.getString(_cursorIndexOfUserIcon);
        _item.stats = _cursor.getInt(_cursorIndexOfStats);
        _item.fileStats = _cursor.getInt(_cursorIndexOfFileStats);
        _item.downloadStartTime = _cursor.getLong(_cursorIndexOfDownloadStartTime);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _item.voiceDuration = _cursor.getInt(_cursorIndexOfVoiceDuration);
        _item.topic = _cursor.getString(_cursorIndexOfTopic);
        _item.fileId = _cursor.getLong(_cursorIndexOfFileId);
        _item.msgGroupId = _cursor.getLong(_cursorIndexOfMsgGroupId);
        _item.bindId = _cursor.getLong(_cursorIndexOfBindId);
        _item.msgIdLocal = _cursor.getInt(_cursorIndexOfMsgIdLocal);
        _item.extraData = _cursor.getString(_cursorIndexOfExtraData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void confirmFileMsg(final long msgId, final long msgGroupId, final long fileId,
      final int msgStats, final int fileStats) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfConfirmFileMsg.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, msgId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, msgGroupId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, msgStats);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, fileId);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, fileStats);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfConfirmFileMsg.release(_stmt);
    }
  }

  @Override
  public void confirmTxtMsg(final long msgId, final long msgGroupId, final String txt,
      final int msgStats, final int fileStats) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfConfirmTxtMsg.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, msgId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, msgGroupId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, msgStats);
      _argIndex = 4;
      if (txt == null) {
        // A null txt must be bound with bindNull, and because the SQL compares txt = NULL, such a
        // call never updates a row.
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, txt);
      }
      _argIndex = 5;
      _stmt.bindLong(_argIndex, fileStats);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfConfirmTxtMsg.release(_stmt);
    }
  }

  @Override
  public void updateFileId(final String filePath, final long fileId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, fileId);
      _argIndex = 2;
      if (filePath == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, filePath);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFileId.release(_stmt);
    }
  }

  @Override
  public void updateFilePath(final String filePath, final long fileId, final int fileStats) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFilePath.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (filePath == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, filePath);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, fileStats);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, fileId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFilePath.release(_stmt);
    }
  }

  @Override
  public int updateTimeOutMsgs(final long bindId, final long time1, final long outTime1,
      final int type1, final long outTime2, final int type2, final int whereStats,
      final int newStats) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimeOutMsgs.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, newStats);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, whereStats);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, bindId);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, type1);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, time1);
      _argIndex = 6;
      _stmt.bindLong(_argIndex, outTime1);
      _argIndex = 7;
      _stmt.bindLong(_argIndex, type2);
      _argIndex = 8;
      _stmt.bindLong(_argIndex, time1);
      _argIndex = 9;
      _stmt.bindLong(_argIndex, outTime2);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTimeOutMsgs.release(_stmt);
    }
  }

  @Override
  public int updateFileStats(final int whereFileStats, final int fileStats, final long bindId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileStats.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, fileStats);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, whereFileStats);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, bindId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFileStats.release(_stmt);
    }
  }

  @Override
  public void startDownloadFile(final long fileId, final int fileStats,
      final long downloadStartTime) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfStartDownloadFile.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, fileStats);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, downloadStartTime);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, fileId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfStartDownloadFile.release(_stmt);
    }
  }

  @Override
  public int updateTimeOutDownload(final int whereFileStats, final int fileStats,
      final long downloadTime, final long timeOut, final long bindId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimeOutDownload.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, fileStats);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, whereFileStats);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, downloadTime);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, timeOut);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, bindId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTimeOutDownload.release(_stmt);
    }
  }

  @Override
  public List<Msg> list(final long bindId) {
    final String _sql = "SELECT * FROM msg WHERE bind_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bindId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msg_id");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTxt = _cursor.getColumnIndexOrThrow("txt");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfUserIcon = _cursor.getColumnIndexOrThrow("user_icon");
      final int _cursorIndexOfStats = _cursor.getColumnIndexOrThrow("stats");
      final int _cursorIndexOfFileStats = _cursor.getColumnIndexOrThrow("file_stats");
      final int _cursorIndexOfDownloadStartTime = _cursor.getColumnIndexOrThrow("download_start_time");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfVoiceDuration = _cursor.getColumnIndexOrThrow("voice_duration");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfMsgGroupId = _cursor.getColumnIndexOrThrow("msg_group_id");
      final int _cursorIndexOfBindId = _cursor.getColumnIndexOrThrow("bind_id");
      final int _cursorIndexOfMsgIdLocal = _cursor.getColumnIndexOrThrow("msg_id_local");
      final int _cursorIndexOfExtraData = _cursor.getColumnIndexOrThrow("extra_data");
      final List<Msg> _result = new ArrayList<Msg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Msg _item;
        _item = new Msg();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _item.from = _cursor.getLong(_cursorIndexOfFrom);
        _item.to = _cursor.getLong(_cursorIndexOfTo);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.txt = _cursor.getString(_cursorIndexOfTxt);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.serverTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.userIcon = _cursor.getString(_cursorIndexOfUserIcon);
        _item.stats = _cursor.getInt(_cursorIndexOfStats);
        _item.fileStats = _cursor.getInt(_cursorIndexOfFileStats);
        _item.downloadStartTime = _cursor.getLong(_cursorIndexOfDownloadStartTime);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _item.voiceDuration = _cursor.getInt(_cursorIndexOfVoiceDuration);
        _item.topic = _cursor.getString(_cursorIndexOfTopic);
        _item.fileId = _cursor.getLong(_cursorIndexOfFileId);
        _item.msgGroupId = _cursor.getLong(_cursorIndexOfMsgGroupId);
        _item.bindId = _cursor.getLong(_cursorIndexOfBindId);
        _item.msgIdLocal = _cursor.getInt(_cursorIndexOfMsgIdLocal);
        _item.extraData = _cursor.getString(_cursorIndexOfExtraData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Msg> list(final long bindId, final int limit) {
    // The rows with the highest ids come first, at most limit of them. For example, with ids 1 to
    // 50 and limit 20, ids 50 down to 31 are returned. A negative limit means no limit in SQLite.
    final String _sql = "SELECT * FROM msg WHERE bind_id=? ORDER BY id DESC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bindId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msg_id");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTxt = _cursor.getColumnIndexOrThrow("txt");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfUserIcon = _cursor.getColumnIndexOrThrow("user_icon");
      final int _cursorIndexOfStats = _cursor.getColumnIndexOrThrow("stats");
      final int _cursorIndexOfFileStats = _cursor.getColumnIndexOrThrow("file_stats");
      final int _cursorIndexOfDownloadStartTime = _cursor.getColumnIndexOrThrow("download_start_time");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfVoiceDuration = _cursor.getColumnIndexOrThrow("voice_duration");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfMsgGroupId = _cursor.getColumnIndexOrThrow("msg_group_id");
      final int _cursorIndexOfBindId = _cursor.getColumnIndexOrThrow("bind_id");
      final int _cursorIndexOfMsgIdLocal = _cursor.getColumnIndexOrThrow("msg_id_local");
      final int _cursorIndexOfExtraData = _cursor.getColumnIndexOrThrow("extra_data");
      final List<Msg> _result = new ArrayList<Msg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Msg _item;
        _item = new Msg();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _item.from = _cursor.getLong(_cursorIndexOfFrom);
        _item.to = _cursor.getLong(_cursorIndexOfTo);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.txt = _cursor.getString(_cursorIndexOfTxt);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.serverTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.userIcon = _cursor.getString(_cursorIndexOfUserIcon);
        _item.stats = _cursor.getInt(_cursorIndexOfStats);
        _item.fileStats = _cursor.getInt(_cursorIndexOfFileStats);
        _item.downloadStartTime = _cursor.getLong(_cursorIndexOfDownloadStartTime);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _item.voiceDuration = _cursor.getInt(_cursorIndexOfVoiceDuration);
        _item.topic = _cursor.getString(_cursorIndexOfTopic);
        _item.fileId = _cursor.getLong(_cursorIndexOfFileId);
        _item.msgGroupId = _cursor.getLong(_cursorIndexOfMsgGroupId);
        _item.bindId = _cursor.getLong(_cursorIndexOfBindId);
        _item.msgIdLocal = _cursor.getInt(_cursorIndexOfMsgIdLocal);
        _item.extraData = _cursor.getString(_cursorIndexOfExtraData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getMaxGroupMsgId(final long bindId) {
    final String _sql = "SELECT MAX(msg_group_id) FROM msg WHERE `bind_id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bindId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getMaxMsgId(final long bindId) {
    final String _sql = "SELECT MAX(id) FROM msg WHERE `bind_id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bindId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Msg> getNewMsgs(final long id, final long bindId) {
    final String _sql = "SELECT * FROM msg WHERE id>? AND bind_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bindId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msg_id");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTxt = _cursor.getColumnIndexOrThrow("txt");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfUserIcon = _cursor.getColumnIndexOrThrow("user_icon");
      final int _cursorIndexOfStats = _cursor.getColumnIndexOrThrow("stats");
      final int _cursorIndexOfFileStats = _cursor.getColumnIndexOrThrow("file_stats");
      final int _cursorIndexOfDownloadStartTime = _cursor.getColumnIndexOrThrow("download_start_time");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfVoiceDuration = _cursor.getColumnIndexOrThrow("voice_duration");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfMsgGroupId = _cursor.getColumnIndexOrThrow("msg_group_id");
      final int _cursorIndexOfBindId = _cursor.getColumnIndexOrThrow("bind_id");
      final int _cursorIndexOfMsgIdLocal = _cursor.getColumnIndexOrThrow("msg_id_local");
      final int _cursorIndexOfExtraData = _cursor.getColumnIndexOrThrow("extra_data");
      final List<Msg> _result = new ArrayList<Msg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Msg _item;
        _item = new Msg();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _item.from = _cursor.getLong(_cursorIndexOfFrom);
        _item.to = _cursor.getLong(_cursorIndexOfTo);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.txt = _cursor.getString(_cursorIndexOfTxt);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.serverTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.userIcon = _cursor.getString(_cursorIndexOfUserIcon);
        _item.stats = _cursor.getInt(_cursorIndexOfStats);
        _item.fileStats = _cursor.getInt(_cursorIndexOfFileStats);
        _item.downloadStartTime = _cursor.getLong(_cursorIndexOfDownloadStartTime);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _item.voiceDuration = _cursor.getInt(_cursorIndexOfVoiceDuration);
        _item.topic = _cursor.getString(_cursorIndexOfTopic);
        _item.fileId = _cursor.getLong(_cursorIndexOfFileId);
        _item.msgGroupId = _cursor.getLong(_cursorIndexOfMsgGroupId);
        _item.bindId = _cursor.getLong(_cursorIndexOfBindId);
        _item.msgIdLocal = _cursor.getInt(_cursorIndexOfMsgIdLocal);
        _item.extraData = _cursor.getString(_cursorIndexOfExtraData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNewMsgCount(final long id, final long bindId) {
    final String _sql = "SELECT COUNT(*) FROM msg WHERE bind_id=? AND id>?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bindId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT always yields one row, so the else branch is reached only if the cursor is
        // unexpectedly empty.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteExpireData(final long curTime, final long expireTime) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpireData.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, curTime);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, expireTime);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpireData.release(_stmt);
    }
  }
}
