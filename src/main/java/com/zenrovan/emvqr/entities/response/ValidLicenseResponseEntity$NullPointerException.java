/*
 * Unchecked exception type that adds no fields, constructors or methods to RuntimeException.
 */
package com.zenrovan.emvqr.entities.response;

public class ValidLicenseResponseEntity$NullPointerException extends RuntimeException {
}
