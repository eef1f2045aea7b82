package com.meltatec.client.android.sdk.backend.communication

import com.meltatec.android.commonsdk.collection.DataQueueService
import com.meltatec.android.commonsdk.collection.collectors.Collector
import com.meltatec.android.commonsdk.collection.collectors.ContinuousCollector
import com.meltatec.android.commonsdk.configuration.ConfigurationRepository
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.backend.communication.http.HttpResponse
import com.meltatec.client.android.sdk.backend.communication.messaging.JsonToMsgPack
import com.meltatec.client.android.sdk.backend.communication.messaging.LogMessage
import com.meltatec.client.android.sdk.backend.communication.messaging.Message
import com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages.WupMessage
import com.meltatec.client.android.sdk.core.CidCache
import com.meltatec.client.android.sdk.core.session.CsidCache
import com.meltatec.client.android.sdk.core.session.SessionInfoService
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Every wupDispatchRate milliseconds while started, sends what the collectors queued as one
 * WupMessage (on-demand items under static_fields, each continuous collector's items under its
 * static field name), then the kept warnings and errors as a LogMessage. The configuration the server
 * answers a WupMessage with replaces the current one.
 */
internal class WupDispatcher(
    private val collectors: List<Collector>,
    private val dataQueueService: DataQueueService,
    private val configurationRepository: ConfigurationRepository,
    private val cidCache: CidCache,
    private val csidCache: CsidCache,
    private val sessionInfoService: SessionInfoService,
    private val transmissionService: TransmissionService,
    private val jsonToMsgPack: JsonToMsgPack
) : ITransmissionResultListener {

    private var executor: ScheduledExecutorService? = null

    fun start() {
        val rate = configurationRepository.getLong("wupDispatchRate")
        executor = Executors.newSingleThreadScheduledExecutor().also {
            it.scheduleAtFixedRate({ dispatch() }, 0, rate, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Sends what is left, then stops.
     */
    fun stop() {
        executor?.let {
            it.execute { dispatch() }
            it.shutdown()
        }
        executor = null
    }

    @Synchronized
    fun dispatch() {
        try {
            val data = JSONObject()
            val staticFields = JSONArray()
            for (collector in collectors) {
                val items = dataQueueService.get(collector.collectorID).dequeueAll()
                if (items.isEmpty()) continue
                if (collector is ContinuousCollector<*>) {
                    data.put(collector.collectorID.staticFieldName, JSONArray(items.map { it.toJSONArray() }))
                } else {
                    items.forEach { staticFields.put(it.toJSONArray()) }
                }
            }
            if (staticFields.length() > 0) data.put("static_fields", staticFields)
            if (data.length() > 0) transmissionService.send(WupMessage(this, withSession(data), jsonToMsgPack))

            val logs = Log.logger.drainEntries()
            if (logs.isNotEmpty()) {
                val entries = JSONArray(logs.map { JSONArray().put(it.timestamp).put(it.level.name).put(it.message) })
                transmissionService.send(LogMessage(this, withSession(JSONObject().put("logs", entries)), jsonToMsgPack))
            }
        } catch (t: Throwable) {
            Log.logger.error("An error has occurred while dispatching the collected data", t)
        }
    }

    private fun withSession(data: JSONObject): JSONObject = data
        .put("cid", cidCache.get())
        .put("csid", csidCache.get())
        .put("sts", sessionInfoService.startTime)
        .put("ots", System.currentTimeMillis())

    override fun onSuccess(message: Message, response: HttpResponse) {
        if (message is WupMessage && response.body.isNotBlank()) {
            configurationRepository.update(JSONObject(response.body))
        }
    }

    override fun onFailure(message: Message, error: Exception) {
        Log.logger.error("Failed sending a message to the server", error)
    }
}
