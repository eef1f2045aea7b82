package com.ts.coresdk.logger.db

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.security.Marker4
import com.ts.coresdk.db.TSBaseEntity

/**
 * One stored log row. The timestamp is the primary key, so two entries with the same millisecond
 * value collide on the same key. The DAO encrypts only className, methodName and text. The other
 * columns are stored as given so they can be counted and keyed.
 */
@Marker4
@Keep
@Entity(tableName="?1")
data class TSLogEntity constructor(
    @Marker4
    @ColumnInfo(defaultValue="v\u0013~\u000b\u0015\u0006N\u0018\u0012\u0018\u0016\u000c\u000b\u0012\u0010\u0014\u0011\u0011\u000b", name="f") val severity: Int,
    @Marker4
    @ColumnInfo(defaultValue="v\u0013~\u000b\u0015\u0006N\u0018\u0012\u0018\u0016\u000c\u000b\u0012\u0010\u0014\u0011\u0011\u000b", name="V`") val className: String,
    @Marker4
    @ColumnInfo(defaultValue="v\u0013~\u000b\u0015\u0006N\u0018\u0012\u0018\u0016\u000c\u000b\u0012\u0010\u0014\u0011\u0011\u000b", name="``") val methodName: String,
    @Marker4
    @ColumnInfo(defaultValue="v\u0013~\u000b\u0015\u0006N\u0018\u0012\u0018\u0016\u000c\u000b\u0012\u0010\u0014\u0011\u0011\u000b", name="g") val text: String,
    @Marker4
    @ColumnInfo(defaultValue="v\u0013~\u000b\u0015\u0006N\u0018\u0012\u0018\u0016\u000c\u000b\u0012\u0010\u0014\u0011\u0011\u000b", name="c`") val packageName: String,
    @Marker4
    @ColumnInfo(defaultValue="v\u0013~\u000b\u0015\u0006N\u0018\u0012\u0018\u0016\u000c\u000b\u0012\u0010\u0014\u0011\u0011\u000b", name="fec") val subSystemName: String,
    @Marker4
    @PrimaryKey
    @ColumnInfo(defaultValue="v\u0013~\u000b\u0015\u0006N\u0018\u0012\u0018\u0016\u000c\u000b\u0012\u0010\u0014\u0011\u0011\u000b", name="g[bYbbR][") val timestamp: Long
) : TSBaseEntity()
