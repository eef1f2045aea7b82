package app.security;

/** The packet that a binding resolves to for one set of measurements. */
public abstract class BoundWriter extends Packet {
    protected BoundWriter(PacketType packetType) {
        super(packetType);
    }
}
