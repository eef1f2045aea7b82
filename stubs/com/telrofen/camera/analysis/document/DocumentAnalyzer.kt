// Stand-in for the camera module's document analyzer (a device's frame analysis): carries its settings.
package com.telrofen.camera.analysis.document

class DocumentAnalyzer(val config: Config) {
    // How much of the frame a document must fill, and the frame's size multiplier.
    data class DocumentSizeConstraint(
        val minFill: Float = 0f,
        val maxFill: Float = 1f,
        val multiplier: Float = 1f,
    )

    class Config(
        val autoCapture: Boolean,
        val sizeConstraint: () -> DocumentSizeConstraint,
    )
}
