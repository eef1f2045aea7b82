/*
 * Reads the wrapped connection's whole input stream into a byte array each time it is invoked,
 * fetching the stream through Dynatrace's Callback.
 */
package connection

import com.dynatrace.android.callback.Callback
import java.net.URLConnection

class ConnectionBytesReader(val source: http.InstrumentedConnection) : () -> ByteArray {
    override fun invoke(): ByteArray {
        // use closes the stream after reading, even when readBytes throws.
        return Callback.getInputStream(source.connection as URLConnection).use { it.readBytes() }
    }
}
