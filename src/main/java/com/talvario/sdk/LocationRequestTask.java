package com.talvario.sdk;

/**
 * Small runnable dispatching on an opcode (one class for several posted tasks). Opcode 3 flushes a
 * {@link DeviceEventsManager}'s pending events to its database.
 */
public final class LocationRequestTask implements Runnable {
    public final int opcode;
    public final Object target;

    public LocationRequestTask(int opcode, Object target) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public void run() {
        if (opcode == 3) {
            DeviceEventsManager.flushPendingFor((DeviceEventsManager) target);
        } else {
            CLog.w("LocationRequestTask", "unknown opcode " + opcode);
        }
    }
}
