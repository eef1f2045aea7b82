package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AffinityMessageBuilder extends GeneratedMessageLite.Builder<AffinityMessage, AffinityMessageBuilder>
        implements MessageLiteOrBuilder{
    
    public AffinityMessageBuilder() {
        super(AffinityMessage.getDefaultInstance());
    }
    
    public final AffinityMessageBuilder setName(String value) {
        this.copyOnWrite();
        value.getClass();
        AffinityMessage.setName(this.instance, value);
        return this;
    }

    public final AffinityMessageBuilder applyDefaults() {
        return this.mergeFrom(AffinityMessage.getDefaultInstance());
    }
}
