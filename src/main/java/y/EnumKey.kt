package y

class EnumKey(value: k1.KeyType) : Key {
    /**
     * Kept as Enum<*>, so an EnumKey never equals a StringKey with the same text.
     */
    val value: Enum<*> = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnumKey) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value.toString()
    }
}
