/*
 * Stores log entries in the local database and returns them in batches, looking up the log DAO
 * through CDatabase.holder on every call instead of keeping a reference. Writes go through the
 * DAO's insertEncryptedData. Reads go through fetchAndRemove, which removes the rows it returns.
 * Counts are taken per subsystem name of the calling module.
 */
package com.ts.coresdk.logger.db

import android.content.Context
import com.ts.coresdk.ITSModuleInfo
import com.ts.coresdk.TSLog
import com.ts.coresdk.controllers.TSDataSource
import com.ts.coresdk.db.CDatabase

class DatabaseLogDataSource(private val context: Context) :
        TSDataSource {

    /**
     * This wipe runs only as a fallback and never throws: errors are caught and logged, and a
     * Throwable with a null message is dropped without logging.
     */
    private fun deleteAllEntries(coreSdk: ITSModuleInfo) {
        try {
            with(CDatabase.holder.database(context).logEntityDao()) {
                deleteAll()
            }
        } catch (e: Throwable) {
            e.message?.let { TSLog.e(context, coreSdk, it, e) }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun addData(entryIn: Any, coreSdk: ITSModuleInfo) {
        // Anything other than a TSLogEntity fails this cast with ClassCastException before the
        // database is touched.
        val entryTS = entryIn as TSLogEntity

        insertEntry(entryTS, coreSdk)
    }
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun addData(entriesIn: List<*>, coreSdk: ITSModuleInfo) {
        with(CDatabase.holder.database(context).logEntityDao()) {
            // The whole list goes to the DAO in one call, and its elements are not cast or checked
            // here.
            insertEncryptedData(context, coreSdk, entriesIn)
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun insertEntry(entry: TSLogEntity, coreSdk: ITSModuleInfo) {
        CDatabase.holder.database(context).logEntityDao().insertEncryptedData(context, coreSdk, entry)
    }

    override fun fetchAndRemove(coreSdk: ITSModuleInfo): List<TSLogEntity> {
        return try {
            // The fetched list is passed to delete inside also, so exactly the rows just read are
            // removed and that same list is returned. If any step throws, the table is cleared and
            // an empty list is returned, so those entries are dropped rather than retried.
            val records = CDatabase.holder.database(context).run {
                logEntityDao().fetchAll(context, coreSdk).also {
                    logEntityDao().delete(context, coreSdk, it)
                }
            }
            records
        } catch (t: Throwable) {
            deleteAllEntries(coreSdk)
            listOf<TSLogEntity>()
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun isEmpty(coreSdk: ITSModuleInfo): Boolean {
        // isEmpty, isNotEmpty and size each run a new count for coreSdk.subSystemName().
        return CDatabase.holder.database(context).logEntityDao().countBySubSystem(
                coreSdk.subSystemName()) == 0
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun isNotEmpty(coreSdk: ITSModuleInfo): Boolean {
        return CDatabase.holder.database(context).logEntityDao().countBySubSystem(
                coreSdk.subSystemName()) != 0
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun size(coreSdk: ITSModuleInfo): Int {
        return CDatabase.holder.database(context).logEntityDao().countBySubSystem(
                coreSdk.subSystemName())
    }
}
