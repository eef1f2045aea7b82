package proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A task affinity an installed app declares.
 */
public final class AffinityMessage extends GeneratedMessageLite<AffinityMessage, AffinityMessageBuilder>
        implements MessageLiteOrBuilder{
    
    private static final AffinityMessage DEFAULT_INSTANCE = new AffinityMessage();
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_ = "";
    private static volatile Parser PARSER;
    
    public static AffinityMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    
    public static AffinityMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    
    public String getName() {
        return name_;
    }
    static void setName(AffinityMessage message, String value) {
        message.name_ = value;
    }
    static AffinityMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AffinityMessage();
            }
            case NEW_BUILDER: {
                return new AffinityMessageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"name_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if(parser == null) {
                    Class lockClass = AffinityMessage.class;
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
        GeneratedMessageLite.registerDefaultInstance(AffinityMessage.class, DEFAULT_INSTANCE);
    }
}
