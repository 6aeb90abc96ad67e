package com.talvario.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvario.sdk.bluetooth.CmtBluetoothGatt;
import com.talvario.sdk.internal.types.SetVehicleTagRequest;
import com.talvario.sdk.internal.types.SetVehicleTagResponse;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.VehicleTagLinkingError;
import com.talvario.sdk.types.VehicleTagLinkingListener;

import java.util.Collections;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Links a tag to a vehicle. A legacy LE scan ({@link TagScanner}) looks for a tag nearby (or the
 * given one); the first tag seen is offered to the listener ({@code onTagLinkingConfirm}); once
 * the user confirms, the link is sent to the backend ({@code POST /mobile/v3/set_vehicle_tag_v2})
 * and the listener hears {@code onTagLinkingComplete} or {@code onTagLinkingFailed}. All listener
 * calls happen on the main thread. The background tag scan ({@link BtScanBootstrapper}) is told when
 * linking begins and finishes.
 * <p>
 * Lean stand-in: the tag's challenge is not read over GATT (sent as null) and
 * {@link #indicateLinkingTag} only logs (no blink/beep over GATT).
 */
public class VehicleTagLinker {
    private static final String TAG = "VehicleTagLinker";
    /** How long to look for a tag before reporting that none was found. */
    static final long SCAN_TIMEOUT_MS = 30_000L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::onScanTimeout;

    private VehicleTagLinkingListener listener;
    private Long shortVehicleId;
    private String vehicleName;
    private String wantedMac;
    private String foundMac;
    private TagScanner scanner;
    private boolean confirmed;

    public VehicleTagLinker(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void beginLinkingTag(VehicleTagLinkingListener listener, Long shortVehicleId) {
        beginLinkingTag(listener, shortVehicleId, null);
    }

    public void beginLinkingTag(VehicleTagLinkingListener listener, Vehicle vehicle, String macAddress) {
        vehicleName = vehicle != null ? (vehicle.nickname != null ? vehicle.nickname : vehicle.registration) : null;
        start(listener, vehicle != null ? vehicle.shortVehicleId : null, macAddress);
    }

    /**
     * @param macAddress_forUiOnly the tag the UI expects, or null to take the first tag seen
     */
    public void beginLinkingTag(VehicleTagLinkingListener listener, Long shortVehicleId, String macAddress_forUiOnly) {
        Vehicle vehicle = shortVehicleId != null ? VehicleDb.get(context).getVehicle(shortVehicleId) : null;
        vehicleName = vehicle != null ? (vehicle.nickname != null ? vehicle.nickname : vehicle.registration) : null;
        start(listener, shortVehicleId, macAddress_forUiOnly);
    }

    private synchronized void start(VehicleTagLinkingListener listener, Long shortVehicleId, String mac) {
        CLog.i(TAG, "beginLinkingTag vehicle=" + shortVehicleId + " mac=" + mac);
        stopScan();
        this.listener = listener;
        this.shortVehicleId = shortVehicleId;
        this.wantedMac = mac;
        this.foundMac = null;
        this.confirmed = false;
        SdkComponentImpl.getInstance().getBtScanBootstrapper().beginLinkingTag();
        scanner = new TagScanner(context, Collections.emptyList(), new MacAddressHandler(this));
        scanner.startTagScan();
        handler.postDelayed(timeout, SCAN_TIMEOUT_MS);
    }

    /** The user accepted the tag offered in onTagLinkingConfirm: send the link to the backend. */
    public synchronized void confirmLinkingTag() {
        if (foundMac == null || confirmed) {
            CLog.w(TAG, "confirmLinkingTag without a tag found, ignored");
            return;
        }
        confirmed = true;
        LinkRequestHandler.sendLinkRequest(new LinkRequestHandler(this),
                new SetVehicleTagRequest(shortVehicleId, foundMac, null));
    }

    /** Ends the linking session (success, failure or cancel): stops the scan; background tag scanning goes on. */
    public synchronized void finishLinkingTag() {
        CLog.i(TAG, "finishLinkingTag");
        stopScan();
        listener = null;
        SdkComponentImpl.getInstance().getBtScanBootstrapper().finishLinkingTag();
    }

    /** Tags that can blink/beep would show the outcome; this stand-in only logs it. */
    public void indicateLinkingTag(boolean success, boolean successWaitingForListener) {
        CLog.i(TAG, "indicateLinkingTag success=" + success + " waiting=" + successWaitingForListener);
    }

    private void stopScan() {
        handler.removeCallbacks(timeout);
        if (scanner != null) {
            scanner.stopTagScan();
            scanner = null;
        }
    }

    private synchronized void onTagSeen(String mac) {
        if (listener == null || foundMac != null || mac == null) {
            return;
        }
        if (wantedMac != null && !wantedMac.equalsIgnoreCase(mac)) {
            return;
        }
        foundMac = mac;
        stopScan();
        boolean existing = VehicleDb.get(context).getVehicle(mac) != null;
        final VehicleTagLinkingListener currentListener = listener;
        final String name = vehicleName;
        handler.post(() -> currentListener.onTagLinkingConfirm(name, existing, false));
    }

    private synchronized void onScanTimeout() {
        if (listener == null || foundMac != null) {
            return;
        }
        stopScan();
        fail(wantedMac != null ? VehicleTagLinkingError.SCANNING_ERROR_TAG_NOT_FOUND
                : VehicleTagLinkingError.SCANNING_ERROR_NO_TAGS_FOUND);
    }

    private void fail(VehicleTagLinkingError error) {
        final VehicleTagLinkingListener currentListener = listener;
        final String mac = foundMac != null ? foundMac : wantedMac;
        CLog.w(TAG, "linking failed: " + error);
        if (currentListener != null) {
            handler.post(() -> currentListener.onTagLinkingFailed(0L, mac, error));
        }
    }

    private void complete(SetVehicleTagResponse response) {
        final VehicleTagLinkingListener currentListener = listener;
        CLog.i(TAG, "linking complete: " + response);
        if (currentListener != null) {
            handler.post(() -> currentListener.onTagLinkingComplete(response.shortVehicleId, response.tagMacAddress));
        }
    }

    private static VehicleTagLinkingError toLinkingError(Throwable e) {
        if (e instanceof AppServerResponseException) {
            AppServerResponseException ex = (AppServerResponseException) e;
            String message = String.valueOf(ex.errorMessage).toLowerCase(java.util.Locale.US);
            if (message.contains("vehicle") && message.contains("linked")) {
                return VehicleTagLinkingError.SERVER_ERROR_VEHICLE_ALREADY_LINKED;
            }
            if (message.contains("tag") && message.contains("linked")) {
                return VehicleTagLinkingError.SERVER_ERROR_TAG_ALREADY_LINKED;
            }
            if (message.contains("unknown")) {
                return VehicleTagLinkingError.SERVER_ERROR_UNKNOWN_TAG;
            }
            return VehicleTagLinkingError.SERVER_ERROR_UNKNOWN;
        }
        if (e instanceof NetworkException || e instanceof java.io.IOException) {
            return VehicleTagLinkingError.SERVER_ERROR_NETWORK_CONNECTION_NOT_AVAILABLE;
        }
        return VehicleTagLinkingError.SERVER_ERROR_UNKNOWN;
    }

    /** Sends the link request to the backend; the answer goes back to the linker. */
    public static final class LinkRequestHandler {
        private final VehicleTagLinker linker;

        public LinkRequestHandler(VehicleTagLinker linker) {
            this.linker = linker;
        }

        public static void sendLinkRequest(LinkRequestHandler target, SetVehicleTagRequest request) {
            final VehicleTagLinker linker = target.linker;
            VehicleDb.get(linker.context).linkVehicleToTag(request, new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Object value) {
                    if (value instanceof SetVehicleTagResponse && !((SetVehicleTagResponse) value).isSuccess) {
                        linker.fail(toLinkingError(((SetVehicleTagResponse) value).errorResult));
                    } else if (value instanceof SetVehicleTagResponse) {
                        linker.complete((SetVehicleTagResponse) value);
                    } else {
                        linker.complete(new SetVehicleTagResponse(request.shortVehicleId != null ? request.shortVehicleId : 0L,
                                request.tagMacAddress, null, null, null));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    linker.fail(toLinkingError(e));
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /** Receives the GATT connection to the tag being linked (used to read its challenge). */
    public static final class GattHandler {
        private final VehicleTagLinker linker;

        public GattHandler(VehicleTagLinker linker) {
            this.linker = linker;
        }

        public static void handleGatt(GattHandler target, CmtBluetoothGatt gatt) {
            CLog.v(TAG, "handleGatt " + gatt + " for " + target.linker.foundMac);
        }
    }

    /** Receives each tag MAC address the scan reports. */
    public static final class MacAddressHandler implements com.talvario.sdk.internal.types.TagScannerCallback {
        private final VehicleTagLinker linker;

        public MacAddressHandler(VehicleTagLinker linker) {
            this.linker = linker;
        }

        public static void handleMacAddress(MacAddressHandler target, String mac) {
            target.linker.onTagSeen(mac);
        }

        @Override
        public void handleTag(String tagMacAddress) {
            handleMacAddress(this, tagMacAddress);
        }
    }
}
