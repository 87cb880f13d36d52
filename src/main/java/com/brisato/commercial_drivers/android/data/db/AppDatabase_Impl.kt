/*
 * Implements AppDatabase over one table, app_settings, keyed by keyName with a value column, both
 * non-null TEXT. createOpenHelper gives Room a version-1 delegate that creates, drops and
 * validates that table. The invalidation tracker watches the table so that observers hear about
 * writes. clearAllTables empties it inside a Room transaction and then compacts the file. The DAO
 * is built lazily, once per database instance, and shared by all callers.
 */
package com.brisato.commercial_drivers.android.data.db

import android.content.Context
import dao.AppKeyValueDao
import dao.AppKeyValueDao_Impl
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections

/**
 * Builds the open helper and checks that the live app_settings table matches the expected schema.
 * (Room 2.6.1 generated code; the shrinker had inlined TableInfo.read into the schema check.)
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AppDatabase_Impl : AppDatabase() {
    /**
     * Volatile so the unlocked null check in getAppKeyValueDao sees a DAO fully published by
     * another thread.
     */
    @JvmField
    @Volatile
    var _appKeyValueDao: AppKeyValueDao_Impl? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 1. RoomOpenHelper calls these hooks as the file is created, upgraded or
        // opened.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // The keyName primary key allows at most one row per key, and neither column
                // accepts null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_settings` (`keyName` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`keyName`))")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Used when Room discards the old schema instead of migrating it.
                db.execSQL("DROP TABLE IF EXISTS `app_settings`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Starts invalidation tracking on this connection so that writes to app_settings
                // reach observers.
                internalInitInvalidationTracker(db)
            }

            // Room runs this after creating or migrating the file, so the expected TableInfo must
            // match the CREATE TABLE above.
            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsAppSettings = HashMap<String, TableInfo.Column>(2)
                // The fourth argument is the column's 1-based position in the primary key: 1 for
                // keyName, and 0 for value, meaning it is not part of the key.
                _columnsAppSettings.put("keyName", TableInfo.Column("keyName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppSettings.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Foreign keys and indices are expected to be empty, so any found on the table
                // makes the check fail.
                val _foreignKeysAppSettings = HashSet<TableInfo.ForeignKey>(0)
                val _indicesAppSettings = HashSet<TableInfo.Index>(0)
                val _infoAppSettings = TableInfo(
                    "app_settings", _columnsAppSettings, _foreignKeysAppSettings,
                    _indicesAppSettings
                )
                // Columns, foreign keys and indices (only those made by CREATE INDEX) currently on
                // the table
                val _existingAppSettings = TableInfo.read(db, "app_settings")
                // Any difference in columns, types, nullability, key positions, foreign keys or
                // indices returns false with both descriptions, and Room then refuses to open the
                // database with that message.
                if (!_infoAppSettings.equals(_existingAppSettings)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "app_settings(com.brisato.commercial_drivers.android.data.db.AppKeyValue).\n Expected:\n" +
                            _infoAppSettings + "\n Found:\n" + _existingAppSettings
                    )
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "d268f403581960c5729d133065037da4", "d268f403581960c5729d133065037da4")
        val context: Context = config.context
        // The file name comes from the Room config; a null name yields an in-memory database.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        // Only app_settings is watched; there are no shadow tables or views, so both maps stay
        // empty.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_settings")
    }

    override fun clearAllTables() {
        // Throws if called on the main thread, because the DELETE, checkpoint and VACUUM all do
        // disk I/O.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `app_settings`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs in finally so it follows the transaction even on failure. A full WAL checkpoint
            // moves pending pages into the main file, then VACUUM shrinks it. VACUUM cannot run
            // inside a transaction, so it is skipped when an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        // The DAO needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(AppKeyValueDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        // Version 1 has no auto-migrations, so both the spec set and the migration list are empty.
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: ArrayList<Migration> = ArrayList()
        return _autoMigrations
    }

    override fun getAppKeyValueDao(): AppKeyValueDao {
        // Fast path without locking once the DAO exists.
        if (_appKeyValueDao != null) {
            return _appKeyValueDao!!
        }
        synchronized(this) {
            // Checked again under the lock so that two threads racing past the first check create
            // only one DAO.
            if (_appKeyValueDao == null) {
                _appKeyValueDao = AppKeyValueDao_Impl(this)
            }
            return _appKeyValueDao!!
        }
    }
}
