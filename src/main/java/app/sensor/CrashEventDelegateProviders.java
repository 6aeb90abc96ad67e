package app.sensor;

/**
 * The providers SensorWorkerFactory builds each CrashEventDelegate from, one slot per delegate
 * dependency: a time, b crash enabler, c crash handler, d event builder, e location authorization,
 * f timed requests, g session, h battery, i hard-brake handler.
 */
public final class CrashEventDelegateProviders {
    public javax.inject.Provider a;
    public javax.inject.Provider b;
    public javax.inject.Provider c;
    public javax.inject.Provider d;
    public javax.inject.Provider e;
    public javax.inject.Provider f;
    public javax.inject.Provider g;
    public javax.inject.Provider h;
    public javax.inject.Provider i;
}
