package proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A permission an installed app requests, and whether it is granted.
 */
public final class PermissionMessage extends GeneratedMessageLite<PermissionMessage, PermissionMessageBuilder>
        implements MessageLiteOrBuilder{
    
    private static final PermissionMessage DEFAULT_INSTANCE = new PermissionMessage();
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_ = "";
    public static final int GRANTED_FIELD_NUMBER = 2;
    private boolean granted_ = false;
    private static volatile Parser PARSER;
    
    public static PermissionMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    
    public static PermissionMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    
    public String getName() {
        return name_;
    }
    public boolean getGranted() {
        return granted_;
    }
    static void setName(PermissionMessage message, String value) {
        message.name_ = value;
    }
    static void setGranted(PermissionMessage message, boolean value) {
        message.granted_ = value;
    }
    static PermissionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PermissionMessage();
            }
            case NEW_BUILDER: {
                return new PermissionMessageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"name_", "granted_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\7", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if(parser == null) {
                    Class lockClass = PermissionMessage.class;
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
        GeneratedMessageLite.registerDefaultInstance(PermissionMessage.class, DEFAULT_INSTANCE);
    }
}
