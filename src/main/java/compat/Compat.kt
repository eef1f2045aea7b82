package compat

import android.os.Build
import java.net.NetworkInterface
import java.security.MessageDigest

object AndroidVersion {
    /**
     * From API 23 WifiInfo.getMacAddress gives a fixed placeholder.
     */
    fun restrictsMacAddress() = Build.VERSION.SDK_INT >= 23

    fun supportsSigningCertificates() = Build.VERSION.SDK_INT >= 28
}

object Anonymizer {
    /**
     * The SHA-256 of an identifier in hex, so it can be matched without being sent.
     */
    fun anonymize(value: String?): String? = value?.let {
        MessageDigest.getInstance("SHA-256").digest(it.toByteArray()).joinToString("") { b -> "%02x".format(b) }
    }
}

object MacAddressReader {
    /**
     * The Wi-Fi interface's hardware address read from the network interfaces, or "" when hidden.
     */
    fun read(): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList()
            ?.firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
            ?.hardwareAddress?.joinToString(":") { "%02x".format(it) } ?: ""
    } catch (e: Exception) {
        ""
    }
}
