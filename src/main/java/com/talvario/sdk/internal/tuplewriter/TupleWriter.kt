/*
 * Interface for recording tuples: record takes any object, an overload adds a force flag, and
 * logWiFi records Wi-Fi information with a reason string. Both record parameters are Any?, so the
 * compiler checks neither nullness nor type. Handling of null or unexpected values rests with the
 * implementation.
 */
package com.talvario.sdk.internal.tuplewriter

import android.content.Context
import android.net.wifi.ScanResult
import com.talvario.sdk.cms.types.UserActivity
import com.talvario.sdk.cms.types.UserActivityTransition
import com.talvario.sdk.internal.tuplewriter.TupleSink
import com.talvario.sdk.internal.tuplewriter.TupleWriter
import com.talvario.sdk.internal.types.FilterEngineException
import com.talvario.sdk.internal.types.WiFiScanList
import com.talvario.sdk.tuple.AudioTuple
import com.talvario.sdk.tuple.DockedStateTuple
import com.talvario.sdk.tuple.Location
import com.talvario.sdk.tuple.NetworkActivityTuple
import com.talvario.sdk.tuple.RawModeTuple
import com.talvario.sdk.tuple.StartStopTuple
import com.talvario.sdk.tuple.TelephoneTuple
import com.talvario.sdk.tuple.UserActivityTransitionTuple
import com.talvario.sdk.tuple.UserActivityTuple
import com.talvario.sdk.tuple.WiFiInfoTuple
import com.talvario.sdk.tuple.WritableTuple
import com.talvario.sdk.types.CmtRuntimeException
import com.talvario.sdk.types.RecordingLevel
import com.talvario.sdk.util.GsonHelper
import com.talvario.sdk.util.PermissionUtils
import com.talvario.sdk.util.Sp
import com.google.gson.reflect.TypeToken
import com.talvario.sdk.*


interface TupleWriter {
    fun logWiFi(reason: String)
    fun record(o: Any?)
    // force is the only difference from the one-argument overload.
    fun record(o: Any?, force: Boolean)
}
