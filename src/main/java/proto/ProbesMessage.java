package proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The events of one upload.
 */
public final class ProbesMessage extends GeneratedMessageLite<ProbesMessage, ProbesMessageBuilder>
        implements MessageLiteOrBuilder{
    
    private static final ProbesMessage DEFAULT_INSTANCE = new ProbesMessage();
    public static final int EVENTS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Event> events_ = emptyProtobufList();
    private static volatile Parser PARSER;
    
    public static ProbesMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    
    public static ProbesMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    
    public java.util.List<Event> getEventsList() {
        return events_;
    }
    static void addAllEvents(ProbesMessage message, Iterable<? extends Event> values) {
        if (!message.events_.isModifiable()) {
            message.events_ = GeneratedMessageLite.mutableCopy(message.events_);
        }
        AbstractMessageLite.addAll(values, message.events_);
    }

    static void clearEvents(ProbesMessage message) {
        message.events_ = emptyProtobufList();
    }
    static ProbesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProbesMessage();
            }
            case NEW_BUILDER: {
                return new ProbesMessageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"events_", Event.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\33", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if(parser == null) {
                    Class lockClass = ProbesMessage.class;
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
        GeneratedMessageLite.registerDefaultInstance(ProbesMessage.class, DEFAULT_INSTANCE);
    }
}
