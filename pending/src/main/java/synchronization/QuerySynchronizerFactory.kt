package synchronization

import detection.QueryDetector
import di.DefaultQualifier
import di.Resolver
import kotlinx.coroutines.channels.SendChannel
import session.SessionContext

internal class QuerySynchronizerFactory : (Resolver) -> QuerySynchronizer {
    /**
     * The channel, context and detector are each looked up under the default qualifier.
     */
    override fun invoke(managed: Resolver): QuerySynchronizer =
        QuerySynchronizer(
            channel = managed.get(SendChannel::class, DefaultQualifier.instance),
            context = managed.get(SessionContext::class, DefaultQualifier.instance),
            factory = managed.get(QueryDetector::class, DefaultQualifier.instance),
        )

    companion object {
        val instance = QuerySynchronizerFactory()
    }
}
