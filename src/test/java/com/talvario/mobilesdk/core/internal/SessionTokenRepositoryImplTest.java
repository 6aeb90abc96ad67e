/*
 * Checks that the session token repository keeps a single session: a second save replaces the
 * first, so the load shows only the second token's values, and after clearing, a load returns
 * null. The repository sits on the DAO of an in-memory Room database, so nothing outlives the
 * test. Each suspend call runs to completion on the test thread through runBlocking.
 */
package com.talvario.mobilesdk.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.talvario.mobilesdk.core.internal.database.CoreDatabase;
import com.talvario.mobilesdk.util.internal.DefaultDispatcherProvider;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Core session: the session token saved, read back, replaced and cleared through the core's Room database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionTokenRepositoryImplTest {

    @Test
    public void sessionIsSavedReplacedAndCleared() throws Exception {
        // The database is in memory, so each run starts with no session row; it is closed at the
        // end of the test.
        CoreDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoreDatabase.class).build();
        SessionTokenRepositoryImpl repo = new SessionTokenRepositoryImpl(new DefaultDispatcherProvider(), db.sessionTokenDao());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repo.saveSession(
                new SessionToken("s1", "r1", "u1", 11L, Collections.singletonMap("k", "v")), c));
        // This token has no refresh token and an empty map, unlike the first, so any value left
        // over from the first save would show in the checks below.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repo.saveSession(
                new SessionToken("s2", null, "u2", 12L, Collections.emptyMap()), c));
        SessionToken loaded = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repo.loadSession(c));
        assertEquals("s2", loaded.getSessionIdValue()); // one session row: the second save replaces the first
        // The null proves the first token's refresh token did not survive the replacing save.
        assertNull(loaded.getRefreshTokenValue());
        assertEquals("u2", loaded.getUserIdValue());
        assertEquals(12L, loaded.getShortUserIdValue());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repo.clearSession(c));
        // After clearSession, a load finds no row and returns null rather than an empty token.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repo.loadSession(c)));
        db.close();
    }
}
