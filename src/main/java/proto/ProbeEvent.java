package proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A probe that fired: its category and name.
 */
public final class ProbeEvent extends GeneratedMessageLite<ProbeEvent, ProbeEventBuilder>
        implements MessageLiteOrBuilder{
    
    private static final ProbeEvent DEFAULT_INSTANCE = new ProbeEvent();
    public static final int CATEGORY_FIELD_NUMBER = 1;
    private String category_ = "";
    public static final int NAME_FIELD_NUMBER = 2;
    private String name_ = "";
    private static volatile Parser PARSER;
    
    public static ProbeEventBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    
    public static ProbeEvent parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    
    public String getCategory() {
        return category_;
    }
    public String getName() {
        return name_;
    }
    static void setCategory(ProbeEvent message, String value) {
        message.category_ = value;
    }
    static void setName(ProbeEvent message, String value) {
        message.name_ = value;
    }
    static ProbeEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProbeEvent();
            }
            case NEW_BUILDER: {
                return new ProbeEventBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"category_", "name_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if(parser == null) {
                    Class lockClass = ProbeEvent.class;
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
        GeneratedMessageLite.registerDefaultInstance(ProbeEvent.class, DEFAULT_INSTANCE);
    }
}
