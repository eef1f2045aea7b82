/*
 * Unchecked exception with no fields and only the default constructor.
 */
package com.zenrovan.vssh_android_core.validation;

public class CoreValidation$IOException extends RuntimeException {
}
