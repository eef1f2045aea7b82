/*
 * Defines a protobuf-lite message with one boolean field, number 1, and a presence bit word.
 * Static accessors let code in the same package set the presence word and the flag directly.
 * newBuilder gets a RootStatusBuilder through the runtime's createBuilder, which calls
 * dynamicMethod with NEW_BUILDER. The runtime also asks dynamicMethod for new instances, the field
 * layout and a single lazily created parser, all based on the default instance registered at class
 * load.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RootStatus extends GeneratedMessageLite<RootStatus, RootStatusBuilder>
        implements MessageLiteOrBuilder{
    
    /**
     * Shared by every builder and parser, so nothing may change it after it is registered.
     */
    private static final RootStatus DEFAULT_INSTANCE = new RootStatus();
    private int bitField0_;
    public static final int ISROOTED_FIELD_NUMBER = 1;
    private boolean isRooted_;
    private static volatile Parser PARSER;
    
    public static RootStatusBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    
    static int getBitField0(RootStatus message) {
        return message.bitField0_;
    }
    
    /**
     * This replaces the whole word, so a caller adding one bit must OR it with getBitField0 first.
     */
    static void setBitField0(RootStatus message, int bitField0) {
        message.bitField0_ = bitField0;
    }
    
    /**
     * This sets only the value, so the matching presence bit has to be set separately.
     */
    static void setRooted(RootStatus message, boolean rooted) {
        message.isRooted_ = rooted;
    }
    
    static RootStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RootStatus();
            }
            case NEW_BUILDER: {
                return new RootStatusBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"bitField0_", "isRooted_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if(parser == null) {
                    Class lockClass = RootStatus.class;
                    synchronized(lockClass) {
                        // Read again under the class lock, so that only the first thread to get
                        // here creates and publishes the parser.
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
                // Returns null without storing anything, since the initialized state is fixed at
                // 1.
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    static {
        // Registering here lets the runtime find the default instance by class before any instance
        // is built.
        GeneratedMessageLite.registerDefaultInstance(RootStatus.class, DEFAULT_INSTANCE);
    }
}
