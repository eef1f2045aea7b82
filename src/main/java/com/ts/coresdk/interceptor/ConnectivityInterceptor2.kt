/*
 * Fails each OkHttp request early with NoNetworkException unless the active network is validated
 * for internet over Wi-Fi, VPN, cellular or Ethernet. The ConnectivityManager is reached through
 * reflection: a class and a parameter type are loaded by name, a one-argument method is looked up
 * on the class and invoked on the context, and the result is cast. The check runs again on every
 * intercepted request, and nothing is cached between calls.
 */
package com.ts.coresdk.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import com.ts.coresdk.network.NoNetworkException
import okhttp3.Interceptor
import okhttp3.Response
import java.lang.reflect.InvocationTargetException
import app.security.Hj
import app.security.Oj
import app.security.QK
import app.security.QY
import app.security.VX
import app.security.XK
import app.security.ql
import app.security.sj

internal class ConnectivityInterceptor2(private val context: Context) : Interceptor {

    private fun hasNetworkConnection(): Boolean {
        // The single argument later passed to the reflected method.
        val getterArgument = Hj.kd("", (QY.Xd() xor 0xffff8291.toInt()).toShort(), (QY.Xd() xor 0xffffe6d7.toInt()).toShort())
        val ownerClass = Class.forName(sj.Vd("", (XK.Xd() xor 0x1a20).toShort(), (XK.Xd() xor 0x6ee1).toShort()))
        // The parameter type name is decoded code point by code point
        val key = (VX.Xd() xor 0xffffb48e.toInt()).toShort()
        // Each input code point is transformed using key plus its position, so the same character
        // at different positions produces different output.
        val decoded = IntArray("".length)
        val cursor = ql("")
        var index = 0
        while (cursor.iK()) {
            val codePoint = cursor.wK()
            val codec = QK.Xd(codePoint)
            decoded[index] = codec.GX(key + index + codec.HX(codePoint))
            index++
        }
        // Only the first index slots were filled, so the string is built from exactly that many
        // code points.
        val parameterType = Class.forName(String(decoded, 0, index))
        val serviceGetter = ownerClass.getMethod(Oj.yd("", (QY.Xd() xor 0xffffc1bf.toInt()).toShort()), parameterType)
        // Reflection wraps exceptions thrown by the target method, so rethrowing the cause
        // surfaces the original exception to OkHttp.
        val service = try {
            serviceGetter.isAccessible = true
            serviceGetter.invoke(context, getterArgument)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Throws NullPointerException if the reflected call returns null, and ClassCastException
        // if it returns another type.
        val connectivityManager = service!! as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return isValidCapabilities(capabilities)
    }

    /**
     * Null capabilities count as no connection. For example, a connected Wi-Fi network that has
     * not passed validation returns false because VALIDATED is missing.
     */
    private fun isValidCapabilities(capabilities: NetworkCapabilities?): Boolean {
        return capabilities != null &&
            capabilities.hasCapability(NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NET_CAPABILITY_VALIDATED) &&
            (capabilities.hasTransport(TRANSPORT_WIFI) ||
                capabilities.hasTransport(TRANSPORT_VPN) ||
                capabilities.hasTransport(TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(TRANSPORT_ETHERNET))
    }

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        if (hasNetworkConnection()) {
            // The request is rebuilt unchanged from a fresh builder before it proceeds down the
            // chain.
            val builder = chain.request().newBuilder()

            val response = chain.proceed(builder.build())

            return response
        } else throw NoNetworkException()
    }
}
