// Key-table stand-in: the SDK's key parts are hidden, so each index gives a neutral key of its digits.
package com.telrofen.welcome_sdk.data.secure;

final class SecretsHolder {
    static String getSecret(int index) {
        return String.format("%032d", index);
    }
}
