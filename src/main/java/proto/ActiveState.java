/*
 * Defines a protobuf-lite message that carries one boolean field, number 1, next to a word of
 * presence bits. The lite runtime drives it only through dynamicMethod, which hands out new
 * mutable instances, builders, the field layout and a parser. All of these start from the one
 * shared default instance that is registered when the class loads. It has no static field setters
 * of its own, so a builder obtained through NEW_BUILDER is the only way to fill it.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ActiveState extends GeneratedMessageLite<ActiveState, ActiveStateBuilder>
        implements MessageLiteOrBuilder{
    
    /**
     * Built before the static block runs, because static initializers run in textual order, so the
     * registration below never receives null.
     */
    private static final ActiveState DEFAULT_INSTANCE = new ActiveState();
    private int bitField0_;
    public static final int ISACTIVE_FIELD_NUMBER = 1;
    private boolean isActive_;
    /**
     * Created lazily; volatile, so a thread that reads a non-null value also sees a fully built
     * parser.
     */
    private static volatile Parser PARSER;
    
    static ActiveState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ActiveState();
            }
            case NEW_BUILDER: {
                return new ActiveStateBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // These names must match the private fields declared above, because the runtime
                // finds the fields by name.
                Object[] objects = new Object[]{"bitField0_", "isActive_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if(parser == null) {
                    Class lockClass = ActiveState.class;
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
                // Always answers 1, meaning initialized, whatever the field values are.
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
        GeneratedMessageLite.registerDefaultInstance(ActiveState.class, DEFAULT_INSTANCE);
    }
}
