/*
 * Stores and reads DownloadFile records in the download_file table through Room, exposing each
 * operation as a Kotlin suspend function that returns either its result or a suspension marker.
 * The constructor builds one insert adapter, one delete adapter and two shared delete statements
 * on the given database, and every later call reuses them. Each write runs inside its own
 * begin/commit/end block, so a failure rolls back only that one change. The single read returns
 * the whole table as new DownloadFile objects, oldest createTime first.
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

import com.lanbetix.common.zennefen.net.bean.DownloadFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadFileDao_Impl implements DownloadFileDao {
  // Database handle shared by all adapters and calls; every query and transaction below goes
  // through it.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DownloadFile> __insertionAdapterOfDownloadFile;

  private final EntityDeletionOrUpdateAdapter<DownloadFile> __deletionAdapterOfDownloadFile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloadFile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDownloadFileByUrl;

  public DownloadFileDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Binds a DownloadFile's 15 fields to the placeholders in column-list order, with parameter
    // indexes starting at 1; changing the column list or the bind order without the other writes
    // values into the wrong columns.
    this.__insertionAdapterOfDownloadFile = new EntityInsertionAdapter<DownloadFile>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DownloadFile value) {
        // Nullable string fields are bound as SQL NULL rather than passed to bindString, which
        // does not accept null; the read path maps NULL back to null.
        if (value.getDownloadUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDownloadUrl());
        }
        statement.bindLong(2, value.getCreateTime());
        if (value.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getId());
        }
        if (value.getAuthor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAuthor());
        }
        if (value.getMusicName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMusicName());
        }
        if (value.getCover() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCover());
        }
        if (value.getFilePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getFilePath());
        }
        // isMp4 is stored as the integer the entity holds, unlike is_buy below, so any number
        // survives a round trip unchanged.
        statement.bindLong(8, value.isMp4());
        statement.bindLong(9, value.getPaused());
        statement.bindLong(10, value.getStatus());
        // The two sizes and the speed are bound as doubles but read back with getFloat, so they
        // keep only float precision.
        statement.bindDouble(11, value.getTotalSizeMB());
        statement.bindDouble(12, value.getDownloadedSizeMB());
        statement.bindDouble(13, value.getDownloadSpeedKBps());
        // price_type keeps NULL and 0 distinct: null binds NULL and is read back as a null
        // Integer, not as 0.
        if (value.getPrice_type() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getPrice_type());
        }
        final int _tmp;
        // is_buy is stored as 1 or 0, and on read any nonzero value counts as true.
        _tmp = value.is_buy() ? 1 : 0;
        statement.bindLong(15, _tmp);
      }

      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert that conflicts with a stored row overwrite that row instead
        // of failing, so addDownloadFile also acts as an update.
        return "INSERT OR REPLACE INTO `download_file` (`downloadUrl`,`createTime`,`id`,`author`,`musicName`,`cover`,`filePath`,`isMp4`,`paused`,`status`,`totalSizeMB`,`downloadedSizeMB`,`downloadSpeedKBps`,`price_type`,`is_buy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Deletes match on downloadUrl alone; the other fields of the passed record are ignored.
    this.__deletionAdapterOfDownloadFile = new EntityDeletionOrUpdateAdapter<DownloadFile>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DownloadFile value) {
        if (value.getDownloadUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDownloadUrl());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `download_file` WHERE `downloadUrl` = ?";
      }
    };
    // Shared statements are compiled once and handed out by acquire; each caller must release its
    // statement so the next caller can reuse the same compiled one.
    this.__preparedStmtOfDeleteAllDownloadFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM download_file";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDownloadFileByUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM download_file WHERE downloadUrl = ?";
        return _query;
      }
    };
  }

  @Override
  public Object addDownloadFile(final DownloadFile downloadFile,
      Continuation<? super Unit> continuation) {
    // The true flag sends the work to Room's transaction executor; the explicit begin/end wraps
    // the single insert so it either commits fully or rolls back.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDownloadFile.insert(downloadFile);
          // Success is marked before endTransaction; if insert throws, this line is skipped and
          // endTransaction in the finally rolls the change back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDownloadFile(final DownloadFile downloadFile,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds the record's downloadUrl and deletes that row; a URL with no stored row
          // changes nothing and raises no error.
          __deletionAdapterOfDownloadFile.handle(downloadFile);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllDownloadFile(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it goes back to the shared slot even when begin or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDownloadFile.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllDownloadFile.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDownloadFileByUrl(final String url,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloadFileByUrl.acquire();
        int _argIndex = 1;
        // A null url binds NULL, and because downloadUrl = NULL is never true in SQL,
        // deleteDownloadFileByUrl(null) deletes no rows and leaves the table unchanged.
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, url);
        }
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteDownloadFileByUrl.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllDownloadFile(Continuation<? super List<DownloadFile>> continuation) {
    // Sorting ascending by createTime returns the oldest download first; an empty table gives an
    // empty list, not null.
    final String _sql = "SELECT * FROM download_file order by createTime asc";
    // The query has no parameters, hence zero bind slots; the pooled RoomSQLiteQuery is released
    // in the finally below after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal ties the query to the calling coroutine, so cancelling the coroutine
    // can abort a long read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction, so the read runs on Room's query executor.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DownloadFile>>() {
      @Override
      public List<DownloadFile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop, so the column order of
          // SELECT * does not matter, and a missing column throws at once instead of yielding
          // wrong data.
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "musicName");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfIsMp4 = CursorUtil.getColumnIndexOrThrow(_cursor, "isMp4");
          final int _cursorIndexOfPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "paused");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTotalSizeMB = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSizeMB");
          final int _cursorIndexOfDownloadedSizeMB = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSizeMB");
          final int _cursorIndexOfDownloadSpeedKBps = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSpeedKBps");
          final int _cursorIndexOfPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "price_type");
          final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "is_buy");
          // Presizing with the row count avoids regrowth; moveToNext from the initial position
          // visits each row once.
          final List<DownloadFile> _result = new ArrayList<DownloadFile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadFile _item;
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpMusicName;
            if (_cursor.isNull(_cursorIndexOfMusicName)) {
              _tmpMusicName = null;
            } else {
              _tmpMusicName = _cursor.getString(_cursorIndexOfMusicName);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final int _tmpIsMp4;
            _tmpIsMp4 = _cursor.getInt(_cursorIndexOfIsMp4);
            final int _tmpPaused;
            _tmpPaused = _cursor.getInt(_cursorIndexOfPaused);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final float _tmpTotalSizeMB;
            _tmpTotalSizeMB = _cursor.getFloat(_cursorIndexOfTotalSizeMB);
            final float _tmpDownloadedSizeMB;
            _tmpDownloadedSizeMB = _cursor.getFloat(_cursorIndexOfDownloadedSizeMB);
            final float _tmpDownloadSpeedKBps;
            _tmpDownloadSpeedKBps = _cursor.getFloat(_cursorIndexOfDownloadSpeedKBps);
            final Integer _tmpPrice_type;
            if (_cursor.isNull(_cursorIndexOfPriceType)) {
              _tmpPrice_type = null;
            } else {
              _tmpPrice_type = _cursor.getInt(_cursorIndexOfPriceType);
            }
            final boolean _tmp_buy;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBuy);
            _tmp_buy = _tmp != 0;
            // Argument order must match the DownloadFile constructor; swapping two fields of the
            // same type would still compile and silently exchange their values.
            _item = new DownloadFile(_tmpDownloadUrl,_tmpCreateTime,_tmpId,_tmpAuthor,_tmpMusicName,_tmpCover,_tmpFilePath,_tmpIsMp4,_tmpPaused,_tmpStatus,_tmpTotalSizeMB,_tmpDownloadedSizeMB,_tmpDownloadSpeedKBps,_tmpPrice_type,_tmp_buy);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally runs on both return and exception, closing the cursor and then returning
          // the pooled query.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed because every column maps directly to a string, integer or real.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
