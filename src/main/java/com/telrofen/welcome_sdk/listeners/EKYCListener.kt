package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.EKYCResult

/**
 * Adds an eKYC completion callback to the shared error and cancel callbacks.
 */
interface EKYCListener : BaseListener {
    /**
     * Triggered on completion of the eKYC check.
     *
     * @param ekycResult the result of the eKYC check
     */
    fun onEKYCCheckCompleted(ekycResult: EKYCResult)
}
