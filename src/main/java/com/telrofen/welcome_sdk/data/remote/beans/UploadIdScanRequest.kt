package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.IdCategory
import java.io.File

/** One side of an ID sent to the server: the image, which ID it is, the capture's metadata and the attempt. */
class UploadIdScanRequest(val image: File, val idCategory: IdCategory, val metadata: String?, val attempt: Int)
