/*
 * Gives consumers a receive-only view of the message channel held by the resolver.
 */
package messaging

import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as Resolver
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import message.Message

class ReceiveChannelFactory : (Resolver) -> ReceiveChannel<Message> {
    /**
     * Looks up by the raw Channel class under the default qualifier, so it shares whatever
     * instance is registered for that key.
     */
    override fun invoke(managed: Resolver): ReceiveChannel<Message> = managed.get(Channel::class, DefaultQualifier)

    companion object {
        val instance = ReceiveChannelFactory()
    }
}
