/*
 * Declares an unchecked exception with no message, cause or extra fields.
 */
package com.zenrovan.emvqr;

public class BankCodeInvalid extends RuntimeException {}
