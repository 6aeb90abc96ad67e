package com.talvario.mobilesdk.core.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Log redaction helpers: an id is logged as its hash, an e-mail by its prefix. */
public class PiiRedactionKtTest {
    private final PiiRedacter redacter = HashingPiiRedacter.INSTANCE;

    @Test
    public void hashForLogHashesAndRedactPrefixKeepsThePrefix() {
        assertEquals(redacter.hashForLog("session-4711"), PiiRedactionKt.hashForLog("session-4711", redacter));
        assertEquals("driv", PiiRedactionKt.redactPrefix("driver@example.com", redacter));
    }
}
