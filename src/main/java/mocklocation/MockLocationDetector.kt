package mocklocation

import android.location.Location
import android.os.Build
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

interface MockLocationDetector {
    fun onLocation(location: Location)
}

/**
 * Emits true for each location update that comes from a mock provider.
 */
class MockLocationDetectorImpl : MockLocationDetector {
    val events = MutableSharedFlow<Boolean>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun onLocation(location: Location) {
        val mock = if (Build.VERSION.SDK_INT >= 31) location.isMock else @Suppress("DEPRECATION") location.isFromMockProvider
        if (mock) events.tryEmit(true)
    }
}
