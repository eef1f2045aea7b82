package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Provides the default top margin ratio.
 * */
internal object LocalTopMarginRatioLambda: () -> Float {
    /**
     * Always returns the same fixed ratio; nothing here computes or adjusts it.
     */
    override fun invoke(): Float = 3.6f
}
