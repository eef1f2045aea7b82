/*
 * Lists hash algorithm choices, each paired with the integer used on the wire.
 */
package proto;

import com.google.protobuf.Internal;

public enum HashAlgorithm implements Internal.EnumLite  {
    NONE(0),
    SHA256(1);
    
    public final int number;
    
    /**
     * Returns the wire number given to the constant, such as 1 for SHA256.
     */
    @Override
    public final int getNumber() {
        return this.number;
    }
    
    private HashAlgorithm(int number) {
        this.number = number;
    }
}
