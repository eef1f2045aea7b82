package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PermissionMessageBuilder extends GeneratedMessageLite.Builder<PermissionMessage, PermissionMessageBuilder>
        implements MessageLiteOrBuilder{
    
    public PermissionMessageBuilder() {
        super(PermissionMessage.getDefaultInstance());
    }
    
    public final PermissionMessageBuilder setName(String value) {
        this.copyOnWrite();
        value.getClass();
        PermissionMessage.setName(this.instance, value);
        return this;
    }

    public final PermissionMessageBuilder setGranted(boolean value) {
        this.copyOnWrite();
        PermissionMessage.setGranted(this.instance, value);
        return this;
    }
}
