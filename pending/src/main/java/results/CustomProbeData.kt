/*
 * Pairs a string key with a ProbePayload as one plain value.
 */
package results

import payload.ProbePayload

data class CustomProbeData(
    val key: String,
    val data: ProbePayload
)
