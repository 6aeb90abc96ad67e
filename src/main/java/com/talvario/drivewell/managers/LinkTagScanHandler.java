/*
 * Relays vehicle tag linking between the UI and the model's vehicle tags manager, registering
 * itself as the listener when linking begins. Callers begin, confirm and finish linking through
 * it, and finishing can happen at once or after a timer. Completion and failure results first
 * reset the linking sequence in the SDK. Those results, and confirmations, then reach the one
 * subscribed LinkTagScanSubscriber, but only while one is set and LinkTagScanFragment reports
 * itself live. A single lazily created instance is kept in a static field.
 */
package com.talvario.drivewell.managers;

import android.os.Handler;
import android.os.Looper;

import com.talvario.drivewell.app.LinkTagScanFragment;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;
import com.talvario.sdk.types.VehicleTagLinkingError;
import com.talvario.sdk.types.VehicleTagLinkingListener;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class LinkTagScanHandler implements VehicleTagLinkingListener {

    private static final String TAG = "LinkTagScanHandler";
    /**
     * Created on the first getInstance call, so the model passed on any later call is ignored.
     */
    private static LinkTagScanHandler mLinkTagScanHandler;
    /**
     * Static, so a pending delayed finish belongs to the class rather than to one instance.
     */
    private static Timer timer;
    /**
     * Milliseconds, giving the 10-second delay of a non-forced finish.
     */
    private final int DELAY = 10000;
    /**
     * Lets repeated non-forced finish calls schedule only one timer until cancelTimer clears it.
     */
    private boolean isTimerRunning = false;
    private Model mModel;

    private LinkTagScanSubscriber mTagScanSubscriber;

    private LinkTagScanHandler(Model model) {
        mModel = model;
    }

    /**
     * Synchronized because it runs both on the caller's thread and on the timer thread; clearing
     * the flag lets a later non-forced finish schedule a new timer.
     */
    private synchronized void cancelTimer() {
        isTimerRunning = false;
        if (timer != null) {
            timer.cancel();
        }
    }

    public static LinkTagScanHandler getInstance(Model model) {
        if (mLinkTagScanHandler == null) {
            mLinkTagScanHandler = new LinkTagScanHandler(model);
        }
        return mLinkTagScanHandler;
    }

    private boolean isNotSafeToProceed() {
        return mTagScanSubscriber == null || !LinkTagScanFragment.isFragmentLive;
    }

    /**
     * Starts linking the vehicle tag with the given tag ID.
     *
     * @param tagID to use
     */
    public void beginLinkingTag(long tagID) {
        mModel.getVehicleTagsManager().beginLinkingTag(this, tagID);
    }

    /**
     * Confirms linking of the vehicle tag that was found.
     */
    public void confirmLinkingTag() {
        mModel.getVehicleTagsManager().confirmLinkingTag();
    }

    /**
     * Finishes the tag linking, either immediately or after a delay of 10 seconds.
     *
     * @param override true to finish immediately, otherwise finish after the delay.
     *
     */
    public void finishLinkingTag(boolean override) {

        if (override) {
            mModel.getVehicleTagsManager().finishLinkingTag();
            cancelTimer();
        } else if (!isTimerRunning) {
            isTimerRunning = true;
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    cancelTimer();
                    CLog.w(TAG, "finishLinkingTag called after 10 second delay");
                    // TimerTask runs on the Timer's background thread, so the finish is posted to
                    // the main looper.
                    new Handler(Looper.getMainLooper()).post(() -> mModel.getVehicleTagsManager().finishLinkingTag());
                }
            }, DELAY);
        }
    }


    /**
     * Passes the linking indication state on to the vehicle tags manager.
     */
    public void indicateLinkingTag(boolean on, boolean background) {
        mModel.getVehicleTagsManager().indicateLinkingTag(on, background);
    }

    /**
     * The timer is cancelled and the SDK reset even when no subscriber is set or the fragment is
     * gone; only the notification is skipped.
     */
    @Override
    public void onTagLinkingComplete(long tagId, String msg) {
        cancelTimer();
        // Manually resets Linking Sequence State in sdk
        mModel.getVehicleTagsManager().finishLinkingTag();
        if (isNotSafeToProceed()) {
            return;
        }
        mTagScanSubscriber.notifyOnTagLinkingComplete(tagId, msg);
    }

    /**
     * Confirmation neither touches the timer nor resets the sequence; it is only forwarded.
     */
    @Override
    public void onTagLinkingConfirm(String vehicleName, boolean existing, boolean silent) {
        if (isNotSafeToProceed()) {
            return;
        }
        mTagScanSubscriber.notifyOnTagLinkingConfirm(vehicleName, existing, silent);
    }

    @Override
    public void onTagLinkingFailed(long tagId, String tagUid, VehicleTagLinkingError error) {

        Objects.toString(error);
        cancelTimer();
        // Manually resets Linking Sequence State in sdk
        mModel.getVehicleTagsManager().finishLinkingTag();
        if (isNotSafeToProceed()) {
            return;
        }
        mTagScanSubscriber.notifyOnTagLinkingFailed(tagId, tagUid, error);
    }

    /**
     * Replaces any earlier subscriber; passing null stops all notifications.
     */
    public void subscribeToTagLinkingStatus(LinkTagScanSubscriber tagScanSubscriber) {
        mTagScanSubscriber = tagScanSubscriber;
    }
}
