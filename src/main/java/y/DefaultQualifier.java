package y;

/**
 * The qualifier used when no other is given.
 */
public final class DefaultQualifier implements Qualifier {
 public static final DefaultQualifier INSTANCE = new DefaultQualifier();
}
