package app.security;

/** A counted section that belongs to one set of measurements. */
public abstract class AbstractWriter extends CountHolder {
    protected AbstractWriter(Measurements measurements, PacketType context) {
        super(context);
    }
}
