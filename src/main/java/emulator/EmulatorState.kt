package emulator

import java.io.File

/**
 * Whether emulator detection runs, and the basic result it found.
 */
class EmulatorState(val enabled: Boolean, val result: Any?)

data class EmulatorFile(val file: File, val path: String)

/**
 * What the advanced emulator check found: the first emulator file, an emulator operator name, the
 * property files naming the emulator, and the matching process line.
 */
data class AdvancedEmulatorResult(
    val files: List<EmulatorFile>,
    val operatorName: String,
    val properties: List<String>,
    val processLine: String
)

/**
 * The places the advanced emulator check looks at.
 */
class EmulatorSettings(val filePaths: List<String>, val propertyFiles: List<File>, val processMarkers: List<String>)
