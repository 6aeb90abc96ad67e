/*
 * Receives BaseData values from a flow, feeds the recognised kinds to a Pablo instance as plain
 * numbers and strings, and forwards them to a SendChannel. Activity, location, state and
 * infraction data are unpacked, passed to the matching Pablo call and then offered to the channel.
 * DownSampled data goes to Pablo through its own downSample method and is not offered to the
 * channel. Any other kind goes straight to the channel. emit never suspends and always returns
 * Unit.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.DownSampled;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.InfractionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateData;
import com.dratetec.recording.pablo.Pablo;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PabloDataCollector implements FlowCollector {
    public final PabloRepository pabloRepository;
    public final kotlinx.coroutines.channels.SendChannel channel;
    public final Pablo pablo;

    public PabloDataCollector(PabloRepository pabloRepository, kotlinx.coroutines.channels.SendChannel channel, Pablo pablo) {
        this.pabloRepository = pabloRepository;
        this.channel = channel;
        this.pablo = pablo;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        BaseData data = (BaseData) value;
        kotlinx.coroutines.channels.SendChannel channel = this.channel;
        if (data instanceof ActivityRecognitionData) {
            ActivityRecognitionData activityData = (ActivityRecognitionData) data;
            Iterator iterator = activityData.getPredictions().iterator();
            // Every bucket starts as NaN, so a category with no matching prediction reaches Pablo
            // as NaN rather than zero.
            double other = Double.NaN;
            double automotive = Double.NaN;
            double biking = Double.NaN;
            double onFoot = Double.NaN;
            double stationary = Double.NaN;
            while (iterator.hasNext()) {
                ActivityRecognitionData.Predictions prediction = (ActivityRecognitionData.Predictions) iterator.next();
                double confidence = prediction.getConfidence();
                String type = prediction.getType();
                // A null type would throw NullPointerException in this string switch. STATIONARY,
                // AUTOMOTIVE and BIKING keep the last confidence seen when repeated, while
                // unlisted types keep their maximum in other. For example, WALKING 0.4, RUNNING
                // 0.7 and two unlisted types at 0.2 and 0.5 give onFoot 0.7 and other 0.5, leaving
                // automotive, biking and stationary as NaN.
                switch (type) {
                    case "RUNNING":
                        break;
                    case "ON_FOOT":
                        break;
                    case "STATIONARY":
                        stationary = confidence;
                        continue;
                    case "AUTOMOTIVE":
                        automotive = confidence;
                        continue;
                    case "WALKING":
                        break;
                    case "BIKING":
                        biking = confidence;
                        continue;
                    default:
                        // Math.max returns NaN whenever either argument is NaN, so the first value
                        // is stored directly instead of being compared.
                        if (Double.isNaN(other)) {
                            other = confidence;
                            continue;
                        }
                        other = Math.max(other, confidence);
                        continue;
                }
                // Running, on foot and walking share the highest on-foot confidence.
                if (Double.isNaN(onFoot)) {
                    onFoot = confidence;
                    continue;
                }
                onFoot = Math.max(onFoot, confidence);
            }
            double timestamp = activityData.getTimestampSeconds();
            pablo.processActivity(timestamp, automotive, biking, onFoot, stationary, other);
            // The activity data is offered only after Pablo has processed it; offer does not
            // suspend.
            channel.offer(activityData);
        } else if (data instanceof DownSampled) {
            ((DownSampled) data).downSample(pablo);
        } else if (data instanceof LocationData) {
            LocationData locationData = (LocationData) data;
            // Dividing by 1000.0 gives a floating-point result, so a timestamp of 1500 becomes 1.5
            // with no truncation. State and infraction timestamps are scaled the same way, while
            // activity data passes its getTimestampSeconds value unscaled.
            double timestamp = locationData.getTimestamp() / 1000.0;
            double speed = locationData.getSpeed();
            double latitude = locationData.getLatitude();
            double longitude = locationData.getLongitude();
            double horizontalAccuracy = locationData.getHorizontalAccuracy();
            double altitude = locationData.getAltitude();
            double course = locationData.getCourse();
            pablo.processGps(timestamp, speed, latitude, longitude, horizontalAccuracy, altitude, course);
            channel.offer(locationData);
        } else if (data instanceof StateData) {
            StateData stateData = (StateData) data;
            pablo.processTrackingState(stateData.getTimestamp() / 1000.0, stateData.getTrackingState());
            channel.offer(stateData);
        } else if (data instanceof InfractionData) {
            InfractionData infractionData = (InfractionData) data;
            double timestamp = infractionData.getTimestamp() / 1000.0;
            String type = infractionData.getType();
            double infractionValue = infractionData.getValue();
            pablo.processInfraction(timestamp, type, infractionValue);
            channel.offer(infractionData);
        } else {
            // Kinds not handled above bypass Pablo entirely.
            channel.offer(data);
        }
        return kotlin.Unit.INSTANCE;
    }
}
