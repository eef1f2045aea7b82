/*
 * Gathers device signals and emits them to a flow collector as two reports, in a fixed order.
 * invoke first works out an emulator result and, in the advanced mode, file, telephony, property
 * and process findings. It then reaches a root verdict from build tags, files, installed packages
 * and mounts, and finally reads device identifiers and this app's own package details. Each step
 * is gated by the snapshot's configuration or the emulator state. The findings go out together as
 * one DeviceReport, and only after that emission returns is a StatusReport with device state and
 * an optional app scan built and emitted.
 */
package collector

import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import apps.App as AppInfo
import inspection.PackageInspector as AppInfoReader
import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis
import compat.AndroidVersion
import compat.Anonymizer
import compat.MacAddressReader
import emulator.AdvancedEmulatorResult
import emulator.EmulatorFile
import emulator.EmulatorState
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Scanner
import kotlinx.coroutines.flow.FlowCollector
import report.DeviceIdentity
import report.DeviceReport
import report.StatusReport
import root.RootIndicators
import root.RootPaths
import state.DeviceStateProvider
import packages.PackageFetcher as PackageUtils
import util.FileUtils
import util.PermissionUtils
import util.StreamUtils
import util.TelephonyUtils
import app.security.Hj
import app.security.Oj
import app.security.QK
import app.security.QN
import app.security.QY
import app.security.VX
import app.security.XK
import app.security.Yj
import app.security.Zj
import app.security.aX
import app.security.eB
import app.security.ej
import app.security.gj
import app.security.ij
import app.security.jl
import app.security.qj
import app.security.ql
import app.security.xj
import app.security.zd

/**
 * Emits a device report first and a status report afterwards.
 */
class DetectionEmitter(
    private val snapshot: DetectionCollector,
    private val options: EmulatorState
) : suspend (FlowCollector<Any>) -> Unit {

    /**
     * Nothing here switches dispatcher, so the blocking file, process and package lookups all run
     * inside the collecting coroutine. Reflection failures other than InvocationTargetException
     * are not caught and propagate out of invoke before anything is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any>) {
        val emulatorDebugAnalysis = snapshot.configuration.emulatorDebugAnalysis
        // The basic result needs both an analysis level other than NONE and options.enabled. For
        // example, ADVANCED with enabled false gives null here and also for the advanced result
        // below.
        val emulatorResult =
            if (emulatorDebugAnalysis != EmulatorDebugAnalysis.NONE && options.enabled) options.result else null

        // Only the ADVANCED level builds these findings. BASIC-style levels can still set
        // emulatorResult above while this stays null.
        val advancedEmulatorResult =
            if (emulatorDebugAnalysis == EmulatorDebugAnalysis.ADVANCED && options.enabled) {
                val checker = snapshot.emulatorChecker

                // Only the first existing file is reported
                val files = buildList<EmulatorFile> {
                    // Paths are tried in list order, and the break after the first hit means files
                    // holds zero or one entry.
                    for (path in checker.settings.filePaths) {
                        val file = File(path)
                        if (FileUtils.fileExists(file)) {
                            add(EmulatorFile(file, path))
                            break
                        }
                    }
                }

                // getSystemService can return null, and that case falls through to the empty
                // string.
                val telephonyManager =
                    ContextCompat.getSystemService(checker.context, TelephonyManager::class.java)
                // A name is kept only when it equals the reference value, ignoring case. Any other
                // name, or a null one, is reported as the empty string.
                val networkOperatorName = telephonyManager?.networkOperatorName
                    ?.takeIf {
                        it.equals(Zj.Yd("", (aX.Xd() xor 0xffffe581.toInt()).toShort()), ignoreCase = true)
                    }
                    ?: ""

                val properties = buildList<String> {
                    // A SecurityException from canRead drops that one file instead of ending the
                    // whole collection.
                    val readableFiles = checker.settings.propertyFiles.filter { file ->
                        FileUtils.fileExists(file) && try {
                            file.canRead()
                        } catch (e: SecurityException) {
                            false
                        }
                    }
                    for (file in readableFiles) {
                        // An IOException or SecurityException while reading yields null, so that
                        // file is skipped and the remaining files are still read.
                        val content = try {
                            StreamUtils.readText(FileInputStream(file))
                        } catch (e: IOException) {
                            null
                        } catch (e: SecurityException) {
                            null
                        }
                        // The whole file content is added, not just the matching part, and only
                        // when it contains the required substring.
                        if (content != null &&
                            content.contains(
                                gj.qd(
                                    "",
                                    (QY.Xd() xor 0xffff8fdb.toInt()).toShort(),
                                    (QY.Xd() xor 0xffffc6f5.toInt()).toShort()
                                )
                            )
                        ) {
                            add(content)
                        }
                    }
                }

                // Standard error is merged into standard output, so error text is scanned for
                // markers along with normal output.
                val processBuilder = ProcessBuilder(
                    listOf(ij.Wd("", (zd.Xd() xor 0x22b0).toShort(), (zd.Xd() xor 0x3d1e).toShort()))
                )
                    .directory(File(gj.xd("", (XK.Xd() xor 0x346e).toShort(), (XK.Xd() xor 0x3e26).toShort())))
                    .redirectErrorStream(true)
                // The result is the first output line that contains any of processMarkers and also
                // the fixed substring. If there is no such line, or starting or reading throws
                // IOException or SecurityException, the result is the empty string.
                val processLine = try {
                    StreamUtils.readText(processBuilder.start().inputStream)!!
                        .lines()
                        .firstOrNull { line ->
                            checker.settings.processMarkers.any { line.contains(it) } &&
                                line.contains(
                                    ej.Ud("", (jl.Xd() xor 0x5c5f).toShort(), (jl.Xd() xor 0x7822).toShort())
                                )
                        } ?: ""
                } catch (e: SecurityException) {
                    ""
                } catch (e: IOException) {
                    ""
                }

                // The four findings are bundled together. Each can be empty independently: no
                // file, an empty operator name, no properties or an empty process line.
                AdvancedEmulatorResult(files, networkOperatorName, properties, processLine)
            } else {
                null
            }

        // isRooted is tri-state. It is null when rootDetection is off, true at the first indicator
        // found, and false only after every check below has missed.
        val isRooted: Boolean? = if (snapshot.configuration.rootDetection) {
            val rootChecker = snapshot.rootChecker
            // Each check leaves the run block with return@run true at once. The later reflective
            // package lookups and the external mount command therefore run only when every earlier
            // check misses.
            run {
                val tags = Build.TAGS
                // The null check guards contains, since Build.TAGS is read as a nullable value
                // here.
                if (tags != null && tags.contains(Zj.wd("", (jl.Xd() xor 0x205f).toShort()))) return@run true
                if (FileUtils.fileExists(File(Yj.Od("", (QY.Xd() xor 0xffff9d82.toInt()).toShort())))) return@run true

                // Known binary locations
                val firstPath = ej.Qd("", (QY.Xd() xor 0xffffd9a8.toInt()).toShort())
                val secondPath = qj.zd(
                    "",
                    (aX.Xd() xor 0xffff9891.toInt()).toShort(),
                    (aX.Xd() xor 0xffffd0e3.toInt()).toShort()
                )
                val thirdPath = Yj.od("", (XK.Xd() xor 0x4f44).toShort())
                val fourthPath = ij.Kd("", (QY.Xd() xor 0xffffc492.toInt()).toShort())
                val fifthPath = Hj.Zd("", (zd.Xd() xor 0xe92).toShort(), (zd.Xd() xor 0x767a).toShort())
                // The loop below stores one int per code read from pathReader. The value at each
                // position depends on pathKey and on the position index pathLength, and the first
                // pathLength entries form sixthPath.
                val pathKey = (aX.Xd() xor 0xffffe9af.toInt()).toShort()
                val pathCodes = IntArray("".length)
                val pathReader = ql("")
                var pathLength = 0
                while (pathReader.iK()) {
                    val code = pathReader.wK()
                    val codec = QK.Xd(code)
                    pathCodes[pathLength] = codec.GX(codec.HX(code) - (pathKey + pathLength))
                    pathLength++
                }
                val sixthPath = String(pathCodes, 0, pathLength)
                val seventhPath = xj.vd("", (QY.Xd() xor 0xffffa5f0.toInt()).toShort())
                val eighthPath = Hj.kd("", (eB.Xd() xor 0xd81).toShort(), (eB.Xd() xor 0x166c).toShort())
                val binaryPaths = arrayOf(
                    firstPath, secondPath, thirdPath, fourthPath,
                    fifthPath, sixthPath, seventhPath, eighthPath
                )
                // The eight paths are checked in array order, and the first one that exists ends
                // the root check with true.
                for (path in binaryPaths) {
                    if (FileUtils.fileExists(File(path))) return@run true
                }

                // A single file name is looked up in every directory returned by
                // RootPaths.binaryDirectories(). The name is rebuilt on each pass from the same
                // constant keys, so it is identical for every directory.
                for (directory in RootPaths.binaryDirectories()) {
                    val firstKey = (QN.Xd() xor 0xffffa778.toInt()).toShort()
                    val secondKey = (QN.Xd() xor 0xffffe087.toInt()).toShort()
                    val nameCodes = IntArray("".length)
                    val nameReader = ql("")
                    var nameLength = 0
                    while (nameReader.iK()) {
                        val code = nameReader.wK()
                        val codec = QK.Xd(code)
                        nameCodes[nameLength] = codec.GX(firstKey + nameLength + codec.HX(code) + secondKey)
                        nameLength++
                    }
                    if (FileUtils.fileExists(File(directory, String(nameCodes, 0, nameLength)))) return@run true
                }

                // Installed packages, with the package manager looked up by reflection
                val firstManagerClass = Class.forName(xj.ud("", (VX.Xd() xor 0xffff8d7b.toInt()).toShort()))
                // The method name is built like the paths above, except that each position mixes
                // in methodKey xor the index rather than a plain sum.
                val methodKey = (QY.Xd() xor 0xffffa0c1.toInt()).toShort()
                val methodCodes = IntArray("".length)
                val methodReader = ql("")
                var methodLength = 0
                while (methodReader.iK()) {
                    val code = methodReader.wK()
                    val codec = QK.Xd(code)
                    methodCodes[methodLength] = codec.GX(codec.HX(code) - (methodKey.toInt() xor methodLength))
                    methodLength++
                }
                val firstManagerGetter = firstManagerClass.getMethod(String(methodCodes, 0, methodLength))
                // An InvocationTargetException is unwrapped so that the exception thrown inside
                // the getter propagates instead of the reflection wrapper.
                val firstPackageManager = try {
                    firstManagerGetter.isAccessible = true
                    firstManagerGetter.invoke(rootChecker.context)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // One fixed package name is looked up with flags 0. Any non-null info counts as
                // the package being installed.
                if (PackageUtils.getPackageInfo(
                        firstPackageManager as PackageManager,
                        Zj.Yd("", (VX.Xd() xor 0xffffe375.toInt()).toShort()),
                        0
                    ) != null
                ) {
                    return@run true
                }

                val secondManagerClass = Class.forName(
                    gj.qd("", (aX.Xd() xor 0xffffb01f.toInt()).toShort(), (aX.Xd() xor 0xfffffeb6.toInt()).toShort())
                )
                val secondManagerGetter = secondManagerClass.getMethod(
                    ij.Wd("", (QY.Xd() xor 0xffffea07.toInt()).toShort(), (QY.Xd() xor 0xffff8b66.toInt()).toShort())
                )
                val secondPackageManager = try {
                    secondManagerGetter.isAccessible = true
                    secondManagerGetter.invoke(rootChecker.context)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // Each name in rootPackages is looked up in turn, and the first installed one ends
                // the check with true.
                for (packageName in RootIndicators.rootPackages) {
                    if (PackageUtils.getPackageInfo(secondPackageManager as PackageManager, packageName, 0) != null) {
                        return@run true
                    }
                }

                val thirdManagerClass = Class.forName(
                    gj.xd("", (zd.Xd() xor 0x354c).toShort(), (zd.Xd() xor 0x4280).toShort())
                )
                val thirdManagerGetter = thirdManagerClass.getMethod(
                    ej.Ud("", (XK.Xd() xor 0x2834).toShort(), (XK.Xd() xor 0xf3a).toShort())
                )
                val thirdPackageManager = try {
                    thirdManagerGetter.isAccessible = true
                    thirdManagerGetter.invoke(rootChecker.context)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // Same lookup pattern for rootToolPackages, through the third reflectively
                // obtained manager.
                for (packageName in RootIndicators.rootToolPackages) {
                    if (PackageUtils.getPackageInfo(thirdPackageManager as PackageManager, packageName, 0) != null) {
                        return@run true
                    }
                }

                // Mounted system locations that are writable
                val mountLines: List<String> = try {
                    // The Scanner delimiter makes next() return the whole output as one token. An
                    // IOException or SecurityException gives an empty list, so the mount loop does
                    // nothing and the check falls through to false.
                    val runtime = Runtime.getRuntime()
                    val scanner = Scanner(runtime.exec(Zj.wd("", (eB.Xd() xor 0x6f26).toShort())).inputStream)
                    val output = scanner.useDelimiter(Yj.Od("", (VX.Xd() xor 0xfffff03f.toInt()).toShort())).next()
                    // Each piece produced by this split is treated as one record and split again
                    // into fields below.
                    output.split(ej.Qd("", (eB.Xd() xor 0x5008).toShort())).toList()
                } catch (e: IOException) {
                    emptyList()
                } catch (e: SecurityException) {
                    emptyList()
                }
                for (line in mountLines) {
                    val fields = line.split(
                        qj.zd("", (VX.Xd() xor 0xffff83e5.toInt()).toShort(), (VX.Xd() xor 0xffffd48e.toInt()).toShort())
                    )
                    // Records with fewer than four fields are ignored. Index 1 is compared as the
                    // mount point and index 3 is read as the option list.
                    if (fields.size >= 4) {
                        val mountPoint = fields[1]
                        val mountOptions = fields[3]
                        var isSystemMount = false
                        // The mount point matches when it equals any entry of
                        // RootIndicators.systemMountPoints, ignoring case.
                        for (systemMountPoint in RootIndicators.systemMountPoints) {
                            if (mountPoint.equals(systemMountPoint, ignoreCase = true)) {
                                isSystemMount = true
                                break
                            }
                        }
                        // The separator for the option list is built with the same loop shape.
                        // Here each position adds separatorKey twice plus the index.
                        val separatorKey = (eB.Xd() xor 0x28c).toShort()
                        val separatorCodes = IntArray("".length)
                        val separatorReader = ql("")
                        var separatorLength = 0
                        while (separatorReader.iK()) {
                            val code = separatorReader.wK()
                            val codec = QK.Xd(code)
                            separatorCodes[separatorLength] =
                                codec.GX(separatorKey + separatorKey + separatorLength + codec.HX(code))
                            separatorLength++
                        }
                        // A record counts as writable when any option token equals the reference
                        // flag, ignoring case. Both a system mount point and the writable flag are
                        // needed to return true.
                        val isWritable = mountOptions
                            .split(String(separatorCodes, 0, separatorLength))
                            .any { it.equals(ij.Kd("", (QY.Xd() xor 0xffffc113.toInt()).toShort()), ignoreCase = true) }
                        if (isSystemMount && isWritable) return@run true
                    }
                }
                // This false is reached only when every indicator above missed.
                false
            }
        } else {
            null
        }

        val identityCollector = snapshot.identityCollector
        // Identity data needs the enabled flag, an available TelephonyManager and the permission
        // check below. If any of these is missing, deviceIdentity is null.
        val identityTelephony = if (identityCollector.enabled) {
            ContextCompat.getSystemService(identityCollector.context, TelephonyManager::class.java)
        } else {
            null
        }
        val deviceIdentity = if (identityTelephony != null &&
            PermissionUtils.hasPermission(
                identityCollector.context,
                Hj.Zd("", (QY.Xd() xor 0xffffa23b.toInt()).toShort(), (QY.Xd() xor 0xffff949f.toInt()).toShort())
            )
        ) {
            // TelephonyUtils is asked for three identifiers using the indexes 1, 2 and 3, in that
            // order.
            var firstValue = TelephonyUtils.getDeviceIdentifier(identityTelephony, 1)
            var secondValue = TelephonyUtils.getDeviceIdentifier(identityTelephony, 2)
            var thirdValue = TelephonyUtils.getDeviceIdentifier(identityTelephony, 3)
            // When anonymize is set, each of the three identifiers is replaced by its anonymized
            // form. The MAC address is passed on as read.
            if (identityCollector.anonymize) {
                firstValue = Anonymizer.anonymize(firstValue)
                secondValue = Anonymizer.anonymize(secondValue)
                thirdValue = Anonymizer.anonymize(thirdValue)
            }
            // On versions where restrictsMacAddress() is true, MacAddressReader is used. Otherwise
            // the WifiManager connection info is read, with a fixed fallback when the manager, the
            // info or the address is null.
            val macAddress = if (AndroidVersion.restrictsMacAddress()) {
                MacAddressReader.read()
            } else {
                ContextCompat.getSystemService(identityCollector.context, WifiManager::class.java)
                    ?.connectionInfo
                    ?.macAddress
                    ?: Oj.Xd("", (QN.Xd() xor 0xffffb933.toInt()).toShort())
            }
            DeviceIdentity(macAddress, firstValue, secondValue, thirdValue)
        } else {
            null
        }

        // options.enabled is reported as is, even when the analysis level is NONE and both
        // emulator results are null.
        val emulatorEnabled = options.enabled

        // With appAnalysis on, this app's own package name is fetched by reflection on the context
        // and then inspected. With it off, appInfo is null.
        val appInfo = if (snapshot.configuration.appAnalysis) {
            val environment = snapshot.appScanner.contextProvider
            val context = environment.context
            val classKey = (jl.Xd() xor 0x7230).toShort()
            val classCodes = IntArray("".length)
            val classReader = ql("")
            var classLength = 0
            while (classReader.iK()) {
                val code = classReader.wK()
                val codec = QK.Xd(code)
                // Each code stored here is the reader's code plus classKey xor its position.
                classCodes[classLength] = codec.GX((classKey.toInt() xor classLength) + codec.HX(code))
                classLength++
            }
            val targetClass = Class.forName(String(classCodes, 0, classLength))
            val targetGetter = targetClass.getMethod(
                Hj.kd("", (zd.Xd() xor 0x5102).toShort(), (zd.Xd() xor 0x7bcd).toShort())
            )
            // targetName must be a String for the cast below to succeed; the cause of any failure
            // inside the getter is rethrown directly.
            val targetName = try {
                targetGetter.isAccessible = true
                targetGetter.invoke(context)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The flag array asks for permissions, services, activities and receivers, plus
            // signing data suited to the platform version.
            val info = AppInfoReader.inspect(
                targetName as String,
                environment.context,
                intArrayOf(
                    PackageManager.GET_PERMISSIONS,
                    PackageManager.GET_SERVICES,
                    PackageManager.GET_ACTIVITIES,
                    PackageManager.GET_RECEIVERS,
                    if (AndroidVersion.supportsSigningCertificates()) {
                        // Signing certificates are requested where supportsSigningCertificates()
                        // is true, and older signatures otherwise.
                        PackageManager.GET_SIGNING_CERTIFICATES
                    } else {
                        PackageManager.GET_SIGNATURES
                    }
                )
            )
            // When inspection returns null, appInfo is null. Otherwise the info is wrapped with
            // three empty lists.
            if (info != null) {
                AppInfo.withLists(info, emptyList(), emptyList(), emptyList())
            } else {
                null
            }
        } else {
            null
        }

        // The first emission suspends until the collector has handled the DeviceReport, before any
        // status work starts.
        collector.emit(
            DeviceReport(isRooted, deviceIdentity, emulatorEnabled, emulatorResult, advancedEmulatorResult, appInfo)
        )

        val enabled = options.enabled
        // stateProvider must be a DeviceStateProvider, or this cast throws ClassCastException
        // after the DeviceReport has already been emitted.
        val deviceState = (snapshot.stateProvider as DeviceStateProvider).current()
        // An empty appScanTypes skips the scan entirely and leaves scanResult null, instead of
        // scanning with no types.
        val scanResult = if (snapshot.configuration.appScanTypes.isEmpty()) {
            null
        } else {
            snapshot.appScanner.scanApps(snapshot.configuration.appScanTypes)
        }
        // The last StatusReport field is always passed as null by this emitter.
        collector.emit(StatusReport(enabled, deviceState, scanResult, null))
    }
}
