package com.brisato.commercial_drivers.android.data.db

import dao.AppKeyValueDao
import q3.i_2

/**
 * AppDatabase_Impl supplies getAppKeyValueDao and the open-time schema check.
 */
abstract class AppDatabase: i_2() {
    abstract fun getAppKeyValueDao(): AppKeyValueDao
}
