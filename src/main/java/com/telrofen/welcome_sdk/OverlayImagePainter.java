// Obfuscation helper: the stream wrapper hands its stream on unchanged.
package com.telrofen.welcome_sdk;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class OverlayImagePainter extends FilterInputStream {
    public OverlayImagePainter(InputStream in) {
        super(in);
    }
}
