/*
 * Starts a single worker thread built from a TaskRunner around this task; getResult waits for that
 * thread and returns whatever setResult stored.
 */
package app.security;

public abstract class BackgroundTask {
    private Object result;
    private Thread thread;

    protected abstract Object doInBackground();

    public synchronized void execute() {
        // A second call while a thread is held does nothing, so at most one worker runs until
        // getResult clears it.
        if (this.thread == null) {
            this.thread = new Thread(new TaskRunner(this));
            this.thread.start();
        }
    }

    public void setResult(Object obj) {
        this.result = obj;
    }

    // waits for the worker thread, then hands out the stored result once
    public synchronized Object getResult() {
        if (this.thread == null) {
            return null;
        }
        try {
            this.thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        // Clearing the thread lets execute start a new worker and makes another getResult return
        // null until then; on interrupt the thread is kept instead.
        this.thread = null;
        return this.result;
    }
}
