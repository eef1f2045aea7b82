/*
 * Pairs the emulator verdict with the basic evidence it was based on.
 */
package emulator

data class BasicEmulatorResult(
    val isEmulator: Boolean,
    val info: BasicEmulatorInfo,
)
