package apps

/**
 * The groups of installed apps the agent looks for.
 */
enum class AppCategory { OVERLAY, MOCK_LOCATION, SMS, TASK_INJECTION }
