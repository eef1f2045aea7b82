package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The ID processing step of a recorded flow: done once the user passed it, with its result saved once sent. */
@Entity(tableName = "process_id")
data class ProcessIdEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @ColumnInfo(name = "is_completed") var isCompleted: Boolean = false,
    @ColumnInfo(name = "is_synced") val isSynced: Boolean = false,
) {
    fun markCompleted() {
        isCompleted = true
    }

    companion object {
        /** The entity marked with its result saved. */
        @JvmStatic
        fun dispatch(args: Array<Any>, first: Int, second: Int, third: Int): Any =
            (args[0] as ProcessIdEntity).copy(isSynced = true)
    }
}
