package com.ts.coresdk

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.ts.coresdk.db.TSBaseEntity
import com.ts.coresdk.logger.db.TSLogEntity

/** Stores the rows of [table] encrypted: each entity goes through [encryptEntity] on the way in and [decryptEntity] on the way out. */
abstract class TSBaseDao(private val table: String) {

    lateinit var helper: SupportSQLiteOpenHelper

    protected abstract fun encryptEntity(context: Context, coreSdk: ITSModuleInfo, it: TSBaseEntity): TSBaseEntity?

    protected abstract fun decryptEntity(context: Context, coreSdk: ITSModuleInfo, it: TSBaseEntity): TSBaseEntity?

    fun insertEncryptedData(context: Context, coreSdk: ITSModuleInfo, entities: List<*>) {
        entities.filterIsInstance<TSBaseEntity>().forEach { insertEncryptedData(context, coreSdk, it) }
    }

    fun insertEncryptedData(context: Context, coreSdk: ITSModuleInfo, entity: TSBaseEntity) {
        val row = encryptEntity(context, coreSdk, entity) as? TSLogEntity ?: return
        helper.writableDatabase.insert(table, SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
            put("severity", row.severity)
            put("className", row.className)
            put("methodName", row.methodName)
            put("text", row.text)
            put("packageName", row.packageName)
            put("subSystemName", row.subSystemName)
            put("timestamp", row.timestamp)
        })
    }

    fun fetchAll(context: Context, coreSdk: ITSModuleInfo): List<TSLogEntity> {
        val rows = mutableListOf<TSLogEntity>()
        helper.readableDatabase.query(
            "SELECT severity, className, methodName, text, packageName, subSystemName, timestamp, id FROM $table WHERE subSystemName = ? ORDER BY timestamp",
            arrayOf(coreSdk.subSystemName())
        ).use { c ->
            while (c.moveToNext()) {
                val stored = TSLogEntity(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getLong(6), c.getLong(7))
                (decryptEntity(context, coreSdk, stored) as? TSLogEntity)?.let { rows.add(it) }
            }
        }
        return rows
    }

    fun delete(context: Context, coreSdk: ITSModuleInfo, entities: List<TSLogEntity>) {
        entities.forEach { helper.writableDatabase.delete(table, "id = ?", arrayOf(it.id)) }
    }

    fun deleteAll() {
        helper.writableDatabase.delete(table, null, null)
    }

    protected fun countWhere(column: String, value: String): Int =
        helper.readableDatabase.query("SELECT COUNT(*) FROM $table WHERE $column = ?", arrayOf(value))
            .use { if (it.moveToFirst()) it.getInt(0) else 0 }
}
