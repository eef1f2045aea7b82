package app.security;

import java.util.concurrent.atomic.AtomicBoolean;

/** Work that a PeriodicRunner repeats, with a randomised wait before each round. */
abstract class JitteredWorker {
    final AtomicBoolean running = new AtomicBoolean();

    abstract long jitter(int index);

    abstract void doWork();
}
