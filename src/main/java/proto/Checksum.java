/*
 * Defines a protobuf-lite message with a single string field, number 1, plus a presence bit word.
 * Every request from the runtime goes through dynamicMethod, which returns fresh instances, a
 * ChecksumBuilder, the reflective field list or a shared parser. The default instance is created
 * first and then registered in the static block, so the runtime can look it up by class.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Checksum extends GeneratedMessageLite<Checksum, ChecksumBuilder>
        implements MessageLiteOrBuilder{
    
    private static final Checksum DEFAULT_INSTANCE = new Checksum();
    private int bitField0_;
    public static final int CHECKSUM_FIELD_NUMBER = 1;
    private String checksum_ = "";
    /**
     * Stays null until the first GET_PARSER request and is reused after that.
     */
    private static volatile Parser PARSER;
    
    static Checksum getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Checksum();
            }
            case NEW_BUILDER: {
                return new ChecksumBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"bitField0_", "checksum_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                // The first unlocked read avoids taking the lock once a parser exists. The second
                // read inside the lock stops two threads that both saw null from each creating and
                // publishing a parser.
                if(parser == null) {
                    Class lockClass = Checksum.class;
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
                // Nothing is stored, which matches GET_MEMOIZED_IS_INITIALIZED always returning 1.
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    static {
        GeneratedMessageLite.registerDefaultInstance(Checksum.class, DEFAULT_INSTANCE);
    }
}
