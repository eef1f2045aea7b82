package y;

import kotlin.reflect.KClass;

/**
 * Thrown when a type is registered but has no provider for the requested {@link Qualifier}.
 *
 * @param type      the type that was requested
 * @param qualifier the qualifier used in the lookup that failed
 */
public final class MissingQualifiedProviderException extends ModuleException {
 public MissingQualifiedProviderException(final KClass<?> type, final Qualifier qualifier) {
  super(
   "No provider for "
    + (type.getQualifiedName() == null ? "MISSING_NAME" : type.getQualifiedName())
    + " with qualifier "
    + qualifier
    + " found"
  );
 }
}
