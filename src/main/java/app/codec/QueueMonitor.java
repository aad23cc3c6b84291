package app.codec;

/**
 * Counts the tasks of a thread pool that were added and have not yet finished.
 */
public class QueueMonitor {
    private int pending = 0;

    public synchronized void increment() {
        pending++;
    }

    public synchronized void decrement() {
        // Extra decrements stop at zero instead of going negative.
        if (pending > 0) {
            pending--;
        }
    }
}
