package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ServiceMessageBuilder extends GeneratedMessageLite.Builder<ServiceMessage, ServiceMessageBuilder>
        implements MessageLiteOrBuilder{
    
    public ServiceMessageBuilder() {
        super(ServiceMessage.getDefaultInstance());
    }
    
    public final ServiceMessageBuilder setName(String value) {
        this.copyOnWrite();
        value.getClass();
        ServiceMessage.setName(this.instance, value);
        return this;
    }

    public final ServiceMessageBuilder setExported(boolean value) {
        this.copyOnWrite();
        ServiceMessage.setExported(this.instance, value);
        return this;
    }

    public final ServiceMessageBuilder setPermission(String value) {
        this.copyOnWrite();
        value.getClass();
        ServiceMessage.setPermission(this.instance, value);
        return this;
    }
}
