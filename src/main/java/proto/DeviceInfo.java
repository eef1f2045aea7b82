package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The device description sent with the agent's reports.
 */
public final class DeviceInfo extends GeneratedMessageLite<DeviceInfo, DeviceInfoBuilder>
        implements MessageLiteOrBuilder{
    
    private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
    private int bitField0_;
    private String model_ = "";
    private String hardware_ = "";
    private String product_ = "";
    private String device_ = "";
    private String manufacturer_ = "";
    private String serial_ = "";
    private String version_ = "";
    private String brand_ = "";
    private boolean hooked_;
    private boolean emulated_;
    private String board_ = "";
    private boolean debuggable_;
    private static volatile Parser PARSER;
    
    public static DeviceInfoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    
    static int getBitField0(DeviceInfo message) {
        return message.bitField0_;
    }
    
    static void setBitField0(DeviceInfo message, int bitField0) {
        message.bitField0_ = bitField0;
    }
    
    static void setModel(DeviceInfo message, String value) {
        message.model_ = value;
    }
    static void setHardware(DeviceInfo message, String value) {
        message.hardware_ = value;
    }
    static void setProduct(DeviceInfo message, String value) {
        message.product_ = value;
    }
    static void setDevice(DeviceInfo message, String value) {
        message.device_ = value;
    }
    static void setManufacturer(DeviceInfo message, String value) {
        message.manufacturer_ = value;
    }
    static void setSerial(DeviceInfo message, String value) {
        message.serial_ = value;
    }
    static void setVersion(DeviceInfo message, String value) {
        message.version_ = value;
    }
    static void setBrand(DeviceInfo message, String value) {
        message.brand_ = value;
    }
    static void setHooked(DeviceInfo message, boolean value) {
        message.hooked_ = value;
    }
    static void setEmulated(DeviceInfo message, boolean value) {
        message.emulated_ = value;
    }
    static void setBoard(DeviceInfo message, String value) {
        message.board_ = value;
    }
    static void setDebuggable(DeviceInfo message, boolean value) {
        message.debuggable_ = value;
    }
    static DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeviceInfo();
            }
            case NEW_BUILDER: {
                return new DeviceInfoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"bitField0_", "model_", "hardware_", "product_", "device_", "manufacturer_", "serial_", "version_", "brand_", "hooked_", "emulated_", "board_", "debuggable_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\1\14\0\1\1\15\14\0\0\0\1\u1008\0\2\u1008\1\3\u1008\2\4\u1008\3\5\u1008\4\6\u1008\5\7\u1008\6\10\u1008\7\12\u1007\11\13\u1007\12\14\u1008\13\15\u1007\14", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if(parser == null) {
                    Class lockClass = DeviceInfo.class;
                    synchronized(lockClass) {
                        parser = PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    static {
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
    }
}
