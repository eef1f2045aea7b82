package app.security;

/** Pads a buffer to a block size and takes the padding off again. */
public interface ByteTransform {
    byte[] transform(byte[] inputBytes, int length, int blockSize) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    byte[] decode(byte[] paddedBytes) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int checksum(byte[] paddedBytes);
}
