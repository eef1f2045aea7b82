package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan

import androidx.room.Transaction
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3
import javax.inject.Inject

/** The selfie step of a recorded onboarding. */
class SelfieScanModuleRepository @Inject constructor(private val database: DelayedOnboardingDatabase) {

    @Transaction
    fun addModule(flowId: Long, moduleIndex: Int): Completable = Single.zip(
        database.selfieScanDao().insertSelfieScan(SelfieScanEntity()),
        database.moduleTypeDao().getModuleTypeName(ModuleTypeTables.SELFIE_SCAN.tableName).toSingle(),
        database.flowConfigDao().getFlowConfigId(flowId),
        Function3 { selfieScanId: Long, moduleType: String, flowConfigId: Long ->
            FlowModulesEntity(flowConfigId = flowConfigId, moduleType = moduleType, moduleId = selfieScanId, moduleIndex = moduleIndex)
        }
    ).flatMapCompletable { database.flowModulesDao().setFlowModules(it) }

    /** Keeps the selfie's image and face coordinates and marks the step done: its face match is to be sent after it. */
    fun completeSelfieScan(flowId: Long, imagePath: String, coordinates: Map<String, Float>?): Completable =
        database.flowConfigDao().getFlowConfigId(flowId)
            .flatMapMaybe { database.flowModulesDao().getModuleIdByConfigId(it, ModuleTypeTables.SELFIE_SCAN.tableName) }
            .flatMap { database.selfieScanDao().getSelfieScanById(it) }
            .flatMapCompletable {
                database.selfieScanDao().update(it.copy(imagePath = imagePath, coordinates = coordinates, isCompleted = true, isFaceMatchRequired = true))
            }

    fun getSelfieScanEntity(id: Long): Maybe<SelfieScanEntity> = database.selfieScanDao().getSelfieScanById(id)

    /** Keeps the server's answer to a sent selfie and marks the step sent. */
    fun saveSelfieScanResult(face: ResponseAddFace, id: Long): Completable =
        database.selfieScanResultDao().insertSelfieScanResult(
            SelfieScanResultEntity(sessionId = id, isVerified = face.error == null, resultData = face.error?.toString() ?: face.confidence.toString(), selfieData = null)
        ).flatMapMaybe { database.selfieScanDao().getSelfieScanById(id) }
            .flatMapCompletable { database.selfieScanDao().update(it.copy(isSynced = true)) }

    companion object {
        /** The recorded selfie step by its id, as the sync reads it. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any =
            (args[0] as SelfieScanModuleRepository).getSelfieScanEntity(args[1] as Long)
    }
}
