package com.ralnevio.core;

import androidx.annotation.Keep;

// A request from the native core and its answer, passed through NativeWrapper's sender; the core and the sender's
// callback alone read its contents.
@Keep
public class RequestResponse {
}
