/*
 * Runs one reliable live-tracking upload for the tag address stored in its work input. doWork asks
 * for a retry while the SDK is not initialized or the user is not authenticated. Otherwise it
 * calls LiveTracker.postLiveTracking and turns the returned retry flag into Result.retry or
 * success, so the backoff set by scheduleReliableUpload applies.
 */
package com.talvario.sdk;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class LiveTrackingUploadWorker extends Worker {

	/**
	 * Shared by all instances under the class lock and used only to tell workers apart in logs.
	 */
	private static int sequenceCounter;
	private final String logTag;

	/**
	 * @param context
	 *            The application context
	 * @param params
	 *            Parameters to setup the internal state of this worker
	 */
	public LiveTrackingUploadWorker(Context context, WorkerParameters params) {
		super(context, params);

		int sequence;

		synchronized (LiveTrackingUploadWorker.class) {
			sequence = sequenceCounter;
			sequenceCounter++;
			// Wraps after 256, so tags run 0 to 256: a counter of 256 gives sequence 256, then
			// resets to 0.
			if (sequenceCounter > 256) {
				sequenceCounter = 0;
			}
		}

		logTag = "LiveTrkUploadWorker-" + sequence;
	}

	@Override
	public ListenableWorker.Result doWork() {
		if (!Sdk.isInitialized()) {
			Log.w("LiveTrkUploadWorker", "SDK is not initialized");
			return ListenableWorker.Result.retry();
		}

		CLog.v(logTag, "doWork");

		// A fresh env is passed in, but LiveTracker.get keeps the env of its first call.
		CoreEnv env = new DefaultCoreEnv(getApplicationContext());

		LiveTracker liveTracker = LiveTracker.get(env);

		if (!env.getUserManager().isAuthenticated()) {
			CLog.w(logTag, "startWork NOAUTH");
			return ListenableWorker.Result.retry();
		}

		String tagMacAddress = this.getInputData().getString(LiveTracker.LIVE_TRACKER_WORK_TAG_MAC_ADDRESS_KEY);
		boolean retry = liveTracker.postLiveTracking(tagMacAddress);

		CLog.i(logTag, "reliable upload: tagMacAddress=" + tagMacAddress + " needsReschedule=" + retry);

		if (retry) {
			return ListenableWorker.Result.retry();
		} else {
			return ListenableWorker.Result.success();
		}
	}

	@Override
	public void onStopped() {
		CLog.w(logTag, "onStopped");
	}
}
