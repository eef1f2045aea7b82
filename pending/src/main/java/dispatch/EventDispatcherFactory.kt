package dispatch

import config.Settings
import di.Container
import di.DefaultQualifier
import event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import net.EventTransport
import requests.RequestBuilder

/**
 * Each call builds a new dispatcher, and its init starts consuming the queue right away.
 */
internal object EventDispatcherFactory : Function1<Container, EventDispatcher> {
    override fun invoke(container: Container): EventDispatcher {
        // The queue cast is unchecked, because the lookup uses the raw class.
        return EventDispatcher(
            queue           = container.get2(ReceiveChannel::class, DefaultQualifier) as ReceiveChannel<Event>,
            transport       = container.get2(EventTransport::class, DefaultQualifier),
            requestBuilder  = container.get2(RequestBuilder::class, DefaultQualifier),
            settings        = container.get2(Settings::class, DefaultQualifier),
            scope           = container.get2(CoroutineScope::class, DefaultQualifier)
        )
    }
}
