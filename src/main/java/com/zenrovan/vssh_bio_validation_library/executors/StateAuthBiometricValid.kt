/*
 * Sealed root type for biometric authentication states, with no members.
 */
package com.zenrovan.vssh_bio_validation_library.executors

sealed class StateAuthBiometricValid {
}
