/*
 * Uploads stored log rows to a remote log service through a Retrofit interface built by
 * ApiServiceFactory. The list overload of sendDataToServer builds the base URL, a timestamp in
 * seconds, a metadata JSON header, a hashed and Base64-encoded signature and the path values,
 * converts rows with ServerLogConverter, and enqueues the call. Results are only written to TSLog.
 * Any Throwable raised while the request is built or enqueued is caught and dropped, so the method
 * always returns normally.
 */
package com.ts.coresdk.logger.network

import android.content.Context
import android.os.Build
import android.util.Base64
import androidx.annotation.Keep
import com.google.gson.Gson
import com.ts.coresdk.ITSModuleInfo
import com.ts.coresdk.TSCall
import com.ts.coresdk.TSCallback
import com.ts.coresdk.TSLog
import com.ts.coresdk.TSNetworkResponse
import com.ts.coresdk.controllers.TSDataSyncServer
import com.ts.coresdk.logger.db.TSLogEntity
import com.ts.coresdk.network.ApiServiceFactory
import decoder.BaseKey
import decoder.CharMapper
import decoder.CodePointIterator
import decoder.ConstantDecoder
import decoder.DualKeyDecoder
import decoder.LiteralDecoder
import decoder.MaskKey
import decoder.OffsetKey
import decoder.ShiftKey
import decoder.StringDecoder
import decoder.TextDecoder
import decoder.ValueDecoder
import decoder.XorKey
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import java.lang.reflect.InvocationTargetException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

class TSLogServerProvider(val context: Context) : TSDataSyncServer<TSLogEntity, Void> {

    companion object

    /**
     * The three headers carry the metadata JSON, the timestamp and the signature, and the four
     * path parameters fill the POST path. The returned TSCall is enqueued asynchronously by the
     * caller.
     */
    @Keep
    interface TSLogApiService {


        @POST("")
        fun sendLogs(
            @Header("") signatureMetadata: String,
            @Header("") timestamp: Long,
            @Header("") signature: String,
            @Body logEntries: ServerLogs,
            @Path("#") schemaVersion: Int,
            @Path("") appId: String,
            @Path("") deviceId: String,
            @Path("") development: String
        ): TSCall<Void>

    }


    /**
     * Joins the inputs as appId, time, deviceId, so "a", 100 and "d" give "a100d". It hex-digests
     * that text and Base64-encodes the hex string. Any failure yields an empty string. The caller
     * passes the metadata prefix and a decoded value here, not the path app id and device id.
     */
    private fun createSignature(appId: String, deviceId: String, time: Long): String {
        try {
            return base64Encode(hexDigest(appId + time + deviceId))
        } catch (e: Throwable) {
        }
        return ""
    }


    /**
     * The algorithm name goes to MessageDigest.getInstance, which can throw
     * NoSuchAlgorithmException. Each digest byte is formatted on its own and appended in order.
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun hexDigest(input: String): String {
        val md = MessageDigest.getInstance("")
        val array = md.digest(input.toByteArray())
        var hexString = ""
        for (i in array.indices) {
            hexString += String.format("", array[i])
        }
        return hexString
    }

    private fun base64Encode(input: String): String {
        // NO_WRAP keeps the output on one line, which a header value needs.
        return Base64.encode(input.toByteArray(), Base64.NO_WRAP).toString(StandardCharsets.UTF_8)
    }


    override fun sendDataToServer(entity: TSLogEntity, response: Void?, info: ITSModuleInfo) {
        // Wraps the single row in a list so both overloads share one upload path.
        sendDataToServer(listOf(entity), response, info)
    }

    override fun sendDataToServer(entities: List<TSLogEntity>, responses: Void?, info: ITSModuleInfo) {

        try {

            val baseUrl = StringDecoder.decode("", (BaseKey.value() xor 0x11e0).toShort())

            // Returns null when no service can be built, and then nothing is sent.
            val logServer: TSLogApiService? =
                ApiServiceFactory.createService(
                    context,
                    info,
                    baseUrl,
                    info.endpointIgnoreList(context),
                    TSLogApiService::class.java,
                    false,
                    null,
                )

            if (logServer == null) {

                return
            }


            // The same value goes into the signature and the timestamp header, so the two agree.
            val utcEpochTimestamp: Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

            // Decoded prefix plus subsystem name. It is the first signature input, while the
            // header named signatureMetadata receives the metadata JSON instead.
            val signatureMetadata =
                TextDecoder.decode("", (BaseKey.value() xor 0x703f).toShort()) + info.subSystemName()


            // Decodes the target class name code point by code point
            val classKeyA = (XorKey.value() xor 0xffff992e.toInt()).toShort()
            val classKeyB = (XorKey.value() xor 0xffffcb31.toInt()).toShort()
            val classNameCodes = IntArray("".length)
            val classNameIterator = CodePointIterator("")
            var classNameLength = 0
            while (classNameIterator.hasNext()) {
                val codePoint = classNameIterator.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                // The shift depends on position: it is (position * keyB) xor keyA. At position 0
                // it is just keyA, so equal characters at different positions map to different
                // outputs.
                classNameCodes[classNameLength] =
                    mapper.fromIndex((classNameLength * classKeyB xor classKeyA.toInt()) + mapper.toIndex(codePoint))
                classNameLength++
            }

            // The app id is read from the context through reflection
            val targetClass = Class.forName(String(classNameCodes, 0, classNameLength))
            // The method name comes from LiteralDecoder and is looked up with no parameters.
            val targetMethod = targetClass.getMethod(
                LiteralDecoder.decode("", (MaskKey.value() xor 0xffffbe19.toInt()).toShort())
            )
            val appId: String = try {
                targetMethod.isAccessible = true
                // A result that is not a String throws ClassCastException, which the outer catch
                // swallows.
                targetMethod.invoke(context) as String
            } catch (e: InvocationTargetException) {
                // Rethrows the underlying exception instead of the reflection wrapper. A null
                // cause raises NullPointerException, which is also caught below.
                throw e.cause!!
            }

            val userIdd = info.tenantID()
            // The API level is sent as an integer.
            val osVersionn = Build.VERSION.SDK_INT


            // sdkVersion and clientPlatform come from decoders, while coreVersion comes from the
            // module info.
            val metaDatass = ServerLogsMetaData(
                appId = appId,
                userID = userIdd,
                osVersion = osVersionn,
                sdkVersion = ConstantDecoder.decode("", (OffsetKey.value() xor 0xffffdb9c.toInt()).toShort()),
                coreVersion = info.version(),
                clientPlatform = DualKeyDecoder.decode(
                    "",
                    (OffsetKey.value() xor 0xffffa7d6.toInt()).toShort(),
                    (OffsetKey.value() xor 0xffff9789.toInt()).toShort()
                )
            )
            // A serialization failure leaves the metadata header as an empty string rather than
            // stopping the upload.
            val metaDataJSON = try {
                Gson().toJson(metaDatass)
            } catch (e: Throwable) {
                null
            } ?: ""


            val signature: String = createSignature(
                signatureMetadata,
                ValueDecoder.decode(
                    "",
                    (XorKey.value() xor 0xffffbb1b.toInt()).toShort(),
                    (XorKey.value() xor 0xfffffe08.toInt()).toShort()
                ),
                utcEpochTimestamp
            )

            // Wraps the converted entries in the request body object.
            val prefValue = ServerLogs(
                logEntries = ServerLogConverter.convert(context, info, entities)
            )


            // This path app id is decoded separately and is not the app id read by reflection
            // above.
            val appIdPath = ConstantDecoder.restore("", (OffsetKey.value() xor 0xffffabae.toInt()).toShort())

            // Decodes the device id path segment code point by code point
            val deviceIdKey = (ShiftKey.value() xor 0x23a).toShort()
            val deviceIdCodes = IntArray("".length)
            val deviceIdIterator = CodePointIterator("")
            var deviceIdLength = 0
            while (deviceIdIterator.hasNext()) {
                val codePoint = deviceIdIterator.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                deviceIdCodes[deviceIdLength] =
                    mapper.fromIndex(mapper.toIndex(codePoint) - (deviceIdKey.toInt() xor deviceIdLength))
                deviceIdLength++
            }
            val deviceIdPath = String(deviceIdCodes, 0, deviceIdLength)


            // The schema version is fixed at 2, and the development path segment receives the
            // subsystem name.
            val dataa = logServer
                .sendLogs(
                    signatureMetadata = metaDataJSON,
                    timestamp = utcEpochTimestamp,
                    signature = signature,
                    logEntries = prefValue,
                    schemaVersion = 2,
                    appId = appIdPath,
                    deviceId = deviceIdPath,
                    development = info.subSystemName()
                )


            // The call runs asynchronously with no retry. Errors go to TSLog.e with a null
            // throwable and successes to TSLog.d.
            dataa.enqueue(object : TSCallback<Void> {
                override fun error(response: TSNetworkResponse<Void>) {
                    TSLog.e(context, info, response.toString(), null)
                }

                override fun success(response: TSNetworkResponse<Void>) {
                    TSLog.d(context, info, response.toString())
                }
            })

        } catch (e: Throwable) {
        }

    }

}
