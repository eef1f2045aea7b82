package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EventBuilder extends GeneratedMessageLite.Builder<Event, EventBuilder>
        implements MessageLiteOrBuilder{
    
    public EventBuilder() {
        super(Event.getDefaultInstance());
    }
    
    public final EventBuilder setTimestamp(long value) {
        this.copyOnWrite();
        Event.setTimestamp(this.instance, value);
        return this;
    }

    public final EventBuilder setProbe(ProbeEvent value) {
        this.copyOnWrite();
        value.getClass();
        Event.setProbe(this.instance, value);
        return this;
    }
}
