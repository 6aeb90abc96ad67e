package com.talvario.mobilesdk.util.internal;

import static org.junit.Assert.assertEquals;

import java.time.ZoneId;

import org.junit.Test;

/** Epoch-second conversion: the result is in the zone asked for. */
public class DateTimeUtilsKtTest {

    @Test
    public void fromEpochSecondInZoneGivesTheRequestedZone() {
        ZoneId berlin = ZoneId.of("Europe/Berlin");
        assertEquals("2021-01-01T01:00+01:00[Europe/Berlin]", DateTimeUtilsKt.fromEpochSecondInZone(1609459200L, berlin).toString());
    }
}
