/*
 * Unchecked exception that declares no members of its own.
 */
package com.zenrovan.vssh_android_core.vsshcoreinit;

public class VsshCoreInitCallback$ArrayOutOfBoundsException extends RuntimeException {
}
