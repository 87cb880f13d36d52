package dao

import androidx.room.Dao

/**
 * The DAO of the app_settings table (AppDatabase.getAppKeyValueDao). Nothing in the app queries it,
 * so it declares no queries.
 */
@Dao
interface AppKeyValueDao
