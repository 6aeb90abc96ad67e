package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PersistsState;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateAffecting;
import kotlin.coroutines.Continuation;


import java.util.Map;

import kotlin.Pair;

/**
 * Processes incoming sensor data and applies the state transition that the current
 * {@link RecorderState} derives from {@link StateAffecting} data.
 */
public final class StateChangeHandler extends AbstractDataProcessor {

  public final RecordingManager recordingManager;
  public final FlowSource stateChanger;

  /**
   * @param coroutineScope Scope for processing.
   * @param recordingManager Provides current recording state config.
   * @param stateChanger Applies the state transition.
   */
  public StateChangeHandler(
      kotlinx.coroutines.CoroutineScope coroutineScope,
      RecordingManager recordingManager,
      FlowSource stateChanger) {
    super(coroutineScope);
    Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
    Intrinsics.checkNotNullParameter(recordingManager, "recordingManager");
    Intrinsics.checkNotNullParameter(stateChanger, "stateChanger");
    this.recordingManager = recordingManager;
    this.stateChanger = stateChanger;
  }

  /**
   * Always returns the incoming data, whether or not a transition was applied.
   */
  @Override
  public final Object processData(SdkResult result, BaseData data, Continuation continuation) {
    DefaultInstance state = (DefaultInstance) result;

    // Data that is not StateAffecting passes through untouched.
    if (data instanceof StateAffecting) {

      // Persisted data only counts while the state it belongs to is the current one
      if (data instanceof PersistsState) {
        // Equal-null counts as a match, so data without a state name passes while no state is
        // configured.
        String dataId = ((PersistsState) data).getTrackingState();
        RecorderState configuredState = recordingManager.getState();
        String id = (configuredState != null) ? configuredState.stateName : null;
        if (!Intrinsics.areEqual(dataId, id)) return data;
      }

      // The state is read again here, so it may differ from the one checked above.
      RecorderState current = recordingManager.getState();

      if (current != null) {
        // Ask the trigger logic: "Does this data cause a state transition?"
        StateTransition change = (StateTransition) current.nextState.invoke(data);

        // Stays null when the trigger returns no change, which sends the flow into the warning
        // below.
        kotlin.Unit unit = null;
        if (change != null) {
          stateChanger.setListener(change);
          unit = kotlin.Unit.INSTANCE;
        }

        // Log if no transition occurred
        if (unit == null) {
          // The warning records the state name and the data's string form.
          String stateName = current.stateName;
          String logMsg = data.toString();
          Map<String, String> params =
              kotlin.collections.MapsKt.mapOf(new Pair("stateName", stateName), new Pair("data", logMsg));

          SdkLogger.instance.logWarn(
              StateChangeHandler.class.getSimpleName(),
              "No change in state.",
              params,
              null);
        }
      }
    }

    return data;
  }
}
