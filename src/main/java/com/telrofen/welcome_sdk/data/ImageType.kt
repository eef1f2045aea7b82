package com.telrofen.welcome_sdk.data

/** The session images the server keeps, each saved under its own file name. */
enum class ImageType(private val fileName: String) {
    FRONT_ID("front_id.jpg"), BACK_ID("back_id.jpg"), SELFIE("selfie.jpg"), CROPPED_FACE("cropped_face.jpg"),
    SIGNATURE("signature.jpg");

    companion object {
        @JvmStatic
        fun getImagePath(type: ImageType): String = type.fileName
    }
}
