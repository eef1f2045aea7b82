package app.security;

/** Runs a background task on its worker thread and keeps what it returns. */
class TaskRunner implements Runnable {
    private final BackgroundTask task;

    TaskRunner(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.setResult(task.doInBackground());
    }
}
