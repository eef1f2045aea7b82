/*
 * Holds one analysis run's settings together with its mutable analyzer and readiness flag, and
 * lazily builds a touch listener bound to this state.
 */
package analysis;

import com.norrebex.mobile.detection.agent.configuration.AutomaticUpdateAnalysis;

import analyzer.Analyzer;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AnalysisState {

    public final AutomaticUpdateAnalysis analysis;
    public final boolean verbose;
    public Analyzer analyzer;
    public boolean ready;
    public final Lazy touchListener;

    public AnalysisState(AutomaticUpdateAnalysis analysis, boolean verbose) {
        this.analysis = analysis;
        this.verbose = verbose;
        // The factory receives this state, and is run only when the lazy value is first read.
        touchListener = LazyKt.lazy(new app.LifecycleObserverFactory(this));
    }

}
