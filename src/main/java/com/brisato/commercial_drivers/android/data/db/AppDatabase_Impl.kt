package com.brisato.commercial_drivers.android.data.db

import android.content.Context
import dao.AppKeyValueDao
import dao.AppKeyValueDao_Impl
import q3.g_2
import q3.j
import java.util.Collections
import java.util.TreeMap

/**
 * Builds the open helper and checks that the live app_settings table matches the expected schema.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AppDatabase_Impl : AppDatabase() {
    /**
     * Volatile lets the double-checked creation in getAppKeyValueDao hand other threads a fully
     * built DAO.
     */
    @JvmField
    @Volatile
    var _appKeyValueDao: AppKeyValueDao_Impl? = null

    override fun d(config: q3.b_2): v3.c_2 {
        // Compares the live app_settings schema with the expected one. On a mismatch it returns
        // false with both descriptions.
        val _openCallback: j = j(config, object : j.a_2() {
            public override fun a(db: w3.c_2): j.b_2 {
                val _columnsAppSettings = HashMap<String, s3.b_2.a_2>(2)
                // keyName is key position 1 and value is position 0, meaning not in the key. Both
                // are TEXT, NOT NULL and have no default.
                _columnsAppSettings.put("keyName", s3.b_2.a_2(1, 1, "keyName", "TEXT", null, true))
                _columnsAppSettings.put("value", s3.b_2.a_2(0, 1, "value", "TEXT", null, true))
                val _foreignKeysAppSettings = HashSet<s3.b_2.b_3>(0)
                val _indicesAppSettings = HashSet<s3.b_2.d_2>(0)
                val _infoAppSettings: s3.b_2 = s3.b_2(
                    _columnsAppSettings, _foreignKeysAppSettings,
                    _indicesAppSettings
                )

                // Columns currently present in the table
                val existingColumns: Map<String, s3.b_2.a_2> =
                    db.b("PRAGMA table_info(`app_settings`)").use { cursor ->
                        if (cursor.columnCount <= 0) {
                            emptyMap()
                        } else {
                            val nameColumnIndex = cursor.getColumnIndex("name")
                            val typeColumnIndex = cursor.getColumnIndex("type")
                            val notNullColumnIndex = cursor.getColumnIndex("notnull")
                            val pkColumnIndex = cursor.getColumnIndex("pk")
                            val defaultValueColumnIndex = cursor.getColumnIndex("dflt_value")
                            buildMap<String, s3.b_2.a_2> {
                                while (cursor.moveToNext()) {
                                    val name: String = cursor.getString(nameColumnIndex)
                                    val type: String = cursor.getString(typeColumnIndex)
                                    // SQLite reports notnull as 1 or 0. pk is the 1-based position
                                    // in the primary key, or 0 for non-key columns.
                                    val notNull = cursor.getInt(notNullColumnIndex) != 0
                                    val primaryKeyPosition = cursor.getInt(pkColumnIndex)
                                    // dflt_value is null when the column has no default.
                                    val defaultValue = cursor.getString(defaultValueColumnIndex)
                                    put(name, s3.b_2.a_2(primaryKeyPosition, 2, name, type, defaultValue, notNull))
                                }
                            }
                        }
                    }

                // Foreign keys currently defined on the table
                val existingForeignKeys: Set<s3.b_2.b_3> =
                    db.b("PRAGMA foreign_key_list(`app_settings`)").use { cursor ->
                        val idColumnIndex = cursor.getColumnIndex("id")
                        val seqColumnIndex = cursor.getColumnIndex("seq")
                        val tableColumnIndex = cursor.getColumnIndex("table")
                        val onDeleteColumnIndex = cursor.getColumnIndex("on_delete")
                        val onUpdateColumnIndex = cursor.getColumnIndex("on_update")
                        val mappingIdColumnIndex = cursor.getColumnIndex("id")
                        val mappingSeqColumnIndex = cursor.getColumnIndex("seq")
                        val fromColumnIndex = cursor.getColumnIndex("from")
                        val toColumnIndex = cursor.getColumnIndex("to")
                        // The first pass collects every from/to column pair with its key id and
                        // seq, then sorts the list.
                        val orderedMappings = buildList<s3.b_2.c_2> {
                            while (cursor.moveToNext()) {
                                val id = cursor.getInt(mappingIdColumnIndex)
                                val seq = cursor.getInt(mappingSeqColumnIndex)
                                val from: String = cursor.getString(fromColumnIndex)
                                val to: String = cursor.getString(toColumnIndex)
                                add(s3.b_2.c_2(from, id, to, seq))
                            }
                        }.sorted()
                        // Rewinds the cursor so the second pass reads the same rows from the
                        // start.
                        cursor.moveToPosition(-1)
                        buildSet<s3.b_2.b_3> {
                            while (cursor.moveToNext()) {
                                // A multi-column foreign key spans several rows with one id. Only
                                // its seq 0 row creates an entry. For example, key 0 over (a, b)
                                // gives rows seq 0 and 1 but one entry with two columns on each
                                // side.
                                if (cursor.getInt(seqColumnIndex) != 0) {
                                    continue
                                }
                                val id = cursor.getInt(idColumnIndex)
                                val myColumns = ArrayList<String>()
                                val refColumns = ArrayList<String>()
                                for (mapping in orderedMappings.filter { it.r == id }) {
                                    myColumns.add(mapping.t)
                                    refColumns.add(mapping.u)
                                }
                                val table: String = cursor.getString(tableColumnIndex)
                                val onDelete: String = cursor.getString(onDeleteColumnIndex)
                                val onUpdate: String = cursor.getString(onUpdateColumnIndex)
                                add(s3.b_2.b_3(table, onDelete, onUpdate, myColumns, refColumns))
                            }
                        }
                    }

                // Indices currently defined on the table; null when they cannot be read
                val existingIndices: Set<s3.b_2.d_2>? =
                    db.b("PRAGMA index_list(`app_settings`)").use { cursor ->
                        val nameColumnIndex = cursor.getColumnIndex("name")
                        val originColumnIndex = cursor.getColumnIndex("origin")
                        val uniqueColumnIndex = cursor.getColumnIndex("unique")
                        if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueColumnIndex == -1) {
                            return@use null
                        }
                        buildSet<s3.b_2.d_2> {
                            while (cursor.moveToNext()) {
                                // Only origin "c" indices, made by CREATE INDEX, are compared.
                                // Indices from UNIQUE or PRIMARY KEY constraints are skipped.
                                if ("c" != cursor.getString(originColumnIndex)) {
                                    continue
                                }
                                val indexName: String = cursor.getString(nameColumnIndex)
                                val unique = cursor.getInt(uniqueColumnIndex) == 1
                                val index = db.b("PRAGMA index_xinfo(`$indexName`)").use { indexCursor ->
                                    val seqnoColumnIndex = indexCursor.getColumnIndex("seqno")
                                    val cidColumnIndex = indexCursor.getColumnIndex("cid")
                                    val columnNameIndex = indexCursor.getColumnIndex("name")
                                    val descColumnIndex = indexCursor.getColumnIndex("desc")
                                    if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || columnNameIndex == -1
                                        || descColumnIndex == -1) {
                                        null
                                    } else {
                                        // Keying by seqno returns columns and orders in index
                                        // position order whatever the row order. For example,
                                        // seqno 1→b and 0→a gives [a, b].
                                        val columnsMap = TreeMap<Int, String>()
                                        val ordersMap = TreeMap<Int, String>()
                                        while (indexCursor.moveToNext()) {
                                            // Rows with a negative cid are the rowid or
                                            // expressions, not table columns.
                                            if (indexCursor.getInt(cidColumnIndex) < 0) {
                                                continue
                                            }
                                            val seq = indexCursor.getInt(seqnoColumnIndex)
                                            val columnName: String = indexCursor.getString(columnNameIndex)
                                            // A desc value above 0 means the index column is
                                            // descending.
                                            val order = if (indexCursor.getInt(descColumnIndex) > 0) "DESC" else "ASC"
                                            columnsMap[seq] = columnName
                                            ordersMap[seq] = order
                                        }
                                        s3.b_2.d_2(indexName, unique, columnsMap.values.toList(), ordersMap.values.toList())
                                    }
                                } ?: return@use null
                                add(index)
                            }
                        }
                    }

                val _existingAppSettings: s3.b_2 = s3.b_2(existingColumns, existingForeignKeys, existingIndices)
                // Any difference in columns, foreign keys or indices fails the open check with
                // expected and found text.
                if (!_infoAppSettings.equals(_existingAppSettings)) {
                    return j.b_2(
                        "app_settings(com.brisato.commercial_drivers.android.data.db.AppKeyValue).\n Expected:\n" +
                            _infoAppSettings + "\n Found:\n" + _existingAppSettings, false
                    )
                }
                return j.b_2(null, true)
            }
        })
        val context: Context = config.a
        val _sqliteConfig: v3.c_2.b_2 = v3.c_2.b_2(context, config.b, _openCallback)
        val _helper: v3.c_2 = config.c.a(_sqliteConfig)
        return _helper
    }

    override fun c(): g_2 {
        // No shadow tables or views, and app_settings is the only table tracked.
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, MutableSet<String>> = HashMap(0)
        return g_2(this, _shadowTablesMap, _viewTables, "app_settings")
    }

    override fun h(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        // The DAO needs no type converters, hence the empty list.
        _typeConvertersMap.put(AppKeyValueDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override fun g(): Set<Class<Any>> {
        // No auto-migration specs are registered.
        val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet()
        return _autoMigrationSpecsSet
    }

    override fun e(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        // No auto migrations exist, so the list is always empty.
        val _autoMigrations: ArrayList<Any> = ArrayList()
        return _autoMigrations
    }

    override fun getAppKeyValueDao(): AppKeyValueDao {
        // The fast path reads without locking. The repeated null check inside synchronized ensures
        // concurrent first calls create only one instance.
        if (_appKeyValueDao != null) {
            return _appKeyValueDao!!
        }
        synchronized(this) {
            if (_appKeyValueDao == null) {
                _appKeyValueDao = AppKeyValueDao_Impl(this)
            }
            return _appKeyValueDao!!
        }
    }
}
