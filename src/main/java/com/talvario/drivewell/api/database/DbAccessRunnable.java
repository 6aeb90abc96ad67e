/*
 * Packages a per-drive delete as a Runnable: the constructor fixes the DbAccessLayer, drive id and
 * an opcode, and run() passes the layer and id to one of three static DbAccessLayer delete methods
 * chosen by that opcode.
 */
package com.talvario.drivewell.api.database;

public final class DbAccessRunnable implements Runnable {
    public final int opcode;

    public final String driveId;

    public final DbAccessLayer dbAccessLayer;

    public DbAccessRunnable(DbAccessLayer dbAccessLayer, String driveId, int opcode) {
        this.opcode = opcode;
        this.dbAccessLayer = dbAccessLayer;
        this.driveId = driveId;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        String driveId = this.driveId;
        DbAccessLayer dbAccessLayer = this.dbAccessLayer;
        // Only 0 and 1 are special; any other value, negatives included, deletes the single drive.
        switch (opcode) {
            case 0:
                DbAccessLayer.runDeleteWayPointForDrive(dbAccessLayer, driveId);
                return;
            case 1:
                DbAccessLayer.runDeleteEventForDrive(dbAccessLayer, driveId);
                return;
            default:
                DbAccessLayer.runDeleteSingleDrive(dbAccessLayer, driveId);
                return;
        }
    }
}
