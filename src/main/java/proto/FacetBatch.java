package proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The facets of one lifecycle report.
 */
public final class FacetBatch extends GeneratedMessageLite<FacetBatch, FacetBatchBuilder>
        implements MessageLiteOrBuilder{
    
    private static final FacetBatch DEFAULT_INSTANCE = new FacetBatch();
    public static final int FACETS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Facet> facets_ = emptyProtobufList();
    private static volatile Parser PARSER;
    
    public static FacetBatchBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    
    public static FacetBatch parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    
    public java.util.List<Facet> getFacetsList() {
        return facets_;
    }
    static void addAllFacets(FacetBatch message, Iterable<? extends Facet> values) {
        if (!message.facets_.isModifiable()) {
            message.facets_ = GeneratedMessageLite.mutableCopy(message.facets_);
        }
        AbstractMessageLite.addAll(values, message.facets_);
    }

    static void clearFacets(FacetBatch message) {
        message.facets_ = emptyProtobufList();
    }
    static FacetBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FacetBatch();
            }
            case NEW_BUILDER: {
                return new FacetBatchBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"facets_", Facet.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\33", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if(parser == null) {
                    Class lockClass = FacetBatch.class;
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
        GeneratedMessageLite.registerDefaultInstance(FacetBatch.class, DEFAULT_INSTANCE);
    }
}
