package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.R

/** The verdict the server gives a check, with the icon and colour the results screens show for it. */
enum class ResultsStatus(val iconResId: Int, val colorResId: Int, val isPositive: Boolean) {
    OK(R.drawable.onboard_sdk_results_status_ok, R.color.onboard_sdk_results_status_ok, true),
    FAIL(R.drawable.onboard_sdk_results_status_fail, R.color.onboard_sdk_results_status_fail, false)
}
