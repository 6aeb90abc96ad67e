package app.sensor;

/**
 * The exit executor JobScheduler is built with (DependencyProvider case 4, no dependencies of
 * its own): once the scheduled delay has passed, it ends the process with the scheduled id as
 * its exit status.
 */
public final class ExitExecutor implements SchedulerOwner {

    @Override
    public void execute(int id) {
        SdkLogger.instance.logDebug(ExitExecutor.class.getSimpleName(), "Exiting process", java.util.Collections.singletonMap("status", String.valueOf(id)), null);
        System.exit(id);
    }
}
