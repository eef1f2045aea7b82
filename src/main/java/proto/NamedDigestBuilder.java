/*
 * Builder for NamedDigest. Each setter rejects a null value, marks the field's presence bit, with
 * 1 for the name and 2 for the digest, and then stores the string.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class NamedDigestBuilder extends GeneratedMessageLite.Builder<NamedDigest, NamedDigestBuilder>
        implements MessageLiteOrBuilder{
    
    public NamedDigestBuilder() {
        super(NamedDigest.getDefaultInstance());
    }
    
    public final NamedDigestBuilder setDigest(String value) {
        this.copyOnWrite();
        NamedDigest message = this.instance;
        // Throws NullPointerException on null before any state changes.
        value.getClass();
        NamedDigest.setBitField0(message, NamedDigest.getBitField0(message) | 2);
        NamedDigest.setDigest(message, value);
        return this;
    }
    
    public final NamedDigestBuilder setName(String value) {
        this.copyOnWrite();
        NamedDigest message = this.instance;
        value.getClass();
        NamedDigest.setBitField0(message, NamedDigest.getBitField0(message) | 1);
        NamedDigest.setName(message, value);
        return this;
    }
}
