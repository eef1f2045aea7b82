package collector

import kotlinx.coroutines.flow.FlowCollector
import signal.Signal
import signals.SignalCollector

/**
 * Emits the signals of one snapshot.
 */
@Suppress("UNUSED_PARAMETER")
fun CollectSignalsBlock(collector: SignalCollector, snapshot: List<Signal>): suspend FlowCollector<Signal>.() -> Unit = {
    snapshot.forEach { emit(it) }
}
