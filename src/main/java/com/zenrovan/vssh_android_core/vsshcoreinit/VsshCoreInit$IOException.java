/*
 * Runtime exception with no fields and only the default constructor.
 */
package com.zenrovan.vssh_android_core.vsshcoreinit;

public class VsshCoreInit$IOException extends RuntimeException {
}
