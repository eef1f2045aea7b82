package com.ralnevio.core;

import androidx.annotation.Keep;

// A PKD certificate as NativeWrapper hands it to the native core, which alone reads its contents.
@Keep
public class PKDCertificate {
}
