package detection

/**
 * One named detection result, sent as its own request.
 */
data class DetectionFacet(val name: String, val result: Any)
