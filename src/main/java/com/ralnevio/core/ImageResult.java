package com.ralnevio.core;

import androidx.annotation.Keep;

// An image container that NativeWrapper hands to and takes from the native core, which alone reads its contents.
@Keep
public class ImageResult {
}
