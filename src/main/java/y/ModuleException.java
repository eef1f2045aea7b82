package y;

/**
 * A base exception for all DI-related errors.
 *
 * @param   message The detail message for the exception
 */
public abstract class ModuleException extends Exception {
 public final String message;
 
 public ModuleException(final String message) {
  this(message, null, 0);
 }
 public ModuleException(final String message, final java.lang.Exception cause) {
  super(message, cause);
  this.message = message;
 }
 public ModuleException(final String message, final java.lang.Exception cause, final int defaultMask) {
  this(message, cause);
 }
 
 @Override
 public final String getMessage() {
  return this.message;
 }
}
