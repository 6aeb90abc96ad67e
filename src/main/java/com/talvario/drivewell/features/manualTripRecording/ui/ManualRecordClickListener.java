/*
 * Lets one listener class serve both manual-recording buttons: the mode picks which static handler
 * on ManualRecordFragmentNew receives the fragment and the clicked view.
 */
package com.talvario.drivewell.features.manualTripRecording.ui;

import android.view.View;

public final class ManualRecordClickListener implements View.OnClickListener {
    public final int mode;
    public final ManualRecordFragmentNew fragment;

    public ManualRecordClickListener(ManualRecordFragmentNew manualRecordFragmentNew, int mode) {
        this.mode = mode;
        this.fragment = manualRecordFragmentNew;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Mode 0 means start; any other mode, not only 1, is handled as stop.
        switch (this.mode) {
            case 0:
                ManualRecordFragmentNew.onStartButtonClick(this.fragment, it);
                return;
            default:
                ManualRecordFragmentNew.onStopButtonClick(this.fragment, it);
                return;
        }
    }
}
