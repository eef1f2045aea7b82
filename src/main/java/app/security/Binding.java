package app.security;

/** A packet bound to the measurements it describes. */
public abstract class Binding extends Packet {
    protected Binding(Measurements measurements, PacketType packetType) {
        super(packetType);
    }
}
