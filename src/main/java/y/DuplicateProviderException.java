package y;

import kotlin.reflect.KClass;

/**
 * Thrown when a provider with the {@link DefaultQualifier} is registered
 * for a type that already has one.
 *
 * @param type  the type that was registered twice
 */
public final class DuplicateProviderException extends ModuleException {
 public DuplicateProviderException(final KClass<?> type) {
  super(
   "A provider for "
    + (type.getQualifiedName() == null ? "MISSING_NAME" : type.getQualifiedName())
    + " was already declared"
  );
 }
}
