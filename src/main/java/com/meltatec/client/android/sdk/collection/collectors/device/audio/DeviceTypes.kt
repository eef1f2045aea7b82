/*
 * Maps the platform's audio device type constants to named enum entries, each keeping the raw
 * integer in type. A device's reported type number can then be matched to a named entry. Per-entry
 * RequiresApi marks sit on top of the class-wide Marshmallow requirement and record the API level
 * each constant needs.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.audio

import android.media.AudioDeviceInfo
import android.os.Build
import androidx.annotation.RequiresApi
import app.security.RetainedMarker

/**
 * Declaration order sets each entry's ordinal. The integer in type is the value that equals an
 * audio device's reported type, so adding or reordering entries changes ordinals but not type.
 */
@RetainedMarker
@RequiresApi(Build.VERSION_CODES.M)
enum class DeviceTypes(val type: Int) {
    TYPE_BUILTIN_EARPIECE(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE),
    TYPE_BUILTIN_SPEAKER(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER),
    TYPE_WIRED_HEADSET(AudioDeviceInfo.TYPE_WIRED_HEADSET),
    TYPE_WIRED_HEADPHONES(AudioDeviceInfo.TYPE_WIRED_HEADPHONES),
    TYPE_BLUETOOTH_SCO(AudioDeviceInfo.TYPE_BLUETOOTH_SCO),
    TYPE_BLUETOOTH_A2DP(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP),
    TYPE_HDMI(AudioDeviceInfo.TYPE_HDMI),
    TYPE_DOCK(AudioDeviceInfo.TYPE_DOCK),
    TYPE_USB_ACCESSORY(AudioDeviceInfo.TYPE_USB_ACCESSORY),
    TYPE_USB_DEVICE(AudioDeviceInfo.TYPE_USB_DEVICE),
    /**
     * An entry with its own RequiresApi names a constant that exists only from that API level.
     * Kotlin creates every entry of an enum together on first use, so these marks are the only
     * record of which entries need a newer SDK.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    TYPE_USB_HEADSET(AudioDeviceInfo.TYPE_USB_HEADSET),
    TYPE_TELEPHONY(AudioDeviceInfo.TYPE_TELEPHONY),
    TYPE_LINE_ANALOG(AudioDeviceInfo.TYPE_LINE_ANALOG),
    TYPE_HDMI_ARC(AudioDeviceInfo.TYPE_HDMI_ARC),
    @RequiresApi(Build.VERSION_CODES.S)
    TYPE_HDMI_EARC(AudioDeviceInfo.TYPE_HDMI_EARC),
    TYPE_LINE_DIGITAL(AudioDeviceInfo.TYPE_LINE_DIGITAL),
    TYPE_FM(AudioDeviceInfo.TYPE_FM),
    TYPE_AUX_LINE(AudioDeviceInfo.TYPE_AUX_LINE),
    TYPE_IP(AudioDeviceInfo.TYPE_IP),
    @RequiresApi(Build.VERSION_CODES.N)
    TYPE_BUS(AudioDeviceInfo.TYPE_BUS),
    @RequiresApi(Build.VERSION_CODES.P)
    TYPE_HEARING_AID(AudioDeviceInfo.TYPE_HEARING_AID),
    TYPE_BUILTIN_MIC(AudioDeviceInfo.TYPE_BUILTIN_MIC),
    TYPE_FM_TUNER(AudioDeviceInfo.TYPE_FM_TUNER),
    TYPE_TV_TUNER(AudioDeviceInfo.TYPE_TV_TUNER),
    @RequiresApi(Build.VERSION_CODES.R)
    TYPE_BUILTIN_SPEAKER_SAFE(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER_SAFE),
    @RequiresApi(Build.VERSION_CODES.S)
    TYPE_REMOTE_SUBMIX(AudioDeviceInfo.TYPE_REMOTE_SUBMIX),
    @RequiresApi(Build.VERSION_CODES.S)
    TYPE_BLE_HEADSET(AudioDeviceInfo.TYPE_BLE_HEADSET),
    @RequiresApi(Build.VERSION_CODES.S)
    TYPE_BLE_SPEAKER(AudioDeviceInfo.TYPE_BLE_SPEAKER),
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    TYPE_BLE_BROADCAST(AudioDeviceInfo.TYPE_BLE_BROADCAST),
    /**
     * This entry needs the highest API level in the set. A new entry whose constant is newer than
     * M needs its own RequiresApi mark.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    TYPE_DOCK_ANALOG(AudioDeviceInfo.TYPE_DOCK_ANALOG)
}
