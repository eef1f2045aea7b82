package app.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

/** The codecs and ciphers; their tables, masks and reflective steps are hidden, so each job stops there. */
public class CodecsTest {

    @Test
    public void varLongRoundTripOfZeroAndItsErrors() throws IOException {
        byte[] zero = VarLongCodec.toVarLongBytes(0L);
        assertArrayEquals(new byte[] {0}, zero);
        assertEquals(0L, VarLongCodec.readVarLong(new ByteArrayInputStream(zero)));
        assertEquals(1, VarLongCodec.varLongSize(127L));
        assertEquals(2, VarLongCodec.varLongSize(128L));
        assertEquals(10, VarLongCodec.varLongSize(-1L));
        assertThrows(ArithmeticException.class, () -> VarLongCodec.toVarLongBytes(-1L));
        assertThrows(IOException.class, () -> VarLongCodec.readVarLong(new ByteArrayInputStream(new byte[0])));
    }

    @Test
    public void pkcs7PaddingLengthIsCheckedAgainstItsPadBytes() {
        assertEquals(3, new Pkcs7Padding().checksum(new byte[] {1, 2, 3, 2, 2}));
        assertThrows(IllegalArgumentException.class, () -> new Pkcs7Padding().checksum(new byte[] {1, 2, 3, 1, 3}));
        assertEquals(2, new PkcsPadding().paddingLength(new byte[] {9, 8, 2, 2}));
        assertThrows(IllegalArgumentException.class, () -> Pkcs7Padding.checkBlockSize(256));
        // Padding itself first calls a hidden checker class.
        assertThrows(ClassNotFoundException.class, () -> new Pkcs7Padding().transform(new byte[] {1}, 1, 8));
    }

    @Test
    public void hexAndBase64StopAtTheirHiddenTables() {
        assertArrayEquals(new byte[0], HexCodec.encodeHex(new byte[0]));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> HexCodec.encodeHex(new byte[] {1}));
        assertThrows(ClassNotFoundException.class, () -> HexCodec.decodeHex("0f"));
        assertEquals(6, Base64Codec.decodeBase64("QUJDREVG").length);
    }

    @Test
    public void blockCipherStopsAtItsHiddenBlockSizeLookUp() {
        assertThrows(ClassNotFoundException.class, () -> new ReflectiveBlockCipher(new byte[16], null));
        assertThrows(ClassNotFoundException.class, () -> ReflectUtils.transformBytes(new byte[4], null, new Pkcs7Padding()));
    }
}
