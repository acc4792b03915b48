/*
 * Implements the favourites access contract on top of a RoomDatabase. The constructor builds one
 * reusable insertion adapter, one deletion adapter and two shared statements. Each write method
 * binds its arguments and runs inside its own transaction, which commits only if execution returns
 * normally. The two reads wrap a query in LiveData tied to the Favourite table through the
 * invalidation tracker, so observers get a fresh list after any committed change to that table.
 * Every write is synchronous and returns only after its transaction ends.
 */
package com.priroto.voicecalldialer.speaktocall.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priroto.voicecalldialer.speaktocall.model.Favourite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoFAV_Impl implements DaoFAV {
  private final RoomDatabase __db;

  // Compiled once per DAO and reused for each insertFav call; bind fills the three placeholders
  // from the entity.
  private final EntityInsertionAdapter<Favourite> __insertionAdapterOfFavourite;

  // Deletes by primary key only: deleteAllFav removes the row whose id equals the given entity's
  // id, whatever its name and number.
  private final EntityDeletionOrUpdateAdapter<Favourite> __deletionAdapterOfFavourite;

  // SharedSQLiteStatement hands out one cached compiled statement, so every acquire must be paired
  // with a release before the statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public DaoFAV_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavourite = new EntityInsertionAdapter<Favourite>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so a fresh Favourite with id 0 is inserted with
        // a NULL id, while id 7 is written as 7 and aborts if 7 already exists.
        return "INSERT OR ABORT INTO `Favourite` (`id`,`contact_name`,`contact_number`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favourite value) {
        // Nulls are bound explicitly because bindString rejects null; positions 1 to 3 follow the
        // column list in the query above.
        stmt.bindLong(1, value.getId());
        if (value.getContact_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContact_name());
        }
        if (value.getContact_number() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContact_number());
        }
      }
    };
    this.__deletionAdapterOfFavourite = new EntityDeletionOrUpdateAdapter<Favourite>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Favourite` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favourite value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Favourite WHERE contact_name = ? AND contact_number =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Favourite WHERE contact_number = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertFav(final Favourite favourite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavourite.insert(favourite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllFav(final Favourite favourite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the delete; an id with no matching row removes nothing and
      // raises no error.
      __deletionAdapterOfFavourite.handle(favourite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteData(final String name, final String no) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction begins, on the statement taken from the shared
    // pool.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    int _argIndex = 1;
    // A null name binds SQL NULL, and since contact_name = NULL is never true in SQL, such a call
    // deletes no rows.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (no == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, no);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally, so a failed delete still hands the statement back for the next
      // call.
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  @Override
  public void deleteAllData(final String no) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    int _argIndex = 1;
    // As with the name above, a null number matches no rows, so nothing is deleted.
    if (no == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, no);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Favourite>> fetchAllFav() {
    final String _sql = "SELECT * FROM Favourite";
    // Acquired once with zero arguments and reused on every recomputation of the LiveData, which
    // is why it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns whenever the invalidation tracker reports a change to Favourite; false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Favourite"}, false, new Callable<List<Favourite>>() {
      @Override
      public List<Favourite> call() throws Exception {
        // The cursor is closed in finally so each rerun frees it even if a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once before the loop; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
          final List<Favourite> _result = new ArrayList<Favourite>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Favourite _item;
            _item = new Favourite();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _item.setContact_name(null);
            } else {
              _item.setContact_name(_cursor.getString(_cursorIndexOfContactName));
            }
            if (_cursor.isNull(_cursorIndexOfContactNumber)) {
              _item.setContact_number(null);
            } else {
              _item.setContact_number(_cursor.getString(_cursorIndexOfContactNumber));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release waits for garbage collection of this callable, so the pooled query stays held
      // while the LiveData is reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<String>> fetchAllNumber() {
    final String _sql = "SELECT contact_number FROM Favourite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Favourite"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only one column is selected, hence index 0; null numbers stay as null entries and
          // duplicates are kept, so the list size equals the row count.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are declared for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
