/*
 * Runs a JitteredWorker loop: it waits an initial delay, then calls doWork again and again with a
 * delay after each call, and stops once worker.running reads true. Each delay is worker.jitter of
 * the stored index, scaled by a factor fixed once per run.
 */
package app.security;

class PeriodicRunner implements Runnable {
    public PeriodicRunner(JitteredWorker worker, int startIndex, int intervalIndex) {
        this.worker = worker;
        this.startIndex = startIndex;
        this.intervalIndex = intervalIndex;
    }

    @Override
    public void run() {
        final long bi = XorShiftRandom.nextLong() ^ 0x2418c01147fd97bdL;
        // Any failure to sleep, including interruption or a negative product, is ignored, and the
        // run carries on.
        try {
            long l = worker.jitter(startIndex) * bi;
            Thread.sleep(l);
        } catch (Throwable e) {
        }
        for (;;) {
            worker.doWork();
            try {
                long l = worker.jitter(intervalIndex) * bi;
                Thread.sleep(l);
            } catch (Throwable e) {
            }
            if (worker.running.get())
                break;
        }
    }

    final JitteredWorker worker;
    private final int startIndex;
    private final int intervalIndex;
}
