/*
 * Fills in a DeviceInfo message one field at a time through chained setters. Each setter first
 * calls copyOnWrite, then ORs that field's own bit into the message's presence word, then stores
 * the value through DeviceInfo's static accessors. Setters may be called in any order, and calling
 * one twice keeps the bit set and replaces only the value. For example, setModel followed by
 * setSerial leaves the presence word at 0x1 | 0x20 = 0x21.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceInfoBuilder extends GeneratedMessageLite.Builder<DeviceInfo, DeviceInfoBuilder>
        implements MessageLiteOrBuilder{
    
    public DeviceInfoBuilder() {
        // The builder starts from DeviceInfo's shared default instance. copyOnWrite swaps in a
        // private copy before the first change, so that default is never modified.
        super(DeviceInfo.getDefaultInstance());
    }
    
    public final DeviceInfoBuilder setBrand(String value) {
        // This must come before this.instance is read, otherwise the edits could land on a message
        // that build has already returned.
        this.copyOnWrite();
        DeviceInfo message = this.instance;
        // A null string throws NullPointerException here, before the presence bit or the value is
        // touched.
        value.getClass();
        // Brand uses bit 0x80, and hooked, emulated, board and debuggable use 0x200, 0x400, 0x800
        // and 0x1000. These bits must not overlap, or two fields would share one presence flag.
        DeviceInfo.setBitField0(message, DeviceInfo.getBitField0(message) | 0x80);
        DeviceInfo.setBrand(message, value);
        return this;
    }
    
    public final DeviceInfoBuilder setBoard(String value) {
        this.copyOnWrite();
        DeviceInfo message = this.instance;
        value.getClass();
        DeviceInfo.setBitField0(message, DeviceInfo.getBitField0(message) | 0x800);
        DeviceInfo.setBoard(message, value);
        return this;
    }
    
    /**
     * Boolean setters do no null check, because a primitive cannot be null.
     */
    public final DeviceInfoBuilder setDebuggable(boolean value) {
        this.copyOnWrite();
        DeviceInfo message = this.instance;
        DeviceInfo.setBitField0(message, DeviceInfo.getBitField0(message) | 0x1000);
        DeviceInfo.setDebuggable(message, value);
        return this;
    }
    
    public final DeviceInfoBuilder setDevice(String value) {
        this.copyOnWrite();
        DeviceInfo message = this.instance;
        value.getClass();
        DeviceInfo.setBitField0(message, DeviceInfo.getBitField0(message) | 0x8);
        DeviceInfo.setDevice(message, value);
        return this;
    }
    
    public final DeviceInfoBuilder setEmulated(boolean value) {
        this.copyOnWrite();
        DeviceInfo message = this.instance;
        DeviceInfo.setBitField0(message, DeviceInfo.getBitField0(message) | 0x400);
        DeviceInfo.setEmulated(message, value);
        return this;
    }
    
    public final DeviceInfoBuilder setModel(String value) {
        this.copyOnWrite();
        DeviceInfo message = this.instance;
        value.getClass();
        DeviceInfo.setBitField0(message, DeviceInfo.getBitField0(message) | 0x1);
        DeviceInfo.setModel(message, value);
        return this;
    }
    
    public final DeviceInfoBuilder setHardware(String value) {
        this.copyOnWrite();
        DeviceInfo message = this.instance;
        value.getClass();
        DeviceInfo.setBitField0(message, DeviceInfo.getBitField0(message) | 0x2);
        DeviceInfo.setHardware(message, value);
        return this;
    }
    
    public final DeviceInfoBuilder setHooked(boolean value) {
        this.copyOnWrite();
        DeviceInfo message = this.instance;
        DeviceInfo.setBitField0(message, DeviceInfo.getBitField0(message) | 0x200);
        DeviceInfo.setHooked(message, value);
        return this;
    }
    
    public final DeviceInfoBuilder setManufacturer(String value) {
        this.copyOnWrite();
        DeviceInfo message = this.instance;
        value.getClass();
        DeviceInfo.setBitField0(message, DeviceInfo.getBitField0(message) | 0x10);
        DeviceInfo.setManufacturer(message, value);
        return this;
    }
    
    public final DeviceInfoBuilder setProduct(String value) {
        this.copyOnWrite();
        DeviceInfo message = this.instance;
        value.getClass();
        DeviceInfo.setBitField0(message, DeviceInfo.getBitField0(message) | 0x4);
        DeviceInfo.setProduct(message, value);
        return this;
    }
    
    public final DeviceInfoBuilder setSerial(String value) {
        this.copyOnWrite();
        DeviceInfo message = this.instance;
        value.getClass();
        DeviceInfo.setBitField0(message, DeviceInfo.getBitField0(message) | 0x20);
        DeviceInfo.setSerial(message, value);
        return this;
    }
    
    /**
     * Takes no argument. It always writes the fixed literal below and marks bit 0x40, so repeated
     * calls give the same result.
     */
    public final DeviceInfoBuilder useDefaultVersion() {
        this.copyOnWrite();
        DeviceInfo message = this.instance;
        DeviceInfo.setBitField0(message, DeviceInfo.getBitField0(message) | 0x40);
        DeviceInfo.setVersion(message, "3.12.0");
        return this;
    }
}
