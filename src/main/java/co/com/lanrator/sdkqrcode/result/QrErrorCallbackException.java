/*
 * Unchecked exception type with no fields, messages or constructors of its own.
 */
package co.com.lanrator.sdkqrcode.result;

public class QrErrorCallbackException extends RuntimeException {
}
