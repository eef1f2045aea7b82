package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builds a checksum record.
 */
public final class ChecksumBuilder extends GeneratedMessageLite.Builder<Checksum, ChecksumBuilder>
        implements MessageLiteOrBuilder{
    
    public ChecksumBuilder() {
        super(Checksum.getDefaultInstance());
    }
}
