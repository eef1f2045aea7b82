/*
 * Models the failure cases of a cryptographic action as a closed set of variants, so a when over
 * them can be checked for exhaustiveness; each variant overrides errorMsg from the base class, and
 * @Keep stops code shrinking from removing or renaming these classes.
 */
package com.ts.coresdk.crypto.logic

import androidx.annotation.Keep

@Keep
sealed class CryptographyActionError(open val errorMsg: String?) {
    @Keep
    data class UnableToProcess(override val errorMsg: String) : CryptographyActionError(errorMsg)

    @Keep
    data class TimeOut(override val errorMsg: String) : CryptographyActionError(errorMsg)

    @Keep
    data class NoSpace(override val errorMsg: String) : CryptographyActionError(errorMsg)

    @Keep
    data class Canceled(override val errorMsg: String) : CryptographyActionError(errorMsg)

    @Keep
    data class Lockout(override val errorMsg: String) : CryptographyActionError(errorMsg)

    @Keep
    data class LockoutPermanent(override val errorMsg: String) : CryptographyActionError(errorMsg)

    @Keep
    data class UserCanceled(override val errorMsg: String) : CryptographyActionError(errorMsg)

    @Keep
    data class NegativeButton(override val errorMsg: String) : CryptographyActionError(errorMsg)

    /**
     * From this variant on the message is nullable, unlike the variants above, so readers of
     * errorMsg must handle null.
     */
    @Keep
    data class NoMatch(override val errorMsg: String?) : CryptographyActionError(errorMsg)

    @Keep
    data class UnKnown(override val errorMsg: String?) : CryptographyActionError(errorMsg)

    /**
     * Only Other also carries a Throwable, which may itself be null.
     */
    @Keep
    data class Other(override val errorMsg: String?, val t: Throwable?) :
        CryptographyActionError(errorMsg)
}
