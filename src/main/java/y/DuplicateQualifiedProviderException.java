package y;

import kotlin.reflect.KClass;

/**
 * Thrown when a provider is registered for a type and {@link Qualifier}
 * that already have one.
 *
 * @param type The type that was registered twice
 * @param qualifier The qualifier it was registered with
 */
public final class DuplicateQualifiedProviderException extends ModuleException {
 public DuplicateQualifiedProviderException(final KClass<?> type, final Qualifier qualifier) {
  super(
   "A provider for "
    + (type.getQualifiedName() == null ? "MISSING_NAME" : type.getQualifiedName())
    + " with qualifier "
    + qualifier
    + " was already declared"
  );
 }
}
