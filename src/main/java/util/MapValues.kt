package util

/**
 * The value under key, or default when it is missing or null; a value of another type fails its
 * cast.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Map<String, Any?>.valueOrDefault(key: String, default: T): T = (this[key] ?: default) as T
