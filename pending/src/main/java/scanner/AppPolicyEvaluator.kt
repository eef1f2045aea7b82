/*
 * Gathers every installed package except this app, loads details for each, and sorts them into
 * per-check lists for the requested CheckType values. evaluate first gets the PackageManager by
 * invoking a method on the context through reflection, then drops this app's own package. It runs
 * only the checks present in the set, and each one writes one entry into an insertion-ordered map.
 * Mock location and SMS are delegated to injected detectors, while task injection, VPN and overlay
 * are decided inline from the loaded AppInfo. Finally every list passes through a
 * component-stripping step governed by sanitize, and the map and the mock-location state are
 * wrapped in a PolicyResult.
 */
package scanner

import environment.AppEnvironment
import location.MockLocationState
import mocklocation.MockLocationDetector
import model.AppInfo
import model.AppInfoLoader
import model.CheckType
import model.InstallerType
import l0.PolicyResult
import overlay.DefaultOverlayDetector
import overlay.OverlayDetector
import packages.PackageManagerCompat
import platform.SdkVersions
import security.BaseSeed
import security.CharCipher
import security.CharMapper
import security.CharScrambler
import security.CodePointReader
import security.KeySeed
import security.MaskSeed
import security.OffsetSeed
import security.PadSeed
import security.ShiftSeed
import security.StepSeed
import security.StringScrambler
import security.SymbolCipher
import security.TextCipher
import security.TextScrambler
import sms.SmsDetector
import taskinjection.TaskInjectionDetector
import vpn.VpnDetector
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.lang.reflect.InvocationTargetException
import java.util.EnumSet

/**
 * sanitize decides whether components survive in the result, and each detector is consulted only
 * when its check is requested.
 */
class AppPolicyEvaluator(val sanitize: Boolean, val environment: AppEnvironment, val overlayCheck: OverlayDetector, val smsCheck: SmsDetector, val taskInjectionCheck: TaskInjectionDetector, val vpnCheck: VpnDetector, val mockLocationCheck: MockLocationDetector) {
    /**
     * Returns null when b is empty, which is tested only after the package scan and detail loading
     * have run. Otherwise the map holds exactly one entry per requested check, in the order the
     * checks are tested below.
     */
    suspend fun evaluate(b: EnumSet<CheckType>): PolicyResult? {
        val check = b
        val context = environment.context

        val cs = arrayOf<Class<*>>()
        val os = arrayOf<Any?>()
        // Resolves a class and a no-argument method by name through decoders and invokes the
        // method on the context. The result is cast to PackageManager below, so the call must
        // yield one.
        val method = Class.forName(StringScrambler.decode("", (ShiftSeed.value() xor 0xfffffbd4.toInt()).toShort()))
            .getMethod(TextCipher.decode("", (ShiftSeed.value() xor 0xfffffdf8.toInt()).toShort()), *cs)
        val gpm = try {
            method.isAccessible = true
            method.invoke(context, *os)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val processes = PackageManagerCompat.installedPackages(gpm as PackageManager)

        // installed packages other than this app
        val npml = ArrayList<PackageInfo>()
        for (dp in processes) {
            // On every iteration a class name is rebuilt: each code point is mapped to a value,
            // offset by its index times step XOR shift, and mapped back.
            val shift = (ShiftSeed.value() xor 0xffffc1af.toInt()).toShort()
            val step = (ShiftSeed.value() xor 0xffffb131.toInt()).toShort()
            val classNameCodePoints = IntArray("".length)
            val classNameReader = CodePointReader("")
            var classNameLength = 0
            while (classNameReader.hasNext()) {
                val codePoint = classNameReader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                classNameCodePoints[classNameLength] = mapper.fromValue(((classNameLength * step) xor shift.toInt()) + mapper.toValue(codePoint))
                classNameLength++
            }
            val className = String(classNameCodePoints, 0, classNameLength)

            val ownCs = arrayOf<Class<*>>()
            val ownOs = arrayOf<Any?>()
            // Invokes a no-argument method on the context; its String result is compared with each
            // package name, and a package equal to it is left out of npml.
            val ownMethod = Class.forName(className)
                .getMethod(TextScrambler.decode("", (OffsetSeed.value() xor 0x107c).toShort()), *ownCs)
            val ownPackage = try {
                ownMethod.isAccessible = true
                ownMethod.invoke(context, *ownOs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }

            if (dp.packageName != ownPackage as String) {
                npml.add(dp)
            }
        }

        // Packages for which AppInfoLoader returns null are dropped, so res can be shorter than
        // npml.
        val res = ArrayList<AppInfo>()
        for (info in npml) {
            // permissions, services, activities, receivers and signing certificates (signatures before API 28)
            val app = AppInfoLoader.load(info.packageName, context, intArrayOf(4096, 4, 1, 2, if (SdkVersions.isAtLeastP()) 134217728 else 64))
            if (app != null) {
                res.add(app)
            }
        }

        // Stays NONE unless the mock-location check runs, so callers can tell an unchecked state
        // from a negative result.
        var mockLocationState = MockLocationState.NONE
        val default = LinkedHashMap<CheckType, List<AppInfo>>()

        if (check.isEmpty()) {
            return null
        }

        // The detector returns both the flagged apps and whether mock locations are allowed, and
        // the latter becomes ALLOWED or NOT_ALLOWED.
        if (CheckType.MOCK_LOCATION in check) {
            val mockLocationScan = mockLocationCheck.detect(res)
            default[CheckType.MOCK_LOCATION] = mockLocationScan.apps
            mockLocationState = if (mockLocationScan.allowed) MockLocationState.ALLOWED else MockLocationState.NOT_ALLOWED
        }

        if (CheckType.SMS in check) {
            default[CheckType.SMS] = smsCheck.detect(res)
        }

        if (CheckType.TASK_INJECTION in check) {
            // apps declaring this app's package as a task affinity
            default[CheckType.TASK_INJECTION] = res.filter { app ->
                app.taskAffinities.any { affinity ->
                    val taskCs = arrayOf<Class<*>>()
                    val taskOs = arrayOf<Any?>()
                    // The method name is built like the class name above, except that each code
                    // point has first plus its index minus second added to its value.
                    val first = (StepSeed.value() xor 0x771).toShort()
                    val second = (StepSeed.value() xor 0x61ff).toShort()
                    val methodNameCodePoints = IntArray("".length)
                    val methodNameReader = CodePointReader("")
                    var methodNameLength = 0
                    while (methodNameReader.hasNext()) {
                        val codePoint = methodNameReader.next()
                        val mapper = CharMapper.forCodePoint(codePoint)
                        methodNameCodePoints[methodNameLength] = mapper.fromValue(first.toInt() + methodNameLength + mapper.toValue(codePoint) - second.toInt())
                        methodNameLength++
                    }
                    val taskMethod = Class.forName(CharCipher.decode("", (MaskSeed.value() xor 0xffff904d.toInt()).toShort()))
                        .getMethod(String(methodNameCodePoints, 0, methodNameLength), *taskCs)
                    val taskPackage = try {
                        taskMethod.isAccessible = true
                        taskMethod.invoke(taskInjectionCheck.context, *taskOs)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // Flags an affinity only when it equals the string returned on the
                    // task-injection detector's context and differs from the app's own package
                    // name.
                    affinity == taskPackage as String && affinity != app.packageName
                }
            }
        }

        if (CheckType.VPN in check) {
            // Flags apps with at least one component protected by the decoded permission string,
            // which is decoded again for every comparison.
            default[CheckType.VPN] = res.filter { app ->
                app.components.any {
                    it.permission == CharScrambler.decode("", (StepSeed.value() xor 0x2ab6).toShort(), (StepSeed.value() xor 0x5f25).toShort())
                }
            }
        }

        if (CheckType.OVERLAY in check) {
            // The cast requires the injected overlay detector to be a DefaultOverlayDetector,
            // because its activity manager and hasPermission are used directly.
            val overlayDetector = overlayCheck as DefaultOverlayDetector
            default[CheckType.OVERLAY] = res.filter { app ->
                val activityManager = overlayDetector.activityManager
                // an empty list means running services could not be read
                val running = if (activityManager != null) {
                    val services = try {
                        activityManager.getRunningServices(Int.MAX_VALUE).map { it.service.packageName }
                    } catch (e: SecurityException) {
                        emptyList()
                    }
                    // With a non-empty readable list, the app passes only if it has a running
                    // service. An empty list, an unreadable list or a missing activity manager
                    // lets every app pass this step.
                    services.isEmpty() || app.packageName in services
                } else {
                    true
                }

                // Drops apps whose package name starts with any excluded prefix.
                val notExcluded = DefaultOverlayDetector.excludedPackagePrefixes.none { app.packageName.startsWith(it) }

                val permissions = mutableListOf(CharCipher.decodeAlternate("", (ShiftSeed.value() xor 0xffff83af.toInt()).toShort()))
                // A second permission joins the list only where supportsExtraOverlayPermission is
                // true.
                if (SdkVersions.supportsExtraOverlayPermission()) {
                    permissions.add(TextScrambler.decodeAlternate("", (BaseSeed.value() xor 0xffff8845.toInt()).toShort()))
                }
                val permissionList = permissions.toList()

                val key = (OffsetSeed.value() xor 0x5ca1).toShort()
                val permissionCodePoints = IntArray("".length)
                val permissionReader = CodePointReader("")
                var permissionLength = 0
                while (permissionReader.hasNext()) {
                    val codePoint = permissionReader.next()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    permissionCodePoints[permissionLength] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + permissionLength))
                    permissionLength++
                }
                // granted checks a permission whose name is built by lowering each code point by
                // three times key plus its index.
                val granted = overlayDetector.hasPermission(app, String(permissionCodePoints, 0, permissionLength))

                val hasComponent = app.components.any {
                    it.permission == SymbolCipher.decode("", (PadSeed.value() xor 0x23a).toShort(), (PadSeed.value() xor 0x7f60).toShort())
                }

                // Example: with granted false, hasComponent true and the app holding any
                // permission from permissionList, allowed is true. Without a matching component,
                // permissionList is never consulted.
                val allowed = granted || (hasComponent && permissionList.any { overlayDetector.hasPermission(app, it) })
                val installedByUser = app.installerType == InstallerType.USER

                // An app is flagged only when all four conditions hold.
                running && notExcluded && allowed && installedByUser
            }
        }

        // components are kept only for user-installed apps from an allowed installer
        val hiddenResult = default.mapValues { (_, des) ->
            des.map { i ->
                var copy = i
                if (sanitize) {
                    // The two installer names are decoded again for every app in every list.
                    val allowedInstallers = arrayOf(
                        TextCipher.decodeWithKeys("", (StepSeed.value() xor 0x683b).toShort(), (StepSeed.value() xor 0x3382).toShort()),
                        SymbolCipher.decodeAlternate("", (KeySeed.value() xor 0x409a).toShort(), (KeySeed.value() xor 0x267e).toShort()),
                    )

                    if (copy.installerType != InstallerType.USER || copy.installerPackageName !in allowedInstallers) {
                        copy = AppInfo.copyWithComponents(copy, emptyList(), emptyList(), emptyList())
                    }
                } else {
                    // With sanitize off, components are stripped from every app whatever its
                    // installer.
                    copy = AppInfo.copyWithComponents(copy, emptyList(), emptyList(), emptyList())
                }
                copy
            }
        }

        // mockLocationState reflects only the mock-location check, and all other checks affect
        // only the map.
        return PolicyResult(hiddenResult, mockLocationState)
    }
}
