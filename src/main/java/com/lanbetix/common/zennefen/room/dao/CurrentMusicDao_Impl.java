/*
 * Stores and reads MusicType records in the current_music SQLite table through Room, exposing each
 * operation as a suspending call that takes a Kotlin Continuation. The constructor builds three
 * reusable statements on the one RoomDatabase held in __db: an insert-or-replace adapter, a delete
 * adapter keyed by music_id, and a shared delete-by-id statement. Writes run through
 * CoroutinesRoom.execute inside an explicit transaction. Reads acquire a RoomSQLiteQuery, run it
 * on a cursor, map each row column by column into a MusicType, and release the cursor and query in
 * finally. The three reads share the same row mapping and differ only in their WHERE, ORDER BY and
 * LIMIT clauses.
 */
package com.lanbetix.common.zennefen.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbetix.common.zennefen.net.bean.MusicType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements CurrentMusicDao against a single database instance passed in at construction. Every
 * public operation returns Object because it hands its work and the continuation to
 * CoroutinesRoom.execute, which may suspend the caller and later deliver the result. No instance
 * state changes after the constructor, so the same object can serve concurrent calls; the per-call
 * statements and cursors live only inside each callable.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentMusicDao_Impl implements CurrentMusicDao {
  // Database that owns every statement, transaction and query in this class; each adapter below is
  // created against it, so they must all refer to the same instance.
  private final RoomDatabase __db;

  // Writes a whole MusicType row with INSERT OR REPLACE; used only by addReplaceCurrentMusic,
  // always inside a transaction opened there.
  private final EntityInsertionAdapter<MusicType> __insertionAdapterOfMusicType;

  // Deletes rows whose music_id equals the entity's music_id; used only by deleteCurrentMusic.
  private final EntityDeletionOrUpdateAdapter<MusicType> __deletionAdapterOfMusicType;

  // Reusable DELETE statement that is acquired, bound and released on each call of
  // deleteCurrentMusicByMusicId, so one compiled statement can serve repeated deletes.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCurrentMusicByMusicId;

  // Only builds the three statement holders; nothing touches the database until one of the DAO
  // methods runs, so constructing this object is cheap and does no I/O.
  public CurrentMusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter binds all 29 columns in the same order as the column list in its SQL, so
    // adding or reordering a column means changing both the list and the bind indexes together.
    this.__insertionAdapterOfMusicType = new EntityInsertionAdapter<MusicType>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that a new row conflicting with an existing one on a primary-key or
        // unique constraint deletes the old row and inserts the new one, instead of failing; this
        // is why the DAO method is named add-replace.
        return "INSERT OR REPLACE INTO `current_music` (`id`,`home_name`,`utobe_id`,`music_id`,`device`,`cover`,`file`,`file_mp3`,`download_cover`,`download_file_mp3`,`download_file_mp4`,`download_scape_cover`,`author`,`music_name`,`is_collect`,`scape_cover`,`priorityType`,`localLyric`,`search_name`,`lyric`,`type`,`local_insert_time`,`status`,`sort`,`is_buy`,`price_type`,`duration`,`videoId`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds a MusicType to positional parameters 1 to 29; nullable references become SQL NULL,
      // while primitive fields are always bound as numbers.
      @Override
      protected void bind(SupportSQLiteStatement stmt, MusicType value) {
        // Each String field follows the same pattern: check for null first, because bindString
        // rejects a null value, and bind an explicit NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getHome_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHome_name());
        }
        if (value.getUtobe_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUtobe_id());
        }
        if (value.getMusic_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMusic_id());
        }
        if (value.getDevice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDevice());
        }
        if (value.getCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover());
        }
        if (value.getFile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFile());
        }
        if (value.getFile_mp3() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFile_mp3());
        }
        if (value.getDownload_cover() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDownload_cover());
        }
        if (value.getDownload_file_mp3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDownload_file_mp3());
        }
        if (value.getDownload_file_mp4() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDownload_file_mp4());
        }
        if (value.getDownload_scape_cover() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDownload_scape_cover());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAuthor());
        }
        if (value.getMusic_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMusic_name());
        }
        // is_collect is read as an int and stored as a 64-bit integer; no null check is needed
        // because the getter's value is bound directly as a long.
        stmt.bindLong(15, value.is_collect());
        if (value.getScape_cover() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getScape_cover());
        }
        // priorityType is likewise bound as a plain number with no null branch.
        stmt.bindLong(17, value.getPriorityType());
        if (value.getLocalLyric() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLocalLyric());
        }
        if (value.getSearch_name() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSearch_name());
        }
        if (value.getLyric() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLyric());
        }
        if (value.getType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getType());
        }
        // local_insert_time and status are bound as numbers; getAllCurrentMusic and
        // getCurrentMusicByLimit sort by local_insert_time, so the value written here decides
        // where a row appears in those lists.
        stmt.bindLong(22, value.getLocal_insert_time());
        stmt.bindLong(23, value.getStatus());
        if (value.getSort() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSort());
        }
        // The boolean is_buy is stored as 1 or 0, because SQLite has no boolean type; reading it
        // back turns any nonzero value into true.
        final int _tmp;
        _tmp = value.is_buy() ? 1 : 0;
        stmt.bindLong(25, _tmp);
        // price_type and duration are boxed numbers that may be null, so they get the null check
        // that the primitive fields skip; for example, a null duration is stored as NULL, and a
        // value of 215000 is stored as that integer.
        if (value.getPrice_type() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getPrice_type());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getDuration());
        }
        // videoId and url are the last two parameters; the reading code sets them through setters
        // rather than the constructor, but here they are bound like any other nullable string.
        if (value.getVideoId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVideoId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUrl());
        }
      }
    };
    // The delete adapter matches on music_id only, so deleting one MusicType removes every row
    // sharing that music_id, not just the row with the same id.
    this.__deletionAdapterOfMusicType = new EntityDeletionOrUpdateAdapter<MusicType>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `current_music` WHERE `music_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MusicType value) {
        // A null music_id is bound as NULL, and in SQL the test music_id = NULL is never true, so
        // deleting an entity without a music_id removes nothing.
        if (value.getMusic_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMusic_id());
        }
      }
    };
    // Shared statement for deleteCurrentMusicByMusicId; SharedSQLiteStatement hands out the same
    // compiled statement when it is free, so every acquire must be matched by a release.
    this.__preparedStmtOfDeleteCurrentMusicByMusicId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the entity delete adapter's query, but driven by a bare music_id string
        // instead of a MusicType.
        final String _query = "DELETE FROM current_music WHERE music_id = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one row and resumes the caller with Unit once the transaction has
  // committed.
  @Override
  public Object addReplaceCurrentMusic(final MusicType musicType,
      final Continuation<? super Unit> continuation) {
    // The true argument marks the work as a transaction, so Room runs it on its transaction
    // executor rather than on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit begin, mark-successful and end sequence makes the insert atomic: if insert
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMusicType.insert(musicType);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally so the database is never left with an open transaction,
          // whether the insert succeeded or threw.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes rows matching the given entity's music_id inside a transaction and resumes with Unit;
  // zero matching rows is not an error.
  @Override
  public Object deleteCurrentMusic(final MusicType musicType, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's music_id and runs the DELETE; its affected-row count is
          // discarded here.
          __deletionAdapterOfMusicType.handle(musicType);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every row with the given music_id without needing a full MusicType; null matches no
  // rows, for the same SQL NULL reason as the entity delete.
  @Override
  public Object deleteCurrentMusicByMusicId(final String music_id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquiring the shared statement first and releasing it in the outer finally guarantees
        // that it is handed back even if binding, the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCurrentMusicByMusicId.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction opens; a null id is bound as NULL, which makes
        // the delete a no-op.
        if (music_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, music_id);
        }
        // Two nested try blocks keep cleanup in the right order: the transaction is ended first,
        // and only then is the statement released.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, but the method ignores it
            // and always resumes with Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing the statement lets the next call reuse the compiled statement; skipping this
          // would make later calls compile a fresh one.
          __preparedStmtOfDeleteCurrentMusicByMusicId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns every row in current_music, newest local_insert_time first, as a new list; an empty
  // table gives an empty list, not null.
  @Override
  public Object getAllCurrentMusic(final Continuation<? super List<MusicType>> continuation) {
    // Descending order puts the largest local_insert_time first; rows with equal times come back
    // in no guaranteed relative order.
    final String _sql = "SELECT * FROM current_music order by local_insert_time desc";
    // The query object comes from Room's pool with zero arguments, and it is released in the
    // callable's finally once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets Room stop the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the read runs without a transaction, on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MusicType>>() {
      @Override
      public List<MusicType> call() throws Exception {
        // The query is opened with no extra copying and with a null signal, so the cursor reads
        // straight from the database.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, before the loop, and
          // getColumnIndexOrThrow fails if the column is absent, so a schema mismatch surfaces as
          // an exception instead of wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_name");
          final int _cursorIndexOfUtobeId = CursorUtil.getColumnIndexOrThrow(_cursor, "utobe_id");
          final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfFileMp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_mp3");
          final int _cursorIndexOfDownloadCover = CursorUtil.getColumnIndexOrThrow(_cursor, "download_cover");
          final int _cursorIndexOfDownloadFileMp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_mp3");
          final int _cursorIndexOfDownloadFileMp4 = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_mp4");
          final int _cursorIndexOfDownloadScapeCover = CursorUtil.getColumnIndexOrThrow(_cursor, "download_scape_cover");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "music_name");
          final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
          final int _cursorIndexOfScapeCover = CursorUtil.getColumnIndexOrThrow(_cursor, "scape_cover");
          final int _cursorIndexOfPriorityType = CursorUtil.getColumnIndexOrThrow(_cursor, "priorityType");
          final int _cursorIndexOfLocalLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "localLyric");
          final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_name");
          final int _cursorIndexOfLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocalInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_insert_time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "is_buy");
          final int _cursorIndexOfPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "price_type");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // Sizing the list with getCount avoids regrowth; for a table of 40 rows the list is
          // created with capacity 40.
          final List<MusicType> _result = new ArrayList<MusicType>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row exactly once and
          // does not run at all for an empty result.
          while (_cursor.moveToNext()) {
            final MusicType _item;
            final String _tmpId;
            // Every nullable text column is checked with isNull before getString, so a NULL cell
            // becomes a Java null and is never converted.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpHome_name;
            if (_cursor.isNull(_cursorIndexOfHomeName)) {
              _tmpHome_name = null;
            } else {
              _tmpHome_name = _cursor.getString(_cursorIndexOfHomeName);
            }
            final String _tmpUtobe_id;
            if (_cursor.isNull(_cursorIndexOfUtobeId)) {
              _tmpUtobe_id = null;
            } else {
              _tmpUtobe_id = _cursor.getString(_cursorIndexOfUtobeId);
            }
            final String _tmpMusic_id;
            if (_cursor.isNull(_cursorIndexOfMusicId)) {
              _tmpMusic_id = null;
            } else {
              _tmpMusic_id = _cursor.getString(_cursorIndexOfMusicId);
            }
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpFile;
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpFile = null;
            } else {
              _tmpFile = _cursor.getString(_cursorIndexOfFile);
            }
            final String _tmpFile_mp3;
            if (_cursor.isNull(_cursorIndexOfFileMp3)) {
              _tmpFile_mp3 = null;
            } else {
              _tmpFile_mp3 = _cursor.getString(_cursorIndexOfFileMp3);
            }
            final String _tmpDownload_cover;
            if (_cursor.isNull(_cursorIndexOfDownloadCover)) {
              _tmpDownload_cover = null;
            } else {
              _tmpDownload_cover = _cursor.getString(_cursorIndexOfDownloadCover);
            }
            final String _tmpDownload_file_mp3;
            if (_cursor.isNull(_cursorIndexOfDownloadFileMp3)) {
              _tmpDownload_file_mp3 = null;
            } else {
              _tmpDownload_file_mp3 = _cursor.getString(_cursorIndexOfDownloadFileMp3);
            }
            final String _tmpDownload_file_mp4;
            if (_cursor.isNull(_cursorIndexOfDownloadFileMp4)) {
              _tmpDownload_file_mp4 = null;
            } else {
              _tmpDownload_file_mp4 = _cursor.getString(_cursorIndexOfDownloadFileMp4);
            }
            final String _tmpDownload_scape_cover;
            if (_cursor.isNull(_cursorIndexOfDownloadScapeCover)) {
              _tmpDownload_scape_cover = null;
            } else {
              _tmpDownload_scape_cover = _cursor.getString(_cursorIndexOfDownloadScapeCover);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpMusic_name;
            if (_cursor.isNull(_cursorIndexOfMusicName)) {
              _tmpMusic_name = null;
            } else {
              _tmpMusic_name = _cursor.getString(_cursorIndexOfMusicName);
            }
            // is_collect, priorityType, local_insert_time and status are read as primitives with
            // no isNull check, matching how the insert adapter always binds them as numbers.
            final int _tmp_is_collect;
            _tmp_is_collect = _cursor.getInt(_cursorIndexOfIsCollect);
            final String _tmpScape_cover;
            if (_cursor.isNull(_cursorIndexOfScapeCover)) {
              _tmpScape_cover = null;
            } else {
              _tmpScape_cover = _cursor.getString(_cursorIndexOfScapeCover);
            }
            final int _tmpPriorityType;
            _tmpPriorityType = _cursor.getInt(_cursorIndexOfPriorityType);
            final String _tmpLocalLyric;
            if (_cursor.isNull(_cursorIndexOfLocalLyric)) {
              _tmpLocalLyric = null;
            } else {
              _tmpLocalLyric = _cursor.getString(_cursorIndexOfLocalLyric);
            }
            final String _tmpSearch_name;
            if (_cursor.isNull(_cursorIndexOfSearchName)) {
              _tmpSearch_name = null;
            } else {
              _tmpSearch_name = _cursor.getString(_cursorIndexOfSearchName);
            }
            final String _tmpLyric;
            if (_cursor.isNull(_cursorIndexOfLyric)) {
              _tmpLyric = null;
            } else {
              _tmpLyric = _cursor.getString(_cursorIndexOfLyric);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpLocal_insert_time;
            _tmpLocal_insert_time = _cursor.getLong(_cursorIndexOfLocalInsertTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getString(_cursorIndexOfSort);
            }
            // is_buy is stored as an integer; any nonzero value maps to true, so 1 or 2 gives true
            // and 0 gives false.
            final boolean _tmp_is_buy;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBuy);
            _tmp_is_buy = _tmp_1 != 0;
            // price_type and duration keep their NULL as a Java null by boxing into Integer and
            // Long, mirroring the null branches in the insert binder.
            final Integer _tmpPrice_type;
            if (_cursor.isNull(_cursorIndexOfPriceType)) {
              _tmpPrice_type = null;
            } else {
              _tmpPrice_type = _cursor.getInt(_cursorIndexOfPriceType);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            // The constructor takes the first 27 columns in table order; videoId and url are not
            // constructor parameters and are filled in afterwards.
            _item = new MusicType(_tmpId,_tmpHome_name,_tmpUtobe_id,_tmpMusic_id,_tmpDevice,_tmpCover,_tmpFile,_tmpFile_mp3,_tmpDownload_cover,_tmpDownload_file_mp3,_tmpDownload_file_mp4,_tmpDownload_scape_cover,_tmpAuthor,_tmpMusic_name,_tmp_is_collect,_tmpScape_cover,_tmpPriorityType,_tmpLocalLyric,_tmpSearch_name,_tmpLyric,_tmpType,_tmpLocal_insert_time,_tmpStatus,_tmpSort,_tmp_is_buy,_tmpPrice_type,_tmpDuration);
            // videoId is read after the object exists and assigned through its setter, so the
            // object is fully populated before it is added to the list.
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            _item.setVideoId(_tmpVideoId);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            // url is the last column in the table and is also set through a setter; with both
            // setters applied, every column read from the row has reached the object.
            _item.setUrl(_tmpUrl);
            _result.add(_item);
          }
          // The list is returned only after the loop has consumed the cursor, so no open cursor
          // leaks out to callers.
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally frees both even when
          // mapping throws partway through the rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same mapping as getAllCurrentMusic but capped at limit rows, so it returns the newest entries
  // first.
  @Override
  public Object getCurrentMusicByLimit(final int limit, final Continuation<? super List<MusicType>> continuation) {
    // The LIMIT is a bound parameter, not concatenated text; in SQLite a negative LIMIT means no
    // limit and LIMIT 0 returns no rows, so limit 0 yields an empty list.
    final String _sql = "SELECT * FROM current_music order by local_insert_time desc LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound before execution starts, so the value captured at call time is the one
    // used; for example, limit 5 on a table of 12 rows returns the 5 with the largest
    // local_insert_time.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read without a transaction, cancellable through the signal created just above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MusicType>>() {
      @Override
      public List<MusicType> call() throws Exception {
        // The query runs on the pooled statement bound with the limit; it is released in finally
        // like the other reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column indexes are resolved by name again for this cursor rather than shared with
          // the other reads, since each query opens its own cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_name");
          final int _cursorIndexOfUtobeId = CursorUtil.getColumnIndexOrThrow(_cursor, "utobe_id");
          final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfFileMp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_mp3");
          final int _cursorIndexOfDownloadCover = CursorUtil.getColumnIndexOrThrow(_cursor, "download_cover");
          final int _cursorIndexOfDownloadFileMp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_mp3");
          final int _cursorIndexOfDownloadFileMp4 = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_mp4");
          final int _cursorIndexOfDownloadScapeCover = CursorUtil.getColumnIndexOrThrow(_cursor, "download_scape_cover");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "music_name");
          final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
          final int _cursorIndexOfScapeCover = CursorUtil.getColumnIndexOrThrow(_cursor, "scape_cover");
          final int _cursorIndexOfPriorityType = CursorUtil.getColumnIndexOrThrow(_cursor, "priorityType");
          final int _cursorIndexOfLocalLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "localLyric");
          final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_name");
          final int _cursorIndexOfLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocalInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_insert_time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "is_buy");
          final int _cursorIndexOfPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "price_type");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // Capacity comes from the actual row count, which is at most limit when limit is
          // non-negative.
          final List<MusicType> _result = new ArrayList<MusicType>(_cursor.getCount());
          // This row loop is identical to the one in getAllCurrentMusic, so a column change must
          // be made in all three reads.
          while (_cursor.moveToNext()) {
            final MusicType _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpHome_name;
            if (_cursor.isNull(_cursorIndexOfHomeName)) {
              _tmpHome_name = null;
            } else {
              _tmpHome_name = _cursor.getString(_cursorIndexOfHomeName);
            }
            final String _tmpUtobe_id;
            if (_cursor.isNull(_cursorIndexOfUtobeId)) {
              _tmpUtobe_id = null;
            } else {
              _tmpUtobe_id = _cursor.getString(_cursorIndexOfUtobeId);
            }
            final String _tmpMusic_id;
            if (_cursor.isNull(_cursorIndexOfMusicId)) {
              _tmpMusic_id = null;
            } else {
              _tmpMusic_id = _cursor.getString(_cursorIndexOfMusicId);
            }
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpFile;
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpFile = null;
            } else {
              _tmpFile = _cursor.getString(_cursorIndexOfFile);
            }
            final String _tmpFile_mp3;
            if (_cursor.isNull(_cursorIndexOfFileMp3)) {
              _tmpFile_mp3 = null;
            } else {
              _tmpFile_mp3 = _cursor.getString(_cursorIndexOfFileMp3);
            }
            final String _tmpDownload_cover;
            if (_cursor.isNull(_cursorIndexOfDownloadCover)) {
              _tmpDownload_cover = null;
            } else {
              _tmpDownload_cover = _cursor.getString(_cursorIndexOfDownloadCover);
            }
            final String _tmpDownload_file_mp3;
            if (_cursor.isNull(_cursorIndexOfDownloadFileMp3)) {
              _tmpDownload_file_mp3 = null;
            } else {
              _tmpDownload_file_mp3 = _cursor.getString(_cursorIndexOfDownloadFileMp3);
            }
            final String _tmpDownload_file_mp4;
            if (_cursor.isNull(_cursorIndexOfDownloadFileMp4)) {
              _tmpDownload_file_mp4 = null;
            } else {
              _tmpDownload_file_mp4 = _cursor.getString(_cursorIndexOfDownloadFileMp4);
            }
            final String _tmpDownload_scape_cover;
            if (_cursor.isNull(_cursorIndexOfDownloadScapeCover)) {
              _tmpDownload_scape_cover = null;
            } else {
              _tmpDownload_scape_cover = _cursor.getString(_cursorIndexOfDownloadScapeCover);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpMusic_name;
            if (_cursor.isNull(_cursorIndexOfMusicName)) {
              _tmpMusic_name = null;
            } else {
              _tmpMusic_name = _cursor.getString(_cursorIndexOfMusicName);
            }
            // Primitive columns are read without a null check here as well, matching the insert
            // side.
            final int _tmp_is_collect;
            _tmp_is_collect = _cursor.getInt(_cursorIndexOfIsCollect);
            final String _tmpScape_cover;
            if (_cursor.isNull(_cursorIndexOfScapeCover)) {
              _tmpScape_cover = null;
            } else {
              _tmpScape_cover = _cursor.getString(_cursorIndexOfScapeCover);
            }
            final int _tmpPriorityType;
            _tmpPriorityType = _cursor.getInt(_cursorIndexOfPriorityType);
            final String _tmpLocalLyric;
            if (_cursor.isNull(_cursorIndexOfLocalLyric)) {
              _tmpLocalLyric = null;
            } else {
              _tmpLocalLyric = _cursor.getString(_cursorIndexOfLocalLyric);
            }
            final String _tmpSearch_name;
            if (_cursor.isNull(_cursorIndexOfSearchName)) {
              _tmpSearch_name = null;
            } else {
              _tmpSearch_name = _cursor.getString(_cursorIndexOfSearchName);
            }
            final String _tmpLyric;
            if (_cursor.isNull(_cursorIndexOfLyric)) {
              _tmpLyric = null;
            } else {
              _tmpLyric = _cursor.getString(_cursorIndexOfLyric);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpLocal_insert_time;
            _tmpLocal_insert_time = _cursor.getLong(_cursorIndexOfLocalInsertTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getString(_cursorIndexOfSort);
            }
            // Any nonzero stored value gives true, the same rule as the other reads.
            final boolean _tmp_is_buy;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBuy);
            _tmp_is_buy = _tmp_1 != 0;
            final Integer _tmpPrice_type;
            if (_cursor.isNull(_cursorIndexOfPriceType)) {
              _tmpPrice_type = null;
            } else {
              _tmpPrice_type = _cursor.getInt(_cursorIndexOfPriceType);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            // The constructor receives 27 values in table order; videoId and url follow by setter.
            _item = new MusicType(_tmpId,_tmpHome_name,_tmpUtobe_id,_tmpMusic_id,_tmpDevice,_tmpCover,_tmpFile,_tmpFile_mp3,_tmpDownload_cover,_tmpDownload_file_mp3,_tmpDownload_file_mp4,_tmpDownload_scape_cover,_tmpAuthor,_tmpMusic_name,_tmp_is_collect,_tmpScape_cover,_tmpPriorityType,_tmpLocalLyric,_tmpSearch_name,_tmpLyric,_tmpType,_tmpLocal_insert_time,_tmpStatus,_tmpSort,_tmp_is_buy,_tmpPrice_type,_tmpDuration);
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            _item.setVideoId(_tmpVideoId);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            // Both setters run before the item is added, so each list entry is complete.
            _item.setUrl(_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup order matches the other reads: close the cursor, then return the query to the
          // pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up a single row by music_id and resumes with it, or with null when no row matches.
  @Override
  public Object getCurrentMusic(final String music_id, final Continuation<? super MusicType> continuation) {
    // There is no ORDER BY or LIMIT, so if several rows share a music_id, whichever row the cursor
    // yields first is returned and the rest are ignored.
    final String _sql = "SELECT * FROM current_music WHERE music_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null music_id is bound as NULL, and music_id = NULL is never true in SQL, so a null
    // argument always results in null.
    if (music_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, music_id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MusicType>() {
      @Override
      public MusicType call() throws Exception {
        // The cursor is opened inside the callable so that it runs on Room's executor, not on the
        // calling thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_name");
          final int _cursorIndexOfUtobeId = CursorUtil.getColumnIndexOrThrow(_cursor, "utobe_id");
          final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfFileMp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_mp3");
          final int _cursorIndexOfDownloadCover = CursorUtil.getColumnIndexOrThrow(_cursor, "download_cover");
          final int _cursorIndexOfDownloadFileMp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_mp3");
          final int _cursorIndexOfDownloadFileMp4 = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_mp4");
          final int _cursorIndexOfDownloadScapeCover = CursorUtil.getColumnIndexOrThrow(_cursor, "download_scape_cover");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "music_name");
          final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
          final int _cursorIndexOfScapeCover = CursorUtil.getColumnIndexOrThrow(_cursor, "scape_cover");
          final int _cursorIndexOfPriorityType = CursorUtil.getColumnIndexOrThrow(_cursor, "priorityType");
          final int _cursorIndexOfLocalLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "localLyric");
          final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_name");
          final int _cursorIndexOfLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocalInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_insert_time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "is_buy");
          final int _cursorIndexOfPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "price_type");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // The result is assigned exactly once, either from the first row or as null, which lets
          // it stay final.
          final MusicType _result;
          // moveToFirst returns false for an empty result, which sends control to the null branch
          // instead of reading a missing row.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpHome_name;
            if (_cursor.isNull(_cursorIndexOfHomeName)) {
              _tmpHome_name = null;
            } else {
              _tmpHome_name = _cursor.getString(_cursorIndexOfHomeName);
            }
            final String _tmpUtobe_id;
            if (_cursor.isNull(_cursorIndexOfUtobeId)) {
              _tmpUtobe_id = null;
            } else {
              _tmpUtobe_id = _cursor.getString(_cursorIndexOfUtobeId);
            }
            final String _tmpMusic_id;
            if (_cursor.isNull(_cursorIndexOfMusicId)) {
              _tmpMusic_id = null;
            } else {
              _tmpMusic_id = _cursor.getString(_cursorIndexOfMusicId);
            }
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpFile;
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpFile = null;
            } else {
              _tmpFile = _cursor.getString(_cursorIndexOfFile);
            }
            final String _tmpFile_mp3;
            if (_cursor.isNull(_cursorIndexOfFileMp3)) {
              _tmpFile_mp3 = null;
            } else {
              _tmpFile_mp3 = _cursor.getString(_cursorIndexOfFileMp3);
            }
            final String _tmpDownload_cover;
            if (_cursor.isNull(_cursorIndexOfDownloadCover)) {
              _tmpDownload_cover = null;
            } else {
              _tmpDownload_cover = _cursor.getString(_cursorIndexOfDownloadCover);
            }
            final String _tmpDownload_file_mp3;
            if (_cursor.isNull(_cursorIndexOfDownloadFileMp3)) {
              _tmpDownload_file_mp3 = null;
            } else {
              _tmpDownload_file_mp3 = _cursor.getString(_cursorIndexOfDownloadFileMp3);
            }
            final String _tmpDownload_file_mp4;
            if (_cursor.isNull(_cursorIndexOfDownloadFileMp4)) {
              _tmpDownload_file_mp4 = null;
            } else {
              _tmpDownload_file_mp4 = _cursor.getString(_cursorIndexOfDownloadFileMp4);
            }
            final String _tmpDownload_scape_cover;
            if (_cursor.isNull(_cursorIndexOfDownloadScapeCover)) {
              _tmpDownload_scape_cover = null;
            } else {
              _tmpDownload_scape_cover = _cursor.getString(_cursorIndexOfDownloadScapeCover);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpMusic_name;
            if (_cursor.isNull(_cursorIndexOfMusicName)) {
              _tmpMusic_name = null;
            } else {
              _tmpMusic_name = _cursor.getString(_cursorIndexOfMusicName);
            }
            final int _tmp_is_collect;
            _tmp_is_collect = _cursor.getInt(_cursorIndexOfIsCollect);
            final String _tmpScape_cover;
            if (_cursor.isNull(_cursorIndexOfScapeCover)) {
              _tmpScape_cover = null;
            } else {
              _tmpScape_cover = _cursor.getString(_cursorIndexOfScapeCover);
            }
            final int _tmpPriorityType;
            _tmpPriorityType = _cursor.getInt(_cursorIndexOfPriorityType);
            final String _tmpLocalLyric;
            if (_cursor.isNull(_cursorIndexOfLocalLyric)) {
              _tmpLocalLyric = null;
            } else {
              _tmpLocalLyric = _cursor.getString(_cursorIndexOfLocalLyric);
            }
            final String _tmpSearch_name;
            if (_cursor.isNull(_cursorIndexOfSearchName)) {
              _tmpSearch_name = null;
            } else {
              _tmpSearch_name = _cursor.getString(_cursorIndexOfSearchName);
            }
            final String _tmpLyric;
            if (_cursor.isNull(_cursorIndexOfLyric)) {
              _tmpLyric = null;
            } else {
              _tmpLyric = _cursor.getString(_cursorIndexOfLyric);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpLocal_insert_time;
            _tmpLocal_insert_time = _cursor.getLong(_cursorIndexOfLocalInsertTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getString(_cursorIndexOfSort);
            }
            // Nonzero stored is_buy values map to true here as well, keeping the three reads
            // consistent.
            final boolean _tmp_is_buy;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBuy);
            _tmp_is_buy = _tmp_1 != 0;
            final Integer _tmpPrice_type;
            if (_cursor.isNull(_cursorIndexOfPriceType)) {
              _tmpPrice_type = null;
            } else {
              _tmpPrice_type = _cursor.getInt(_cursorIndexOfPriceType);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            // The first 27 columns fill the constructor; the remaining two are set just below.
            _result = new MusicType(_tmpId,_tmpHome_name,_tmpUtobe_id,_tmpMusic_id,_tmpDevice,_tmpCover,_tmpFile,_tmpFile_mp3,_tmpDownload_cover,_tmpDownload_file_mp3,_tmpDownload_file_mp4,_tmpDownload_scape_cover,_tmpAuthor,_tmpMusic_name,_tmp_is_collect,_tmpScape_cover,_tmpPriorityType,_tmpLocalLyric,_tmpSearch_name,_tmpLyric,_tmpType,_tmpLocal_insert_time,_tmpStatus,_tmpSort,_tmp_is_buy,_tmpPrice_type,_tmpDuration);
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            _result.setVideoId(_tmpVideoId);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            // After this setter the single result holds every column of the matched row.
            _result.setUrl(_tmpUrl);
          } else {
            // No matching row gives null, which the Kotlin caller receives as a nullable
            // MusicType.
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup runs whether a row was found or not, and also if reading a column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column here maps to a String, a number or a boolean that
  // Room stores directly, so no type converter class has to be supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
