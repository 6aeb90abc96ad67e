package app.sensor;

/**
 * The work JobScheduler runs once a scheduled delay has passed (DependencyProvider case 4 hands
 * it in as the exit executor); the id is the one given to {@link Scheduler#schedule(long, int)}.
 */
public interface SchedulerOwner {
    void execute(int id);
}
