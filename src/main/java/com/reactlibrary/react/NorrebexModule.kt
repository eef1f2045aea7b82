package com.reactlibrary.react

import android.app.Application
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.norrebex.mobile.detection.agent.Norrebex
import com.reactlibrary.react.utils.NorrebexConfigurationParser
import com.reactlibrary.react.utils.addHeaders
import com.reactlibrary.react.utils.addParams
import com.reactlibrary.react.utils.toReactMap
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread
import org.json.JSONObject

/**
 * The detection agent's bridge: JavaScript starts the agent with its configuration map, reads its
 * diagnostics, and sends requests through the agent's instrumented connections.
 */
class NorrebexModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName() = "Norrebex"

    @ReactMethod
    fun initWithConfiguration(configuration: ReadableMap, promise: Promise) {
        try {
            val application = reactApplicationContext.applicationContext as Application
            Norrebex.initWithConfiguration(application, NorrebexConfigurationParser.parseFromMap(configuration.toHashMap()))
            promise.resolve(Norrebex.version)
        } catch (e: Exception) {
            promise.reject("init_failed", e)
        }
    }

    @ReactMethod
    fun getDiagnostics(promise: Promise) {
        val diagnostics = Norrebex.getDiagnostics()
        promise.resolve(Arguments.createMap().apply {
            putString("version", diagnostics.agentVersion)
            putString("sessionId", Norrebex.sessionId)
            putInt("successCount", diagnostics.successCount)
            putInt("failureCount", diagnostics.failureCount)
            putInt("errorCount", diagnostics.errors.size)
            putDouble("startTime", diagnostics.startTime.toDouble())
        })
    }

    /**
     * Sends headers and form params to url and resolves with the JSON body of the answer.
     */
    @ReactMethod
    fun fetch(url: String, method: String, headers: ReadableMap, params: ReadableMap, promise: Promise) {
        thread {
            try {
                val target = URL(url)
                val connection = Norrebex.httpURLConnectionFactory.create(target, target.openConnection() as HttpURLConnection)
                connection.requestMethod = method
                connection.addHeaders(headers)
                if (method != "GET") {
                    connection.doOutput = true
                    connection.addParams(params)
                }
                val body = connection.inputStream.bufferedReader().use { it.readText() }
                promise.resolve(JSONObject(body).toReactMap())
            } catch (e: Exception) {
                promise.reject("fetch_failed", e)
            }
        }
    }
}
