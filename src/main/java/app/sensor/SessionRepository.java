package app.sensor;

import kotlin.coroutines.Continuation;

public interface SessionRepository {
    /**
     * Coroutine-style session storage; a null session result means nothing is saved.
     */
    Object clearSession(Continuation<? super j4.q_2> continuation);

    Object deleteSessions(long startTime, long endTime, Continuation<? super j4.q_2> continuation);

    Object getSession(Continuation<? super CollectOnlyPeriodData> continuation);

    Object saveSession(CollectOnlyPeriodData collectOnlyPeriodData, Continuation<? super j4.q_2> continuation);
}
