package proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * One event the agent reports, with the time it was made.
 */
public final class Event extends GeneratedMessageLite<Event, EventBuilder>
        implements MessageLiteOrBuilder{
    
    private static final Event DEFAULT_INSTANCE = new Event();
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private long timestamp_ = 0L;
    public static final int PROBE_FIELD_NUMBER = 2;
    private ProbeEvent probe_;
    private static volatile Parser PARSER;
    
    public static EventBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    
    public static Event parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    
    public long getTimestamp() {
        return timestamp_;
    }
    public ProbeEvent getProbe() {
        return probe_;
    }
    static void setTimestamp(Event message, long value) {
        message.timestamp_ = value;
    }
    static void setProbe(Event message, ProbeEvent value) {
        message.probe_ = value;
    }
    static Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Event();
            }
            case NEW_BUILDER: {
                return new EventBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"timestamp_", "probe_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\2\2\11", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if(parser == null) {
                    Class lockClass = Event.class;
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
        GeneratedMessageLite.registerDefaultInstance(Event.class, DEFAULT_INSTANCE);
    }
}
