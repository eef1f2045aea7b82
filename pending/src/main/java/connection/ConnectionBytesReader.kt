package connection

import com.dynatrace.android.callback.Callback
import java.net.URLConnection

class ConnectionBytesReader<T>(val source: ConnectionRequest<T>) : () -> ByteArray {
    override fun invoke(): ByteArray {
        // Reads the whole body into memory; `use` closes the stream even if reading throws.
        return Callback.getInputStream(source.conn as URLConnection).use { it.readBytes() }
    }
}
