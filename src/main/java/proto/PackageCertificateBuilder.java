/*
 * Builds a PackageCertificate, starting from whatever PackageCertificate.fallbackInstance returns.
 * setCertificate sets presence bit 1 and writes through setValue. setPackageName sets bit 2 and
 * writes through setKey. Both reject null before changing anything.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PackageCertificateBuilder extends GeneratedMessageLite.Builder<PackageCertificate, PackageCertificateBuilder>
        implements MessageLiteOrBuilder{
    
    public PackageCertificateBuilder() {
        super(PackageCertificate.fallbackInstance());
    }
    
    public final PackageCertificateBuilder setCertificate(String value) {
        this.copyOnWrite();
        PackageCertificate message = this.instance;
        value.getClass();
        PackageCertificate.setBitField0(message, PackageCertificate.getBitField0(message) | 1);
        // The certificate string is stored through setValue, not through a setter named after the
        // certificate.
        PackageCertificate.setValue(message, value);
        return this;
    }
    
    public final PackageCertificateBuilder setPackageName(String value) {
        this.copyOnWrite();
        PackageCertificate message = this.instance;
        value.getClass();
        PackageCertificate.setBitField0(message, PackageCertificate.getBitField0(message) | 2);
        // The package name is stored through setKey and flagged with bit 2.
        PackageCertificate.setKey(message, value);
        return this;
    }
}
