/*
 * Room DAO for log rows that encrypts and decrypts the className, methodName and text fields of
 * each TSLogEntity through LogFieldCrypto. The encryptEntity and decryptEntity overrides cast to
 * TSLogEntity and pass the work to protected open helpers that subclasses may replace. The helpers
 * build a new entity rather than changing the input, and they return null if any field fails.
 */
package com.ts.coresdk.logger.db

import android.content.Context
import androidx.room.Dao
import androidx.room.Query
import app.security.Marker4
import com.ts.coresdk.ITSModuleInfo
import com.ts.coresdk.TSBaseDao
import com.ts.coresdk.db.TSBaseEntity

@Dao
abstract class LogEntityDao : TSBaseDao("te") {

    /**
     * DatabaseLogDataSource compares this count with zero for isEmpty and isNotEmpty and returns
     * it as is from size.
     */
    @Marker4
    @Query("yjpheu@bmrjoBCA7\\gc`2\u0006u/.dTP\\N(zys\$OKLE\u001f8pq]Mrkk[b")
    abstract fun countBySubSystem(subSystemName: String): Int

    /**
     * The cast runs outside the helper's try block, so a wrong entity type throws
     * ClassCastException instead of returning null.
     */
    public override fun decryptEntity(
        context: Context,
        coreSdk: ITSModuleInfo,
        it: TSBaseEntity
    ): TSBaseEntity? = decryptLogEntry(context, coreSdk, it as TSLogEntity)

    public override fun encryptEntity(
        context: Context,
        coreSdk: ITSModuleInfo,
        it: TSBaseEntity
    ): TSBaseEntity? = encryptLogEntry(context, coreSdk, it as TSLogEntity)

    /**
     * Severity, packageName, subSystemName, timestamp and id are copied unencrypted, so the subsystem
     * count and the primary key stay unchanged.
     */
    protected open fun encryptLogEntry(context: Context, coreSdk: ITSModuleInfo,
                                  LogEntity: TSLogEntity): TSLogEntity? {
        return try {
            // Arguments are positional and must follow TSLogEntity's constructor order.
            TSLogEntity(LogEntity.severity,
                LogFieldCrypto.encrypt(LogEntity.className, context, coreSdk),
                LogFieldCrypto.encrypt(LogEntity.methodName, context, coreSdk),
                LogFieldCrypto.encrypt(LogEntity.text, context, coreSdk),
                LogEntity.packageName,
                LogEntity.subSystemName,
                LogEntity.timestamp,
                LogEntity.id)
        } catch (t: Throwable){
            // A failure on any one of the three fields discards the whole entity, so callers never
            // get a partly encrypted copy.
            null
        }
    }

    protected open fun decryptLogEntry(context: Context, coreSdk: ITSModuleInfo,
                                   LogEntity: TSLogEntity): TSLogEntity? {
        return try {
            TSLogEntity(LogEntity.severity,
                LogFieldCrypto.decrypt(LogEntity.className, context, coreSdk),
                LogFieldCrypto.decrypt(LogEntity.methodName, context, coreSdk),
                LogFieldCrypto.decrypt(LogEntity.text, context, coreSdk),
                LogEntity.packageName,
                LogEntity.subSystemName,
                LogEntity.timestamp,
                LogEntity.id)
        } catch (t: Throwable){
            // As with encryption, one failed field yields null rather than a partly decrypted
            // entity.
            null
        }
    }
}
