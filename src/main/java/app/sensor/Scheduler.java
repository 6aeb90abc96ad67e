package app.sensor;

/**
 * Supertype of JobScheduler.
 */
public interface Scheduler {
    void cancel();
    void schedule(long delay, int id);
}
