package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProbesMessageBuilder extends GeneratedMessageLite.Builder<ProbesMessage, ProbesMessageBuilder>
        implements MessageLiteOrBuilder{
    
    public ProbesMessageBuilder() {
        super(ProbesMessage.getDefaultInstance());
    }
    
    public final ProbesMessageBuilder addAllEvents(Iterable<? extends Event> values) {
        this.copyOnWrite();
        ProbesMessage.addAllEvents(this.instance, values);
        return this;
    }
}
