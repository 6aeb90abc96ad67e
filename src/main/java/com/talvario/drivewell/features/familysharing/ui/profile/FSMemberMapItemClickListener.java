/*
 * Routes a view click to a marker handler on FSMemberMapFragment. It passes along the drive list
 * and the single drive captured at construction, and an integer chosen when the listener is built
 * picks the direction.
 */
package com.talvario.drivewell.features.familysharing.ui.profile;

import android.view.View;

import com.talvario.drivewell.features.familysharing.data.model.DriveObj;

import java.util.List;

public final class FSMemberMapItemClickListener implements View.OnClickListener {

    public final int actionId;

    public final FSMemberMapFragment fragment;

    /**
     * Raw List, handed to the handler unchanged together with drive.
     */
    public final List drives;

    public final DriveObj drive;

    public FSMemberMapItemClickListener(FSMemberMapFragment fragment, List drives, DriveObj drive, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
        this.drives = drives;
        this.drive = drive;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        FSMemberMapFragment fragment = this.fragment;
        DriveObj drive = this.drive;
        List drives = this.drives;
        // actionId selects which of the fragment's marker handlers runs
        switch (actionId) {
            case 0:
                FSMemberMapFragment.nextMarkerClick(fragment, drives, drive, view);
                return;
            // Only 0 goes to nextMarkerClick; every other actionId, not just 1, runs
            // previousMarkerClick.
            default:
                FSMemberMapFragment.previousMarkerClick(fragment, drives, drive, view);
                return;
        }
    }
}
