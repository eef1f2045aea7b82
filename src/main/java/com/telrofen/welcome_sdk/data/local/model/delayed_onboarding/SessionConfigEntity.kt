package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.OnboardingValidationModule

/** The session settings an onboarding was recorded with, to start the session with when it is sent. */
@Entity(tableName = "session_config")
data class SessionConfigEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "interview_id") val interviewId: String?,
    @ColumnInfo(name = "configuration_id") val configurationId: String?,
    @ColumnInfo(name = "validation_modules") val validationModuleList: List<OnboardingValidationModule>?,
    @ColumnInfo(name = "region") val region: String?,
    @ColumnInfo(name = "queue_name") val queueName: String?,
    @ColumnInfo(name = "external_id") val externalId: String?,
    @ColumnInfo(name = "external_customer_id") val externalCustomerId: String?,
    @ColumnInfo(name = "external_token") val externalToken: String?,
    @ColumnInfo(name = "config_id") var configId: String?,
) {
    companion object {
        /** The queue name, as the DAO and the sync read it. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
            (args[0] as SessionConfigEntity).queueName
    }
}
