package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.dni.activity

import android.os.Bundle
import com.ralnevio.documentreader.api.DocumentReader
import com.solralix.sdk.idnowonboarding.dialog.IDProgressDialog
import com.solralix.sdk.idnowonboarding.steps.StepActivity
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes

/** The DNI step: the document reader scans the identity document. */
class ValidateDniActivity : StepActivity() {
    val progressDialog = IDProgressDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screen("Documento de identidad",
            button("Continuar") {}.apply { setOnClickListener(ConnectionCheckClickListener(this@ValidateDniActivity)) },
            button("Cerrar sesión") {}.apply { setOnClickListener(LogoutConfirmClickListener(this@ValidateDniActivity)) })
        progressDialog.show(this, "Cargando")
        try {
            DocumentReader.Instance().initializeReader(this, ByteArray(0), RegulaInitCompletionListener(this))
        } catch (t: Throwable) {
            runOnUiThread(RegulaInitErrorRunnable(this))
        }
    }

    fun validateDni() {
        try {
            DocumentReader.Instance().showScanner(this) { _, results, error ->
                progressDialog.dialog.dismiss()
                if (results != null && error == null) finishStepOk()
                else finishStep(IDStepResponseCodes.STEP_RESULT_DOCUMENT_QUALITY_FAIL)
            }
        } catch (t: Throwable) {
            runOnUiThread(RegulaInitErrorRunnable(this))
        }
    }
}
