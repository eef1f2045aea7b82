package config

import android.util.Base64
import android.util.JsonWriter
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration
import java.io.StringWriter

object ConfigurationEncoder {
    /**
     * The configuration as JSON (its writeJson), in Base64 without line breaks.
     */
    fun encode(configuration: NorrebexConfiguration): String {
        val text = StringWriter()
        JsonWriter(text).use { configuration.writeJson(it) }
        return Base64.encodeToString(text.toString().toByteArray(), Base64.NO_WRAP)
    }
}
