// Stand-in for the camera module's analysis events (a device's frame analysis results).
package com.telrofen.camera.analysis.document

sealed class DocumentAnalysisEvent
