/*
 * Keeps EventData records in the event_data table through Room suspend functions that add one
 * event, delete one by id, delete all, and read all newest first. The constructor prepares an
 * insert adapter, a delete adapter and one shared delete-all statement on the given database, and
 * every call reuses them. Each write runs in its own transaction, which commits only if the
 * statement succeeds.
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

import com.lanbetix.common.zennefen.net.bean.EventData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventUploadDao_Impl implements EventUploadDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<EventData> __insertionAdapterOfEventData;

  private final EntityDeletionOrUpdateAdapter<EventData> __deletionAdapterOfEventData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvent;

  public EventUploadDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // The four fields bind to placeholders 1 to 4 in the column-list order of the query below.
    this.__insertionAdapterOfEventData = new EntityInsertionAdapter<EventData>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, EventData value) {
        statement.bindLong(1, value.getId());
        if (value.getEventId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEventId());
        }
        if (value.getCompoundId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCompoundId());
        }
        statement.bindLong(4, value.getCreateTime());
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an event with id 0 is inserted without an id
        // and the database picks its key. A nonzero id such as 7 is kept, and OR REPLACE
        // overwrites any stored row 7.
        return "INSERT OR REPLACE INTO `event_data` (`id`,`eventId`,`compoundId`,`createTime`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__deletionAdapterOfEventData = new EntityDeletionOrUpdateAdapter<EventData>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, EventData value) {
        // Deletes match on id alone; because addEvent does not write the assigned id back into the
        // object, deleting the same object that was added with id 0 matches no row stored by
        // addEvent.
        statement.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `event_data` WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAllEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM event_data";
        return _query;
      }
    };
  }

  @Override
  public Object addEvent(final EventData eventData, Continuation<? super Unit> continuation) {
    // The true flag runs the insert on Room's transaction executor; setTransactionSuccessful is
    // reached only if insert returns, so endTransaction rolls back a failing insert.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfEventData.insert(eventData);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteEvent(final EventData eventData, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __deletionAdapterOfEventData.handle(eventData);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes every zennefen_event row and leaves download_file untouched.
  @Override
  public Object deleteAllEvent(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // the shared statement is freed even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEvent.acquire();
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
          __preparedStmtOfDeleteAllEvent.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllEvent(Continuation<? super List<EventData>> continuation) {
    // Descending createTime puts the newest event first, the reverse of the download list; an
    // empty table yields an empty list.
    final String _sql = "SELECT * FROM event_data order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine abort the query; false keeps the read
    // outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<EventData>>() {
      @Override
      public List<EventData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are resolved by name once, throwing if any is missing, and then reused
          // for every row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfCompoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final List<EventData> _result = new ArrayList<EventData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventData _item;
            final long _tmpId;
            // id and createTime are read as primitive longs, so unlike eventId and compoundId they
            // are never null in the result.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmpCompoundId;
            if (_cursor.isNull(_cursorIndexOfCompoundId)) {
              _tmpCompoundId = null;
            } else {
              _tmpCompoundId = _cursor.getString(_cursorIndexOfCompoundId);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item = new EventData(_tmpId,_tmpEventId,_tmpCompoundId,_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor close and pooled-query release run on both normal return and exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The list is empty because each column is a string or integer that needs no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
