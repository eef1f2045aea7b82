package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComponentMessageBuilder extends GeneratedMessageLite.Builder<ComponentMessage, ComponentMessageBuilder>
        implements MessageLiteOrBuilder{
    
    public ComponentMessageBuilder() {
        super(ComponentMessage.getDefaultInstance());
    }
    
    public final ComponentMessageBuilder setName(String value) {
        this.copyOnWrite();
        value.getClass();
        ComponentMessage.setName(this.instance, value);
        return this;
    }

    public final ComponentMessageBuilder setExported(boolean value) {
        this.copyOnWrite();
        ComponentMessage.setExported(this.instance, value);
        return this;
    }

    public final ComponentMessageBuilder setPermission(String value) {
        this.copyOnWrite();
        value.getClass();
        ComponentMessage.setPermission(this.instance, value);
        return this;
    }
}
