/*
 * Unchecked exception type with no fields, messages or constructors of its own.
 */
package co.com.lanrator.sdkqrcode.utils;

public class ConstantsException extends RuntimeException {
}
