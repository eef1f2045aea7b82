package l0

import apps.App
import inspection.ThreatType
import outcome.Outcome

/**
 * The apps found for each threat type, and whether mock locations are allowed.
 */
data class ScanTarget(val apps: Map<ThreatType, List<App>>, val mockLocationStatus: Outcome)
