/*
 * Scans installed apps for the requested threat categories and returns the matching apps grouped
 * by category, together with a mock-location status. scanApps builds the app list once: it gets a
 * PackageManager and a String from the context through methods looked up at run time, drops the
 * package whose name equals that String, and inspects the rest. Each requested category then
 * filters that shared list by its own rule, using the injected checkers. Last, every grouped app
 * is either kept whole or reduced to empty detail lists, depending on the redacted flag and on the
 * app's installer.
 */
package elnovio

import android.content.pm.PackageManager
import appcontext.ContextHolder as ContextProvider
import apps.App as InstalledApp
import inspection.InstallType as InstallerType
import inspection.PackageInspector as AppInspector
import l0.ScanTarget
import inspection.ThreatType
import java.lang.reflect.InvocationTargetException
import java.util.EnumSet
import mocklocation.MockAppsFinder as MockLocationChecker
import mocklocation.MockLocationMonitor as MockLocationCheckerImpl
import outcome.Outcome as MockLocationStatus
import overlay.OverlayChecker
import overlay.OverlayCheckerImpl
import packages.PackageQueries
import sdk.SdkVersions
import sms.SmsChecker
import sms.SmsCheckerImpl
import task.TaskInjectionChecker
import vpn.VpnChecker
import app.security.Hj
import app.security.Oj
import app.security.QK
import app.security.QY
import app.security.VX
import app.security.XK
import app.security.Yj
import app.security.Zj
import app.security.aX
import app.security.ej
import app.security.ij
import app.security.jl
import app.security.qj
import app.security.ql
import app.security.sj
import app.security.xj
import app.security.zd

/**
 * The overlay, SMS and mock-location checkers are cast to their concrete classes inside scanApps,
 * so any other implementation fails there with ClassCastException; redacted feeds only the final
 * step that decides which apps keep their detail lists.
 */
class AppThreatScanner(
    val redacted: Boolean,
    val contextProvider: ContextProvider,
    val overlayChecker: OverlayChecker,
    val smsChecker: SmsChecker,
    val taskChecker: TaskInjectionChecker,
    val vpnChecker: VpnChecker,
    val mockLocationChecker: MockLocationChecker
) {

    /**
     * Scans the installed apps for the requested threat types.
     *
     * @param threatTypes which categories of threat to detect
     * @return the matching apps grouped by threat type, or null if no threat types were requested
     */
    suspend fun scanApps(threatTypes: EnumSet<ThreatType>): ScanTarget? {
        // 1) Inspect the installed packages
        val reflectedClass = Class.forName(
            ej.Ud("", (aX.Xd() xor 0xffffaf75.toInt()).toShort(), (aX.Xd() xor 0xffffe92b.toInt()).toShort())
        )
        // The method name is built at run time, and the value that method returns when invoked on
        // the context is cast to PackageManager below.
        val reflectedMethod = reflectedClass.getMethod(Zj.wd("", (zd.Xd() xor 0x6706).toShort()))
        // InvocationTargetException is unwrapped so the caller sees what the invoked method threw;
        // a null cause would raise NullPointerException instead.
        val reflectedValue = try {
            reflectedMethod.isAccessible = true
            reflectedMethod.invoke(contextProvider.context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val allPkgs = PackageQueries.getInstalledPackages(reflectedValue as PackageManager)
        val filteredPkgs = allPkgs.filter { pkg ->
            val packageName = pkg.packageName
            // The class and method are looked up again for each package, and a package survives
            // only if its name differs from the String this call returns.
            val pkgReflectedClass = Class.forName(Yj.Od("", (VX.Xd() xor 0xffff8f50.toInt()).toShort()))
            val pkgReflectedMethod = pkgReflectedClass.getMethod(ej.Qd("", (QY.Xd() xor 0xffffd7c0.toInt()).toShort()))
            val pkgReflectedValue = try {
                pkgReflectedMethod.isAccessible = true
                pkgReflectedMethod.invoke(contextProvider.context)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            packageName != pkgReflectedValue as String
        }
        // Packages for which inspect returns null drop out; only the last flag passed depends on
        // whether the device is at least Pie.
        val apps = filteredPkgs.mapNotNull { pkg ->
            AppInspector.inspect(
                pkg.packageName,
                contextProvider.context,
                intArrayOf(4096, 4, 1, 2, if (SdkVersions.isAtLeastPie()) 134217728 else 64)
            )
        }

        // 2) Run only the requested checks
        var mockAllowed = MockLocationStatus.NONE
        // Only requested categories get a key, and they go in the fixed order of the checks below,
        // not in the EnumSet's order.
        val grouped = LinkedHashMap<ThreatType, List<InstalledApp>>()
        // An empty request gives null rather than a ScanTarget with an empty map.
        if (threatTypes.isEmpty()) {
            return null
        }
        // Mock location
        if (ThreatType.MOCK_LOCATION in threatTypes) {
            // mockAllowed changes only here, so it stays NONE when MOCK_LOCATION is not requested.
            val detected = (mockLocationChecker as MockLocationCheckerImpl).findMockApps(apps)
            grouped[ThreatType.MOCK_LOCATION] = detected.apps
            mockAllowed =
                if (detected.mockLocationAllowed) MockLocationStatus.ALLOWED
                else MockLocationStatus.NOT_ALLOWED
        }
        // Message
        if (ThreatType.SMS in threatTypes) {
            grouped[ThreatType.SMS] = (smsChecker as SmsCheckerImpl).filterApps(apps)
        }

        // Task injection
        if (ThreatType.TASK_INJECTION in threatTypes) {
            // An app matches when any of its task affinities equals a String read from the task
            // checker's context, as long as that affinity is not the app's own package name.
            grouped[ThreatType.TASK_INJECTION] = apps.filter { app ->
                app.taskAffinities.any { affinity ->
                    val context = taskChecker.context
                    val taskReflectedClass = Class.forName(
                        qj.zd("", (zd.Xd() xor 0x6165).toShort(), (zd.Xd() xor 0x2945).toShort())
                    )
                    val seed = (QY.Xd() xor 0xffffaca4.toInt()).toShort()
                    val codePoints = IntArray("".length)
                    val cursor = ql("")
                    var length = 0
                    while (cursor.iK()) {
                        val code = cursor.wK()
                        val transform = QK.Xd(code)
                        codePoints[length] = transform.GX(seed + seed + length + transform.HX(code))
                        length++
                    }
                    // The method name is assembled one code point at a time from a seed and each
                    // character's index, and the whole lookup repeats for every affinity of every
                    // app.
                    val taskReflectedMethod = taskReflectedClass.getMethod(String(codePoints, 0, length))
                    val taskReflectedValue = try {
                        taskReflectedMethod.isAccessible = true
                        taskReflectedMethod.invoke(context)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // For example, an app com.a whose affinity com.a equals the context value does
                    // not match, while the same affinity on an app com.b does.
                    affinity == taskReflectedValue as String && affinity != app.packageName
                }
            }
        }
        // VPN
        if (ThreatType.VPN in threatTypes) {
            // An app counts as VPN when at least one of its services declares a permission equal
            // to a name built at run time.
            grouped[ThreatType.VPN] = apps.filter { app ->
                app.services.any { service ->
                    service.permission == ij.Kd("", (aX.Xd() xor 0xffffe00c.toInt()).toShort())
                }
            }
        }
        // Overlay
        if (ThreatType.OVERLAY in threatTypes) {
            // The cast fails for any OverlayChecker other than OverlayCheckerImpl.
            val checker = overlayChecker as OverlayCheckerImpl
            grouped[ThreatType.OVERLAY] = apps.filter { app ->
                val activityManager = checker.activityManager
                // Without a readable list of running services every app counts as running
                val isRunning = if (activityManager != null) {
                    val runningPackages = try {
                        // Running services are queried again for each app, and Int.MAX_VALUE asks
                        // for all of them.
                        activityManager.getRunningServices(Int.MAX_VALUE).map { it.service.packageName }
                    } catch (e: SecurityException) {
                        emptyList<String>()
                    }
                    // An empty result also counts as running, so with services from com.x and
                    // com.y, com.x passes and com.z fails, but an empty list passes both.
                    runningPackages.isEmpty() || runningPackages.contains(app.packageName)
                } else {
                    true
                }
                // Apps whose package name starts with any ignored prefix are excluded.
                val notIgnored = OverlayCheckerImpl.ignoredPackagePrefixes.none { prefix ->
                    app.packageName.startsWith(prefix)
                }
                val candidatePermissions = mutableListOf(
                    Hj.Zd("", (QY.Xd() xor 0xffffddc9.toInt()).toShort(), (QY.Xd() xor 0xffffcb9f.toInt()).toShort())
                )
                // The candidate list holds one permission name, or two when the SDK check asks for
                // an extra one.
                if (SdkVersions.requiresExtraOverlayPermission()) {
                    candidatePermissions.add(Oj.Xd("", (jl.Xd() xor 0x259a).toShort()))
                }
                val permissionList = candidatePermissions.toList()
                // This direct permission alone is enough to grant overlay access.
                val hasDirectPermission = checker.hasPermission(app, xj.vd("", (XK.Xd() xor 0x3b7f).toShort()))
                val hasMatchingService = app.services.any { service ->
                    service.permission == Hj.kd(
                        "",
                        (aX.Xd() xor 0xffffd815.toInt()).toShort(),
                        (aX.Xd() xor 0xffffbc71.toInt()).toShort()
                    )
                }
                // Without the direct permission, an app needs both a service guarded by the
                // matching permission and at least one candidate permission; a service alone is
                // not enough.
                val hasOverlayAccess = hasDirectPermission ||
                    (hasMatchingService && permissionList.any { checker.hasPermission(app, it) })
                val isUserApp = app.installerType == InstallerType.USER
                // All four conditions must hold, so apps with any installer type other than USER
                // never appear under OVERLAY.
                isRunning && notIgnored && hasOverlayAccess && isUserApp
            }
        }

        // 3) Strip the detail lists unless details are kept for this app
        val processed = grouped.mapValues { (_, apps) ->
            apps.map { app ->
                if (redacted &&
                    app.installerType == InstallerType.USER &&
                    app.installerPackageName in arrayOf(
                        sj.Vd("", (jl.Xd() xor 0x77c0).toShort(), (jl.Xd() xor 0x7fc3).toShort()),
                        xj.ud("", (aX.Xd() xor 0xffffe6e1.toInt()).toShort())
                    )
                ) app
                else InstalledApp.withLists(app, emptyList(), emptyList(), emptyList())
            }
        }

        // An app keeps its lists only when redacted is true, its installer type is USER and its
        // installer package is one of two run-time-built names; every other app gets its three
        // lists replaced by empty ones.
        return ScanTarget(processed, mockAllowed)

    }
}
