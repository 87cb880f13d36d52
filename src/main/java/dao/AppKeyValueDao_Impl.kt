package dao

import androidx.room.RoomDatabase

/**
 * Room's implementation of AppKeyValueDao; it holds the database its queries would run on.
 */
class AppKeyValueDao_Impl(private val __db: RoomDatabase) : AppKeyValueDao
