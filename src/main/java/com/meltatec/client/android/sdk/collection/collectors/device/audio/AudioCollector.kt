/*
 * Defines the audio collector's timing constants: a minimum collecting interval and a zero start
 * delay.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.audio

const val MIN_AUDIO_COLLECTING_INTERVAL: Long = 10000L;

const val AUDIO_COLLECTOR_DELAY: Long = 0L
