package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builds the root flag.
 */
public final class RootStatusBuilder extends GeneratedMessageLite.Builder<RootStatus, RootStatusBuilder>
        implements MessageLiteOrBuilder{
    
    public RootStatusBuilder() {
        super(RootStatus.getDefaultInstance());
    }
}
