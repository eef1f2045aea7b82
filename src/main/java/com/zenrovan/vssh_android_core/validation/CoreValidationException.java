/*
 * Unchecked exception with only the default constructor, so it carries no message or cause.
 */
package com.zenrovan.vssh_android_core.validation;

public class CoreValidationException extends RuntimeException{
}
