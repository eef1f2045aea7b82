package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A signing certificate of an installed package, with the package's name.
 */
public final class PackageCertificate extends GeneratedMessageLite<PackageCertificate, PackageCertificateBuilder>
        implements MessageLiteOrBuilder{
    
    private static final PackageCertificate DEFAULT_INSTANCE = new PackageCertificate();
    private int bitField0_;
    private String value_ = "";
    private String key_ = "";
    private static volatile Parser PARSER;
    
    public static PackageCertificateBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    
    static int getBitField0(PackageCertificate message) {
        return message.bitField0_;
    }
    
    static void setBitField0(PackageCertificate message, int bitField0) {
        message.bitField0_ = bitField0;
    }
    
    static void setValue(PackageCertificate message, String value) {
        message.value_ = value;
    }
    static void setKey(PackageCertificate message, String value) {
        message.key_ = value;
    }
    static PackageCertificate fallbackInstance() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PackageCertificate();
            }
            case NEW_BUILDER: {
                return new PackageCertificateBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"bitField0_", "value_", "key_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\1\2\0\1\1\2\2\0\0\0\1\u1008\0\2\u1008\1", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if(parser == null) {
                    Class lockClass = PackageCertificate.class;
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
        GeneratedMessageLite.registerDefaultInstance(PackageCertificate.class, DEFAULT_INSTANCE);
    }
}
