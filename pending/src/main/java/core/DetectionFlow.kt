/*
 * Builds a one-shot device assessment and emits it through a FlowCollector in two steps. invoke
 * runs the checks in a fixed order: optional emulator evidence, then a root verdict, then
 * telephony identifiers, then package details. Each check is gated by engine.config, settings or
 * collector flags and is left null when gated off. The results are combined into one DeviceReport,
 * followed by a DeviceStatus built from a device-info snapshot and an app scan. The texts each
 * check compares against are rebuilt at run time from seed values, either by local code-point
 * loops or by the strings decoders. All blocking file, process and reflection work runs inline in
 * the collecting coroutine.
 */
package core

import android.content.pm.PackageManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Scanner

import kotlinx.coroutines.flow.FlowCollector

import agent.AgentSettings
import agent.DetectedFile
import agent.EmulatorData

import analysis.PackageDetails
import analysis.PackageDetailsReader

import compat.IdHasher
import compat.MacAddressCompat
import compat.SdkCompat

import device.DeviceInfoProvider

import model.DeviceReport
import model.DeviceStatus
import model.TelephonyData

import root.BinaryPaths
import root.RootSignatures

import strings.AspenSeed
import strings.BirchSeed
import strings.CharMapper
import strings.CodePointReader
import strings.EmberDecoder
import strings.GlacierDecoder
import strings.HarborDecoder
import strings.IslandDecoder
import strings.JuniperSeed
import strings.KestrelSeed
import strings.KeyTable
import strings.NickelSeed
import strings.OrbitDecoder
import strings.QuarryDecoder
import strings.SummitDecoder
import strings.ValleyDecoder
import strings.VelvetSeed
import strings.YarrowSeed
import strings.ZenithDecoder
import strings.ZephyrDecoder
import strings.ZincSeed

import utils.FileUtil
import utils.PackageUtil
import utils.PermissionUtil
import utils.StreamUtil
import utils.TelephonyUtil

/**
 * Flow body that first emits a [DeviceReport] and then a [DeviceStatus].
 */
class DetectionFlow(
    val engine: DetectionEngine,
    val settings: AgentSettings
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        val engine = this.engine
        val settings = this.settings
        val emulatorAnalysis = engine.config.emulatorAnalysis
        // debugInfo is carried at any analysis level other than NONE, as long as settings are
        // enabled. Only ADVANCED adds the emulator probes below.
        val debugInfo = if (emulatorAnalysis != EmulatorDebugAnalysis.NONE && settings.enabled) settings.debugInfo else null
        val emulatorData: EmulatorData?
        if (emulatorAnalysis == EmulatorDebugAnalysis.ADVANCED && settings.enabled) {
            val inspector = engine.emulatorInspector
            // Only the first configured path that is present is reported.
            val detectedFiles = buildList {
                // Paths are tried in configured order, so the list holds zero or one DetectedFile.
                for (path in inspector.config.filePaths) {
                    val file = File(path)
                    if (FileUtil.isPresent(file)) {
                        add(DetectedFile(file, path))
                        break
                    }
                }
            }
            // getSystemService can return null, and in that case operatorName stays empty.
            val telephonyManager = ContextCompat.getSystemService(inspector.context, TelephonyManager::class.java)
            var processMatch = ""
            val operatorName: String
            if (telephonyManager != null) {
                val name = telephonyManager.networkOperatorName
                // Decodes the operator name to compare against.
                val operatorKey = (AspenSeed.value() xor 0xffffcab7.toInt()).toShort()
                // The array is sized by the UTF-16 length, which is never smaller than the code
                // point count, so writing one slot per code point stays in bounds.
                val operatorChars = IntArray("".length)
                val operatorReader = CodePointReader("")
                var operatorLength = 0
                while (operatorReader.hasNext()) {
                    val codePoint = operatorReader.next()
                    val mapper = CharMapper.of(codePoint)
                    // Each code point is turned into an index within its CharMapper range,
                    // shifted, and mapped back. The shift subtracts key XOR position; for example,
                    // key 5 at position 3 subtracts 6.
                    operatorChars[operatorLength] =
                        mapper.fromIndex(mapper.toIndex(codePoint) - (operatorKey.toInt() xor operatorLength))
                    operatorLength++
                }
                // The device's own name is kept, with its original casing, only on a
                // case-insensitive match. Any other operator name yields an empty string.
                operatorName = if (name.equals(String(operatorChars, 0, operatorLength), ignoreCase = true)) name else ""
            } else {
                operatorName = ""
            }
            val fileMatches = buildList {
                // Files that are missing, or whose canRead throws SecurityException, are dropped
                // before any open is attempted.
                val readableFiles = inspector.config.textFiles.filter { file ->
                    FileUtil.isPresent(file) && try {
                        file.canRead()
                    } catch (e: SecurityException) {
                        false
                    }
                }
                for (file in readableFiles) {
                    // A file that fails to open is skipped silently because the stream is null.
                    val stream = try {
                        FileInputStream(file)
                    } catch (e: IOException) {
                        null
                    } catch (e: SecurityException) {
                        null
                    }
                    if (stream != null) {
                        // A read failure skips to the next file through continue, so only fully
                        // read contents are tested.
                        val content = try {
                            StreamUtil.readText(stream)
                        } catch (e: IOException) {
                            null
                        } catch (e: SecurityException) {
                            null
                        } ?: continue
                        // The marker is decoded again for every file, with the same key each time.
                        // A match adds the whole file content, not just the matching part.
                        val marker = SummitDecoder.decode("", (AspenSeed.value() xor 0xffffa168.toInt()).toShort())
                        if (content.contains(marker)) {
                            add(content)
                        }
                    }
                }
            }
            // Decodes the command to run.
            val commandFirstKey = (BirchSeed.value() xor 0x3c8b).toShort()
            val commandSecondKey = (BirchSeed.value() xor 0x607).toShort()
            val commandChars = IntArray("".length)
            val commandReader = CodePointReader("")
            var commandLength = 0
            while (commandReader.hasNext()) {
                val codePoint = commandReader.next()
                val mapper = CharMapper.of(codePoint)
                commandChars[commandLength] =
                    mapper.fromIndex(mapper.toIndex(codePoint) - (commandFirstKey + commandLength) + commandSecondKey)
                commandLength++
            }
            // The decoded text is the entire command, started with no arguments.
            val builder = ProcessBuilder(listOf(String(commandChars, 0, commandLength)))
            val workingDirectory = ZenithDecoder.decodeKeyed(
                "",
                (KestrelSeed.value() xor 0x1423).toShort(),
                (KestrelSeed.value() xor 0x4a37).toShort()
            )
            // redirectErrorStream merges stderr into stdout, so the single read below sees both
            // streams through one pipe.
            val configuredBuilder = builder.directory(File(workingDirectory)).redirectErrorStream(true)
            try {
                // Failures to start the process or read its output are caught below as IOException
                // or SecurityException, leaving processMatch empty. lines() splits on any line
                // terminator.
                val lines = StreamUtil.readText(configuredBuilder.start().inputStream)!!.lines()
                // A line qualifies only if it contains at least one configured output marker and
                // also the decoded text. With an empty outputMarkers list, any() is false, so no
                // line can match. The first qualifying line wins.
                val match = lines.firstOrNull { line ->
                    inspector.config.outputMarkers.any { line.contains(it) } &&
                        line.contains(
                            OrbitDecoder.decodeKeyed(
                                "",
                                (JuniperSeed.value() xor 0x57f2).toShort(),
                                (JuniperSeed.value() xor 0xd9a).toShort()
                            )
                        )
                }
                if (match != null) {
                    processMatch = match
                }
            } catch (e: SecurityException) {
                // The process output is optional; keep the empty result.
            } catch (e: IOException) {
                // The process output is optional; keep the empty result.
            }
            emulatorData = EmulatorData(detectedFiles, operatorName, fileMatches, processMatch)
        } else {
            emulatorData = null
        }

        val rooted: Boolean?
        if (engine.config.rootCheckEnabled) {
            val rootInspector = engine.rootInspector
            rooted = run {
                val tags = Build.TAGS
                val tagMarker = HarborDecoder.decodeKeyed(
                    "",
                    (YarrowSeed.value() xor 0xfffffcb4.toInt()).toShort(),
                    (YarrowSeed.value() xor 0xffffbbff.toInt()).toShort()
                )
                // Build.TAGS can be null, and that case is treated as no tag match.
                if (tags != null && tags.contains(tagMarker)) {
                    return@run true
                }
                if (FileUtil.isPresent(File(SummitDecoder.reveal("", (NickelSeed.value() xor 0xffffd593.toInt()).toShort())))) {
                    return@run true
                }
                val firstCandidate = IslandDecoder.decode("", (NickelSeed.value() xor 0xffffe737.toInt()).toShort())
                val secondCandidate = HarborDecoder.decode("", (VelvetSeed.value() xor 0xffff9a3e.toInt()).toShort())
                val thirdFirstKey = (JuniperSeed.value() xor 0x127).toShort()
                val thirdSecondKey = (JuniperSeed.value() xor 0xf03).toShort()
                val thirdChars = IntArray("".length)
                val thirdReader = CodePointReader("")
                var thirdLength = 0
                while (thirdReader.hasNext()) {
                    val codePoint = thirdReader.next()
                    val mapper = CharMapper.of(codePoint)
                    // The third candidate subtracts (first key + position) plus the second key.
                    // For example, keys 10 and 4 at position 2 subtract 16.
                    thirdChars[thirdLength] =
                        mapper.fromIndex(mapper.toIndex(codePoint) - (thirdFirstKey + thirdLength) - thirdSecondKey)
                    thirdLength++
                }
                val thirdCandidate = String(thirdChars, 0, thirdLength)
                val fourthCandidate = IslandDecoder.reveal("", (JuniperSeed.value() xor 0x6371).toShort())
                val fifthCandidate = ZenithDecoder.decode("", (KestrelSeed.value() xor 0x2094).toShort())
                val sixthFirstKey = (YarrowSeed.value() xor 0xffffa07b.toInt()).toShort()
                val sixthSecondKey = (YarrowSeed.value() xor 0xfffffb3d.toInt()).toShort()
                val sixthChars = IntArray("".length)
                val sixthReader = CodePointReader("")
                var sixthLength = 0
                while (sixthReader.hasNext()) {
                    val codePoint = sixthReader.next()
                    val mapper = CharMapper.of(codePoint)
                    // Kotlin's infix xor binds looser than multiplication, so this adds (position
                    // * second key) XOR first key. For example, position 2, second key 3 and first
                    // key 1 add 6 XOR 1 = 7.
                    sixthChars[sixthLength] =
                        mapper.fromIndex((sixthLength * sixthSecondKey xor sixthFirstKey.toInt()) + mapper.toIndex(codePoint))
                    sixthLength++
                }
                val sixthCandidate = String(sixthChars, 0, sixthLength)
                val seventhKey = (BirchSeed.value() xor 0x18fb).toShort()
                val seventhChars = IntArray("".length)
                val seventhReader = CodePointReader("")
                var seventhLength = 0
                while (seventhReader.hasNext()) {
                    val codePoint = seventhReader.next()
                    val mapper = CharMapper.of(codePoint)
                    // The seventh candidate subtracts key + position, so consecutive code points
                    // are shifted by one more each step.
                    seventhChars[seventhLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (seventhKey + seventhLength))
                    seventhLength++
                }
                val seventhCandidate = String(seventhChars, 0, seventhLength)
                val eighthCandidate = QuarryDecoder.reveal("", (BirchSeed.value() xor 0x46e5).toShort())
                val candidatePaths = arrayOf(
                    firstCandidate,
                    secondCandidate,
                    thirdCandidate,
                    fourthCandidate,
                    fifthCandidate,
                    sixthCandidate,
                    seventhCandidate,
                    eighthCandidate
                )
                // The loop bound matches the eight entries of candidatePaths. An existing file at
                // any of them counts as rooted.
                for (index in 0 until 8) {
                    if (FileUtil.isPresent(File(candidatePaths[index]))) {
                        return@run true
                    }
                }
                // The same decoded binary name is looked for in every directory from BinaryPaths,
                // and it is decoded again on each iteration.
                for (directory in BinaryPaths.directories()) {
                    val binaryName = ValleyDecoder.decodeKeyed(
                        "",
                        (BirchSeed.value() xor 0x58bf).toShort(),
                        (BirchSeed.value() xor 0x2810).toShort()
                    )
                    if (FileUtil.isPresent(File(directory, binaryName))) {
                        return@run true
                    }
                }

                // The package manager is obtained reflectively from the context.
                val firstContext = rootInspector.context
                val firstContextClass = Class.forName(
                    EmberDecoder.decodeKeyed(
                        "",
                        (JuniperSeed.value() xor 0xd66).toShort(),
                        (JuniperSeed.value() xor 0x7df4).toShort()
                    )
                )
                val firstParameterTypes = arrayOf<Class<*>>()
                val firstArguments = arrayOf<Any>()
                // The accessor takes no parameters, so empty type and argument arrays are passed.
                val firstAccessor: Method = firstContextClass.getMethod(
                    QuarryDecoder.decode("", (ZincSeed.value() xor 0x76d8).toShort()),
                    *firstParameterTypes
                )
                val firstResult = try {
                    firstAccessor.isAccessible = true
                    firstAccessor.invoke(firstContext, *firstArguments)
                } catch (e: InvocationTargetException) {
                    // Unwrapping InvocationTargetException lets the accessor's own exception
                    // propagate out of invoke.
                    throw e.cause!!
                }
                // Flags are 0. A non-null result means the named package is installed, which
                // counts as rooted.
                if (PackageUtil.getPackageInfo(
                        firstResult as PackageManager,
                        ZephyrDecoder.decode("", (AspenSeed.value() xor 0xffffa0ad.toInt()).toShort()),
                        0
                    ) != null
                ) {
                    return@run true
                }

                val secondContext = rootInspector.context
                val secondContextClass = Class.forName(
                    SummitDecoder.decode("", (VelvetSeed.value() xor 0xffff99fa.toInt()).toShort())
                )
                val secondParameterTypes = arrayOf<Class<*>>()
                val secondArguments = arrayOf<Any>()
                val secondAccessor: Method = secondContextClass.getMethod(
                    OrbitDecoder.revealKeyed(
                        "",
                        (KestrelSeed.value() xor 0x6162).toShort(),
                        (KestrelSeed.value() xor 0x718f).toShort()
                    ),
                    *secondParameterTypes
                )
                val secondResult = try {
                    secondAccessor.isAccessible = true
                    secondAccessor.invoke(secondContext, *secondArguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val secondManager = secondResult as PackageManager
                val rootPackages = RootSignatures.rootPackages
                // Exactly twelve entries are probed, so rootPackages must hold at least twelve or
                // indexing past its end throws.
                for (index in 0 until 12) {
                    if (PackageUtil.getPackageInfo(secondManager, rootPackages[index], 0) != null) {
                        return@run true
                    }
                }

                val thirdContext = rootInspector.context
                val thirdContextClass = Class.forName(
                    ZenithDecoder.decodeKeyed(
                        "",
                        (BirchSeed.value() xor 0xfb3).toShort(),
                        (BirchSeed.value() xor 0x645c).toShort()
                    )
                )
                val thirdParameterTypes = arrayOf<Class<*>>()
                val thirdArguments = arrayOf<Any>()
                val accessorFirstKey = (YarrowSeed.value() xor 0xffffbbef.toInt()).toShort()
                val accessorSecondKey = (YarrowSeed.value() xor 0xffffe61a.toInt()).toShort()
                val accessorChars = IntArray("".length)
                val accessorReader = CodePointReader("")
                var accessorLength = 0
                while (accessorReader.hasNext()) {
                    val codePoint = accessorReader.next()
                    val mapper = CharMapper.of(codePoint)
                    // Here the shift subtracts a KeyTable entry XOR (position * second key + first
                    // key). The table is reused cyclically; with a 4-entry table, for example,
                    // position 5 uses entry 1.
                    accessorChars[accessorLength] = mapper.fromIndex(
                        mapper.toIndex(codePoint) -
                            (KeyTable.keys[accessorLength % KeyTable.keys.size] xor
                                (accessorLength * accessorSecondKey + accessorFirstKey))
                    )
                    accessorLength++
                }
                val thirdAccessor: Method = thirdContextClass.getMethod(
                    String(accessorChars, 0, accessorLength),
                    *thirdParameterTypes
                )
                val thirdResult = try {
                    thirdAccessor.isAccessible = true
                    thirdAccessor.invoke(thirdContext, *thirdArguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val thirdManager = thirdResult as PackageManager
                val hidingPackages = RootSignatures.hidingPackages
                // Exactly eight hiding packages are probed, so that list must hold at least eight
                // entries.
                for (index in 0 until 8) {
                    if (PackageUtil.getPackageInfo(thirdManager, hidingPackages[index], 0) != null) {
                        return@run true
                    }
                }

                // Reads the mount table and looks for a protected mount point mounted writable.
                val mountLines: List<String> = try {
                    val runtime = Runtime.getRuntime()
                    val mountCommand = HarborDecoder.decodeKeyed(
                        "",
                        (JuniperSeed.value() xor 0x5d10).toShort(),
                        (JuniperSeed.value() xor 0x76bc).toShort()
                    )
                    val inputStream: InputStream = runtime.exec(mountCommand).inputStream
                    val scanner = Scanner(inputStream)
                    val delimiter = SummitDecoder.reveal("", (BirchSeed.value() xor 0x233).toShort())
                    // Scanner returns only the first token up to the decoded delimiter, and that
                    // token is then split into lines.
                    val output = scanner.useDelimiter(delimiter).next()
                    val lineSeparator = IslandDecoder.decode("\r", (VelvetSeed.value() xor 0xffffa201.toInt()).toShort())
                    output.split(lineSeparator).toList()
                } catch (e: IOException) {
                    emptyList()
                } catch (e: SecurityException) {
                    emptyList()
                }
                for (line in mountLines) {
                    // A line needs at least four fields. Field 1 is compared as the mount point
                    // and field 3 is split as its option list; shorter lines are ignored.
                    val fields = line.split(HarborDecoder.decode("", (JuniperSeed.value() xor 0x6b44).toShort()))
                    if (fields.size >= 4) {
                        val mountPoint = fields[1]
                        val options = fields[3]
                        val mountPaths = RootSignatures.mountPaths
                        var protectedMount = false
                        // Exactly seven mount paths are compared, case-insensitively, so
                        // mountPaths must hold at least seven entries.
                        for (index in 0 until 7) {
                            if (mountPoint.equals(mountPaths[index], ignoreCase = true)) {
                                protectedMount = true
                                break
                            }
                        }
                        val optionList = options.split(
                            GlacierDecoder.decodeKeyed(
                                "",
                                (YarrowSeed.value() xor 0xffffea75.toInt()).toShort(),
                                (YarrowSeed.value() xor 0xffffd6f5.toInt()).toShort()
                            )
                        )
                        val writable = optionList.any {
                            it.equals(IslandDecoder.reveal("", (BirchSeed.value() xor 0x3c13).toShort()), ignoreCase = true)
                        }
                        // Both conditions must hold on the same line. A protected point mounted
                        // without the option, or an unprotected point with it, does not count.
                        if (protectedMount && writable) {
                            return@run true
                        }
                    }
                }
                // false is reached only after every check above has found nothing.
                false
            }
        } else {
            rooted = null
        }

        val telephonyCollector = engine.telephonyCollector
        val telephonyData: TelephonyData?
        if (telephonyCollector.enabled) {
            val telephonyManager = ContextCompat.getSystemService(telephonyCollector.context, TelephonyManager::class.java)
            if (telephonyManager != null) {
                val context = telephonyCollector.context
                val permissionKey = (ZincSeed.value() xor 0x43).toShort()
                val permissionChars = IntArray("".length)
                val permissionReader = CodePointReader("")
                var permissionLength = 0
                while (permissionReader.hasNext()) {
                    val codePoint = permissionReader.next()
                    val mapper = CharMapper.of(codePoint)
                    permissionChars[permissionLength] =
                        mapper.fromIndex(mapper.toIndex(codePoint) - (permissionKey + permissionKey + permissionLength))
                    permissionLength++
                }
                if (PermissionUtil.isGranted(context, String(permissionChars, 0, permissionLength))) {
                    var firstValue = TelephonyUtil.read(telephonyManager, 1)
                    var secondValue = TelephonyUtil.read(telephonyManager, 2)
                    var thirdValue = TelephonyUtil.read(telephonyManager, 3)
                    // Hashing is applied to all three values together or to none of them.
                    if (telephonyCollector.hashIdentifiers) {
                        firstValue = IdHasher.hash(firstValue)
                        secondValue = IdHasher.hash(secondValue)
                        thirdValue = IdHasher.hash(thirdValue)
                    }
                    val macContext = telephonyCollector.context
                    var macAddress: String?
                    if (SdkCompat.restrictsWifiMacAddress()) {
                        macAddress = MacAddressCompat.read()
                    } else {
                        val wifiManager = ContextCompat.getSystemService(macContext, WifiManager::class.java)
                        val connectionInfo: WifiInfo? = wifiManager?.connectionInfo
                        macAddress = connectionInfo?.macAddress
                        if (macAddress == null) {
                            macAddress = ValleyDecoder.revealKeyed(
                                "",
                                (KestrelSeed.value() xor 0x28a0).toShort(),
                                (KestrelSeed.value() xor 0x506c).toShort()
                            )
                        }
                    }
                    telephonyData = TelephonyData(macAddress, firstValue, secondValue, thirdValue)
                } else {
                    telephonyData = null
                }
            } else {
                telephonyData = null
            }
        } else {
            telephonyData = null
        }

        val enabled = settings.enabled
        val packageDetails: PackageDetails?
        if (engine.config.packageCheckEnabled) {
            val environment = engine.appScanner.environment
            val context = environment.context
            // This reflective accessor's result is cast to String and used as the package name to
            // read.
            val contextClass = Class.forName(ZephyrDecoder.reveal("", (JuniperSeed.value() xor 0x73f9).toShort()))
            val parameterTypes = arrayOf<Class<*>>()
            val arguments = arrayOf<Any>()
            val nameKey = (KestrelSeed.value() xor 0x4ab2).toShort()
            val nameChars = IntArray("".length)
            val nameReader = CodePointReader("")
            var nameLength = 0
            while (nameReader.hasNext()) {
                val codePoint = nameReader.next()
                val mapper = CharMapper.of(codePoint)
                // Here the shift adds key XOR position instead of subtracting it.
                nameChars[nameLength] = mapper.fromIndex((nameKey.toInt() xor nameLength) + mapper.toIndex(codePoint))
                nameLength++
            }
            val accessor: Method = contextClass.getMethod(String(nameChars, 0, nameLength), *parameterTypes)
            val packageName = try {
                accessor.isAccessible = true
                accessor.invoke(context, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The last entry of the int array is chosen by SdkCompat.supportsSigningCertificates;
            // the first four entries are fixed.
            val details = PackageDetailsReader.read(
                packageName as String,
                environment.context,
                intArrayOf(4096, 4, 1, 2, if (SdkCompat.supportsSigningCertificates()) 134217728 else 64)
            )
            // replaceLists swaps three list fields for empty lists. A null read leaves
            // packageDetails null.
            packageDetails = if (details != null) {
                PackageDetails.replaceLists(details, emptyList(), emptyList(), emptyList())
            } else {
                null
            }
        } else {
            packageDetails = null
        }

        collector.emit(DeviceReport(rooted, telephonyData, enabled, debugInfo, emulatorData, packageDetails))

        val statusEnabled = this.settings.enabled
        // The cast assumes deviceInfoSource is a DeviceInfoProvider; any other implementation
        // throws ClassCastException after the report has already been emitted.
        val snapshot = (this.engine.deviceInfoSource as DeviceInfoProvider).snapshot()
        // With no configured appChecks the scan is skipped and appAnalysis stays null, rather than
        // being the result of scanning an empty list.
        val appAnalysis = if (this.engine.config.appChecks.isEmpty()) {
            null
        } else {
            this.engine.appScanner.scan(this.engine.config.appChecks)
        }
        // The fourth DeviceStatus argument is always null here.
        collector.emit(DeviceStatus(statusEnabled, snapshot, appAnalysis, null))
    }
}
