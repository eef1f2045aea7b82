/*
 * Unchecked exception type that adds no fields, messages or constructors.
 */
package com.zenrovan.vssh_android_core.validation;

public class CoreValidationCallbackException extends RuntimeException{
}
