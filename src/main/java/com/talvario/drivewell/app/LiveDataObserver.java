/*
 * LiveData Observer whose mode, fixed at construction, decides what happens to each observed
 * value: start or stop a FriendManager, or pull or refresh driving tips through a ScoreManager.
 */
package com.talvario.drivewell.app;

import androidx.lifecycle.Observer;

import com.talvario.drivewell.managers.FriendManager;
import com.talvario.drivewell.managers.ScoreManager;

public final class LiveDataObserver implements Observer {
    public final int mode;

    public LiveDataObserver(int mode) {
        this.mode = mode;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Modes 0 and 3 expect a FriendManager, while modes 1, 2 and any other value expect a
        // ScoreManager; the observed LiveData must emit the type its mode needs.
        switch (this.mode) {
            case 0:
                ((FriendManager) value).onStart();
                return;
            case 1:
                DwApp.pullDrivingTipsOnStart((ScoreManager) value);
                return;
            case 2:
                DwApp.pullDrivingTipsOnAuth((ScoreManager) value);
                return;
            case 3:
                ((FriendManager) value).onStop();
                return;
            default:
                TipsViewPagerFragment.refreshDrivingTips((ScoreManager) value);
                return;
        }
    }
}
