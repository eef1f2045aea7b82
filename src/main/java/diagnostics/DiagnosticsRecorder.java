/*
 * The write side of diagnostics collection: a start marker, error messages and responses.
 */
package diagnostics;

public interface DiagnosticsRecorder {
    void markStart();

    void addError(String error);

    void addResponse(DiagnosticsResponse response);
}
