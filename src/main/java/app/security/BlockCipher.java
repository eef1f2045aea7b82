package app.security;

/** A block cipher working on one block of a buffer at a time. */
public interface BlockCipher {
    int getBlockSize();

    int encryptBlock(byte[] inBuf, int inOff, byte[] outBuf, int outOff) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int decryptBlock(byte[] inBuf, int inOff, byte[] outBuf, int outOff) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    void reset() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
}
