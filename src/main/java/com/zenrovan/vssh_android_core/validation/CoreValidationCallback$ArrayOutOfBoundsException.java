/*
 * Unchecked exception that declares no members of its own.
 */
package com.zenrovan.vssh_android_core.validation;

public class CoreValidationCallback$ArrayOutOfBoundsException extends RuntimeException {
}
