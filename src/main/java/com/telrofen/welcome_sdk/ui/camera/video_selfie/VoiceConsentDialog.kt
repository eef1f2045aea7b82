/*
 * File-level state set up at class load: the initialized block gives chars an empty array, then
 * derives counter.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

    private var chars: CharArray? = null
    private var cipherOffset: Int = 0
    private var counter: Int = 1

    private fun initChars() {
        chars = CharArray(0)
    }

    private val initialized: Unit = run {
        counter = 1
        initChars()
        // With cipherOffset at 0 this gives 121; the modulo keeps non-negative offsets in 0..127.
        counter = (cipherOffset + 121) % 128
    }
