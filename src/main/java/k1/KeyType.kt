package k1

/**
 * The kinds of coroutine dispatcher the agent binds.
 */
enum class KeyType { DEFAULT, MAIN, IO, AGENT }
