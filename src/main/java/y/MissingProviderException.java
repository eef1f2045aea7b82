package y;

import kotlin.reflect.KClass;

/**
 * Thrown when no provider is registered in the {@link Container} for a type.
 *
 * @param type  the type that has no provider
 */
public final class MissingProviderException extends ModuleException {
 public MissingProviderException(final KClass<?> type) {
  super(
   "No provider for "
    + (type.getQualifiedName() == null ? "MISSING_NAME" : type.getQualifiedName())
    + " found"
  );
 }
}
