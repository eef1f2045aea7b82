/*
 * Handles queries one at a time under a mutex. Each sync call first turns an undetected query into
 * a detected one. It then stores the selector's pick as the context's secondId. If the query
 * counts as changed, it resolves the query into messages stamped with the session's ids and sends
 * each one. The mutex also guards lastQuery, so concurrent calls cannot interleave its compare and
 * update.
 */
package synchronization

import detection.QueryDetector
import experiment.ExperimentQuery
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import message.Message
import message.MessageIds
import query.Query
import session.SessionContext
import undetected.UndetectedQuery

internal class QuerySynchronizer(
    private val channel: SendChannel<Message>,
    private val context: SessionContext,
    private val factory: QueryDetector,
) {
    /**
     * Holds the sid value and experiment set of the last ExperimentQuery that was sent; both are
     * null until the first one.
     */
    private var lastQuery: Pair<String?, Set<String>?> = Pair(null, null)
    private val mutex = Mutex()

    suspend fun sync(incoming: Query) =
        mutex.withLock {
            val query =
                if (incoming is UndetectedQuery) {
                    factory.detect(incoming)
                } else {
                    incoming
                }
            // Must run before hasQueryChanged, which compares this freshly selected value against
            // the stored one.
            context.secondId = query.selector.select(context)
            if (query.hasQueryChanged()) {
                query
                    .resolve(
                        MessageIds(
                            sessionId = context.sessionId,
                            browserId = context.firstId,
                            applicationId = context.secondId,
                            deviceId = context.thirdId,
                            endpointId = context.fourthId,
                        ),
                    ).forEach { channel.send(it) }
            }
        }

    // Experiment queries are skipped when the sid header and experiment set match the last ones seen.
    private fun Query.hasQueryChanged(): Boolean {
        if (this is ExperimentQuery) {
            val currentSidHeader = context.secondId
            val (lastSidHeader, lastExperiments) = lastQuery
            // Example: with last ("a", {x, y}) and now "a" with experiments y, x, the sizes match
            // and every experiment is contained, so the query is skipped.
            if (
                lastSidHeader == currentSidHeader &&
                lastExperiments != null &&
                experiments.size == lastExperiments.size &&
                lastExperiments.containsAll(experiments)
            ) {
                return false
            }
            // Only a changed ExperimentQuery updates this record; other query types always pass
            // and leave it untouched.
            lastQuery =
                Pair(
                    currentSidHeader,
                    experiments.toSet(),
                )
        }
        return true
    }
}
