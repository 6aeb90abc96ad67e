/*
 * Persists a single collect-only period session, with save, read, clear and delete by start and
 * end time, all as Kotlin suspend functions.
 */
package app.sensor;

import kotlin.coroutines.Continuation;

public interface SessionRepository {
    Object clearSession(Continuation<? super kotlin.Unit> continuation);

    Object deleteSessions(long startTime, long endTime, Continuation<? super kotlin.Unit> continuation);

    Object getSession(Continuation<? super CollectOnlyPeriodData> continuation);

    Object saveSession(CollectOnlyPeriodData collectOnlyPeriodData, Continuation<? super kotlin.Unit> continuation);
}
