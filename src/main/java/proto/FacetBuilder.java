package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FacetBuilder extends GeneratedMessageLite.Builder<Facet, FacetBuilder>
        implements MessageLiteOrBuilder{
    
    public FacetBuilder() {
        super(Facet.getDefaultInstance());
    }
    
    public final FacetBuilder setName(String value) {
        this.copyOnWrite();
        value.getClass();
        Facet.setName(this.instance, value);
        return this;
    }

    public final FacetBuilder setValue(String value) {
        this.copyOnWrite();
        value.getClass();
        Facet.setValue(this.instance, value);
        return this;
    }
}
