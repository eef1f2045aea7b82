package collector

import certificate.CertificateCheckResult
import emulator.EmulatorState
import kotlinx.coroutines.flow.flowOf
import signal.NamedSignal
import syrilin.CertificateFetchingCollector
import syrilin.TrueValueCollector
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import report.StatusReport
import signal.Signal
import state.DeviceStateProvider

/**
 * Runs one detection round: the certificate check when it is on, then the emitter's device report
 * and its status report. A check that fails ends the round with a status report that carries the
 * error.
 */
fun CollectSignalsBlock(collector: DetectionCollector, snapshot: EmulatorState): suspend FlowCollector<Signal>.() -> Unit = {
    collector.certificateCheck?.let { config ->
        val results = FlowCollector<CertificateCheckResult?> { result -> emit(NamedSignal("certificate", result?.uniqueId ?: "")) }
        flowOf(true).collect(TrueValueCollector(CertificateFetchingCollector(results, config.value)))
    }
    try {
        DetectionEmitter(collector, snapshot).invoke(FlowCollector { emit(it as Signal) })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emit(StatusReport(snapshot.enabled, (collector.stateProvider as DeviceStateProvider).current(), null, e.toString()))
    }
}
