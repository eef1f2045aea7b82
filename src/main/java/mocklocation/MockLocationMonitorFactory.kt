/*
 * Builds a MockLocationMonitor from the container's default Context and CoroutineScope, with a new
 * empty provider map. Its shared flow replays the most recent mock location to each new collector.
 * Each call creates a separate monitor with its own flow and map.
 */
package mocklocation

import android.content.Context
import y.Container
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

object MockLocationMonitorFactory : (Container) -> Any {
    override fun invoke(container: Container): Any = MockLocationMonitor(
        context = container.get(Context::class, DefaultQualifier) as Context,
        locationFlow = MutableSharedFlow(replay = 1),
        providerStates = mutableMapOf(),
        scope = container.get(CoroutineScope::class, DefaultQualifier) as CoroutineScope
    )
}
