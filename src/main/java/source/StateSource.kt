package source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import signal.NamedSignal
import signal.Signal

/**
 * A state read when it is asked for, so each detection round sees its current value.
 */
class StateHolder<T>(private val read: () -> T) {
    val state: StateFlow<T> get() = MutableStateFlow(read())
}

/**
 * A state that a tracker keeps, mapped to a signal when it is read.
 */
class StateSource(val holder: StateHolder<String?>, val name: String) {
    fun map(value: String?): Signal? = value?.let { NamedSignal(name, it) }
}

class StateValueFlow(val state: StateFlow<String?>) : Flow<String?> by state

class MappedStateFlow(val values: Flow<String?>, val source: StateSource) : Flow<Signal?> by values.map({ source.map(it) })
