/*
 * Declares an unchecked exception type that adds no fields or constructors.
 */
package com.zenrovan.vssh_android_core.document;

/**
 * Only the default constructor exists, so instances carry no message.
 */
public class CoreDocumentImp$ParseException extends RuntimeException {
}
