/*
 * Builds an EventDispatcher from container lookups under the default qualifier; construction also
 * starts its sending loop.
 */
package dispatch

import config.Settings
import y.Container
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import net.EventTransport
import requests.RequestBuilder

internal object EventDispatcherFactory : Function1<Container, EventDispatcher> {
    override fun invoke(container: Container): EventDispatcher {
        // The channel is looked up by its raw class, so the cast asserts the Event element type
        // without a runtime check.
        return EventDispatcher(
            queue           = container.get(ReceiveChannel::class, DefaultQualifier) as ReceiveChannel<Event>,
            transport       = container.get(EventTransport::class, DefaultQualifier),
            requestBuilder  = container.get(RequestBuilder::class, DefaultQualifier),
            settings        = container.get(Settings::class, DefaultQualifier),
            scope           = container.get(CoroutineScope::class, DefaultQualifier)
        )
    }
}
