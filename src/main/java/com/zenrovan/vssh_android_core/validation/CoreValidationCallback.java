/*
 * Extends BaseVsshCoreCallback without adding any methods of its own.
 */
package com.zenrovan.vssh_android_core.validation;

import com.zenrovan.vssh_android_core.basecore.BaseVsshCoreCallback;

public interface CoreValidationCallback extends BaseVsshCoreCallback {
}
