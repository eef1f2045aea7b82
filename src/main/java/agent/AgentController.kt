/*
 * Gives the host app an OkHttp interceptor and a connection factory that delegate to AgentCore
 * when present and fall back otherwise; start builds that core once and launches its StartupTask.
 */
package agent

import android.app.Application
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration
import com.norrebex.mobile.detection.http.wrappers.HttpURLConnectionFactory
import com.dynatrace.android.callback.Callback
import core.AgentCore
import core.StartupTask
import http.HttpUrlConnectionWrapper
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.launch
import okhttp3.Interceptor

/**
 * The interceptor reads agentCore on each request, so a core set after construction is used from
 * then on.
 */
class AgentController(var agentCore: AgentCore?) {
    
    val interceptor = Interceptor { intercept(it) }
    
    // Falls back to the plain request when no agent interceptor is available or it fails.
    private fun intercept(chain: Interceptor.Chain) =
        runCatching {
            agentCore?.interceptor?.intercept(chain)
        }.getOrNull() ?: chain.proceed(
            chain.request().newBuilder().build()
        )
    
    fun getConnectionFactory(): HttpURLConnectionFactory =
        runCatching {
            agentCore?.connectionFactory
        }.getOrNull() ?: HttpURLConnectionFactory { url: URL, connection: HttpURLConnection ->
            wrapConnection(url, connection)
        }
    
    companion object {
        /**
         * Returns the wrapper, not the original connection; Callback.newInstance gets the wrapper
         * and its result is discarded.
         */
        fun wrapConnection(url: URL, connection: HttpURLConnection): HttpURLConnection =
            HttpUrlConnectionWrapper(url, connection).also {
                Callback.newInstance(it)
            }
    }
    
    fun start(application: Application, configuration: NorrebexConfiguration) {
        if (agentCore != null) return
        with(configuration) {
            if (applicationHostname.isBlank() || apiEndpoint.isBlank()) {
                // Thrown before runCatching, so a blank value reaches the caller rather than being
                // swallowed.
                throw IllegalArgumentException("Missing applicationHostname or apiEndpoint. These are required parameters.")
            }
        }
        // A failure here leaves agentCore null, so the fallbacks stay active and a later start
        // call can retry.
        agentCore = runCatching {
            ModuleFactory.createModules(application, configuration)
                .get(AgentCore::class, DefaultQualifier)
                .apply {
                    scope.launch(block = StartupTask(this))
                }
        }.getOrNull()
    }
    
}
