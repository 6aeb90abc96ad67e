/*
 * Tests the confirm-first triage manager with a crash repository backed by a map and an event
 * reporter that writes each report as text instead of sending it. Confirming submits a crash
 * report, and asking for help resubmits one. Repeating an answer sends nothing. A conflicting
 * answer, or help for a crash that is not confirmed, throws IllegalStateException. An unknown id
 * throws CrashNotFoundError.
 */
package com.talvario.mobilesdk.crash.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.talvario.mobilesdk.crash.api.crashmanagement.model.Crash;
import com.talvario.mobilesdk.crash.api.crashmanagement.model.CrashConfirmation;
import com.talvario.mobilesdk.crash.api.crashmanagement.model.LatLng;
import com.talvario.mobilesdk.crash.api.crashtriage.error.CrashNotFoundError;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

/** Crash assist triage, confirm-first: each answer reported once, help only for a confirmed crash. */
public class CrashFirstCrashTriageManagerTest {

    /**
     * The crashes the repository serves by id; an id that is not here yields null.
     */
    private final Map<String, InternalCrash> stored = new HashMap<>();
    /**
     * Reports in the order they were made: "crash <id> <flag>" for submitReport and "help <id>
     * <flag>" for resubmitReport.
     */
    private final List<String> sent = new ArrayList<>();
    /**
     * Counts refresh calls on the repository.
     */
    private int refreshes;

    private final CrashRepository repository = new CrashRepository() {
        public Flow<List<Crash>> getCrashes() { return FlowKt.emptyFlow(); }
        public Object refresh(Continuation<? super Unit> c) { refreshes++; return Unit.INSTANCE; }
        public Object internalCrashByCrashId(String id, Continuation<? super InternalCrash> c) { return stored.get(id); }
    };
    private final CrashEventReporter server = new CrashEventReporter() {
        public Object resubmitReport(InternalCrash crash, boolean flag, Continuation<? super Unit> c) { sent.add("help " + crash.getCrashId() + " " + flag); return Unit.INSTANCE; }
        public Object submitReport(InternalCrash crash, boolean flag, Continuation<? super Unit> c) { sent.add("crash " + crash.getCrashId() + " " + flag); return Unit.INSTANCE; }
    };
    /**
     * The same repository also backs the CrashManagerImpl handed to the triage manager.
     */
    private final CrashFirstCrashTriageManager triage = new CrashFirstCrashTriageManager(repository, server, new CrashManagerImpl(repository));

    private void crash(String id, CrashConfirmation confirmation) {
        ZonedDateTime t = ZonedDateTime.parse("2026-01-01T10:00:00Z");
        // Both times are the same fixed instant; the location and extra fields play no part in
        // these checks.
        stored.put(id, new InternalCrash(id, confirmation, new LatLng(51.5, -0.1), t, t, null, Collections.emptyMap()));
    }

    private void confirm(String id, boolean yes) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> triage.confirmCrash(id, yes, c));
    }

    private void help(String id, boolean yes) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> triage.requestHelp(id, yes, c));
    }

    @Test
    public void confirmedCrashThenHelpAreEachReportedOnceAndRefreshCrashes() throws Exception {
        crash("c1", CrashConfirmation.UNSET);
        confirm("c1", true);
        // The stored crash is still UNSET here, yet nothing must be sent.
        confirm("c1", true); // the same answer again is not sent again
        help("c1", true);
        assertEquals(List.of("crash c1 true", "help c1 true"), sent);
        // Two reports sent and two refreshes seen: the repeated confirm added neither.
        assertEquals(2, refreshes);
    }

    @Test
    public void rejectsConflictingAnswersHelpWithoutConfirmedCrashAndUnknownCrash() throws Exception {
        crash("c1", CrashConfirmation.UNSET);
        assertThrows(IllegalStateException.class, () -> help("c1", true)); // not confirmed yet
        confirm("c1", false);
        assertThrows(IllegalStateException.class, () -> confirm("c1", true)); // conflicting answer
        assertThrows(IllegalStateException.class, () -> help("c1", true)); // told it was no crash

        crash("c2", CrashConfirmation.CONFIRMED); // confirmed elsewhere: help may be asked at once
        help("c2", true);
        // An id with no stored crash makes the lookup return null, which must surface as
        // CrashNotFoundError.
        assertThrows(CrashNotFoundError.class, () -> confirm("nope", true));
        // Only c1's first answer and c2's help were sent; every rejected call sent nothing.
        assertEquals(List.of("crash c1 false", "help c2 true"), sent);
    }
}
