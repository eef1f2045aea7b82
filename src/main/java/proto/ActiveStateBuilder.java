package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builds the agent's active flag.
 */
public final class ActiveStateBuilder extends GeneratedMessageLite.Builder<ActiveState, ActiveStateBuilder>
        implements MessageLiteOrBuilder{
    
    public ActiveStateBuilder() {
        super(ActiveState.getDefaultInstance());
    }
}
