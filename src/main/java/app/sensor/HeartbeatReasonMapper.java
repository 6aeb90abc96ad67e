package app.sensor;

/**
 * The PermissionChange-to-HeartbeatReason mapping SensorFlowHolder is built with; the holder
 * applies the mapping itself (heartbeatFromPermissionChange), so this holds no state.
 */
public final class HeartbeatReasonMapper {
}
