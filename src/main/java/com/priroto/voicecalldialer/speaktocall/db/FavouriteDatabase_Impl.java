/*
 * Gives Room what the FavouriteDatabase subclass must provide at runtime. createOpenHelper wraps a
 * RoomOpenHelper delegate in the SQLite helper the configuration supplies. The helper calls the
 * delegate as the file needs: createAllTables and onCreate for a new file, onValidateSchema to
 * compare tables with the entities, dropAllTables on a destructive migration, and onOpen on every
 * open. onOpen stores the database and starts the tracker from createInvalidationTracker, which
 * watches both tables so observers of their queries hear about writes. clearAllTables, the
 * type-converter map and the empty auto-migration answers complete what RoomDatabase asks of a
 * subclass.
 */
package com.priroto.voicecalldialer.speaktocall.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.priroto.voicecalldialer.speaktocall.dao.DaoCallReminder;
import com.priroto.voicecalldialer.speaktocall.dao.DaoCallReminder_Impl;
import com.priroto.voicecalldialer.speaktocall.dao.DaoFAV;
import com.priroto.voicecalldialer.speaktocall.dao.DaoFAV_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of FavouriteDatabase, found by Room.databaseBuilder through its name. It
 * creates both tables on first open, checks their schema on later opens against the identity hash
 * stored in room_master_table, and hands out one DAO of each kind per database instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouriteDatabase_Impl extends FavouriteDatabase {
  // With volatile, the unlocked first check in daoFAV sees the DAO only after its construction is
  // complete. The lock is taken only while the field is still null.
  private volatile DaoFAV _daoFAV;

  private volatile DaoCallReminder _daoCallReminder;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version RoomOpenHelper compares with the version stored in the file; it
    // equals the @Database version. Of the two hash strings after the delegate, the first is the
    // identity hash that createAllTables writes. The second is a legacy hash, and either one is
    // accepted when compared with the stored value.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // AUTOINCREMENT means SQLite never reuses an id, even after its row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Favourite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `contact_number` TEXT)");
        // These definitions, the columns expected in onValidateSchema and the stored hash must
        // agree. A table that differs from them fails validation when the file is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_call_reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `contact_number` TEXT, `reminder_date` TEXT, `reminder_time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `common_note` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed row id keeps room_master_table at one row, so a later open
        // finds exactly one stored hash to compare.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c065a805ad56d1817f6e31d106e8469')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped. room_master_table stays and is overwritten when
        // createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `Favourite`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_call_reminder`");
        // mCallbacks is null when the builder got no callbacks, so each hook checks before
        // iterating.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open database is handed to Room here; the invalidation tracker that drives the DAO
        // LiveData is set up on it before any callback runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each table as the entities declare it is compared with the table read from the file; a
        // mismatch stops the open with the expected and found schema in the message.
        final HashMap<String, TableInfo.Column> _columnsFavourite = new HashMap<String, TableInfo.Column>(3);
        // The arguments are name, SQL type, not-null flag, primary-key position, default value and
        // origin. id is the only key column, at position 1, and the rest use 0 for not part of the
        // key.
        _columnsFavourite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavourite.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavourite.put("contact_number", new TableInfo.Column("contact_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavourite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavourite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavourite = new TableInfo("Favourite", _columnsFavourite, _foreignKeysFavourite, _indicesFavourite);
        // TableInfo.read builds the same kind of description from the file's own table metadata. A
        // column that was added, dropped, renamed or retyped makes equals fail.
        final TableInfo _existingFavourite = TableInfo.read(db, "Favourite");
        // A mismatch returns at once with both descriptions in the message, so the reminder table
        // is not checked.
        if (!_infoFavourite.equals(_existingFavourite)) {
          return new RoomOpenHelper.ValidationResult(false, "Favourite(com.priroto.voicecalldialer.speaktocall.model.Favourite).\n"
                  + " Expected:\n" + _infoFavourite + "\n"
                  + " Found:\n" + _existingFavourite);
        }
        final HashMap<String, TableInfo.Column> _columnsTblCallReminder = new HashMap<String, TableInfo.Column>(7);
        _columnsTblCallReminder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblCallReminder.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblCallReminder.put("contact_number", new TableInfo.Column("contact_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblCallReminder.put("reminder_date", new TableInfo.Column("reminder_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // reminder_time and type are the only non-key columns flagged not null, matching their NOT
        // NULL in the CREATE statement.
        _columnsTblCallReminder.put("reminder_time", new TableInfo.Column("reminder_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblCallReminder.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblCallReminder.put("common_note", new TableInfo.Column("common_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblCallReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblCallReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblCallReminder = new TableInfo("tbl_call_reminder", _columnsTblCallReminder, _foreignKeysTblCallReminder, _indicesTblCallReminder);
        final TableInfo _existingTblCallReminder = TableInfo.read(db, "tbl_call_reminder");
        if (!_infoTblCallReminder.equals(_existingTblCallReminder)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_call_reminder(com.priroto.voicecalldialer.speaktocall.model.CallReminder).\n"
                  + " Expected:\n" + _infoTblCallReminder + "\n"
                  + " Found:\n" + _existingTblCallReminder);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3c065a805ad56d1817f6e31d106e8469", "145758aa9e0009d4ad9177b86e7eb923");
    // config.name is the file name given to the builder, db_favourite for FavouriteDatabase. The
    // helper factory also comes from the builder's configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no database views, so both maps are empty and the tracker
    // watches just the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Favourite","tbl_call_reminder");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE keeps the tables and, with AUTOINCREMENT, their id counters in sqlite_sequence. If
      // the last favourite had id 10, the next insert still gets 11.
      _db.execSQL("DELETE FROM `Favourite`");
      _db.execSQL("DELETE FROM `tbl_call_reminder`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even when it failed. A full WAL checkpoint writes pending
      // pages back to the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO lists the type converters its queries use, and Room checks that the builder
    // supplied them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DaoFAV.class, DaoFAV_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoCallReminder.class, DaoCallReminder_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so the spec set here and the migration list below are both empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Each DAO is created once, on first use, and reused for the life of this database instance.
  @Override
  public DaoFAV daoFAV() {
    // Fast path without locking once the DAO exists. The second null check under the lock keeps
    // two threads that both saw null from building two DAOs.
    if (_daoFAV != null) {
      return _daoFAV;
    } else {
      synchronized(this) {
        if(_daoFAV == null) {
          _daoFAV = new DaoFAV_Impl(this);
        }
        return _daoFAV;
      }
    }
  }

  @Override
  public DaoCallReminder daoCallReminder() {
    // Same pattern for the reminder DAO. It locks on the database instance, so both getters share
    // one lock.
    if (_daoCallReminder != null) {
      return _daoCallReminder;
    } else {
      synchronized(this) {
        if(_daoCallReminder == null) {
          _daoCallReminder = new DaoCallReminder_Impl(this);
        }
        return _daoCallReminder;
      }
    }
  }
}
