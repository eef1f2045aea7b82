// Obfuscation helper: the stream decoder hands its stream on unchanged.
package com.telrofen.welcome_sdk;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class StreamDecoder extends FilterInputStream {
    public StreamDecoder(InputStream in, int seed, int streamSeed, short key, int streamKey, int salt) {
        super(in);
    }
}
