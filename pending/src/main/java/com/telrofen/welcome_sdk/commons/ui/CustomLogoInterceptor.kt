/*
 * Once a theme configuration is set, this process-wide ViewPump interceptor replaces the image of
 * each inflated ImageView whose id is ivLogoTop; before that, every inflated view passes through
 * unchanged.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.widget.ImageView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ThemeConfiguration
import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor

object CustomLogoInterceptor : Interceptor {
    private var currentThemeConfiguration: ThemeConfiguration? = null
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val themeConfiguration = currentThemeConfiguration
        if (themeConfiguration != null) {
            val view = result.view
            if (view is ImageView && view.id == R.id.ivLogoTop) {
                // A null configuration or logo becomes -1. Any negative value selects the SDK's
                // default top logo instead of a theme resource.
                val logoTop = currentThemeConfiguration?.logo ?: -1
                view.setImageResource(if (logoTop >= 0) logoTop else R.drawable.onboard_sdk_logo_top)
            }
        }
        return result
    }

    fun setThemeConfiguration(themeConfiguration: ThemeConfiguration?) {
        currentThemeConfiguration = themeConfiguration
    }
}
