/*
 * Signing callback fixed to the plain, non-biometric CryptographySignResult type.
 */
package com.ts.coresdk.crypto.api

import androidx.annotation.Keep
import app.security.Marker4

@Keep
@Marker4
interface ICryptographyRegularSignCallback : TSCryptographySignCallback<CryptographySignResult>
