/*
 * Function object that resubmits a stored email through the presenter as the no-network retry
 * callback.
 */
package com.telrofen.welcome_sdk.ui.email_address

internal class RetrySubmitEmailAction(
    private val presenter: EmailAddressPresenter,
    private val email: String
) : () -> Unit {

    override fun invoke() {
        retry()
    }

    fun retry() {
        presenter.submitEmail(email)
    }
}
