// Stand-in for the SDK's camera module (a device): hands the camera frames to an analyzer, with the preview's size.
package com.telrofen.camera.analysis

class FrameAnalyzerWrapper<A>(
    val analyzer: A,
    val previewSize: () -> Pair<Int, Int>,
)
