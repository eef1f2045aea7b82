package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import androidx.room.Transaction
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3
import javax.inject.Inject

/** The ID capture step of a recorded onboarding. */
class IdScanModuleRepository @Inject constructor(private val database: DelayedOnboardingDatabase) {

    /**
     * Records the flow's ID step: the side it scans and which ID it is. Nothing that records the capture has its
     * capture type, so it is taken as automatic (the scan's metadata follows it).
     */
    @Transaction
    fun addModule(flowId: Long, scanStep: IdScan.ScanStep?, moduleIndex: Int, idCategory: IdCategory): Completable {
        val entity = IdScanEntity(0L, null, null, null, idCategory == IdCategory.SECOND, scanStep?.name, CaptureType.AUTOMATIC, false, false)
        return Single.zip(
            database.idScanDao().insertIdScan(entity),
            database.moduleTypeDao().getModuleTypeName(ModuleTypeTables.ID_SCAN.tableName).toSingle(),
            database.flowConfigDao().getFlowConfigId(flowId),
            Function3 { idScanId: Long, moduleType: String, flowConfigId: Long ->
                FlowModulesEntity(flowConfigId = flowConfigId, moduleType = moduleType, moduleId = idScanId, moduleIndex = moduleIndex)
            }
        ).flatMapCompletable { database.flowModulesDao().setFlowModules(it) }
    }

    fun setIdType(flowId: Long, idType: IdScan.IdType): Completable =
        getIdScan(flowId).flatMapCompletable { database.idScanDao().update(it.copy(idType = idType.name)) }

    /**
     * Records the side the capture reached; the ID scan is complete once a side is done, and is then to be processed,
     * its capture type going with it as the scan's metadata.
     */
    fun completeOrUpdateIdScan(
        flowId: Long,
        userHash: String?,
        email: String,
        userEnteredData: Boolean,
        validationPhase: ValidationPhase
    ): Completable = getIdScan(flowId).flatMapCompletable {
        database.idScanDao().update(it.copy(scanStep = validationPhase.name, isCompleted = true, isProcessIdRequired = true,
            scanMetadata = it.captureType.name))
    }

    /** Keeps the server's answer to a sent side of the ID and marks the step sent. */
    fun saveScanResult(response: ResponseIdScan, id: Long, step: IdScan.ScanStep): Completable =
        database.idScanResultDao().insertIdScanResult(
            IdScanResultEntity(
                idScanId = id, scanStep = step.name, classification = response.classification,
                readability = response.classification, typeOfId = response.typeOfId ?: "", issueName = "", issueYear = 0,
                countryCode = "", resultCode = (if (response.classification) ResultCode.SUCCESS else ResultCode.ERROR).name,
                error = null, failReason = response.failReason ?: ""
            )
        ).flatMapMaybe { database.idScanDao().getIdScanById(id) }
            .flatMapCompletable { database.idScanDao().update(it.copy(isSynced = true)) }

    fun getIdScanEntity(id: Long): Maybe<IdScanEntity> = database.idScanDao().getIdScanById(id)

    private fun getIdScan(flowId: Long): Maybe<IdScanEntity> =
        database.flowConfigDao().getFlowConfigId(flowId)
            .flatMapMaybe { database.flowModulesDao().getModuleIdByConfigId(it, ModuleTypeTables.ID_SCAN.tableName) }
            .flatMap { database.idScanDao().getIdScanById(it) }
}
