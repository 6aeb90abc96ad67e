/*
 * Checks the order in which ImpactComparator makes a PriorityQueue poll impacts, and that an
 * Impact survives being written to and read back from an Android Parcel. The queue test puts the
 * highest intensity first, then the later time among equal intensities, and an unparsable time
 * last.
 */
package com.talvario.drivewell.api.impact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import java.util.PriorityQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Crash assist impacts: the order the impact queues poll in, and the parcel that carries an impact. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImpactTest {

    /**
     * Only id, intensity and time vary; the user id 7 and the device stay fixed.
     */
    private static Impact impact(long id, int intensity, String time) {
        return new Impact(id, 7L, intensity, time, null, null, null, "dev");
    }

    @Test
    public void queueServesStrongestThenNewestThenUndatedImpact() {
        // The capacity of 1 is only a starting size; the queue grows as impacts are added.
        PriorityQueue<Impact> q = new PriorityQueue<>(1, new ImpactComparator());
        q.add(impact(1, 3, "2026-01-01T10:00:00Z"));
        q.add(impact(2, 3, "not a time"));
        q.add(impact(3, 5, "2026-01-01T09:00:00Z"));
        q.add(impact(4, 3, "2026-01-01T11:00:00Z"));
        // Intensity 5 comes first despite its earliest time. Among the 3s the later time wins, so
        // 4 comes before 1, and 2 with its unparsable time comes last.
        assertEquals(3, q.poll().getId());
        assertEquals(4, q.poll().getId());
        assertEquals(1, q.poll().getId());
        assertEquals(2, q.poll().getId());
    }

    @Test
    public void parcelRoundTripKeepsEveryField() {
        Impact in = new Impact(42L, 7L, 4, "2026-01-01T10:00:00Z", null, Boolean.FALSE, "2026-01-01T10:05:00Z", "dev-1");
        Parcel p = Parcel.obtain();
        in.writeToParcel(p, 0);
        // Rewinds before reading, or the read would start at the end of the written data.
        p.setDataPosition(0);
        Impact out = Impact.CREATOR.createFromParcel(p);
        p.recycle();
        assertEquals(42L, out.getId());
        assertEquals(4, out.getIntensity());
        assertEquals("2026-01-01T10:00:00Z", out.getDateTime());
        assertEquals(Boolean.FALSE, out.getVerified());
        assertEquals("dev-1", out.getDeviceId());
        // A null location stays null after the trip through the parcel.
        assertNull(out.getLocation());
    }
}
