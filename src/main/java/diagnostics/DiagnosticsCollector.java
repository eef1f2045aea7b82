package diagnostics;

import com.norrebex.mobile.detection.agent.AgentDiagnostics;
import com.norrebex.mobile.detection.agent.AgentDiagnosticsListener;
import com.norrebex.mobile.detection.agent.AgentDiagnosticsProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import config.AgentConfiguration;

/**
 * Collects diagnostics for an agent run. It keeps every response and counts it as a success or a
 * failure, and it stores error messages and passes each one to the registered listeners as it
 * arrives. It also keeps a start time. getAgentDiagnostics copies both lists into a
 * DiagnosticsSnapshot with the agent id from the configuration, so later additions do not change a
 * snapshot already handed out.
 */
public final class DiagnosticsCollector implements DiagnosticsRecorder, AgentDiagnosticsProvider {

    public final AgentConfiguration config;
    public final ArrayList responses;
    public final ArrayList errors;
    public int successCount;
    public int failureCount;
    public final ArrayList listeners;
    /**
     * Stays -1 until markStart runs, so a snapshot taken earlier reports -1 as its start time.
     */
    public long startTime;

    public DiagnosticsCollector(AgentConfiguration config) {
        this.config = config;
        this.responses = new ArrayList();
        this.errors = new ArrayList();
        this.listeners = new ArrayList();
        this.startTime = -1L;
    }

    @Override
    public final void markStart() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void addError(String errorMsg) {
        this.errors.add(errorMsg);
        // Listeners are told synchronously, in list order, after the error is stored, so a
        // listener that reads diagnostics from the passed provider already sees the new error.
        Iterator listener = this.listeners.iterator();

        while (listener.hasNext()) {
            ((AgentDiagnosticsListener) listener.next()).onDiagnosticsWithErrorAvailable(this, errorMsg);
        }
    }

    @Override
    public final void addResponse(DiagnosticsResponse response) {
        // Every response is kept whatever its status, so as long as only this method updates them,
        // the list size equals successCount plus failureCount.
        this.responses.add(response);
        // a status of 200 counts as a success
        if (response.statusCode == 200) {
            this.successCount++;
        } else {
            this.failureCount++;
        }
    }

    @Override
    public final AgentDiagnostics getAgentDiagnostics() {
        List responses = CollectionsKt.toList(this.responses);
        List errors = CollectionsKt.toList(this.errors);
        return new DiagnosticsSnapshot(this.config.agentId, responses, errors, this.successCount, this.failureCount, this.startTime);
    }
}
