/*
 * Holds a list of apps together with a flag for whether mock locations are allowed.
 */
package mocklocation

data class MockLocationAppsResult(
    val apps: List<Any?>,
    val isMockLocationAllowed: Boolean,
)
