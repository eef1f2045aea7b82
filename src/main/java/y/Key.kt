package y

/**
 * A qualifier made from a value, such as a name or an enum constant.
 */
interface Key : Qualifier
