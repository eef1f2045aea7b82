/*
 * Optional detector switches; as a data class, equality compares all three.
 */
package flags

import apps.AppCategory
import java.util.EnumSet

data class AsyncFlags(
    val isActivityDetectorEnabled: Boolean,
    val isAdvancedMockLocationEnabled: Boolean,
    val apps: EnumSet<AppCategory>
)
