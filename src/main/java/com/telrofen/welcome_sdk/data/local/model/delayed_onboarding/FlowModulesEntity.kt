package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One module of a recorded flow: its type, its place in the flow and the row of its module table. */
@Entity(tableName = "flow_modules")
data class FlowModulesEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @ColumnInfo(name = "flow_config_id") val flowConfigId: Long,
    @ColumnInfo(name = "module_type") val moduleType: String,
    @ColumnInfo(name = "module_id") val moduleId: Long,
    @ColumnInfo(name = "module_index") val moduleIndex: Int,
) {
    companion object {
        /** The module's row id, as the sync reads it. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any =
            (args[0] as FlowModulesEntity).moduleId
    }
}
