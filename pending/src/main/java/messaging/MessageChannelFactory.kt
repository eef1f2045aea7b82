/*
 * Supplies the message channel to the resolver.
 */
package messaging

import y.Container as Resolver
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import message.Message

class MessageChannelFactory : (Resolver) -> Channel<Message> {
    /**
     * Holds up to 5000 messages; once full, a send drops the oldest queued message rather than
     * suspending.
     */
    override fun invoke(managed: Resolver): Channel<Message> = Channel(capacity = 5000, BufferOverflow.DROP_OLDEST)

    companion object {
        val instance = MessageChannelFactory()
    }
}
