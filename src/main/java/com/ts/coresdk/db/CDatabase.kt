package com.ts.coresdk.db

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.ts.coresdk.logger.db.LogEntityDao

/** The core SDK's database: one log table ("te", see [LogEntityDao]) on Room's SQLite layer. */
class CDatabase private constructor(context: Context) {

    private val helper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context)
            .name("ts_core.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS te (severity INTEGER NOT NULL, className TEXT NOT NULL, " +
                            "methodName TEXT NOT NULL, text TEXT NOT NULL, packageName TEXT NOT NULL, " +
                            "subSystemName TEXT NOT NULL, timestamp INTEGER NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT)"
                    )
                }

                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            })
            .build()
    )

    private val logEntityDao: LogEntityDao = object : LogEntityDao() {
        override fun countBySubSystem(subSystemName: String): Int = countWhere("subSystemName", subSystemName)
    }.also { it.helper = helper }

    fun logEntityDao(): LogEntityDao = logEntityDao

    companion object holder {
        @Volatile
        private var instance: CDatabase? = null

        fun database(context: Context): CDatabase =
            instance ?: synchronized(this) { instance ?: CDatabase(context.applicationContext).also { instance = it } }
    }
}
