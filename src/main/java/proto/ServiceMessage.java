package proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A service of an installed app.
 */
public final class ServiceMessage extends GeneratedMessageLite<ServiceMessage, ServiceMessageBuilder>
        implements MessageLiteOrBuilder{
    
    private static final ServiceMessage DEFAULT_INSTANCE = new ServiceMessage();
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_ = "";
    public static final int EXPORTED_FIELD_NUMBER = 2;
    private boolean exported_ = false;
    public static final int PERMISSION_FIELD_NUMBER = 3;
    private String permission_ = "";
    private static volatile Parser PARSER;
    
    public static ServiceMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    
    public static ServiceMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    
    public String getName() {
        return name_;
    }
    public boolean getExported() {
        return exported_;
    }
    public String getPermission() {
        return permission_;
    }
    static void setName(ServiceMessage message, String value) {
        message.name_ = value;
    }
    static void setExported(ServiceMessage message, boolean value) {
        message.exported_ = value;
    }
    static void setPermission(ServiceMessage message, String value) {
        message.permission_ = value;
    }
    static ServiceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ServiceMessage();
            }
            case NEW_BUILDER: {
                return new ServiceMessageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"name_", "exported_", "permission_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\u0208\2\7\3\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if(parser == null) {
                    Class lockClass = ServiceMessage.class;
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
        GeneratedMessageLite.registerDefaultInstance(ServiceMessage.class, DEFAULT_INSTANCE);
    }
}
