package requests

import org.json.JSONObject
import proto.FacetBatch

/**
 * One upload: where it goes, its headers and its body.
 */
interface Request {
    val path: String
    val contentType: String
    val headers: Map<String, String>
    fun body(): ByteArray
}

/**
 * Gives the label requests are sent with.
 */
class RequestBuilder(val label: String)

data class DetectionRequest(
    val browserId: String,
    val parentId: String,
    val sessionId: String,
    val label: String,
    val name: String,
    val emulator: Any
) : Request {
    override val path get() = "detection"
    override val contentType get() = "application/json"
    override val headers get() = mapOf("x-ma-bid" to browserId, "x-ma-pid" to parentId, "x-ma-sid" to sessionId)
    override fun body() = JSONObject().put("label", label).put("name", name).put("result", emulator.toString())
        .toString().toByteArray()
}

data class LifecycleRequest(
    val browserId: String,
    val deviceId: String,
    val parentId: String,
    val sessionId: String,
    val label: String,
    val eventId: String,
    val survey: FacetBatch
) : Request {
    override val path get() = "lifecycle"
    override val contentType get() = "application/x-protobuf"
    override val headers get() = mapOf(
        "x-ma-bid" to browserId, "x-ma-did" to deviceId, "x-ma-pid" to parentId, "x-ma-sid" to sessionId,
        "x-ma-label" to label, "x-ma-eid" to eventId
    )
    override fun body(): ByteArray = survey.toByteArray()
}
