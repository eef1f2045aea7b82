/*
 * Gives producers a send-only view of the message channel held by the resolver.
 */
package messaging

import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as Resolver
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import message.Message

class SendChannelFactory : (Resolver) -> SendChannel<Message> {
    /**
     * Uses the same Channel class and default qualifier as the receive side, so both ends reach
     * the one registered channel.
     */
    override fun invoke(managed: Resolver): SendChannel<Message> = managed.get(Channel::class, DefaultQualifier)

    companion object {
        val instance = SendChannelFactory()
    }
}
