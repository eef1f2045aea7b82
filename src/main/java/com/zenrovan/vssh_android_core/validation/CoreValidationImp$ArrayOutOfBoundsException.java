/*
 * An unchecked exception type with no members of its own; the catch blocks in CoreValidationImp
 * name it around their callback, logging and request steps.
 */
package com.zenrovan.vssh_android_core.validation;

public class CoreValidationImp$ArrayOutOfBoundsException extends RuntimeException {}
