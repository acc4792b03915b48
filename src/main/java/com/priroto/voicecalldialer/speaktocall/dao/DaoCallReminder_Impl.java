/*
 * Backs the reminder DAO with SQLite through Room. The constructor builds one insertion adapter
 * and three shared statements; each write acquires its statement, binds arguments by position,
 * runs it in a transaction and releases it in finally. The reads bind into a pooled
 * RoomSQLiteQuery, and those returning reminders look up cursor columns by name and build
 * CallReminder objects from the six non-id columns before setting id. The blocking reads close the
 * cursor and release the query before returning, while the two LiveData reads keep their query for
 * later refreshes.
 */
package com.priroto.voicecalldialer.speaktocall.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priroto.voicecalldialer.speaktocall.model.CallReminder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of DaoCallReminder; each write runs in its own transaction, the two list
 * reads are LiveData that re-query when tbl_call_reminder changes, and the other reads block the
 * calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoCallReminder_Impl implements DaoCallReminder {
  // The database all statements run on; it also supplies the transactions and the invalidation
  // tracker behind the LiveData reads.
  private final RoomDatabase __db;

  // Holds the INSERT text and the binding of a whole CallReminder; only insertCallReminder uses
  // it.
  private final EntityInsertionAdapter<CallReminder> __insertionAdapterOfCallReminder;

  // One reusable UPDATE statement: acquire lends it out for binding and release gives it back, so
  // every path that acquires must release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCallReminder;

  // Same acquire and release pattern as the update, for deleting one row by id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCallReminder;

  // Same pattern again; this statement has no placeholders.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only SQL text and binding logic are set up here; the library compiles each statement from
  // createQuery when it is acquired.
  public DaoCallReminder_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallReminder = new EntityInsertionAdapter<CallReminder>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id.
        return "INSERT OR ABORT INTO `tbl_call_reminder` (`id`,`contact_name`,`contact_number`,`reminder_date`,`reminder_time`,`type`,`common_note`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Placeholders 1 to 7 follow the INSERT column list; a null string binds as SQL NULL, while
      // reminderTime and type bind as numbers with no null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, CallReminder value) {
        // The entity's fields are public, so they are read directly rather than through getters.
        stmt.bindLong(1, value.id);
        if (value.contactName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.contactName);
        }
        if (value.contactNumber == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.contactNumber);
        }
        if (value.reminderDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.reminderDate);
        }
        stmt.bindLong(5, value.reminderTime);
        stmt.bindLong(6, value.type);
        if (value.cnote == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.cnote);
        }
      }
    };
    // While one call holds this statement, a concurrent call is given a separate one, so the
    // bindings of two updates cannot mix.
    this.__preparedStmtOfUpdateCallReminder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_call_reminder SET contact_name = ?, contact_number = ?, reminder_date = ?, reminder_time = ?, type = ?, common_note = ? WHERE id = ?";
        return _query;
      }
    };
    // The id is the single placeholder.
    this.__preparedStmtOfDeleteCallReminder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_call_reminder WHERE id = ?";
        return _query;
      }
    };
    // No WHERE clause, so every reminder row goes.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_call_reminder";
        return _query;
      }
    };
  }

  // Under OR ABORT a constraint violation throws; the exception passes through finally, where
  // endTransaction without setTransactionSuccessful rolls the insert back.
  @Override
  public Long insertCallReminder(final CallReminder callReminder) {
    // Throws when called from inside a Room suspending transaction, where this blocking call is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCallReminder.insertAndReturnId(callReminder);
      __db.setTransactionSuccessful();
      // The long row id is boxed into the Long the interface declares, so it is never null on this
      // path.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // An id that matches no row changes nothing and raises no error.
  @Override
  public void updateCallReminder(final int id, final String contactName, final String contactNumber,
      final String reminderDate, final long reminderTime, final int type, final String cnote) {
    __db.assertNotSuspendingTransaction();
    // Arguments bind in the order they appear in the statement, so the id comes last.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCallReminder.acquire();
    int _argIndex = 1;
    // A null string is bound as SQL NULL rather than skipped, so that column is overwritten with
    // NULL.
    if (contactName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactName);
    }
    _argIndex = 2;
    if (contactNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactNumber);
    }
    _argIndex = 3;
    if (reminderDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reminderDate);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, reminderTime);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 6;
    if (cnote == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cnote);
    }
    _argIndex = 7;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The count of changed rows this returns is dropped, so callers cannot tell whether the id
      // existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the compiled statement is free for the next
      // caller.
      __preparedStmtOfUpdateCallReminder.release(_stmt);
    }
  }

  // Deleting an id that does not exist changes no rows and raises nothing.
  @Override
  public void deleteCallReminder(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCallReminder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCallReminder.release(_stmt);
    }
  }

  // The committed delete reaches the invalidation tracker, so observers of fetchAllCallReminder
  // and getUpcomingEvents re-query and get an empty list.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  // The query is acquired once here and reused by every refresh of the LiveData, which is why it
  // is not released inside call.
  @Override
  public LiveData<List<CallReminder>> fetchAllCallReminder() {
    final String _sql = "SELECT * FROM tbl_call_reminder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each refresh outside a transaction; the table list names the writes that trigger
    // a re-query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_call_reminder"}, false, new Callable<List<CallReminder>>() {
      @Override
      public List<CallReminder> call() throws Exception {
        // Each refresh runs call again on the background query executor, re-reading the same bound
        // statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
          final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_date");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCnote = CursorUtil.getColumnIndexOrThrow(_cursor, "common_note");
          // Sized to the row count up front, so the list does not grow while filling.
          final List<CallReminder> _result = new ArrayList<CallReminder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallReminder _item;
            final String _tmpContactName;
            // Text columns may hold NULL and map to null; reminder_time and type are read with
            // getLong and getInt, which give 0 for a NULL value.
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final String _tmpContactNumber;
            if (_cursor.isNull(_cursorIndexOfContactNumber)) {
              _tmpContactNumber = null;
            } else {
              _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            }
            final String _tmpReminderDate;
            if (_cursor.isNull(_cursorIndexOfReminderDate)) {
              _tmpReminderDate = null;
            } else {
              _tmpReminderDate = _cursor.getString(_cursorIndexOfReminderDate);
            }
            final long _tmpReminderTime;
            _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpCnote;
            if (_cursor.isNull(_cursorIndexOfCnote)) {
              _tmpCnote = null;
            } else {
              _tmpCnote = _cursor.getString(_cursorIndexOfCnote);
            }
            // The constructor takes every column but id, which is then written to the public
            // field.
            _item = new CallReminder(_tmpContactName,_tmpContactNumber,_tmpReminderDate,_tmpReminderTime,_tmpType,_tmpCnote);
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including a throw while mapping a row.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to the pool only once the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // With a cutoff of 1000, rows at 1000 and 1500 are returned and one at 999 is not; a reminder
  // that passes its time while observed stays listed until a new call with a later cutoff.
  @Override
  public LiveData<List<CallReminder>> getUpcomingEvents(final long currentTime) {
    final String _sql = "SELECT * FROM tbl_call_reminder WHERE reminder_time >= ?";
    // The 1 is the count of placeholders the pooled query must provide.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentTime);
    // The cutoff stays bound in the pooled query, so every refresh compares against the same time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_call_reminder"}, false, new Callable<List<CallReminder>>() {
      @Override
      public List<CallReminder> call() throws Exception {
        // Rows map to CallReminder exactly as in fetchAllCallReminder.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
          final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_date");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCnote = CursorUtil.getColumnIndexOrThrow(_cursor, "common_note");
          final List<CallReminder> _result = new ArrayList<CallReminder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallReminder _item;
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final String _tmpContactNumber;
            if (_cursor.isNull(_cursorIndexOfContactNumber)) {
              _tmpContactNumber = null;
            } else {
              _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            }
            final String _tmpReminderDate;
            if (_cursor.isNull(_cursorIndexOfReminderDate)) {
              _tmpReminderDate = null;
            } else {
              _tmpReminderDate = _cursor.getString(_cursorIndexOfReminderDate);
            }
            final long _tmpReminderTime;
            _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpCnote;
            if (_cursor.isNull(_cursorIndexOfCnote)) {
              _tmpCnote = null;
            } else {
              _tmpCnote = _cursor.getString(_cursorIndexOfCnote);
            }
            _item = new CallReminder(_tmpContactName,_tmpContactNumber,_tmpReminderDate,_tmpReminderTime,_tmpType,_tmpCnote);
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As above, the bound query is returned to the pool only when the Callable is collected.
        _statement.release();
      }
    });
  }

  // A blocking read; Room rejects it on the main thread unless the database was built to allow
  // main-thread queries. With ids 3 and 7 present, the result is 7.
  @Override
  public Integer getMaxId() {
    final String _sql = "SELECT MAX(id) FROM tbl_call_reminder";
    // No placeholders, so the pooled query holds no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // The else branch covers a query yielding no rows at all; this aggregate still gives one
      // row.
      if(_cursor.moveToFirst()) {
        // MAX over no rows yields one row holding NULL, which stays null here.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here, unlike the LiveData reads, since no later refresh needs this query.
      _statement.release();
    }
  }

  // Only the first matching row is read; any further rows would be ignored.
  @Override
  public CallReminder getCallReminderById(final int id) {
    final String _sql = "SELECT * FROM tbl_call_reminder WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
      final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_date");
      final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCnote = CursorUtil.getColumnIndexOrThrow(_cursor, "common_note");
      final CallReminder _result;
      if(_cursor.moveToFirst()) {
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        final String _tmpContactNumber;
        if (_cursor.isNull(_cursorIndexOfContactNumber)) {
          _tmpContactNumber = null;
        } else {
          _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        }
        final String _tmpReminderDate;
        if (_cursor.isNull(_cursorIndexOfReminderDate)) {
          _tmpReminderDate = null;
        } else {
          _tmpReminderDate = _cursor.getString(_cursorIndexOfReminderDate);
        }
        final long _tmpReminderTime;
        _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCnote;
        if (_cursor.isNull(_cursorIndexOfCnote)) {
          _tmpCnote = null;
        } else {
          _tmpCnote = _cursor.getString(_cursorIndexOfCnote);
        }
        _result = new CallReminder(_tmpContactName,_tmpContactNumber,_tmpReminderDate,_tmpReminderTime,_tmpType,_tmpCnote);
        _result.id = _cursor.getInt(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns 0 when nothing matches; with two identical saved reminders it gives 2, not 1.
  @Override
  public int checkReminderExists(final String contactName, final String contactNumber,
      final String reminderDate, final long reminderTime, final int type, final String cnote) {
    final String _sql = "SELECT COUNT(*) FROM tbl_call_reminder WHERE contact_name = ? AND contact_number = ? AND reminder_date = ? AND reminder_time = ? AND type = ? AND common_note = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (contactName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactName);
    }
    _argIndex = 2;
    if (contactNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactNumber);
    }
    _argIndex = 3;
    if (reminderDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reminderDate);
    }
    _argIndex = 4;
    // reminder_time must be equal exactly, so a time off by one unit counts as a different
    // reminder.
    _statement.bindLong(_argIndex, reminderTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, type);
    _argIndex = 6;
    if (cnote == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cnote);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY always yields one row, so the 0 branch is only a fallback.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the pool after the cursor is closed.
      _statement.release();
    }
  }

  // CallReminder needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
