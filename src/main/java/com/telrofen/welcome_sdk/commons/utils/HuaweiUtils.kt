/*
 * Reports whether Huawei Mobile Services are usable, logging and returning false when the check
 * throws or the HMS classes are absent.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.huawei.hms.api.HuaweiMobileServicesUtil
import timber.log.Timber

object HuaweiUtils {
	@JvmStatic
	fun isHuaweiAvailable(context: Context): Boolean = try {
		// 0 means the Huawei Mobile Services are available
		HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context) == 0
	} catch (e: Exception) {
		Timber.e(e)
		false
	} catch (e: NoClassDefFoundError) {
		Timber.e(e)
		false
	}
}
