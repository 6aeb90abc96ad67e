package com.talvario.sdk.types;

/**
 * How soon a queued server task may run: NONE right away, OK may be skipped when the same task
 * succeeded a moment ago, FORCED right away even if one is already running.
 */
public enum Delay {
    NONE, OK, FORCED
}
