package app.security;

/** Pads a buffer to a block size and takes the padding off again. */
public interface BlockPadding {
    byte[] pad(byte[] data, int offset, int blockSize) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    byte[] unpad(byte[] arg) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int paddingLength(byte[] arg);
}
