/*
 * Converts between the network crash prediction, the stored CrashEntity row and the two in-app
 * crash models. toCrashEntity flattens a CrashPrediction into a row, turning epoch-second doubles
 * into ZonedDateTime values and the extras JSON into a string. toCrash and toInternalCrash read a
 * row back and parse the stored extras string into a map. Confirmation, escalation and location
 * values go through their own mapper helpers in both directions.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.crash.api.crashmanagement.model.Crash;
import com.talvario.mobilesdk.crash.api.crashmanagement.model.CrashConfirmation;
import com.talvario.mobilesdk.crash.api.crashmanagement.model.EscalationState;
import com.talvario.mobilesdk.crash.api.crashmanagement.model.LatLng;
import com.talvario.mobilesdk.crash.internal.database.model.CrashEntity;
import com.talvario.mobilesdk.crash.internal.network.crashassist.model.CrashPrediction;
import com.talvario.mobilesdk.util.internal.DateTimeUtilsKt;
import com.talvario.mobilesdk.util.internal.JsonMapKt;

import java.time.ZonedDateTime;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashEntityMapper {
    public static final CrashEntity toCrashEntity(CrashPrediction crashPrediction) {
        Intrinsics.checkNotNullParameter(crashPrediction, "<this>");
        String crashId = crashPrediction.getCrashNotificationId();
        CrashConfirmationEntity crashConfirmationEntityToCrashConfirmationEntity = ConfirmationMapper.toEntity(crashPrediction.getUserVerified());
        CrashEscalationState crashEscalationState = EscalationStateMapperKt.parseCrashConfirmation(crashPrediction.getEscalationState());
        LatLngEntity latLngEntity = new LatLngEntity(crashPrediction.getLocation().getLat(), crashPrediction.getLocation().getLng());
        ZonedDateTime isoDateTime = DateTimeUtilsKt.fromEpochSecondDouble(crashPrediction.getPredictionTime());
        Double pushExpiresAt = crashPrediction.getPushExpiresAt();
        // pushExpiresAt is optional; a missing value stays null and is not converted.
        ZonedDateTime epochSecondDouble = pushExpiresAt != null ? DateTimeUtilsKt.fromEpochSecondDouble(pushExpiresAt.doubleValue()) : null;
        ZonedDateTime isoDateTime2 = DateTimeUtilsKt.fromEpochSecondDouble(crashPrediction.getAccidentStateUpdatedAt());
        JsonObject extras = crashPrediction.getExtras();
        // Missing extras are stored as "{}", so the later new JSONObject(...) in toCrash and
        // toInternalCrash yields an empty map and does not fail; the seventh argument is always
        // null here.
        return new CrashEntity(crashId, crashConfirmationEntityToCrashConfirmationEntity, latLngEntity, crashEscalationState, isoDateTime, epochSecondDouble, null, isoDateTime2, extras != null ? extras.toString() : "{}");
    }

    public static final Crash toCrash(CrashEntity crashEntity) {
        // new JSONObject can throw the checked JSONException when the stored extras are not a JSON
        // object; the catch passes it on unchanged through sneakyThrow, so this method needs no
        // throws clause.
        try {
            Intrinsics.checkNotNullParameter(crashEntity, "<this>");
            return new Crash(crashEntity.getCrashId(), ConfirmationMapper.toCrashConfirmation(crashEntity.getConfirmed()), EscalationStateMapperKt.toEscalationState(crashEntity.getCrashEscalationStateEntity()), LatLngEntityKt.toLatLng(crashEntity.getLatLng()), crashEntity.getTime(), crashEntity.getPushExpiresAt(), JsonMapKt.toMap(new JSONObject(crashEntity.getExtras())));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unlike toCrash, this drops the escalation state and push expiry but keeps
     * accidentStateUpdatedAt and the correlation id, and it declares JSONException openly.
     */
    public static final InternalCrash toInternalCrash(CrashEntity crashEntity) throws JSONException {
        Intrinsics.checkNotNullParameter(crashEntity, "<this>");
        return new InternalCrash(crashEntity.getCrashId(), ConfirmationMapper.toCrashConfirmation(crashEntity.getConfirmed()), LatLngEntityKt.toLatLng(crashEntity.getLatLng()), crashEntity.getTime(), crashEntity.getAccidentStateUpdatedAt(), crashEntity.getCorrelationId(), JsonMapKt.toMap(new JSONObject(crashEntity.getExtras())));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
