/*
 * Declares an unchecked exception with no message or cause, since only the implicit no-argument
 * constructor exists.
 */
package com.zenrovan.vssh_android_core.vsshcoreinit;

public class VsshCoreInitImpl$ParseException extends RuntimeException {}
