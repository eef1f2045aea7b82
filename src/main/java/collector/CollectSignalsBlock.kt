package collector

import emulator.EmulatorState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import report.StatusReport
import signal.Signal
import state.DeviceStateProvider

/**
 * Runs one detection round: the emitter's device report, then its status report. A check that
 * fails ends the round with a status report that carries the error.
 */
fun CollectSignalsBlock(collector: DetectionCollector, snapshot: EmulatorState): suspend FlowCollector<Signal>.() -> Unit = {
    try {
        DetectionEmitter(collector, snapshot).invoke(FlowCollector { emit(it as Signal) })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emit(StatusReport(snapshot.enabled, (collector.stateProvider as DeviceStateProvider).current(), null, e.toString()))
    }
}
