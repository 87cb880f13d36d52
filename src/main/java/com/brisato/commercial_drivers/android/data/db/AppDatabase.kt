/*
 * Declares the Room database, whose single accessor supplies the AppKeyValueDao.
 */
package com.brisato.commercial_drivers.android.data.db

import dao.AppKeyValueDao
import androidx.room.RoomDatabase

abstract class AppDatabase: RoomDatabase() {
    abstract fun getAppKeyValueDao(): AppKeyValueDao
}
