/*
 * Assembles a QuerySynchronizer from three resolver lookups, so those registrations must exist
 * before invoke runs; the synchronizer gets only the sending side of the message channel.
 */
package synchronization

import detection.QueryDetector
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as Resolver
import kotlinx.coroutines.channels.SendChannel
import session.SessionContext

/**
 * The QueryDetector lookup is passed as the argument named factory.
 */
internal class QuerySynchronizerFactory : (Resolver) -> QuerySynchronizer {
    /**
     * The channel, context and detector are each looked up under the default qualifier.
     */
    override fun invoke(managed: Resolver): QuerySynchronizer =
        QuerySynchronizer(
            channel = managed.get(SendChannel::class, DefaultQualifier),
            context = managed.get(SessionContext::class, DefaultQualifier),
            factory = managed.get(QueryDetector::class, DefaultQualifier),
        )

    companion object {
        val instance = QuerySynchronizerFactory()
    }
}
