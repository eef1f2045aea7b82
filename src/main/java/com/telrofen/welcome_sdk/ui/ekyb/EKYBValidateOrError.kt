/*
 * Checks one form item per call, clearing its error or showing one. The shared flag is only ever
 * set to false, so it ends false if any item failed.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import com.telrofen.welcome_sdk.views.IncodeFormItem
import kotlin.jvm.internal.Ref

internal class EKYBValidateOrError(
    private val allValid: Ref.BooleanRef,
) : Function1<IncodeFormItem, Unit> {

    override fun invoke(item: IncodeFormItem) {
        if (item.isValidString()) {
            item.removeError()
        } else {
            allValid.element = false
            item.showErrorMessage()
        }
    }
}
