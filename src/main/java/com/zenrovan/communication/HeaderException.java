/*
 * Runtime exception without fields; it is created only through the implicit constructor.
 */
package com.zenrovan.communication;

public class HeaderException extends RuntimeException {
}
