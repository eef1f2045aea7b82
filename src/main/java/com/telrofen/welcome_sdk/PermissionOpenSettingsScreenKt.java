// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class PermissionOpenSettingsScreenKt {
    public char CipherOutputStream; public char cipherChar; public int OverlayImagePainter; public char current; public char currentChar; public char nextChar; public int index; public int pos; public int position;
}
