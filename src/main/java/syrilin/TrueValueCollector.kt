/*
 * Forwards only true values to the wrapped collector and silently drops false ones.
 */
package syrilin

import kotlinx.coroutines.flow.FlowCollector

class TrueValueCollector(
    val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
