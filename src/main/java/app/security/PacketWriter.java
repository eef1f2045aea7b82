package app.security;

import java.io.ByteArrayOutputStream;

/** The buffer that packets write their fields into. */
public class PacketWriter extends ByteArrayOutputStream {
}
