/*
 * Produces Wi-Fi scan tuples for a WifiScanListConfiguration as the recording state changes.
 * observeConfiguration deduplicates the recording flow, re-emits it through
 * RecordingActiveEmitter, and for each value restarts WifiScanTupleEmitter through
 * transformLatest, cancelling the previous run. buildWifiScanTuple turns raw ScanResults and the
 * current connection into a WifiScanListTuple of the strongest networks that did not opt out.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import com.dratetec.mobilesdk.sensorengine.internal.EntryExtractorLambda;
import com.dratetec.mobilesdk.sensorengine.internal.WifiScanTupleEmitter;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.WifiScan;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.WifiScanListTuple;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class WifiScanCollector extends ModeController {

    public final WifiStateSource wifiTupleUtil;
    public final RecordingManager recordingManager;

    public WifiScanCollector(WifiStateSource wifiTupleUtil, RecordingManager recordingManager) {
        Intrinsics.checkNotNullParameter(wifiTupleUtil, "wifiTupleUtil");
        Intrinsics.checkNotNullParameter(recordingManager, "recordingManager");
        this.wifiTupleUtil = wifiTupleUtil;
        this.recordingManager = recordingManager;
    }

    /**
     * Example: five results, one with SSID Home_NoMap, and maxResults 3. The opted-out result is
     * dropped and the other four are sorted by level, strongest first. The top three become
     * WifiScan entries, and the tuple's count is 5 because it uses the unfiltered list size.
     */
    public static final WifiScanListTuple buildWifiScanTuple(WifiScanCollector collector, List scanResults, WifiInfo connectionInfo, int maxResults) {
        ArrayList filtered = new ArrayList();
        Iterator iterator = scanResults.iterator();

        while(true) {
            Object item;
            while(iterator.hasNext()) {
                item = iterator.next();
                ScanResult scanResult = (ScanResult)item;
                String ssid = scanResult.SSID;
                // A null SSID skips the suffix check, and that result is kept.
                if (ssid != null) {
                    Locale locale = Locale.US;
                    Intrinsics.checkNotNullExpressionValue(locale, "US");
                    // Lowercasing with Locale.US makes the suffix match case-insensitive, whatever
                    // the device locale.
                    ssid = ssid.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(ssid, "toLowerCase(...)");
                    // networks that opted out of location mapping are skipped
                    if (kotlin.text.StringsKt.endsWith(ssid, "_nomap", false) || kotlin.text.StringsKt.endsWith(ssid, "_optout", false)) {
                        continue;
                    }
                }

                filtered.add(item);
            }

            // Sorts by descending level. take throws IllegalArgumentException for a negative
            // maxResults and yields an empty list for zero.
            Iterable limited = (Iterable)kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.sortedWith(filtered, (java.util.Comparator) (a, b) -> Integer.compare(((ScanResult) b).level, ((ScanResult) a).level)), maxResults);
            ArrayList scans = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(limited, 10));

            Iterator limitedIterator = limited.iterator();

            while(limitedIterator.hasNext()) {
                item = limitedIterator.next();
                ScanResult scanResult = (ScanResult)item;
                // BSSID and SSID go through getWifiConfigValue. The connected flag is true only
                // when the connection BSSID is non-null and equals this scan's BSSID, and it is
                // null rather than false otherwise.
                scans.add(new WifiScan(collector.wifiTupleUtil.getWifiConfigValue(scanResult.BSSID), collector.wifiTupleUtil.getWifiConfigValue(scanResult.SSID), scanResult.level, scanResult.frequency, (connectionInfo != null ? connectionInfo.getBSSID() : null) != null && Intrinsics.areEqual(connectionInfo.getBSSID(), scanResult.BSSID) ? Boolean.valueOf(true) : null));
            }

            return new WifiScanListTuple(scans, scanResults.size());
        }
    }

    @Override
    public kotlinx.coroutines.flow.Flow observeConfiguration(Criterion configuration) {

        // Any other Criterion type throws ClassCastException.
        WifiScanListConfiguration scanConfiguration = (WifiScanListConfiguration) configuration;

        // Consecutive recording values with the same key from EntryExtractorLambda are suppressed,
        // so the scan emitter restarts only when that key changes.
        kotlinx.coroutines.flow.Flow recordingFlow = kotlinx.coroutines.flow.FlowKt.distinctUntilChangedBy(recordingManager.getRecordingFlow(), EntryExtractorLambda.INSTANCE);

        return kotlinx.coroutines.flow.FlowKt.transformLatest(kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) (collector, continuation) -> recordingFlow.collect(new RecordingActiveEmitter(collector), continuation)), new WifiScanTupleEmitter(this, scanConfiguration, null));
  }
}
