/*
 * Exercises DataCache in three cases: a default provider for a key, a reader waiting on an empty
 * key, and a reader registered after removeKey. Values reach observers through the main looper,
 * which Robolectric does not run on its own, so awaitValue idles it in a loop. Each test uses a
 * key of its own.
 */
package com.talvario.drivewell.util;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app-wide data cache: a registered provider fills a missing key once; a reader of an empty key waits for the next post. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataCacheTest {

    /** Values are delivered on the main thread: idles it until the reader has one, or 2 s pass. */
    private static void awaitValue(TestObserver<?> reader) throws InterruptedException {
        // Runs up to 100 rounds of a 20 ms sleep plus a main-looper idle, about 2 s, and stops as
        // soon as a value arrives. It never fails on timeout; the assertion after it does.
        for (int i = 0; i < 100 && reader.valueCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void providerFillsTheCacheOnceAndLaterReadsComeFromIt() throws Exception {
        DataCache cache = DataCache.get();
        AtomicInteger calls = new AtomicInteger();
        // The provider counts its calls, so each value's text records which call produced it.
        cache.registerDefaultDataProvider("balance", () -> "42 points #" + calls.incrementAndGet());

        TestObserver<String> first = new TestObserver<>();
        cache.getData("balance", first);
        awaitValue(first);
        first.assertValue("42 points #1");
        // The synchronous read returns the stored value, and calls is checked below to still be 1.
        assertEquals("42 points #1", cache.getData("balance"));

        TestObserver<String> second = new TestObserver<>();
        cache.getData("balance", second);
        awaitValue(second);
        // The second reader gets the value from the first call, "#1", not "#2", so the provider
        // was not asked again.
        second.assertValue("42 points #1");
        assertEquals(1, calls.get());
    }

    @Test
    public void readerOfAnEmptyKeyGetsTheNextPostOnly() throws Exception {
        DataCache cache = DataCache.get();
        TestObserver<String> reader = new TestObserver<>();
        cache.getData("profile-name", reader);
        // Nothing is delivered while the key is empty.
        reader.assertNoValues();

        // post returns the cache, so the two posts chain. The reader must receive only "Ann", the
        // first post, while the stored value becomes "Bob".
        cache.post("profile-name", "Ann").post("profile-name", "Bob");
        awaitValue(reader);
        // One more idle flushes any pending delivery, so assertValue can show that "Bob" never
        // reached the reader.
        shadowOf(Looper.getMainLooper()).idle();
        reader.assertValue("Ann");
        assertEquals("Bob", cache.getData("profile-name"));
    }

    @Test
    public void readerAfterRemoveKeyGetsTheNextPost() throws Exception {
        DataCache cache = DataCache.get();
        cache.getData("trip-count", new TestObserver<String>());
        // The key is removed after a reader has registered, so the next reader waits for a post,
        // just as it would on an empty key.
        cache.removeKey("trip-count");

        TestObserver<String> reader = new TestObserver<>();
        cache.getData("trip-count", reader);
        cache.post("trip-count", "3");
        awaitValue(reader);
        reader.assertValue("3");
    }
}
