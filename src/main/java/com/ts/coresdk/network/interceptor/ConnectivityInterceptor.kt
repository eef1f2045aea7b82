/*
 * Blocks outgoing OkHttp requests when the device has no usable network. On each request it gets a
 * ConnectivityManager from the context, reads the active network's capabilities and checks them.
 * If the check fails, it throws before anything is sent; otherwise the chain proceeds with a copy
 * of the request.
 */
package com.ts.coresdk.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ts.coresdk.network.NetworkUnavailableException
import app.security.ByteSocketUtils
import app.security.CryptoUtils
import app.security.SeedProviderA
import app.security.SeedProviderJ
import app.security.SeedProviderN
import app.security.SeedProviderZ
import app.security.SigningUtils
import java.lang.reflect.InvocationTargetException
import okhttp3.Interceptor
import okhttp3.Response

internal class ConnectivityInterceptor(private val context: Context): Interceptor {

    /**
     * Recomputed on every access, so each request sees the current network state. Lookup or cast
     * failures are not caught here and propagate out of intercept.
     */
    private val isNetworkAvailable: Boolean
    get() {
        // The manager is looked up reflectively through names decoded at runtime
        val managerName = CryptoUtils.decryptStringXor("", (SeedProviderZ.seed() xor 30822).toShort())
        val contextClass = Class.forName(
            SigningUtils.decodeStringAlt(
                "",
                (SeedProviderJ.seed() xor 24832).toShort(),
                (SeedProviderJ.seed() xor 1678).toShort()
            )
        )
        val parameterTypes = arrayOf(
            Class.forName(
                ByteSocketUtils.decodeString(
                    "",
                    (SeedProviderA.seed() xor -25965).toShort(),
                    (SeedProviderA.seed() xor -526).toShort()
                )
            )
        )
        val managerMethod = contextClass.getMethod(
            CryptoUtils.decryptStringAdd("", (SeedProviderN.seed() xor -828).toShort()),
            *parameterTypes
        )
        val manager = try {
            managerMethod.isAccessible = true
            managerMethod.invoke(context, managerName)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Throws a NullPointerException if the reflective call returned null, or a
        // ClassCastException if it returned another type.
        val connectivityManager = manager!! as ConnectivityManager
        return isNetworkValid(
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        )
    }

    /**
     * Requires internet capability, validation, and one of cellular, ethernet, VPN or Wi-Fi
     * transport. Null capabilities count as unavailable, as does a validated network on any other
     * transport.
     */
    private fun isNetworkValid(networkCapabilities: NetworkCapabilities?): Boolean {
        return networkCapabilities != null &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
    }

    @Throws(NetworkUnavailableException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws before chain.proceed, so an unavailable network means no request reaches the next
        // interceptor.
        if (!isNetworkAvailable)
            throw NetworkUnavailableException()
        return chain.proceed(chain.request().newBuilder().run { build() })
    }
}
