/*
 * Plain unchecked exception; as a RuntimeException it needs no throws declaration.
 */
package com.zenrovan.vssh_android_core.vsshcoreinit;

public class VsshCoreInitCallbackException extends RuntimeException{
}
