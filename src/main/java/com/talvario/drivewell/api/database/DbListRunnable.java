/*
 * Defers inserting a list through DbAccessLayer: run() hands the stored layer and list to the
 * event-list insert when the opcode is 0, and to the way-point-list insert for any other opcode.
 */
package com.talvario.drivewell.api.database;

import java.util.List;

public final class DbListRunnable implements Runnable {
    public final int opcode;

    public final List items;

    public final DbAccessLayer dbAccessLayer;

    public DbListRunnable(DbAccessLayer dbAccessLayer, List items, int opcode) {
        this.opcode = opcode;
        this.dbAccessLayer = dbAccessLayer;
        this.items = items;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        List items = this.items;
        DbAccessLayer dbAccessLayer = this.dbAccessLayer;
        // The raw List is passed on unchecked, so its element type must suit the chosen insert.
        switch (opcode) {
            case 0:
                DbAccessLayer.runInsertEventsList(dbAccessLayer, items);
                return;
            default:
                DbAccessLayer.runInsertWayPointsList(dbAccessLayer, items);
                return;
        }
    }
}
