package y

/**
 * Equality and hash rest on the string alone, so keys built from equal strings match the same
 * entry.
 */
class StringKey(val value: String) : Key {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringKey) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
