package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AppInfoMessageBuilder extends GeneratedMessageLite.Builder<AppInfoMessage, AppInfoMessageBuilder>
        implements MessageLiteOrBuilder{
    
    public AppInfoMessageBuilder() {
        super(AppInfoMessage.getDefaultInstance());
    }
    
    public final AppInfoMessageBuilder setAppInfo(String value) {
        this.copyOnWrite();
        value.getClass();
        AppInfoMessage.setAppInfo(this.instance, value);
        return this;
    }
}
