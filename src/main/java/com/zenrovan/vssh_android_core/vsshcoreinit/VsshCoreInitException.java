/*
 * Unchecked exception type told apart only by its class, with no extra state.
 */
package com.zenrovan.vssh_android_core.vsshcoreinit;

public class VsshCoreInitException extends RuntimeException{
}
