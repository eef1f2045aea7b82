/*
 * Drives a permission onboarding flow: the composable collects the view model's state, draws one
 * screen per onboarding step and feeds the system permission result back to the model as an event.
 * A LaunchedEffect watches both the permission status and the step, and either reports the grant
 * to the caller or launches the system request once the step reaches AskForRealPermission. The
 * requested permission name is built at runtime by decodeString. It shifts each character, passes
 * it through a static method found by reflection and cached in LayoutInfo.methodCache, then
 * rotates and optionally reverses the result.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.isGranted
import com.telrofen.welcome_sdk.Approval
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionOnboardingStep
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import java.lang.reflect.Method

// Table the reflective method names are built from.
private val nameBytes: ByteArray? = byteArrayOf()

/**
 * Only the low three bits are used (217 and 7 is 1), giving decodeName a start of 1 and a count of
 * 0.
 */
private const val NAME_SEED = 217

/**
 * Passed to the reflected character method as its second int argument for every character.
 */
private const val STRING_KEY = 1270198765

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionOnboardingEntryPoint(
    model: PermissionViewModel,
    onPermissionGranted: () -> Unit
) {
    // intern() returns the canonical String instance. The result callback runs after the system
    // dialog and only forwards the grant flag to the model.
    val permissionState = rememberPermissionState(
        permission = decodeString("", 25, 233, true, 12).intern(),
        onPermissionResult = { granted ->
            model.onEvent(
                PermissionOnboardingEvent.OnPermissionResult(granted)
            )
        }
    )

    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // step switch below.
    val state by model.state.collectAsStateWithLifecycle()

    // Steps not listed here draw nothing.
    when (state.permissionStep) {
        PermissionOnboardingStep.Intro -> {
            PermissionIntroScreen(onEvent = model::onEvent)
        }

        PermissionOnboardingStep.Rationale -> {
            PermissionRationaleScreen(onEvent = model::onEvent)
        }

        PermissionOnboardingStep.AskForRealPermission -> {
            BlackScreen()
        }

        PermissionOnboardingStep.OpenSettingsFallback -> {
            PermissionOpenSettingsScreen(onEvent = model::onEvent)
        }

        else -> {}
    }

    // The effect restarts whenever either key changes. A grant takes precedence, so at
    // AskForRealPermission with the permission already held, the callback fires and no request is
    // launched.
    LaunchedEffect(
        key1 = permissionState.status,
        key2 = state.permissionStep
    ) {
        when {
            permissionState.status.isGranted -> {
                onPermissionGranted()
            }
            state.permissionStep == PermissionOnboardingStep.AskForRealPermission -> {
                permissionState.launchPermissionRequest()
            }
        }
    }
}

@Composable
private fun BlackScreen() {
    // Full-screen background shown while the system permission request is in progress.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(IncodeTheme.Color.black)
    )
}

// Decodes an obfuscated string; the decoded characters are then rotated by [rotation] and optionally reversed.
private fun decodeString(
    input: String,
    length: Int,
    offset: Int,
    reverse: Boolean,
    rotation: Int
): String {
    val chars = input.toCharArray()
    // The loop ends only because advance updates approval.index through the reflected call.
    val approval = Approval()
    var result = CharArray(length)
    approval.index = 0
    while (approval.index < length) {
        val position = approval.index
        approval.current = chars[position]
        // The offset is added to the raw code, e.g. offset 233 and code 10 give 243.
        val shifted = (offset + approval.current.code).toChar()
        result[position] = shifted
        val nameStart = (NAME_SEED and 7).toByte()
        val nameCount = (nameStart - 1).toByte()
        // The reflected two-int method receives the shifted code and STRING_KEY. Its Char result
        // overwrites the value just stored at this position.
        result[position] = invokeCached(
            -1527143316,
            Char(41959),
            2251,
            29,
            decodeName(nameStart, nameCount.toInt(), nameCount),
            arrayOf(Int::class.java, Int::class.java),
            shifted.code,
            STRING_KEY
        ) as Char
        advance(approval)
    }
    // Rotates left by shift, e.g. length 5 and shift 2 turn abcde into cdeab. A shift larger than
    // length makes arraycopy throw.
    if (rotation > 0) {
        approval.shift = rotation
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - approval.shift, approval.shift)
        System.arraycopy(copy, approval.shift, result, 0, length - approval.shift)
    }
    // Reversal is applied after the rotation.
    if (reverse) {
        val reversed = CharArray(length)
        approval.index = 0
        while (approval.index < length) {
            val position = approval.index
            reversed[position] = result[length - position - 1]
            advance(approval)
        }
        result = reversed
    }
    return String(result)
}

// Moves the decoder state to the next character.
private fun advance(approval: Approval) {
    // The same Approval instance is passed as both arguments.
    invokeCached(
        1424251102,
        Char(0),
        485,
        29,
        decodeName(0, 0, 0),
        arrayOf(Any::class.java, Any::class.java),
        approval,
        approval
    )
}

// Looks up a static method through the shared cache and invokes it, rethrowing the underlying cause on failure.
private fun invokeCached(
    key: Int,
    classKey: Char,
    classOffset: Int,
    classLength: Int,
    name: String,
    parameterTypes: Array<Class<*>>,
    vararg args: Any?
): Any? {
    try {
        // On a cache miss, the owner class is loaded through LayoutInfo.loadClass, and its public
        // method is stored under key. invoke with a null receiver requires a static method.
        val cache = LayoutInfo.methodCache
        var method = cache[key]
        if (method == null) {
            val owner = LayoutInfo.loadClass(classKey, classOffset, classLength) as Class<*>
            method = owner.getMethod(name, *parameterTypes)
            cache[key] = method
        }
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Unwraps the reflection wrapper so callers see the target method's own exception.
        throw e.cause ?: e
    }
}

// Builds a method name by accumulating bytes from the name table.
private fun decodeName(start: Byte, offset: Int, count: Byte): String {
    // Each output byte is the previous value plus the next table entry, truncated to a byte. size
    // is count*3+1, so a count of 0 yields one byte and reads no table entry.
    var index = offset * 3 + 4
    val table = nameBytes
    var value = start * 3 + 98
    val size = count * 3 + 1
    val bytes = ByteArray(size)
    val last = size - 1
    var position = 0
    // With no table, the first byte is offset by the starting index.
    if (table == null) {
        value += index
        index++
    }
    while (true) {
        bytes[position] = value.toByte()
        if (position == last) {
            // ISO_8859_1 maps each byte to exactly one character in the range 0 to 255.
            return String(bytes, Charsets.ISO_8859_1)
        }
        value += table!![index]
        index++
        position++
    }
}
