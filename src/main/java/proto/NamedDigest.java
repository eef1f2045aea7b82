/*
 * Defines a protobuf-lite message that pairs a name, field 1, with a digest, field 2, and tracks
 * which of them has been set in a presence word. Package-private static accessors let
 * NamedDigestBuilder read that word and write the fields directly. In each builder setter the bit
 * is updated first and the value second. The runtime creates instances, builders and the parser
 * through dynamicMethod, always starting from the default instance registered in the static block.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class NamedDigest extends GeneratedMessageLite<NamedDigest, NamedDigestBuilder>
        implements MessageLiteOrBuilder{
    
    private static final NamedDigest DEFAULT_INSTANCE = new NamedDigest();
    /**
     * Bit 1 marks the name as set and bit 2 the digest, so a message with both set holds 3.
     */
    private int bitField0_;
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_ = "";
    public static final int DIGEST_FIELD_NUMBER = 2;
    private String digest_ = "";
    private static volatile Parser PARSER;
    
    public static NamedDigestBuilder newBuilder() {
        // The runtime's createBuilder asks dynamicMethod for NEW_BUILDER and then seeds the
        // builder from this default instance.
        return DEFAULT_INSTANCE.createBuilder();
    }
    
    /**
     * This getter and the setter below let the builder OR in a bit without replacing the bits
     * already set.
     */
    static int getBitField0(NamedDigest message) {
        return message.bitField0_;
    }
    
    static void setBitField0(NamedDigest message, int bitField0) {
        message.bitField0_ = bitField0;
    }
    
    /**
     * This stores the value only. The caller must set bit 2 itself, as
     * NamedDigestBuilder.setDigest does.
     */
    static void setDigest(NamedDigest message, String digest) {
        message.digest_ = digest;
    }
    
    static void setName(NamedDigest message, String name) {
        message.name_ = name;
    }
    
    static NamedDigest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NamedDigest();
            }
            case NEW_BUILDER: {
                return new NamedDigestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // The order of names here goes with the layout the runtime reads, so adding a
                // field means updating this array as well.
                Object[] objects = new Object[]{"bitField0_", "name_", "digest_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if(parser == null) {
                    Class lockClass = NamedDigest.class;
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
                // Always 1, so no field values are checked before the message is treated as
                // complete.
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
        GeneratedMessageLite.registerDefaultInstance(NamedDigest.class, DEFAULT_INSTANCE);
    }
}
