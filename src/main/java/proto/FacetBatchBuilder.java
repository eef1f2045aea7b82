package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FacetBatchBuilder extends GeneratedMessageLite.Builder<FacetBatch, FacetBatchBuilder>
        implements MessageLiteOrBuilder{
    
    public FacetBatchBuilder() {
        super(FacetBatch.getDefaultInstance());
    }
    
    public final FacetBatchBuilder addAllFacets(Iterable<? extends Facet> values) {
        this.copyOnWrite();
        FacetBatch.addAllFacets(this.instance, values);
        return this;
    }
}
