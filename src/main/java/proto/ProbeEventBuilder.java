package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProbeEventBuilder extends GeneratedMessageLite.Builder<ProbeEvent, ProbeEventBuilder>
        implements MessageLiteOrBuilder{
    
    public ProbeEventBuilder() {
        super(ProbeEvent.getDefaultInstance());
    }
    
    public final ProbeEventBuilder setCategory(String value) {
        this.copyOnWrite();
        value.getClass();
        ProbeEvent.setCategory(this.instance, value);
        return this;
    }

    public final ProbeEventBuilder setName(String value) {
        this.copyOnWrite();
        value.getClass();
        ProbeEvent.setName(this.instance, value);
        return this;
    }
}
